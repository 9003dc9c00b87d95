/*
 * Tests the exchange screen, where entering a code and pressing the button opens a confirmation
 * dialog, and confirming it redeems the code. The field act is shared by the enter() and
 * confirmDialog() helpers, so each test must assign it before calling them. The checks on server()
 * compare the code's used state and the user's vip_days before and after confirming.
 */
package com.priveria.weipa.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.priveria.weipa.R;
import com.priveria.weipa.creationCenter.Ui;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.exchange.ExchangeCentreAct;

import org.junit.Test;
import org.robolectric.Robolectric;

/** H1: redeeming an exchange code (preview, confirm, redeem) and the exchange log. */
public class ExchangeCentreTest extends AppTest {

    /**
     * This field is set at the start of every test; the helpers read it, so it must be assigned
     * before they are called.
     */
    private ExchangeCentreAct act;

    private void enter(String code) {
        ((EditText) act.findViewById(R.id.exchange_code)).setText(code);
        Ui.later();
        act.findViewById(R.id.btn_exchange).performClick();
    }

    private DialogFragment confirmDialog() {
        // Null until the preview answer has shown the confirmation dialog under this tag.
        return (DialogFragment) act.getSupportFragmentManager().findFragmentByTag("ExchangeDialogFrg");
    }

    @Test
    public void redeemsAValidCodeAfterConfirming() {
        act = Robolectric.buildActivity(ExchangeCentreAct.class).setup().get();
        RecyclerView log = Ui.recycler(act.findViewById(R.id.frag_content));
        // The exchange log is expected to hold one row before anything is redeemed.
        waitUntil(() -> Ui.count(log) == 1);

        enter("VIP30-VALID");
        waitUntil(() -> confirmDialog() != null);
        // Showing the preview must not use up the code; only confirming does.
        assertFalse(server().isCodeUsed("VIP30-VALID"));
        confirmDialog().requireView().findViewById(R.id.tv_confirm).performClick();
        waitUntil(act::isFinishing);
        assertTrue(server().isCodeUsed("VIP30-VALID"));
        // The user's vip_days is expected to read "60" after this redemption.
        assertEquals("60", server().userField("vip_days"));
    }

    @Test
    public void emptyCodeCannotBeSent() {
        act = Robolectric.buildActivity(ExchangeCentreAct.class).setup().get();
        ((EditText) act.findViewById(R.id.exchange_code)).setText("  ");
        // A code of only spaces leaves the exchange button disabled, so nothing can be sent.
        assertFalse(act.findViewById(R.id.btn_exchange).isEnabled());
    }

    @Test
    public void usedCodeOpensNoConfirmation() {
        act = Robolectric.buildActivity(ExchangeCentreAct.class).setup().get();
        enter("VIP7-USED");
        // The refusal shows nothing; give the answer time to arrive.
        for (int i = 0; i < 20; i++) {
            // Idling runs the main-thread work that is already posted, and the short sleep between
            // rounds, about 400 ms in total, gives a background answer time to be posted.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
        assertNull(confirmDialog());
        assertFalse(act.isFinishing());
    }
}
