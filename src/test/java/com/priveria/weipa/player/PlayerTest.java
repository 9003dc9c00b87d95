package com.priveria.weipa.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.gson.Gson;
import com.priveria.framework.basedb.CacheStore;
import com.priveria.weipa.R;
import com.priveria.weipa.main.Screens;
import com.priveria.weipa.model.NoticeEvent;
import com.priveria.weipa.newnet.bean.UserInfoBean;
import com.priveria.weipa.newnet.bean.VideoDetailBean;
import com.priveria.weipa.newnet.bean.VideoItemBean;
import com.priveria.weipa.ui.hot_video.HotVideoFragment;
import com.priveria.weipa.ui.hot_video.activity.HotVideoController;
import com.priveria.weipa.ui.hot_video.activity.OtherActivity;
import com.priveria.weipa.ui.hot_video.activity.ShortVideoActivity;
import com.priveria.weipa.ui.hot_video.activity.ShortVideoActivity1;
import com.priveria.weipa.ui.hot_video.activity.ShortVideoAdapter;
import com.priveria.weipa.ui.mine.profile_home.PersonalHomeFragment;
import com.priveria.weipa.utils.player.PlayerConfig;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** C1–C4: the short-video feed, its controls, the two short-video screens and the feed over a list. */
public class PlayerTest extends Screens {

    private static VideoItemBean item(String id) {
        VideoItemBean item = new VideoItemBean();
        item.id = id;
        return item;
    }

    private ActivityController<ShortVideoActivity1> shortVideo1(String id) {
        Intent intent = new Intent(app(), ShortVideoActivity1.class).putExtra("videoId", id).putExtra("Key", item(id));
        return Robolectric.buildActivity(ShortVideoActivity1.class, intent).setup();
    }

    private static ShortVideoAdapter.VideoViewHolder holderAt(RecyclerView rv, int position) {
        layout(rv);
        return (ShortVideoAdapter.VideoViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    /** ShortVideoActivity1's feed on a video, its first row laid out and the video's detail loaded. */
    private HotVideoFragment detailShown(String id) {
        HotVideoFragment feed = requireFragment(shortVideo1(id).get(), HotVideoFragment.class);
        holderAt(feed.requireView().findViewById(R.id.rv_video), 0);
        idleFor(100);
        waitUntil(() -> feed.getVideoDetail() != null);
        return feed;
    }

    private static void vip() {
        UserInfoBean user = new UserInfoBean();
        user.is_vip = "y";
        CacheStore.getInstance().put("user_info2", user);
    }

    /** C1: the item first, then similar videos; its detail sets up and starts the player on line 1. */
    @Test
    public void feedPlaysItemThenSimilar() {
        ShortVideoActivity1 act = shortVideo1("1").get();
        HotVideoFragment feed = requireFragment(act, HotVideoFragment.class);
        waitUntil(() -> feed.getDatas().size() > 1);
        assertEquals("1", feed.getDatas().get(0).id);
        RecyclerView rv = feed.requireView().findViewById(R.id.rv_video);
        ShortVideoAdapter.VideoViewHolder holder = holderAt(rv, 0);
        idleFor(100);
        waitUntil(() -> feed.getVideoDetail() != null);
        assertEquals("1", feed.getVideoDetail().id);
        assertTrue(holder.getVideoPlayer().getUrl().endsWith("media/video/1-1.m3u8"));
        assertEquals(2, holder.getVideoPlayer().getCurrentState());
    }

    /** C1: the feed opened with a video id alone lists that video's similar videos. */
    @Test
    public void feedWithIdAloneListsSimilar() {
        HotVideoFragment feed = com.priveria.weipa.topic.Screens.host(HotVideoFragment.newInstance("1", null));
        waitUntil(() -> !feed.getDatas().isEmpty());
    }

    /** C1: similar videos that arrive after the feed has closed are dropped with it, not bound to its gone view. */
    @Test
    public void feedClosedBeforeSimilarVideosArrive() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            server().whileHeld(() -> {
                ActivityController<ShortVideoActivity1> feed = shortVideo1("1");
                // Closed once the request is at the stand-in, so its reply is what comes late.
                waitUntil(() -> server().arrived("movie/gitVideoSimilarData") == 1);
                feed.pause().stop().destroy();
            });
            waitUntil(() -> server().answers("movie/gitVideoSimilarData") == 1);
            long settled = System.currentTimeMillis() + 300;
            waitUntil(() -> System.currentTimeMillis() > settled);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    /** C1: a play error moves the feed to the next line, which the next video plays on; after the last line comes the first. */
    @Test
    public void playErrorSwitchesLine() {
        ShortVideoActivity1 act = shortVideo1("1").get();
        HotVideoFragment feed = requireFragment(act, HotVideoFragment.class);
        waitUntil(() -> feed.getDatas().size() > 4);
        // No forced layout: the list keeps the activity's size, so where a swipe snaps does not depend on when a layout pass comes.
        RecyclerView rv = feed.requireView().findViewById(R.id.rv_video);
        idleFor(100);
        waitUntil(() -> feed.getVideoDetail() != null);
        ShortVideoAdapter.VideoViewHolder playing = (ShortVideoAdapter.VideoViewHolder) rv.findViewHolderForAdapterPosition(0);
        for (String line : new String[] {"-2.m3u8", "-1.m3u8"}) {
            VideoItemBean before = feed.getCurrentVideo();
            playing.getVideoPlayer().onError(-1, 0);
            // The swipe to the next video, as the feed's snap helper settles it.
            ((GravitySnapHelper) rv.getOnFlingListener()).smoothScrollToPosition(feed.getDatas().indexOf(before) + 1);
            idleFor(2000);
            VideoItemBean now = feed.getCurrentVideo();
            assertTrue(now != before);
            waitUntil(() -> now.id.equals(feed.getVideoDetail().id));
            playing = (ShortVideoAdapter.VideoViewHolder) rv.findViewHolderForAdapterPosition(feed.getDatas().indexOf(now));
            assertTrue(playing.getVideoPlayer().getUrl().endsWith(now.id + line));
        }
    }

    /** C1: a VIP user's view of more than 10 s goes to the watch history when the feed is left. */
    @Test
    public void watchHistoryUploadedAfterTenSeconds() {
        android.net.ConnectivityManager cm = app().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        vip();
        ActivityController<ShortVideoActivity1> controller = shortVideo1("5");
        HotVideoFragment feed = requireFragment(controller.get(), HotVideoFragment.class);
        RecyclerView rv = feed.requireView().findViewById(R.id.rv_video);
        holderAt(rv, 0);
        idleFor(100);
        waitUntil(() -> feed.getVideoDetail() != null);
        idleFor(12_000);
        controller.pause();
        waitUntil(() -> server().historyVideoIds().contains("5"));
    }

    /** C2: like, favourite and clear screen through the player's buttons. */
    @Test
    public void controlsLikeFavouriteClearScreen() {
        HotVideoFragment feed = detailShown("3");
        ShortVideoAdapter.VideoViewHolder holder = holderAt(feed.requireView().findViewById(R.id.rv_video), 0);

        holder.getVideoPlayer().findViewById(R.id.tv_love).performClick();
        waitUntil(() -> "y".equals(feed.getVideoDetail().has_love));
        assertTrue(server().lovedVideoIds().contains("3"));
        assertEquals(feed.getVideoDetail().love, ((TextView) holder.getVideoPlayer().findViewById(R.id.tv_love)).getText().toString());

        holder.getVideoPlayer().findViewById(R.id.tv_collect).performClick();
        waitUntil(() -> "y".equals(feed.getVideoDetail().has_favorite));
        assertTrue(server().favouriteVideoIds().contains("3"));

        holder.getVideoPlayer().findViewById(R.id.iv_clear_screen).performClick();
        assertEquals(View.GONE, holder.getContainer().getVisibility());
    }

    /** C2: a video with the promo on shows it counting down. */
    @Test
    public void promoCountsDown() {
        ShortVideoAdapter.VideoViewHolder holder = holderAt(detailShown("14").requireView().findViewById(R.id.rv_video), 0);
        idleFor(100);
        assertEquals(View.VISIBLE, holder.getPromoteContainer().getVisibility());
        String before = holder.getTimeDown().getText().toString();
        idleFor(2000);
        String after = holder.getTimeDown().getText().toString();
        assertTrue(after.endsWith("后结束"));
        assertNotEquals(before, after);
    }

    /** C2: a row bound to the next video drops the last one's VIP icon and shows its topic and fixed promo text. */
    @Test
    public void reboundRowShowsOnlyTheNewVideosState() {
        HotVideoFragment feed = detailShown("3");
        ShortVideoAdapter.VideoViewHolder holder = holderAt(feed.requireView().findViewById(R.id.rv_video), 0);
        Gson gson = new Gson();
        VideoDetailBean vip = gson.fromJson(gson.toJson(feed.getVideoDetail()), VideoDetailBean.class);
        vip.play_error_type = "need_vip";
        vip.movie_topics = null;
        VideoDetailBean free = gson.fromJson(gson.toJson(feed.getVideoDetail()), VideoDetailBean.class);
        free.is_show_movie_countdown = "y";
        free.movie_countdown_timestamp = 60;
        free.movie_countdown_text = "限时活动";
        Activity act = feed.requireActivity();
        new HotVideoController(act, vip, new PlayerConfig(), holder, new OrientationUtils(act, holder.getVideoPlayer()));
        new HotVideoController(act, free, new PlayerConfig(), holder, new OrientationUtils(act, holder.getVideoPlayer()));
        assertEquals(View.GONE, holder.getVipIcon().getVisibility());
        assertEquals(View.VISIBLE, holder.getTopic().getVisibility());
        assertEquals(View.VISIBLE, holder.getTimeDown().getVisibility());
        assertEquals("限时活动", holder.getTimeDown().getText().toString());
    }

    /** C2: a seek drag that the list takes over (a cancel, not a lift) ends like a lift: the time panel goes. */
    @Test
    public void cancelledSeekDragEnds() {
        LandLayoutVideo player = holderAt(detailShown("3").requireView().findViewById(R.id.rv_video), 0).getVideoPlayer();
        View area = player.findViewById(R.id.fl_container);
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, player.findViewById(R.id.layout_time).getVisibility());
        area.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        assertEquals(View.GONE, player.findViewById(R.id.layout_time).getVisibility());
    }

    /** C3: ShortVideoActivity swipes to the author's page (NoticeEvent 7); back returns to the videos. */
    @Test
    public void shortVideoAuthorPage() {
        ShortVideoActivity.start(launchMain(), "2", "102");
        ShortVideoActivity act = startedActivity(ShortVideoActivity.class);
        ViewPager pager = act.findViewById(R.id.controlViewPager);
        HotVideoFragment feed = (HotVideoFragment) pager.getAdapter().instantiateItem(pager, 0);
        waitUntil(() -> feed.getDatas().size() > 1);
        assertEquals("2", feed.getDatas().get(0).id);

        EventBus.getDefault().post(new NoticeEvent(7, 0));
        idle();
        assertEquals(1, pager.getCurrentItem());
        PersonalHomeFragment author = (PersonalHomeFragment) pager.getAdapter().instantiateItem(pager, 1);
        waitUntil(() -> rows(author) == 2); // videos 2 and 6 of author 102

        act.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
    }

    /** C3: ShortVideoActivity1's sort picker reloads the similar videos in the chosen order. */
    @Test
    public void shortVideo1SortPicker() {
        ShortVideoActivity1 act = shortVideo1("1").get();
        HotVideoFragment feed = requireFragment(act, HotVideoFragment.class);
        waitUntil(() -> feed.getDatas().size() > 1);
        TextView rank = act.findViewById(R.id.tv_rank);
        rank.performClick();
        idle();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(R.id.rv_spinner);
        layout(items);
        items.getChildAt(3).performClick(); // 相似观看最多 / click
        idle();
        assertEquals("相似观看最多", rank.getText().toString());
        waitUntil(() -> !"1".equals(feed.getDatas().get(0).id));
    }

    /** C4: OtherActivity plays the passed list from its position and start time. */
    @Test
    public void otherActivityPlaysFromPositionAndStartTime() {
        List<VideoItemBean> list = new ArrayList<>();
        for (int id = 1; id <= 8; id++) list.add(item(String.valueOf(id)));
        // Position 5 is far below the first screen, so only the list's own scroll lays its row out.
        OtherActivity.start(launchMain(), "6", new HashMap<String, Object>(), list, 5, 5, "movie/search");
        OtherActivity act = startedActivity(OtherActivity.class);
        idleFor(100);
        waitUntil(() -> act.getVideoDetail() != null);
        assertEquals("6", act.getVideoDetail().id);
        RecyclerView rv = act.findViewById(R.id.rv_video);
        ShortVideoAdapter.VideoViewHolder holder = (ShortVideoAdapter.VideoViewHolder) rv.findViewHolderForAdapterPosition(5);
        assertTrue(holder.getVideoPlayer().getCurrentPositionWhenPlaying() >= 5000);

        // The start time is the tapped video's own: the next one starts from its beginning.
        ((GravitySnapHelper) rv.getOnFlingListener()).smoothScrollToPosition(6);
        idleFor(2000);
        waitUntil(() -> "7".equals(act.getVideoDetail().id));
        ShortVideoAdapter.VideoViewHolder next = (ShortVideoAdapter.VideoViewHolder) rv.findViewHolderForAdapterPosition(6);
        assertTrue(next.getVideoPlayer().getCurrentPositionWhenPlaying() < 5000);
    }
}
