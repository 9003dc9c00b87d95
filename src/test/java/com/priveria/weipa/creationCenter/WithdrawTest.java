/*
 * Opens WithdrawAct the way a user does, by clicking the dashboard's withdraw entry and following
 * the intent it starts, and then fills the form's four fields. The tests check when the confirm
 * button is enabled, the confirmation dialog and what it sends to the test server, the records
 * screen reached from the title bar, and how the amount field filters typed digits. Each test
 * opens its own dashboard, so tests share only what the server fixture holds.
 */
package com.priveria.weipa.creationCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.priveria.framework.widget.TitleView;
import com.priveria.weipa.R;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.creationCenter.CreationCenterActivity;
import com.priveria.weipa.ui.creationCenter.WithdrawAct;
import com.priveria.weipa.ui.vip.WithdrawRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** G6: the withdrawal check, form, confirmation and records. */
public class WithdrawTest extends AppTest {

    private WithdrawAct openFromDashboard() {
        CreationCenterActivity home = Robolectric.buildActivity(CreationCenterActivity.class).setup().get();
        home.findViewById(R.id.ll_withdraw).performClick();
        // The click may start WithdrawAct only after the dashboard's check answers, so the test
        // waits until an intent is queued before Ui.follow takes it.
        waitUntil(() -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null);
        return Ui.follow(home, WithdrawAct.class);
    }

    private static void fill(WithdrawAct act, String coins) {
        ((EditText) act.findViewById(R.id.et_input_name)).setText("张三");
        ((EditText) act.findViewById(R.id.et_input_account_type)).setText("银行卡");
        ((EditText) act.findViewById(R.id.et_input_receivable_account)).setText("6222000011112222");
        ((EditText) act.findViewById(R.id.et_withdraw_number)).setText(coins);
    }

    /**
     * With this fixture, 99 and 501 are both refused and 100 is accepted, so the accepted range
     * runs from 100 up to 500, the income that is left at 300 after the 200-coin withdrawal below.
     */
    @Test
    public void amountMustLieBetweenMinimumAndIncome() {
        WithdrawAct act = openFromDashboard();
        fill(act, "99");
        assertFalse(act.findViewById(R.id.btn_confirm).isEnabled());
        fill(act, "501");
        assertFalse(act.findViewById(R.id.btn_confirm).isEnabled());
        fill(act, "100");
        assertTrue(act.findViewById(R.id.btn_confirm).isEnabled());
    }

    @Test
    public void withdrawsAndListsTheRecord() {
        WithdrawAct act = openFromDashboard();
        fill(act, "200");
        // The amount shown for 200 coins must contain 190, so the form shows a different figure
        // from the coins typed.
        assertTrue(((TextView) act.findViewById(R.id.tv_money)).getText().toString().contains("190"));
        act.findViewById(R.id.btn_confirm).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // The confirmation is a DialogFragment found by its tag, and its own confirm view sends
        // the request; the activity finishing marks the end of the request.
        DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("ExchangeDialogFrg");
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        waitUntil(act::isFinishing);
        // The server then holds two withdrawals with the new one at index 0, and its income drops
        // from 500 to 300.
        assertEquals(2, server().withdrawals().size());
        assertEquals("200", server().withdrawals().get(0).get("coins").getAsString());
        assertEquals("300", server().userField("income"));

        ((TitleView) act.findViewById(R.id.title_view)).getRightText().performClick();
        WithdrawRecordActivity records = Ui.follow(act, WithdrawRecordActivity.class);
        RecyclerView list = Ui.recycler(records.findViewById(R.id.frag_content));
        // The records list loads asynchronously and should reach the same two entries the server
        // holds.
        waitUntil(() -> Ui.count(list) == 2);
    }

    /** The form's labels show; the amount takes, as typed on a keyboard, only digits that fit the Int it is read as. */
    @Test
    public void amountTakesOnlyDigitsThatFitAnInt() {
        // A label that laid out at 0 px wide would fail here, so the form's labels must take real
        // space.
        WithdrawAct act = openFromDashboard();
        for (int label : new int[]{R.id.tv_name, R.id.tv_account_type, R.id.tv_receivable_account}) {
            assertTrue(act.findViewById(label).getWidth() > 0);
        }
        EditText amount = act.findViewById(R.id.et_withdraw_number);
        // Text committed through an input connection arrives the way a keyboard sends it: "12.5"
        // loses its dot and becomes 125.
        amount.onCreateInputConnection(new EditorInfo()).commitText("12.5", 1);
        assertEquals("125", amount.getText().toString());
        amount.setText("");
        // Eleven digits are cut to the first nine, 123456789, which is below the Int maximum of
        // 2147483647 and far above the income, so confirm stays off.
        amount.onCreateInputConnection(new EditorInfo()).commitText("12345678901", 1);
        assertEquals("123456789", amount.getText().toString());
        assertFalse(act.findViewById(R.id.btn_confirm).isEnabled());
    }
}
