package com.priveria.weipa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priveria.framework.widget.XRefreshLayout;
import com.priveria.framework.widget.TitleView;
import com.priveria.weipa.R;
import com.priveria.weipa.base.VideoListFragment2;
import com.priveria.weipa.main.Screens;
import com.priveria.weipa.newnet.bean.VideoItemBean;
import com.priveria.weipa.ui.hot_video.activity.OtherActivity;
import com.priveria.weipa.ui.hot_video.activity.ShortVideoActivity1;
import com.priveria.weipa.ui.main.ChannelManageAct;
import com.priveria.weipa.ui.main.ConfirmDialog;
import com.priveria.weipa.ui.main.HomePageFragment;
import com.priveria.weipa.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** B1–B4: home channels, the sort picker, channel management, and the players the lists open. */
public class HomeTest extends Screens {

    private MainActivity main;

    private HomePageFragment openHome() {
        main = launchMain();
        idle();
        main.findViewById(R.id.rbtn1).performClick();
        idle();
        return (HomePageFragment) main.getSupportFragmentManager().findFragmentByTag("HomePageFragment");
    }

    /** The home "全部" grid with its first page (20 videos and an ad row). */
    private Fragment allGridShown() {
        HomePageFragment home = openHome();
        waitUntil(() -> tabTitles(home).size() == 4);
        Fragment all = page(home, 0);
        waitUntil(() -> rows(all) == 21);
        return all;
    }

    private static List<String> tabTitles(HomePageFragment home) {
        DslTabLayout tabs = home.requireView().findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        return titles;
    }

    private static Fragment page(HomePageFragment home, int position) {
        ViewPager pager = home.requireView().findViewById(R.id.viewPager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /** B1: the tabs are "全部" plus the user's channels, each a grid of its channel's videos. */
    @Test
    public void channelTabsEachAGrid() {
        HomePageFragment home = openHome();
        waitUntil(() -> tabTitles(home).size() == 4);
        assertEquals(Arrays.asList("全部", "推荐", "搞笑", "音乐"), tabTitles(home));
        Fragment all = page(home, 0);
        Fragment first = page(home, 1);
        assertTrue(all instanceof VideoListFragment2);
        // 24 published videos in all (a first page of 20), 3 in channel 1, each first page with one ad row.
        waitUntil(() -> rows(all) == 21 && rows(first) == 4);
    }

    /** B1: the grid's load-more brings the videos of the next page. */
    @Test
    public void gridLoadMoreBringsNewVideos() {
        Fragment all = allGridShown();
        ((XRefreshLayout) all.requireView().findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> rows(all) == 25);
        Set<String> ids = new HashSet<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) listOf(all).getAdapter()).getData()) ids.add(((VideoItemBean) item).id);
        // The 24 videos and the ad row, none twice.
        assertEquals(25, ids.size());
    }

    /** B2: picking a sort order labels the picker and reorders every tab. */
    @Test
    public void sortPickerReordersEveryTab() {
        HomePageFragment home = openHome();
        waitUntil(() -> tabTitles(home).size() == 4);
        TextView rank = home.requireView().findViewById(R.id.tv_rank);
        rank.performClick();
        idle();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(R.id.rv_spinner);
        layout(items);
        items.getChildAt(3).performClick(); // 观看最多 / click
        idle();
        assertEquals("观看最多", rank.getText().toString());
        for (int i = 0; i < 4; i++) {
            VideoListFragment2 tab = (VideoListFragment2) page(home, i);
            assertEquals("click", tab.getParams().get("order"));
        }
        VideoListFragment2 all = (VideoListFragment2) page(home, 0);
        // The most watched video comes first now.
        waitUntil(() -> rows(all) == 21 && "4".equals(firstId(all)));
    }

    /** B2 with B3: the tabs reloaded after managing channels keep the picked sort order. */
    @Test
    public void sortOrderStaysWhenTabsReload() {
        HomePageFragment home = openHome();
        waitUntil(() -> tabTitles(home).size() == 4);
        home.requireView().findViewById(R.id.tv_rank).performClick();
        idle();
        RecyclerView items = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_spinner);
        layout(items);
        items.getChildAt(3).performClick(); // 观看最多 / click
        idle();
        Fragment before = page(home, 0);
        home.requireView().findViewById(R.id.iv_channel).performClick();
        shadowOf(main).receiveResult(startedIntent(ChannelManageAct.class), 100, null);
        waitUntil(() -> page(home, 0) != before);
        for (int i = 0; i < 4; i++) {
            assertEquals("click", ((VideoListFragment2) page(home, i)).getParams().get("order"));
        }
    }

    /** B3: remove a channel, add one, save; the home tabs reload with the saved channels. */
    @Test
    public void manageChannelsSaveReloadsHome() {
        HomePageFragment home = openHome();
        waitUntil(() -> tabTitles(home).size() == 4);
        home.requireView().findViewById(R.id.iv_channel).performClick();
        Intent request = startedIntent(ChannelManageAct.class);
        ChannelManageAct manage = Robolectric.buildActivity(ChannelManageAct.class, request).setup().get();
        RecyclerView mine = manage.findViewById(R.id.rv_my_channel);
        RecyclerView more = manage.findViewById(R.id.rv_more_channel);
        layout(mine);
        // The fixed "全部" first has no delete icon; "搞笑" (position 2) is removed.
        assertFalse(mine.getChildAt(0).findViewById(R.id.iv_delete_channel).isShown());
        mine.getChildAt(2).findViewById(R.id.iv_delete_channel).performClick();
        layout(more);
        more.getChildAt(1).performClick(); // 美食 (5) after 旅行 (4)? order of "more" from the server
        idle();
        ((TitleView) manage.findViewById(R.id.titleView)).getRightText().performClick();
        waitUntil(manage::isFinishing);
        assertEquals(100, shadowOf(manage).getResultCode());
        assertEquals(3, server().myChannelIds().size());
        assertEquals("1", server().myChannelIds().get(0));
        assertEquals("3", server().myChannelIds().get(1));

        shadowOf(main).receiveResult(request, 100, shadowOf(manage).getResultIntent());
        waitUntil(() -> tabTitles(home).size() == 4 && !tabTitles(home).contains("搞笑"));
    }

    /** Opens channel management from the loaded home page, its own-channel list laid out. */
    private ChannelManageAct openChannelManage() {
        HomePageFragment home = openHome();
        waitUntil(() -> tabTitles(home).size() == 4);
        home.requireView().findViewById(R.id.iv_channel).performClick();
        ChannelManageAct manage = startedActivity(ChannelManageAct.class);
        layout(manage.findViewById(R.id.rv_my_channel));
        return manage;
    }

    /** B3: dragging a channel moves only its row, so the dragged row stays under the finger for the next step. */
    @Test
    public void draggedChannelKeepsItsRow() throws Exception {
        ChannelManageAct manage = openChannelManage();
        RecyclerView mine = manage.findViewById(R.id.rv_my_channel);
        ItemTouchHelper drag = null;
        for (int i = 0; i < mine.getItemDecorationCount(); i++) {
            if (mine.getItemDecorationAt(i) instanceof ItemTouchHelper) drag = (ItemTouchHelper) mine.getItemDecorationAt(i);
        }
        java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        RecyclerView.ViewHolder dragged = mine.findViewHolderForAdapterPosition(1); // 推荐
        ((ItemTouchHelper.Callback) callback.get(drag)).onMove(mine, dragged, mine.findViewHolderForAdapterPosition(2));
        layout(mine);
        assertEquals(2, dragged.getBindingAdapterPosition());
        assertEquals("推荐", ((TextView) dragged.itemView.findViewById(R.id.tv_item)).getText().toString());
    }

    /** B3 branch: leaving with unsaved changes asks; declining leaves without saving. */
    @Test
    public void manageChannelsBackAsksAndDeclineKeepsChannels() {
        ChannelManageAct manage = openChannelManage();
        RecyclerView mine = manage.findViewById(R.id.rv_my_channel);
        mine.getChildAt(1).findViewById(R.id.iv_delete_channel).performClick();
        idle();
        manage.findViewById(R.id.titleView).findViewById(R.id.back_button).performClick();
        idle();
        ConfirmDialog confirm = requireFragment(manage, ConfirmDialog.class);
        ((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(manage.isFinishing());
        assertEquals(101, shadowOf(manage).getResultCode());
        assertEquals(Arrays.asList("1", "2", "3"), server().myChannelIds());
    }

    /** B4: a home grid item opens ShortVideoActivity1 with that item. */
    @Test
    public void homeItemOpensShortVideoPlayer() {
        Fragment all = allGridShown();
        RecyclerView rv = listOf(all);
        layout(rv);
        rv.getChildAt(0).performClick(); // the first row is a video (the ad row is the third)
        Intent intent = startedIntent(ShortVideoActivity1.class);
        VideoItemBean item = (VideoItemBean) intent.getSerializableExtra("Key");
        assertEquals(intent.getStringExtra("videoId"), item.id);
    }

    /** B4: the history list opens OtherActivity over movie/history; deleting a row posts movie/delHistory. */
    @Test
    public void historyOpensFeedAndDeletes() {
        main = launchMain();
        idle();
        main.findViewById(R.id.rbtn3).performClick();
        idle();
        Fragment focus = main.getSupportFragmentManager().findFragmentByTag("RecreationFrg");
        ViewPager pager = focus.requireView().findViewById(R.id.viewPager);
        Fragment history = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        waitUntil(() -> rows(history) == 2);
        RecyclerView rv = listOf(history);
        layout(rv);
        rv.getChildAt(0).performClick();
        Intent intent = startedIntent(OtherActivity.class);
        assertEquals("movie/history", intent.getBundleExtra("bundle").getString("loadMoreUrl"));

        String firstId = firstId(history);
        rv.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        idle();
        // The delete dialog: its first choice removes just this row.
        Fragment dialog = history.getChildFragmentManager().findFragmentByTag("dialog_delete_record");
        ((ViewGroup) dialog.requireView()).getChildAt(0).performClick();
        waitUntil(() -> rows(history) == 1);
        assertFalse(server().historyVideoIds().contains(firstId));
        assertEquals(1, server().historyVideoIds().size());
    }
}
