package com.priveria.weipa.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.priveria.framework.eventbus.EventBusHelper;
import com.priveria.weipa.db.HistroySearchUtil;
import com.priveria.weipa.model.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search history order and the bus front's registration rules. */
@RunWith(RobolectricTestRunner.class)
public class StorageHelpersTest {

    @Test
    public void searchHistoryIsNewestFirstWithoutRepeatsAndAtMostTen() {
        HistroySearchUtil.removeALL();
        HistroySearchUtil.save("a");
        HistroySearchUtil.save("b");
        HistroySearchUtil.save("a");
        assertEquals(Arrays.asList("a", "b"), HistroySearchUtil.getSearchHistories());
        for (int i = 0; i < 12; i++) {
            HistroySearchUtil.save("k" + i);
        }
        List<String> keys = HistroySearchUtil.getSearchHistories();
        assertEquals(10, keys.size());
        assertEquals("k11", keys.get(0));
        HistroySearchUtil.removeALL();
        assertTrue(HistroySearchUtil.getSearchHistories().isEmpty());
    }

    public static class Listener {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(RefreshEvent event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void busRegistersOnceAndOnlySubscribers() {
        Listener listener = new Listener();
        EventBusHelper.register(listener);
        EventBusHelper.register(listener);
        EventBusHelper.post(new RefreshEvent(26));
        EventBusHelper.post(null);
        assertEquals(Arrays.asList(26), listener.codes);

        Object plain = new Object();
        EventBusHelper.register(plain);
        assertFalse(EventBus.getDefault().isRegistered(plain));

        EventBusHelper.unregister(listener);
        EventBusHelper.unregister(listener);
        EventBusHelper.post(new RefreshEvent(45));
        assertEquals(Arrays.asList(26), listener.codes);
    }
}
