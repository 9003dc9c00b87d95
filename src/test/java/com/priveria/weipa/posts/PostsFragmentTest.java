package com.priveria.weipa.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priveria.weipa.R;
import com.priveria.weipa.creationCenter.Ui;
import com.priveria.weipa.model.PostHomeBean;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.posts.PostsDetailsActivity;
import com.priveria.weipa.ui.posts.PostsFragment;
import com.priveria.weipa.ui.posts.PostsLabelActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** I1: the post feed: like through the view model, open a post, a post tag's page, the followed bloggers' feed. */
public class PostsFragmentTest extends AppTest {

    private static PostsFragment show(int type) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PostsFragment fragment = PostsFragment.Companion.newInstance(type, null, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void likesAndOpensPosts() {
        PostsFragment fragment = show(PostsFragment.TYPE_HOT_TOPIC);
        RecyclerView list = Ui.recycler(fragment.requireView());
        waitUntil(() -> Ui.count(list) > 1);
        PostHomeBean first = (PostHomeBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0);

        Ui.row(list, 0).findViewById(R.id.praiseView).performClick();
        waitUntil(() -> server().favouritePostIds().contains(first.id));

        Ui.row(list, 0).performClick();
        Intent open = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(PostsDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(first.id, open.getStringExtra("id"));
    }

    @Test
    public void postTagPageListsOnlyItsPostsUnderItsName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostsLabelActivity.class).putExtra(PostsLabelActivity.EXTRA_ID, "31");
        PostsLabelActivity act = Robolectric.buildActivity(PostsLabelActivity.class, intent).setup().get();
        waitUntil(() -> "城市随拍".contentEquals(((TextView) act.findViewById(R.id.tvToolbarTitle)).getText()));
        RecyclerView list = Ui.recycler(act.getSupportFragmentManager().findFragmentById(R.id.flContainer).requireView());
        waitUntil(() -> Ui.count(list) > 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        List<String> ids = new ArrayList<>();
        for (Object post : adapter.getData()) ids.add(((PostHomeBean) post).id);
        assertEquals(Arrays.asList("4", "1"), ids);
    }

    @Test
    public void followFeedShowsTheFollowedBloggers() {
        PostsFragment fragment = show(PostsFragment.TYPE_FOLLOW);
        RecyclerView list = Ui.recycler(fragment.requireView());
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).hasHeaderLayout());
        RecyclerView bloggers = fragment.requireView().findViewById(R.id.rvFocusOn);
        waitUntil(() -> Ui.count(bloggers) == server().followedHostIds().size());
        assertTrue(Ui.count(bloggers) > 0);
        assertEquals(View.VISIBLE, bloggers.getVisibility());
    }
}
