/*
 * Robolectric tests that show one dialog fragment at a time on a freshly set-up activity, drain
 * the main looper, then read its views and click its buttons. Each test follows the same order:
 * build the activity, show the dialog, call idle(), and only then use requireView(), because
 * show() commits the fragment transaction asynchronously. Listener calls are recorded in small
 * arrays and checked after a second idle().
 */
package com.priveria.weipa.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priveria.weipa.R;
import com.priveria.weipa.model.WithdrawResponse;
import com.priveria.weipa.widget.WithdrawItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's layout dialogs show what they are given and pass the user's choice on. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Each call builds and sets up a new activity, so every test gets its own fragment manager and
     * no dialog carries over between tests.
     */
    private static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Runs every task queued on the main looper; without it the show() transaction and the
     * dismissal after a click would not have run yet.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alterDialogShowsItsTextAndConfirmReachesTheListener() {
        AppCompatActivity activity = activity();
        // An array lets the anonymous listener change the counts from inside; index 0 counts
        // cancel calls and index 1 counts confirm calls.
        final int[] calls = new int[2];
        AlterDialogFragment dialog = AlterDialogFragment.Companion
                .newInstance("content text", "OK", "NO", true)
                .withListener(new AlterDialogFragment.OnAlterClickListener() {
                    @Override public void onCancel() { calls[0]++; }
                    @Override public void onMakeSure() { calls[1]++; }
                });
        dialog.show(activity.getSupportFragmentManager(), "alter");
        idle();

        // These two ids are resolved through a different R class from the one the file imports.
        TextView content = dialog.requireView().findViewById(com.jinye.jy617.R.id.tvContent);
        TextView confirm = dialog.requireView().findViewById(com.jinye.jy617.R.id.tvMakeSure);
        assertEquals("content text", content.getText().toString());
        assertEquals("OK", confirm.getText().toString());

        // Confirming must reach only onMakeSure and also dismiss the dialog; the removal completes
        // only after idle(), which is why isAdded() is checked after it.
        confirm.performClick();
        idle();
        assertEquals(1, calls[1]);
        assertEquals(0, calls[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void alterDialogWithoutCancelFlagCannotBeCancelled() {
        AppCompatActivity activity = activity();
        // Built with only the content argument; the test expects the resulting dialog not to be
        // cancelable.
        AlterDialogFragment dialog = AlterDialogFragment.Companion.newInstance("only content");
        dialog.show(activity.getSupportFragmentManager(), "alter");
        idle();
        assertFalse(dialog.isCancelable());
    }

    @Test
    public void withdrawDialogShowsTheSummaryAndConfirms() {
        AppCompatActivity activity = activity();
        WithdrawResponse response = new WithdrawResponse();
        response.coins = "200";
        response.fee = 5;
        response.true_money = "190";
        response.name = "name";
        response.no = "6222";
        response.user_remark = "bank";
        // A one-element array, so the confirm lambda can set the flag.
        final boolean[] confirmed = {false};
        WithdrawDialog dialog = WithdrawDialog.Companion.newInstance(response)
                .setOnConfirmListener(() -> confirmed[0] = true);
        dialog.show(activity.getSupportFragmentManager(), "withdraw");
        idle();

        WithdrawItemView money = dialog.requireView().findViewById(R.id.con_withdraw_money);
        WithdrawItemView fee = dialog.requireView().findViewById(R.id.con_fee);
        WithdrawItemView account = dialog.requireView().findViewById(R.id.con_payee_account);
        // Coins "200" is expected with the 元 suffix, fee 5 as "5%", and the account number
        // verbatim; true_money, name and user_remark are set but not checked here.
        assertEquals("200元", money.getTvContent().getText().toString());
        assertEquals("5%", fee.getTvContent().getText().toString());
        assertEquals("6222", account.getTvContent().getText().toString());

        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertTrue(confirmed[0]);
    }

    @Test
    public void changeRouteDialogClosesWhenTheScreenIsRecreated() {
        // The controller is kept so that recreate() can be called on it later; activity() returns
        // only the activity.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new ChangeRouteDialogFragment("clear?", null, null, null).show(screen.get().getSupportFragmentManager(), "route");
        idle();
        // recreate() replaces the activity, so the next line asks the new instance's fragment
        // manager whether a fragment with the "route" tag came back.
        screen.recreate();
        idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("route"));
    }
}
