/*
 * Tests the follow lists against the test server's state. FocusOnActivity is launched with intent
 * extras that choose between the following list and the fans list; the following count must match
 * the server's followed host ids. FollowUpHostAct is sorted through its menu popup. The test
 * invokes the option adapter's click listener directly, then unfollows the top host from its row.
 * The removal is checked both in the list and in the server's followed ids.
 */
package com.priveria.weipa.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priveria.weipa.R;
import com.priveria.weipa.model.UphostListBean;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.topic.Screens;
import com.priveria.weipa.ui.main.FollowUpHostAct;
import com.priveria.weipa.ui.mine.activity.FocusOnActivity;
import com.priveria.weipa.ui.mine.widget.CheckVideoTypeMenu;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** F6: following / followers lists; F8: followed hosts, sort, unfollow. */
public class FollowsTest extends AppTest {

    @Test
    public void focusOnActivityListsFollowingAndFans() {
        MineFragment mine = MineScreens.open();
        // The own profile is loaded first, before the list screens are opened.
        waitUntil(() -> MineScreens.profileShown(mine));
        FocusOnActivity following = Screens.launch(FocusOnActivity.class, intent(FocusOnActivity.FOCUS_ON));
        RecyclerView list = following.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == server().followedHostIds().size());

        FocusOnActivity fans = Screens.launch(FocusOnActivity.class, intent(FocusOnActivity.FANS));
        RecyclerView fansList = fans.findViewById(R.id.recyclerView);
        waitUntil(() -> fansList.getAdapter().getItemCount() == 2);
    }

    private static Intent intent(String type) {
        // Every list is opened as the user's own, from the mine screen; only the data type extra
        // differs between following and fans.
        return new Intent(RuntimeEnvironment.getApplication(), FocusOnActivity.class)
                .putExtra(FocusOnActivity.EXTRA_DATA_TYPE, type)
                .putExtra(FocusOnActivity.EXTRA_IS_MYSELF, true)
                .putExtra(FocusOnActivity.EXTRA_INTENT_FORM, FocusOnActivity.INTENT_FORM_ME);
    }

    @Test
    public void followedHostsSortAndUnfollow() {
        FollowUpHostAct act = Screens.launch(FollowUpHostAct.class,
                new Intent(RuntimeEnvironment.getApplication(), FollowUpHostAct.class));
        RecyclerView list = act.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // 最近关注: the host followed last comes first (the default order lists 101 first).
        CheckVideoTypeMenu menu = act.findViewById(R.id.checkVideoTypeMenu);
        menu.performClick();
        // Opening the menu shows a popup window whose content view is the option list.
        RecyclerView options = (RecyclerView) org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        BaseQuickAdapter<?, ?> optionAdapter = (BaseQuickAdapter<?, ?>) options.getAdapter();
        // Position 1 is the second option, which the menu label then shows as "最近关注".
        optionAdapter.getOnItemClickListener().onItemClick(optionAdapter, options, 1);
        assertEquals("最近关注", ((TextView) menu.findViewById(R.id.tvTips)).getText().toString());
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<UphostListBean, ?> hosts = (BaseQuickAdapter<UphostListBean, ?>) list.getAdapter();
        // Re-sorting is asynchronous, so the test waits until host "102", the one followed last,
        // heads the list.
        waitUntil(() -> "102".equals(hosts.getItem(0).user_id));

        // The list is laid out at phone size so its first row exists and can be tapped.
        Screens.layout(list, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.tv_follow_status).performClick();
        // Unfollowing removes the row from the adapter and the host id from the server.
        waitUntil(() -> hosts.getItemCount() == 1);
        assertFalse(server().followedHostIds().contains("102"));
    }
}
