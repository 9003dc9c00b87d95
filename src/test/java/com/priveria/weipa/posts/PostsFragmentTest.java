/*
 * Tests of the post feed screens: each test builds a screen, either a PostsFragment hosted by
 * show() or a PostsLabelActivity built from an intent, and polls with waitUntil until the
 * server-fed lists have rows. Only then does it tap a row, the like button, or a followed blogger
 * in the header. Results are checked in three places: the server's recorded state, the intent the
 * fragment started, or the adapter data after reloading. The server state is reset before every
 * test, so the seeded posts, tags and followed bloggers are the same for each one.
 */
package com.priveria.weipa.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priveria.framework.eventbus.SafeClickHelper;
import com.priveria.weipa.R;
import com.priveria.weipa.creationCenter.Ui;
import com.priveria.weipa.model.PostHomeBean;
import com.priveria.weipa.model.UphostListBean;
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
import java.util.stream.Collectors;

/** I1: the post feed: like through the view model, open a post, a post tag's page, the followed bloggers' feed. */
public class PostsFragmentTest extends AppTest {

    /**
     * Hosts the feed of the given type in a bare AppCompatActivity under android.R.id.content;
     * commitNow attaches the fragment synchronously, so requireView() works as soon as this
     * returns.
     */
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
        // Rows arrive asynchronously from the server, so the count is polled; more than one row
        // makes the first row a real post rather than an empty list.
        waitUntil(() -> Ui.count(list) > 1);
        // The post is read from the adapter data so its id can be compared with the server record
        // and the started intent.
        PostHomeBean first = (PostHomeBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0);

        // The like is checked on the server, not in the UI: the wait ends only when the post's id
        // is among the favourite post ids.
        Ui.row(list, 0).findViewById(R.id.praiseView).performClick();
        waitUntil(() -> server().favouritePostIds().contains(first.id));

        Ui.row(list, 0).performClick();
        // getNextStartedActivity returns null if the tap started nothing, and the following
        // assertion would then fail with a NullPointerException.
        Intent open = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(PostsDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(first.id, open.getStringExtra("id"));
    }

    @Test
    public void postTagPageListsOnlyItsPostsUnderItsName() {
        // Opens the tag page for tag id "31" through the activity's own extra key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostsLabelActivity.class).putExtra(PostsLabelActivity.EXTRA_ID, "31");
        PostsLabelActivity act = Robolectric.buildActivity(PostsLabelActivity.class, intent).setup().get();
        // The toolbar title is filled from the server, so the wait ends only once the tag's name
        // has loaded.
        waitUntil(() -> "城市随拍".contentEquals(((TextView) act.findViewById(R.id.tvToolbarTitle)).getText()));
        // The list belongs to the fragment the activity puts in flContainer, not to the activity's
        // own layout.
        RecyclerView list = Ui.recycler(act.getSupportFragmentManager().findFragmentById(R.id.flContainer).requireView());
        waitUntil(() -> Ui.count(list) > 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        List<String> ids = new ArrayList<>();
        for (Object post : adapter.getData()) ids.add(((PostHomeBean) post).id);
        // The exact list checks both membership and order: only posts "4" and "1", in that order.
        assertEquals(Arrays.asList("4", "1"), ids);
    }

    @Test
    public void followFeedShowsTheFollowedBloggers() {
        PostsFragment fragment = show(PostsFragment.TYPE_FOLLOW);
        RecyclerView list = Ui.recycler(fragment.requireView());
        // The blogger row is looked up only after the feed adapter has a header layout.
        waitUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).hasHeaderLayout());
        RecyclerView bloggers = fragment.requireView().findViewById(R.id.rvFocusOn);
        // The header list must show one row per followed host recorded on the server.
        waitUntil(() -> Ui.count(bloggers) == server().followedHostIds().size());
        // Guards against the wait above passing as 0 == 0 when nothing is followed.
        assertTrue(Ui.count(bloggers) > 0);
        assertEquals(View.VISIBLE, bloggers.getVisibility());
    }

    /** A tap on a followed blogger in the header narrows the feed to that blogger's posts. */
    @Test
    public void tappingAFollowedBloggerFiltersTheFeed() throws ReflectiveOperationException {
        // The blogger tap's guard is app-wide and keeps the last tap of an earlier test.
        java.lang.reflect.Field last = SafeClickHelper.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zero as the last tap time makes the next tap count as far enough apart, so it is not
        // dropped.
        last.setLong(SafeClickHelper.instance(), 0L);
        PostsFragment fragment = show(PostsFragment.TYPE_FOLLOW);
        RecyclerView list = Ui.recycler(fragment.requireView());
        // Waiting for posts from exactly two owners makes the later narrowing to one owner
        // observable.
        waitUntil(() -> owners(list).stream().distinct().count() == 2);
        RecyclerView bloggers = fragment.requireView().findViewById(R.id.rvFocusOn);
        // getChildCount counts laid-out row views, which getChildAt(1) below needs.
        waitUntil(() -> bloggers.getChildCount() == 2);
        // The second blogger's user_id is the owner every remaining post must have after the tap.
        String picked = ((UphostListBean) ((BaseQuickAdapter<?, ?>) bloggers.getAdapter()).getItem(1)).user_id;

        Ui.tap(bloggers.getChildAt(1));
        // The non-empty check matters because allMatch on an empty list is true, so an emptied
        // feed would otherwise pass.
        waitUntil(() -> !owners(list).isEmpty() && owners(list).stream().allMatch(picked::equals));
    }

    /**
     * Maps each post in the adapter data to its owner's id and skips posts whose user is null.
     */
    private static List<String> owners(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .map(p -> ((PostHomeBean) p).user).filter(u -> u != null).map(u -> u.id).collect(Collectors.toList());
    }
}
