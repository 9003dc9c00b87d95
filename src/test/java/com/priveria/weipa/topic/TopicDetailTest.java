package com.priveria.weipa.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.priveria.weipa.R;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.topic.TopicDetailAct;
import com.priveria.weipa.ui.topic.TopicResultFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** D4: topic header, follow toggle answered by the server, five sorted video tabs. */
public class TopicDetailTest extends AppTest {

    @Test
    public void headerFollowToggleAndSortedTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailAct.class);
        intent.putExtra(TopicDetailAct.TAG_ID, "2");
        TopicDetailAct act = Screens.launch(TopicDetailAct.class, intent);
        waitUntil(() -> Screens.find(act, TopicResultFragment.class) != null);

        assertEquals("#街头美食", ((TextView) act.findViewById(R.id.tv_label)).getText().toString());
        assertFalse(act.findViewById(R.id.ll_collect).isSelected());
        TopicResultFragment result = Screens.find(act, TopicResultFragment.class);
        assertNotNull(result.getView());
        assertEquals(5, ((android.view.ViewGroup) result.requireView().findViewById(R.id.tabLayout)).getChildCount());

        act.findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> act.findViewById(R.id.ll_collect).isSelected());
        assertTrue(server().followedTopicIds().contains("2"));
    }
}
