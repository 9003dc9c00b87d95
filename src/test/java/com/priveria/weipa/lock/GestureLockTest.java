/*
 * Drives the gesture-lock flow with synthetic touch events. Turning on Mine's lock switch starts
 * the create screen, which needs a pattern drawn twice the same way before it is saved. Turning
 * the switch off, or starting the app with a saved pattern, opens the validate screen, which
 * refuses a wrong pattern and finishes on the right one. The saved pattern is read from CacheStore
 * under KEY, and draw() turns cell numbers into touch coordinates on a 3x3 pad. Results are passed
 * to mine.onActivityResult directly.
 */
package com.priveria.weipa.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.priveria.framework.basedb.CacheStore;
import com.priveria.framework.widget.ItemView;
import com.priveria.weipa.R;
import com.priveria.weipa.mine.MineFragment;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.main.MainActivity;
import com.priveria.weipa.ui.splash.SplashActivity;
import com.priveria.weipa.topic.Screens;
import com.priveria.weipa.ui.lock.CreateGesturePasswordActivity;
import com.priveria.weipa.ui.lock.ValidatePasswordActivity;
import com.priveria.weipa.ui.lock.widget.gesture.GestureLockLayout;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import org.junit.Test;

import java.time.Duration;

/** F9: set a pattern from Mine's lock switch (draw, confirm), then validate it; wrong patterns are refused. */
public class GestureLockTest extends AppTest {

    /**
     * The CacheStore key under which the pattern is stored as the concatenated cell numbers, for
     * example "0125".
     */
    private static final String KEY = "_gesture_password";

    @Test
    public void createThenValidateAndClose() {
        // Hosts the fragment in an activity so that its switch can start other activities for
        // result.
        MineFragment mine = Screens.host(MineFragment.Companion.newInstance());
        Activity host = mine.requireActivity();
        ItemView lock = mine.requireView().findViewById(R.id.itemLock);
        lock.getRightSwitch().performClick();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The switch must start the create screen for result with that screen's request code.
        assertEquals(CreateGesturePasswordActivity.REQUEST_CODE, started.requestCode);
        Intent createIntent = started.intent;
        CreateGesturePasswordActivity create = Screens.launch(CreateGesturePasswordActivity.class, createIntent);
        GestureLockLayout pad = create.findViewById(R.id.l_gesture_view);
        TextView hint = create.findViewById(R.id.tv_setting_hint);

        // Three cells are too few, so the hint changes to the minimum-length message.
        draw(pad, 0, 1, 2);
        assertTrue(hint.getText().toString().startsWith("至少连接"));
        draw(pad, 0, 1, 2, 5);
        // The second drawing, 0-1-2-4, differs from the first, 0-1-2-5, so the mismatch hint
        // appears and nothing is stored yet.
        draw(pad, 0, 1, 2, 4);
        assertEquals("与上次绘制不一致，请重新绘制", hint.getText().toString());
        assertNull(CacheStore.getInstance().getString(KEY));
        // Drawing 0-1-2-5 again matches the first drawing, so the create screen saves "0125" and
        // finishes with RESULT_OK.
        draw(pad, 0, 1, 2, 5);
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals("0125", CacheStore.getInstance().getString(KEY));

        // MainActivity hands activity results to the shown tab fragment.
        lock.setChecked(false);
        // The switch was unchecked just before, so a checked switch here shows that the result
        // itself turned it on.
        mine.onActivityResult(CreateGesturePasswordActivity.REQUEST_CODE, Activity.RESULT_OK, null);
        assertTrue(lock.isChecked());

        // Turning the lock off asks for the pattern first (after the switch's 500 ms click guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the lock on, the switch starts the validate screen instead of turning off at once.
        lock.getRightSwitch().performClick();
        Intent validateIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        ValidatePasswordActivity validate = Screens.launch(ValidatePasswordActivity.class, validateIntent);
        GestureLockLayout vpad = validate.findViewById(R.id.l_gesture_view);
        // Cells 3-4-5-8 are not the saved pattern, so the screen shows the error hint and stays
        // open.
        draw(vpad, 3, 4, 5, 8);
        assertEquals("手势密码错误，请重新绘制", ((TextView) validate.findViewById(R.id.tv_hint)).getText().toString());
        assertFalse(validate.isFinishing());
        draw(vpad, 0, 1, 2, 5);
        assertTrue(validate.isFinishing());
        // A correct pattern on this screen, reached by turning the lock off, clears the stored
        // pattern.
        assertNull(CacheStore.getInstance().getString(KEY));
        mine.onActivityResult(ValidatePasswordActivity.REQUEST_CODE, Activity.RESULT_OK, null);
        assertFalse(lock.isChecked());
    }

    /** F9 with A4: a saved gesture locks the started app; a wrong pattern keeps the lock, the right one lets in. */
    @Test
    public void savedGestureLocksTheStartedApp() {
        // The pattern is stored before the splash screen starts, so the app starts with the lock
        // on.
        CacheStore.getInstance().put(KEY, "0125");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the splash screen has started its next activity, then builds MainActivity
        // from that intent.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent mainIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        MainActivity main = controller.get();
        // MainActivity immediately starts the validate screen for result.
        Intent lockIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ValidatePasswordActivity.class.getName(), lockIntent.getComponent().getClassName());
        ValidatePasswordActivity validate = Screens.launch(ValidatePasswordActivity.class, lockIntent);
        GestureLockLayout pad = validate.findViewById(R.id.l_gesture_view);
        draw(pad, 3, 4, 5, 8);
        assertFalse(validate.isFinishing());
        draw(pad, 0, 1, 2, 5);
        assertTrue(validate.isFinishing());
        // Validating at startup keeps the stored pattern, unlike turning the lock off.
        assertEquals("0125", CacheStore.getInstance().getString(KEY));
        // Takes MainActivity through pause, stop and destroy once the checks are done.
        controller.pause().stop().destroy();
    }

    /** Drags a finger over the given cells (0..8, row by row) of a 900x900 pad. */
    private static void draw(GestureLockLayout pad, int... cells) {
        // A 900x900 layout makes each of the nine cells 300 px square. cells must not be empty, or
        // cells[cells.length - 1] fails with index -1.
        Screens.layout(pad, 900, 900);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Each touch lands on a cell's centre; for cell 5, the column is 5 % 3 = 2 giving x =
            // 2.5 * 300 = 750, and the row is 5 / 3 = 1 giving y = 450.
            float x = (cells[i] % 3 + 0.5f) * 300f;
            float y = (cells[i] / 3 + 0.5f) * 300f;
            // The first cell starts the gesture with ACTION_DOWN, and later cells extend it with
            // ACTION_MOVE; every event uses the same time t.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
        // The finger lifts with ACTION_UP at the centre of the last cell, which ends the drawing.
        float x = (cells[cells.length - 1] % 3 + 0.5f) * 300f;
        float y = (cells[cells.length - 1] / 3 + 0.5f) * 300f;
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }
}
