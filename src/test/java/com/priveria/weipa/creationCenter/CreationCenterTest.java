/*
 * Tests the creator dashboard. It waits for the user/home answer to fill the header fields, then
 * taps each entry and checks which activity was started. next() takes the next started activity's
 * class name, or null when none was started. later() moves the main looper on by a second. The
 * upload entry is checked both before and after user/home has answered.
 */
package com.priveria.weipa.creationCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.priveria.weipa.R;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.creationCenter.BalanceDetailAct;
import com.priveria.weipa.ui.creationCenter.CreationCenterActivity;
import com.priveria.weipa.ui.creationCenter.PublishVideoAct;
import com.priveria.weipa.ui.creationCenter.RuleAct;
import com.priveria.weipa.ui.creationCenter.WithdrawAct;
import com.priveria.weipa.ui.creationCenter.WorkManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** G1: the creator dashboard (user/home) and what it opens. */
public class CreationCenterTest extends AppTest {

    private static String next(CreationCenterActivity act) {
        Intent intent = shadowOf(act).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void dashboardShowsUserHomeAndOpensItsScreens() {
        // A one-element array lets the lambda hand the activity out, because Java lambdas can only
        // capture effectively final locals.
        CreationCenterActivity[] started = new CreationCenterActivity[1];
        // Before user/home has answered (the server holds its answer) the upload entry does nothing.
        server().whileHeld(() -> {
            started[0] = Robolectric.buildActivity(CreationCenterActivity.class).setup().get();
            started[0].findViewById(R.id.ll_upload_video).performClick();
            assertNull(next(started[0]));
        });
        CreationCenterActivity act = started[0];

        TextView nickname = act.findViewById(R.id.tvNickname);
        // Waiting for the nickname shows that user/home has answered and the header is filled. The
        // other fields are then read without waiting.
        waitUntil(() -> "小明".contentEquals(nickname.getText()));
        assertEquals("10001", ((TextView) act.findViewById(R.id.tvDonYinID)).getText().toString());
        assertEquals("500", ((TextView) act.findViewById(R.id.tvTotalIncomeBalanceNum)).getText().toString());
        // Only checks that the count text contains 3, so the wording around the number may change.
        assertTrue(((TextView) act.findViewById(R.id.tvTodayUploadCount)).getText().toString().contains("3"));

        // Lets a second of main-looper time pass, which runs any work posted with a delay, before
        // the upload entry is tapped again.
        later();
        act.findViewById(R.id.ll_upload_video).performClick();
        assertEquals(PublishVideoAct.class.getName(), next(act));
        act.findViewById(R.id.tvIncomeDetail).performClick();
        Intent income = shadowOf(act).getNextStartedActivity();
        assertEquals(BalanceDetailAct.class.getName(), income.getComponent().getClassName());
        // The income link must open BalanceDetailAct with TYPE 2, the extra that BalanceDetailTest
        // starts it with.
        assertEquals(2, income.getIntExtra("TYPE", 0));
        act.findViewById(R.id.iv_rule).performClick();
        assertEquals(RuleAct.class.getName(), next(act));
    }

    @Test
    public void withdrawUploadAndWorkManagerTakeATap() {
        CreationCenterActivity act = Robolectric.buildActivity(CreationCenterActivity.class).setup().get();
        TextView nickname = act.findViewById(R.id.tvNickname);
        waitUntil(() -> "小明".contentEquals(nickname.getText()));
        // The withdraw entry's screen may be started only later, so the test waits for any started
        // activity before reading it. The next two entries are read at once.
        Ui.tap(act.findViewById(R.id.ll_withdraw));
        waitUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(WithdrawAct.class.getName(), next(act));
        Ui.tap(act.findViewById(R.id.ll_upload_video));
        assertEquals(PublishVideoAct.class.getName(), next(act));
        Ui.tap(act.findViewById(R.id.tvWorkManager));
        assertEquals(WorkManagerActivity.class.getName(), next(act));
    }
}
