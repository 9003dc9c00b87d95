package com.priveria.weipa.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.priveria.framework.widget.ItemView;
import com.priveria.weipa.R;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.topic.Screens;
import com.priveria.weipa.ui.feedback.MsgDetailAct;
import com.priveria.weipa.ui.lock.CreateGesturePasswordActivity;
import com.priveria.weipa.ui.main.MainActivity;
import com.priveria.weipa.ui.main.UserLockedConfirmDialog;
import com.priveria.weipa.ui.mine.activity.SetAccountActivity;

import org.junit.Test;

/** F1: the Mine tab shows the profile and its entries open their screens; delete account posts user/locked. */
public class MineFragmentTest extends AppTest {

    @Test
    public void profileAndEntries() {
        MainActivity main = Screens.openTab(4);
        waitUntil(() -> MineScreens.profileShown(main));
        View root = Screens.find(main, MineFragment.class).requireView();
        assertEquals("小明", ((TextView) root.findViewById(R.id.tv_user_title)).getText().toString());
        assertEquals("10001", ((TextView) root.findViewById(R.id.tvDonYinID)).getText().toString());

        root.findViewById(R.id.itemLoginPwd).performClick();
        assertEquals(SetAccountActivity.class.getName(), Screens.nextStarted(main).getComponent().getClassName());
        root.findViewById(R.id.civ_msg).performClick();
        assertEquals(MsgDetailAct.class.getName(), Screens.nextStarted(main).getComponent().getClassName());
        ((ItemView) root.findViewById(R.id.itemLock)).getRightSwitch().performClick();
        Intent lock = Screens.nextStarted(main);
        assertEquals(CreateGesturePasswordActivity.class.getName(), lock.getComponent().getClassName());
    }

    @Test
    public void deleteAccountConfirmedPostsUserLocked() {
        MainActivity main = Screens.openTab(4);
        waitUntil(() -> MineScreens.profileShown(main));
        View root = Screens.find(main, MineFragment.class).requireView();
        root.findViewById(R.id.item_delete_account).performClick();
        waitUntil(() -> Screens.find(main, UserLockedConfirmDialog.class) != null
                && Screens.find(main, UserLockedConfirmDialog.class).getView() != null);
        Screens.find(main, UserLockedConfirmDialog.class).requireView().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "y".equals(server().userField("locked")));
    }
}
