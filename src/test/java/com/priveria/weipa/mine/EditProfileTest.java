/*
 * Tests profile editing against the test server. openEdit reaches EditActivity the way a user
 * does: it waits for MineFragment to show the profile, taps the avatar, checks the started intent
 * and launches that activity from the same intent. Each test then changes the text fields and
 * presses save. It checks both the server's stored fields and the activity's own user info.
 * Screens here is the com.priveria.weipa.topic helper, not the main-package base class.
 */
package com.priveria.weipa.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.priveria.weipa.R;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.topic.Screens;
import com.priveria.weipa.ui.edit_info.EditActivity;
import com.priveria.weipa.ui.edit_info.EditUphostActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** F2/F3: nickname (and intro) saved with user/updateInfoBitch; an empty nickname is refused. */
public class EditProfileTest extends AppTest {

    private EditActivity openEdit() {
        MineFragment mine = MineScreens.open();
        // The avatar tap is only made once the profile has loaded into the fragment.
        waitUntil(() -> MineScreens.profileShown(mine));
        mine.requireView().findViewById(R.id.iv_user_avatar).performClick();
        Intent intent = Screens.nextStarted(mine.requireActivity());
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        return Screens.launch(EditActivity.class, intent);
    }

    @Test
    public void editActivitySavesTheNickname() {
        EditActivity edit = openEdit();
        EditText nick = edit.findViewById(R.id.et_nick);
        assertEquals("小明", nick.getText().toString());
        nick.setText("小红");
        edit.findViewById(R.id.btn_save).performClick();
        // The server must hold the new nickname, and the activity's cached user info must catch up
        // with it as well.
        waitUntil(() -> "小红".equals(server().nickname()));
        waitUntil(() -> "小红".equals(edit.getUserInfo2().nickname));
    }

    @Test
    public void emptyNicknameIsRefusedAndNothingChanges() {
        EditActivity edit = openEdit();
        EditText nick = edit.findViewById(R.id.et_nick);
        nick.setText("");
        edit.findViewById(R.id.btn_save).performClick();
        // The loading dialog closes when the refusal arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitUntil(() -> !loading.isShowing());
        // An empty nickname leaves the server and the activity at the original value "小明".
        assertEquals("小明", server().nickname());
        assertEquals("小明", edit.getUserInfo2().nickname);
    }

    @Test
    public void uphostEditSavesNicknameAndIntro() {
        MineFragment mine = MineScreens.open();
        waitUntil(() -> MineScreens.profileShown(mine));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditUphostActivity.class)
                .putExtra(EditUphostActivity.TITLE_KEY, true);
        EditUphostActivity edit = Screens.launch(EditUphostActivity.class, intent);
        ((EditText) edit.findViewById(R.id.et_nick)).setText("阿明");
        ((EditText) edit.findViewById(R.id.et_intro)).setText("爱拍夜景");
        edit.findViewById(R.id.btn_save).performClick();
        // The intro is stored in the server's "sign" field; once it arrives, the nickname saved in
        // the same request is checked.
        waitUntil(() -> "爱拍夜景".equals(server().userField("sign")));
        assertEquals("阿明", server().nickname());
    }
}
