package com.priveria.weipa.mine;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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
        waitUntil(() -> Screens.find(footprints, VideoListFragment2.class) != null);
        VideoListFragment2 watched = Screens.find(footprints, VideoListFragment2.class);
        waitUntil(() -> ((RecyclerView) watched.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == server().historyVideoIds().size());
        assertEquals(3, ((ViewGroup) footprints.requireView().findViewById(R.id.tabLayout)).getChildCount());
    }
}
