/*
 * Exercises the set-account screen's live validation and submit. The first test reaches the screen
 * from the Mine tab's login-password entry, where a three-letter account shows the error text and
 * disables confirm. It then enters an eight-letter account, submits, and checks that the server
 * registered the name and that a non-empty token was saved under Api.TOKEN_KEY. The second test
 * shows that a password containing "!" keeps the button disabled even after the account changes.
 */
package com.priveria.weipa.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.priveria.framework.basedb.CacheStore;
import com.priveria.weipa.R;
import com.priveria.weipa.newnet.Api;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.topic.Screens;
import com.priveria.weipa.ui.mine.activity.SetAccountActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** F4: account and password registered with user/findByAccount; the token is kept; a short account is refused. */
public class SetAccountTest extends AppTest {

    @Test
    public void accountAndPasswordSaveTheToken() {
        MineFragment mine = MineScreens.open();
        waitUntil(() -> MineScreens.profileShown(mine));
        mine.requireView().findViewById(R.id.itemLoginPwd).performClick();
        Intent intent = Screens.nextStarted(mine.requireActivity());
        SetAccountActivity act = Screens.launch(SetAccountActivity.class, intent);

        EditText account = act.findViewById(R.id.et_account);
        EditText pwd = act.findViewById(R.id.et_pwd);
        account.setText("abc");
        pwd.setText("abcd1234");
        // Validation runs as the text changes, so the error text and button state are read right
        // after setText with no waiting; "abc" has three characters, fewer than the minimum of
        // five.
        assertEquals("账号最少要5位", ((TextView) act.findViewById(R.id.tv_error)).getText().toString());
        assertFalse(act.findViewById(R.id.btn_confirm).isEnabled());

        account.setText("xiaoming");
        // "xiaoming" has eight characters, so with the password "abcd1234" accepted the button
        // becomes enabled.
        assertTrue(act.findViewById(R.id.btn_confirm).isEnabled());
        act.findViewById(R.id.btn_confirm).performClick();
        // The activity finishes after the server answers, so isFinishing marks the request as done
        // before the server and the cache are read.
        waitUntil(act::isFinishing);
        assertEquals("xiaoming", server().accountName());
        String token = CacheStore.getInstance().getString(Api.TOKEN_KEY);
        assertTrue(token != null && !token.isEmpty());
    }

    @Test
    public void passwordWithAnInvalidSpecialCharacterCannotBeSent() {
        SetAccountActivity act = Screens.launch(SetAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetAccountActivity.class));
        EditText account = act.findViewById(R.id.et_account);
        account.setText("xiaoming");
        ((EditText) act.findViewById(R.id.et_pwd)).setText("abcd1234!");
        assertEquals("特殊字符无效", ((TextView) act.findViewById(R.id.tv2)).getText().toString());
        assertFalse(act.findViewById(R.id.btn_confirm).isEnabled());
        // Changing the account runs validation again; the button stays off because the password
        // error still holds.
        account.setText("xiaoming2");
        assertFalse(act.findViewById(R.id.btn_confirm).isEnabled());
    }
}
