/*
 * Opens WorkManagerActivity and, in two tests, picks the MyVideoFragment whose status is the empty
 * string as the all tab, then waits for its list to load from the test server. The tests check
 * which rows start the player, that the player keeps paging through the server's videos after the
 * tab has loaded two pages, and that the status tabs and the sort label respond to taps. Clicks on
 * list rows are throttled to one per 500 ms, so consecutive clicks are separated by Ui.later.
 */
package com.priveria.weipa.creationCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.gson.JsonObject;
import com.priveria.weipa.R;
import com.priveria.weipa.newnet.bean.VideoItemBean;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.creationCenter.MyVideoFragment;
import com.priveria.weipa.ui.creationCenter.WorkManagerActivity;
import com.priveria.weipa.ui.hot_video.activity.OtherActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** G4: my works, by status tab; a published one plays, others do not. */
public class WorkManagerTest extends AppTest {

    @Test
    public void listsMyVideosAndPlaysOnlyPublishedOnes() {
        WorkManagerActivity act = Robolectric.buildActivity(WorkManagerActivity.class).setup().get();
        MyVideoFragment all = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyVideoFragment && "".equals(((MyVideoFragment) f).getStatus())) all = (MyVideoFragment) f;
        }
        RecyclerView list = Ui.recycler(all.requireView());
        // The fixture gives the all tab three videos; among them, status "1" is the one treated as
        // published and status "2" as under review.
        waitUntil(() -> Ui.count(list) == 3);
        List<VideoItemBean> videos = all.getAdapter().getData();
        int published = -1;
        int reviewing = -1;
        for (int i = 0; i < videos.size(); i++) {
            if ("1".equals(videos.get(i).status)) published = i;
            if ("2".equals(videos.get(i).status)) reviewing = i;
        }
        // The status 2 row starts nothing and shows a toast instead.
        Ui.row(list, reviewing).performClick();
        assertNull(shadowOf(act).getNextStartedActivity());
        assertEquals("未上架视频不能播放", Ui.toast());

        // A second click within 500 ms of the first would be dropped by the throttle, so the
        // looper is advanced one second first.
        Ui.later();
        Ui.row(list, published).performClick();
        Intent play = shadowOf(act).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), play.getComponent().getClassName());
    }

    /** Played from the all tab after two pages, the player goes on with the published videos that follow, each once. */
    @Test
    public void playerGoesOnWithThePublishedVideosAfterTheLoadedOnes() {
        // Adds 27 videos on top of the fixture; the flag is false for the 9 whose index is a
        // multiple of 3 (0, 3, ..., 24) and true for the other 18.
        for (int i = 0; i < 27; i++) server().addMyVideo("作品" + i, i % 3 != 0);
        WorkManagerActivity act = Robolectric.buildActivity(WorkManagerActivity.class).setup().get();
        MyVideoFragment all = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyVideoFragment && "".equals(((MyVideoFragment) f).getStatus())) all = (MyVideoFragment) f;
        }
        MyVideoFragment tab = all;
        // The first load brings 10 items, and autoLoadMore brings the second page, for 20.
        waitUntil(() -> tab.getAdapter().getData().size() == 10);
        tab.refreshLayout.autoLoadMore();
        waitUntil(() -> tab.getAdapter().getData().size() == 20);
        Ui.row(Ui.recycler(tab.requireView()), 1).performClick();
        OtherActivity player = Ui.follow(act, OtherActivity.class);
        // The player starts with 13 items taken from the 20 the tab has loaded.
        assertEquals(13, player.getVideoItems().size());

        RecyclerView rv = player.findViewById(R.id.rv_video);
        ((GravitySnapHelper) rv.getOnFlingListener()).smoothScrollToPosition(11);
        waitUntil(() -> player.getVideoItems().size() > 13);
        Set<String> published = new HashSet<>();
        for (JsonObject v : server().myVideos()) if ("1".equals(v.get("status").getAsString())) published.add(v.get("id").getAsString());
        List<String> played = new ArrayList<>();
        for (VideoItemBean v : player.getVideoItems()) played.add(v.id);
        // Both the sizes and the sets must match: matching sets alone would let a video appear
        // twice, and the size check rules that out.
        assertEquals(published.size(), played.size());
        assertEquals(published, new HashSet<>(played));
    }

    @Test
    public void statusTabsSwitchPagesAndSortShowsItsFirstEntry() {
        WorkManagerActivity act = Robolectric.buildActivity(WorkManagerActivity.class).setup().get();
        ViewGroup tabs = act.findViewById(R.id.tabLayout);
        // Ui.tap refuses a view with no size, so tapping the third of the four tabs also shows
        // that they were laid out.
        assertEquals(4, tabs.getChildCount());
        Ui.tap(tabs.getChildAt(2));
        assertEquals(2, ((ViewPager) act.findViewById(R.id.viewPager)).getCurrentItem());

        TextView order = act.findViewById(R.id.tv_order);
        assertEquals("最新上传", order.getText().toString());
        // The sort label starts on its first entry, and tapping it must show a popup window.
        Ui.tap(order);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
