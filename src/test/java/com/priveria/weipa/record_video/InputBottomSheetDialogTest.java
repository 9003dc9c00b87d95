/*
 * Checks InputBottomSheetDialog on a bare host activity: it opens prefilled with the given text,
 * and confirm passes the edited text to the callback and dismisses the sheet.
 */
package com.priveria.weipa.record_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.priveria.weipa.R;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.record_video.InputBottomSheetDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/** I3: the text input sheet: prefilled, confirm hands back the text and closes. */
public class InputBottomSheetDialogTest extends AppTest {

    @Test
    public void confirmReturnsTheEditedText() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicReference<String> got = new AtomicReference<>();
        // The callback is a Kotlin function type returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        InputBottomSheetDialog dialog = InputBottomSheetDialog.Companion.create(host, "旧标题", text -> {
            got.set(text);
            return Unit.INSTANCE;
        });
        dialog.show();
        // The views are looked up after show(), once the dialog has its content.
        EditText input = dialog.findViewById(R.id.et_content);
        assertEquals("旧标题", input.getText().toString());
        input.setText("新标题");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("新标题", got.get());
        // Confirm must both deliver the text and close the sheet.
        assertFalse(dialog.isShowing());
    }
}
