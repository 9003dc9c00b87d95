/*
 * Robolectric tests that host TopicTabFragment in a bare AppCompatActivity and check its
 * FollowTopicFragment: its five tabs are not added again after a pause and resume, and picking a
 * followed topic from the popup narrows the video ids of the first VideoListFragment2. Results
 * arrive asynchronously, so each check polls with waitUntil against the server that AppTest resets
 * before each test.
 */
package com.priveria.weipa.topic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priveria.weipa.R;
import com.priveria.weipa.creationCenter.Ui;
import com.priveria.weipa.base.VideoListFragment2;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.topic.TopicTabFragment;
import androidx.appcompat.app.AppCompatActivity;
import com.priveria.weipa.ui.topic.FollowTopicFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

/** D2: followed topics give five sort tabs whose lists filter by the followed topic ids. */
public class FollowTopicTest extends AppTest {

    @Test
    public void followedTopicsGiveFiveSortTabsThatSurviveAResume() {
        // The controller is kept so the same activity can be paused and resumed later in the test.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity main = controller.get();
        // commitNow attaches the fragment synchronously, so the lookups below can start polling at
        // once.
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TopicTabFragment.Companion.newInstance()).commitNow();
        waitUntil(() -> tabs(main) != null && tabs(main).getChildCount() == 5);

        // A second resume reloads the followed topics; the tabs must not be added again.
        controller.pause().resume();
        // A video list page existing again shows the resumed fragment has rebuilt its content.
        waitUntil(() -> Screens.find(main, VideoListFragment2.class) != null);
        FollowTopicFragment follow = Screens.find(main, FollowTopicFragment.class);
        View root = follow.requireView();
        assertEquals(5, tabs(main).getChildCount());
        assertEquals(View.GONE, root.findViewById(R.id.ll_nodata).getVisibility());
    }

    /** The topic filter lists the followed topics; picking one narrows the pages to it. */
    @Test
    public void pickingAFollowedTopicNarrowsTheList() {
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TopicTabFragment.Companion.newInstance()).commitNow();
        waitUntil(() -> Screens.find(main, VideoListFragment2.class) != null);
        FollowTopicFragment follow = Screens.find(main, FollowTopicFragment.class);
        VideoListFragment2 page = Screens.find(follow, VideoListFragment2.class);
        // Fifteen ids before any topic is picked; the narrowed list below must be shorter.
        waitUntil(() -> ids(page).size() == 15);

        Ui.tap(follow.requireView().findViewById(R.id.tv_topic));
        RecyclerView topics = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_spinner);
        // The popup's picker lists two rows; the second one is tapped.
        assertEquals(2, topics.getChildCount());
        Ui.tap(topics.getChildAt(1));
        // Comparing ordered lists checks both which videos remain and the order they come in.
        waitUntil(() -> ids(page).equals(Arrays.asList("10", "7", "3", "14", "16", "19", "20", "22", "23", "25")));
    }

    private static List<String> ids(VideoListFragment2 page) {
        return Ui.videoIds(page.requireView().findViewById(R.id.recyclerView));
    }

    /**
     * Returns null until the fragment and its view exist, so waitUntil can poll from before the
     * fragment attaches without throwing.
     */
    private static ViewGroup tabs(AppCompatActivity main) {
        FollowTopicFragment follow = Screens.find(main, FollowTopicFragment.class);
        if (follow == null || follow.getView() == null) {
            return null;
        }
        return follow.requireView().findViewById(R.id.tabLayout);
    }
}
