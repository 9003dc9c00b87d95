/*
 * Tests SearchAct, started through Screens.launch by open(). One test first waits for the
 * suggestion list. It then checks that an empty query starts nothing, and that a keyboard search
 * opens SearchResultAct with the key and saves it at the top of the history. Finally it reopens
 * the screen and clears the history through its rubbish icon.
 */
package com.priveria.weipa.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.priveria.weipa.R;
import com.priveria.weipa.db.HistroySearchUtil;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.topic.Screens;
import com.priveria.weipa.ui.search.SearchAct;
import com.priveria.weipa.ui.search.SearchResultAct;
import com.priveria.weipa.ui.search.view.HistorySearchView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** E1: suggestions, a typed query opens the results and is kept in history; clearing empties it. */
public class SearchActTest extends AppTest {

    @Test
    public void querySavesHistoryAndOpensResultsThenHistoryClears() {
        SearchAct act = open();
        // The suggestion list sits inside fragment_container and uses an id from another module's
        // R class.
        RecyclerView suggestions = act.findViewById(R.id.fragment_container).findViewById(com.jinye.jy617.R.id.recycler_view);
        // Waits until the adapter is attached and holds the four suggestions loaded from the
        // server.
        waitUntil(() -> suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() == 4);

        // An empty query starts nothing.
        act.findViewById(R.id.tvSearch).performClick();
        assertNull(Screens.nextStarted(act));

        EditText et = act.findViewById(R.id.et_search);
        et.setText("夜景");
        // Searches through the keyboard's search action, not the search button.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = Screens.nextStarted(act);
        assertEquals(SearchResultAct.class.getName(), started.getComponent().getClassName());
        assertEquals("夜景", started.getStringExtra(SearchResultAct.EXTRA_SEARCH_KEY));
        // The newest query is at index 0 of the saved history.
        assertEquals("夜景", HistroySearchUtil.INSTANCE.getSearchHistories().get(0));

        // Reopening is needed so the history view is built with the saved entry and shown.
        SearchAct again = open();
        HistorySearchView history = again.findViewById(R.id.history_search_view);
        assertEquals(View.VISIBLE, history.getVisibility());
        history.findViewById(R.id.ivRubbish).performClick();
        // Clearing empties both the stored history and the view, which turns GONE.
        assertEquals(0, HistroySearchUtil.INSTANCE.getSearchHistories().size());
        assertEquals(View.GONE, history.getVisibility());
    }

    private static SearchAct open() {
        return Screens.launch(SearchAct.class, new Intent(RuntimeEnvironment.getApplication(), SearchAct.class));
    }
}
