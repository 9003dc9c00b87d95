package com.priveria.weipa.topic;

import static org.junit.Assert.assertEquals;

import com.priveria.weipa.model.TopicItem;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.topic.TopicTabFragment;
import com.priveria.weipa.ui.topic.TopicHotFragment;

import org.junit.Test;

/** D1: the topic tab opens on the hot topics, hottest first (movie/movieTopicList). */
public class TopicTabTest extends AppTest {

    @Test
    public void topicTabListsHotTopicsHottestFirst() {
        TopicTabFragment tab = Screens.host(TopicTabFragment.Companion.newInstance());
        waitUntil(() -> {
            TopicHotFragment hot = Screens.find(tab, TopicHotFragment.class);
            return hot != null && hot.getAdapter().getItemCount() == 5;
        });
        TopicHotFragment hot = Screens.find(tab, TopicHotFragment.class);
        TopicItem first = hot.getAdapter().getItem(0);
        TopicItem last = hot.getAdapter().getItem(4);
        assertEquals("城市夜景", first.name);
        assertEquals("吉他弹唱", last.name);
    }
}
