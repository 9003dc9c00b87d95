/*
 * End-to-end screen tests for a video collection, a label type's detail page and the
 * collected-tags list. Each test launches an activity through Screens with the intent extras it
 * needs. It then waits with waitUntil until the loaded data has reached the views before
 * asserting, because the screens fill in their content after launch. The expected titles, texts
 * and counts are fixed values the tests expect the app to load for these ids.
 */
package com.priveria.weipa.discovered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priveria.framework.widget.XRefreshLayout;
import com.priveria.weipa.R;
import com.priveria.weipa.base.VideoListFragment2;
import com.priveria.weipa.creationCenter.Ui;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.topic.Screens;
import com.priveria.weipa.ui.discovered.ClassifyDetailActivity;
import com.priveria.weipa.ui.discovered.VideoCollectionActivity;
import com.priveria.weipa.ui.mediaLibrary.CollectedLabelAct;
import com.priveria.weipa.ui.search.result.OrderTabContainerFragment;
import com.priveria.weipa.ui.topic.TopicDetailAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** E3: a collection with its order tabs, a label type's info and videos, and the collected tags list. */
public class CollectionsTest extends AppTest {

    @Test
    public void collectionHeaderAndOneTabPerOrder() {
        // cid "1" with TYPE_COLLECT makes the activity show a collection rather than another type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCollectionActivity.class)
                .putExtra("cid", "1").putExtra(VideoCollectionActivity.EXTRA_TYPE, VideoCollectionActivity.TYPE_COLLECT);
        VideoCollectionActivity act = Screens.launch(VideoCollectionActivity.class, intent);
        // The condition needs both the fragment and its view, since requireView() on the pager
        // line would throw while the view is still null.
        waitUntil(() -> Screens.find(act, OrderTabContainerFragment.class) != null
                && Screens.find(act, OrderTabContainerFragment.class).getView() != null);
        assertEquals("城市合集", ((TextView) act.findViewById(R.id.tvTitle)).getText().toString());
        ViewPager pager = Screens.find(act, OrderTabContainerFragment.class).requireView().findViewById(R.id.viewPager);
        // Two pager pages are expected, one tab for each sort order.
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void labelTypeShowsTitleAndIntro() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetailActivity.class).putExtra("type_id", "1");
        ClassifyDetailActivity act = Screens.launch(ClassifyDetailActivity.class, intent);
        // contentEquals compares the CharSequence directly. Waiting for the title first means the
        // tips line is checked only after the type's info has arrived.
        waitUntil(() -> "竖屏精选".contentEquals(((TextView) act.findViewById(R.id.tvTitle)).getText()));
        assertEquals("竖屏拍摄的短片", ((TextView) act.findViewById(R.id.tvTips)).getText().toString());
    }

    @Test
    public void labelTypeListsOnlyItsVideos() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetailActivity.class).putExtra("type_id", "2");
        ClassifyDetailActivity act = Screens.launch(ClassifyDetailActivity.class, intent);
        waitUntil(() -> "横屏精选".contentEquals(((TextView) act.findViewById(R.id.tvTitle)).getText())
                && Screens.find(act, VideoListFragment2.class) != null && Screens.find(act, VideoListFragment2.class).getView() != null);
        RecyclerView list = Ui.recycler(Screens.find(act, VideoListFragment2.class).requireView());
        // The list is first awaited as non-empty, so the exact count is not taken from a list that
        // is still empty.
        waitUntil(() -> Ui.count(list) > 0);
        // The nine published videos with the type's tag (12, 横屏) and the first page's ad row.
        assertEquals(10, Ui.count(list));
    }

    @Test
    public void collectedTagsPageOnwardsAndOpenTheTopic() {
        CollectedLabelAct act = Screens.launch(CollectedLabelAct.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectedLabelAct.class));
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // Two collected tags must be shown before load-more is triggered.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // Load-more asks for page 2, which is empty: the list keeps its two tags.
        ((XRefreshLayout) act.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The page number reaching 2 shows that the load-more request was made.
        waitUntil(() -> act.getPage() == 2);
        // The list is laid out at 1080x1920 so that it creates child views; otherwise
        // getChildAt(0) below would return null.
        Screens.layout(list, 1080, 1920);
        // Waiting until loading has stopped ensures the count reflects the result of page 2.
        waitUntil(() -> !((XRefreshLayout) act.findViewById(R.id.refreshLayout)).isLoading());
        assertEquals(2, list.getAdapter().getItemCount());

        View first = list.getChildAt(0);
        assertNotNull(first);
        first.performClick();
        // Takes the intent started by the row click; it must target TopicDetailAct and carry tag
        // id "1".
        Intent started = Screens.nextStarted(act);
        assertEquals(TopicDetailAct.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra(TopicDetailAct.TAG_ID));
    }
}
