/*
 * Drives the chat list activity and the chat detail screen it starts. openChatList launches the
 * list and waits for its first page of three rows. One test taps the second row, checks that the
 * started intent carries user id 101, launches that intent, sends a text, and confirms that the
 * server's message list for that user grows by one with the text last. The other test saves an
 * unreachable host before a load-more and checks that the page counter stays at 1.
 */
package com.priveria.weipa.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.priveria.framework.widget.XRefreshLayout;
import com.priveria.weipa.R;
import com.priveria.weipa.message.MessageFragment;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.topic.Screens;
import com.priveria.weipa.ui.feedback.MsgDetailAct;
import com.priveria.weipa.ui.mine.activity.MyMessageActivity2;
import com.priveria.weipa.utils.HostStorage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** F5: the chat list (user/chats) opens a chat, where a sent message reaches user/sendMessage. */
public class MessagesTest extends AppTest {

    /** The chat list screen, once its first page of three chats has come. */
    private MyMessageActivity2 openChatList() {
        MyMessageActivity2 act = Screens.launch(MyMessageActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity2.class));
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // The adapter can still be null before the first answer is bound, so the null check guards
        // the count.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        return act;
    }

    @Test
    public void chatListOpensAChatAndSends() {
        MyMessageActivity2 act = openChatList();
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // Views have no size under Robolectric until they are measured; laying the list out at
        // 1080x1920 creates its child rows, so getChildAt(1) is not null.
        Screens.layout(list, 1080, 1920);
        list.getChildAt(1).performClick();
        // Screens.nextStarted only reads the intent that the click asked to start, which is why
        // the detail activity is launched explicitly below.
        Intent chat = Screens.nextStarted(act);
        assertEquals(MsgDetailAct.class.getName(), chat.getComponent().getClassName());
        String uid = chat.getStringExtra(MsgDetailAct.EXTRA_USER_ID);
        assertEquals("101", uid);

        MsgDetailAct detail = Screens.launch(MsgDetailAct.class, chat);
        RecyclerView messages = detail.findViewById(R.id.recyclerView);
        // The server's count is taken before sending, and the list must first show that same
        // number, so the later +1 can only come from the send.
        int before = server().messages(uid).size();
        waitUntil(() -> messages.getAdapter().getItemCount() == before);
        ((EditText) detail.findViewById(R.id.et_content)).setText("你好");
        detail.findViewById(R.id.tv_send).performClick();
        waitUntil(() -> messages.getAdapter().getItemCount() == before + 1);
        List<JsonObject> sent = server().messages(uid);
        assertEquals("你好", sent.get(sent.size() - 1).get("content").getAsString());
    }

    @Test
    public void failedLoadMoreOfTheChatListKeepsThePageAndStops() {
        MyMessageActivity2 act = openChatList();
        RecyclerView list = act.findViewById(R.id.recyclerView);
        // Port 1 on loopback refuses connections, so the next request made through this saved host
        // fails quickly.
        HostStorage.INSTANCE.saveHost(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/");
        XRefreshLayout layout = act.findViewById(R.id.refreshLayout);
        layout.autoLoadMore();
        // Loading ends once the failed request has been handled; a page of 1 afterwards shows that
        // the failed load-more did not advance the counter.
        waitUntil(() -> !layout.isLoading());
        assertEquals(1, Screens.find(act, MessageFragment.class).getPage());
    }
}
