package com.priveria.weipa.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priveria.weipa.R;
import com.priveria.weipa.creationCenter.Ui;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.mediaLibrary.CollectedLabelAct;
import com.priveria.weipa.ui.topic.TopicDetailAct;
import com.priveria.weipa.ui.topic.TopicResultFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** D4: topic header, follow toggle answered by the server (and the collected tags follow it), five sorted video tabs. */
public class TopicDetailTest extends AppTest {

    private static TopicDetailAct openTopic(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailAct.class);
        intent.putExtra(TopicDetailAct.TAG_ID, id);
        TopicDetailAct act = Screens.launch(TopicDetailAct.class, intent);
        waitUntil(() -> Screens.find(act, TopicResultFragment.class) != null);
        return act;
    }

    @Test
    public void headerFollowToggleAndSortedTabs() {
        TopicDetailAct act = openTopic("2");

        assertEquals("#街头美食", ((TextView) act.findViewById(R.id.tv_label)).getText().toString());
        assertFalse(act.findViewById(R.id.ll_collect).isSelected());
        TopicResultFragment result = Screens.find(act, TopicResultFragment.class);
        assertNotNull(result.getView());
        assertEquals(5, ((android.view.ViewGroup) result.requireView().findViewById(R.id.tabLayout)).getChildCount());

        act.findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> act.findViewById(R.id.ll_collect).isSelected());
        assertTrue(server().followedTopicIds().contains("2"));
    }

    @Test
    public void followedTopicJoinsTheCollectedTags() {
        TopicDetailAct act = openTopic("2");
        act.findViewById(R.id.ll_collect).performClick();
        waitUntil(() -> act.findViewById(R.id.ll_collect).isSelected());

        CollectedLabelAct tags = Screens.launch(CollectedLabelAct.class, new Intent(RuntimeEnvironment.getApplication(), CollectedLabelAct.class));
        RecyclerView list = tags.findViewById(R.id.recyclerView);
        waitUntil(() -> Ui.count(list) == 3);
        assertEquals("#街头美食", ((TextView) Ui.row(list, 2).findViewById(R.id.tvTitle)).getText().toString());
    }
}
