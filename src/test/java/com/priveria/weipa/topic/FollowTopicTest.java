package com.priveria.weipa.topic;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.priveria.weipa.R;
import com.priveria.weipa.base.VideoListFragment2;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.topic.TopicTabFragment;
import androidx.appcompat.app.AppCompatActivity;
import com.priveria.weipa.ui.topic.FollowTopicFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** D2: followed topics give five sort tabs whose lists filter by the followed topic ids. */
public class FollowTopicTest extends AppTest {

    @Test
    public void followedTopicsGiveFiveSortTabsThatSurviveAResume() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity main = controller.get();
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TopicTabFragment.Companion.newInstance()).commitNow();
        waitUntil(() -> tabs(main) != null && tabs(main).getChildCount() == 5);

        // A second resume reloads the followed topics; the tabs must not be added again.
        controller.pause().resume();
        waitUntil(() -> Screens.find(main, VideoListFragment2.class) != null);
        FollowTopicFragment follow = Screens.find(main, FollowTopicFragment.class);
        View root = follow.requireView();
        assertEquals(5, tabs(main).getChildCount());
        assertEquals(View.GONE, root.findViewById(R.id.ll_nodata).getVisibility());
    }

    private static ViewGroup tabs(AppCompatActivity main) {
        FollowTopicFragment follow = Screens.find(main, FollowTopicFragment.class);
        if (follow == null || follow.getView() == null) {
            return null;
        }
        return follow.requireView().findViewById(R.id.tabLayout);
    }
}
