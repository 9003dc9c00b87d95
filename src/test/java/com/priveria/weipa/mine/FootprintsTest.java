/*
 * Checks the footprints screen hosted as a fragment. Its first child video list fills with one row
 * per history id the test server holds. Its tab strip and pager each keep three entries even after
 * a detach and attach tear the fragment's view down and build it again. Each test hosts a fresh
 * FocusOnFragment through Screens.host and polls with waitUntil.
 */
package com.priveria.weipa.mine;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priveria.weipa.R;
import com.priveria.weipa.base.VideoListFragment2;
import com.priveria.weipa.joy.FocusOnFragment;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.topic.Screens;

import org.junit.Test;

/** F7: the footprints tab: watched (movie/history), favourites, likes. */
public class FootprintsTest extends AppTest {

    @Test
    public void footprintsTabShowsWatchedFirst() {
        FocusOnFragment footprints = Screens.host(new FocusOnFragment());
        // The child list fragment is added after the host's view exists, so the lookup is polled
        // before the result is used.
        waitUntil(() -> Screens.find(footprints, VideoListFragment2.class) != null);
        VideoListFragment2 watched = Screens.find(footprints, VideoListFragment2.class);
        // The expected count is server().historyVideoIds().size() rather than a fixed number, so
        // the check follows whatever history the server holds.
        waitUntil(() -> ((RecyclerView) watched.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == server().historyVideoIds().size());
        assertEquals(3, ((ViewGroup) footprints.requireView().findViewById(R.id.tabLayout)).getChildCount());
    }

    /** F7: the tab's view made again (detached and attached) has its three tabs and pages once. */
    @Test
    public void footprintsViewMadeAgainKeepsThreeTabs() {
        FocusOnFragment footprints = Screens.host(new FocusOnFragment());
        FragmentManager fm = footprints.getParentFragmentManager();
        // commitNow runs each transaction at once, so the detach destroys the view and the attach
        // builds a new one before the assertions run; a view setup that appended tabs or pages on
        // each creation would count more than three here.
        fm.beginTransaction().detach(footprints).commitNow();
        fm.beginTransaction().attach(footprints).commitNow();
        assertEquals(3, ((ViewGroup) footprints.requireView().findViewById(R.id.tabLayout)).getChildCount());
        assertEquals(3, ((ViewPager) footprints.requireView().findViewById(R.id.viewPager)).getAdapter().getCount());
    }
}
