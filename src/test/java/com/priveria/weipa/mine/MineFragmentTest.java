/*
 * Hosts the Mine tab through MineScreens and waits until the user title has text before touching
 * the view. One test checks the profile name and id, then checks that four entries start the
 * expected activities. Another confirms account deletion in its dialog and waits for the server's
 * locked field to turn "y". The last removes the fragment while the cache-size answer is still
 * queued on the main looper.
 */
package com.priveria.weipa.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.priveria.framework.widget.ItemView;
import com.priveria.weipa.R;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.topic.Screens;
import com.priveria.weipa.ui.feedback.MsgDetailAct;
import com.priveria.weipa.ui.lock.CreateGesturePasswordActivity;
import com.priveria.weipa.ui.main.UserLockedConfirmDialog;
import com.priveria.weipa.ui.mine.activity.DouyinIdCardAct;
import com.priveria.weipa.ui.mine.activity.SetAccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** F1: the Mine tab shows the profile and its entries open their screens; delete account posts user/locked. */
public class MineFragmentTest extends AppTest {

    /**
     * Returns the class name of the next intent recorded as started from the fragment's activity;
     * each call follows one click, so the clicks and asserts stay in step.
     */
    private static String next(MineFragment mine) {
        return Screens.nextStarted(mine.requireActivity()).getComponent().getClassName();
    }

    @Test
    public void profileAndEntries() {
        MineFragment mine = MineScreens.open();
        waitUntil(() -> MineScreens.profileShown(mine));
        View root = mine.requireView();
        assertEquals("小明", ((TextView) root.findViewById(R.id.tv_user_title)).getText().toString());
        assertEquals("10001", ((TextView) root.findViewById(R.id.tvDonYinID)).getText().toString());

        root.findViewById(R.id.itemLoginPwd).performClick();
        assertEquals(SetAccountActivity.class.getName(), next(mine));
        root.findViewById(R.id.civ_msg).performClick();
        assertEquals(MsgDetailAct.class.getName(), next(mine));
        root.findViewById(R.id.cv_id).performClick();
        assertEquals(DouyinIdCardAct.class.getName(), next(mine));
        ((ItemView) root.findViewById(R.id.itemLock)).getRightSwitch().performClick();
        assertEquals(CreateGesturePasswordActivity.class.getName(), next(mine));
    }

    @Test
    public void deleteAccountConfirmedPostsUserLocked() {
        MineFragment mine = MineScreens.open();
        waitUntil(() -> MineScreens.profileShown(mine));
        mine.requireView().findViewById(R.id.item_delete_account).performClick();
        // The dialog is shown after the click has been handled, so both its presence and its view
        // are polled before tv_confirm is looked up.
        waitUntil(() -> Screens.find(mine, UserLockedConfirmDialog.class) != null
                && Screens.find(mine, UserLockedConfirmDialog.class).getView() != null);
        Screens.find(mine, UserLockedConfirmDialog.class).requireView().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "y".equals(server().userField("locked")));
        // Either outcome counts as dismissed: the dialog is no longer found, or it is found but no
        // longer added.
        assertTrue(Screens.find(mine, UserLockedConfirmDialog.class) == null
                || !Screens.find(mine, UserLockedConfirmDialog.class).isAdded());
    }

    @Test
    public void cacheSizeComingAfterTheUserLeftIsDropped() {
        // The size is counted at once; its answer waits on the main looper, as it would on a device.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MineFragment mine = MineScreens.open();
        // commitNow removes the fragment and destroys its view before the looper runs, so the
        // queued result arrives with no view; idling the looper delivers it, and the view must
        // still be null afterwards.
        mine.getParentFragmentManager().beginTransaction().remove(mine).commitNow();
        ShadowLooper.idleMainLooper();
        assertNull(mine.getView());
    }
}
