package com.priveria.weipa.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priveria.weipa.R;
import com.priveria.weipa.base.VideoListFragment2;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.topic.Screens;
import com.priveria.weipa.ui.search.SearchResultAct;
import com.priveria.weipa.ui.search.result.SearchResultFragment;
import com.priveria.weipa.widget.ClearableEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** E2: five sort tabs; the key reaches the shown tab's list; clearing the field closes the screen. */
public class SearchResultActTest extends AppTest {

    @Test
    public void keyReachesTheShownSortTabAndClearingCloses() {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), SearchResultAct.class)
                .putExtra(SearchResultAct.EXTRA_SEARCH_KEY, "夜景")
                .putExtra(SearchResultAct.EXTRA_IS_INPUT, true);
        SearchResultAct act = Screens.launch(SearchResultAct.class, intent);
        waitUntil(() -> Screens.find(act, VideoListFragment2.class) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        SearchResultFragment result = Screens.find(act, SearchResultFragment.class);
        assertEquals(5, ((ViewGroup) result.requireView().findViewById(R.id.tabLayout)).getChildCount());
        VideoListFragment2 shown = Screens.find(act, VideoListFragment2.class);
        assertEquals("夜景", shown.getParams().get("keywords"));
        assertEquals("y", shown.getParams().get("input_search_statistic"));
        waitUntil(() -> ((RecyclerView) shown.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);

        ((ClearableEditText) act.findViewById(R.id.et_search)).clearText();
        assertTrue(act.isFinishing());
    }
}
