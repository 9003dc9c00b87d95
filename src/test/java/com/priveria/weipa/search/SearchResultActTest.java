/*
 * Tests SearchResultAct and CategoryFragment. Here open() launches the result screen with the key
 * and the input flag. The tests wait for the shown VideoListFragment2 and check its request params
 * and its list. They also check that clearing the search field, whether by code or by a tap on the
 * field's clear icon, finishes the screen. A separate test hosts a category page on its own and
 * checks the video ids it lists.
 */
package com.priveria.weipa.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priveria.weipa.R;
import com.priveria.weipa.base.VideoListFragment2;
import com.priveria.weipa.creationCenter.Ui;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.topic.Screens;
import com.priveria.weipa.ui.search.SearchResultAct;
import com.priveria.weipa.ui.search.result.CategoryFragment;
import com.priveria.weipa.ui.search.result.SearchResultFragment;
import com.priveria.weipa.widget.ClearableEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/** E2: five sort tabs; the key reaches the shown tab's list; clearing the field closes the screen. */
public class SearchResultActTest extends AppTest {

    private static SearchResultAct open() {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), SearchResultAct.class)
                .putExtra(SearchResultAct.EXTRA_SEARCH_KEY, "夜景")
                .putExtra(SearchResultAct.EXTRA_IS_INPUT, true);
        // EXTRA_IS_INPUT true marks the key as typed by the user.
        return Screens.launch(SearchResultAct.class, intent);
    }

    @Test
    public void keyReachesTheShownSortTabAndClearingCloses() {
        SearchResultAct act = open();
        waitUntil(() -> Screens.find(act, VideoListFragment2.class) != null);
        // The main looper is paused, so this advances its clock by 600 ms and runs the tasks due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        SearchResultFragment result = Screens.find(act, SearchResultFragment.class);
        assertEquals(5, ((ViewGroup) result.requireView().findViewById(R.id.tabLayout)).getChildCount());
        VideoListFragment2 shown = Screens.find(act, VideoListFragment2.class);
        assertEquals("夜景", shown.getParams().get("keywords"));
        // The input flag set in open() reaches the list request as "y".
        assertEquals("y", shown.getParams().get("input_search_statistic"));
        waitUntil(() -> ((RecyclerView) shown.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);

        ((ClearableEditText) act.findViewById(R.id.et_search)).clearText();
        // Clearing the field finishes the screen at once, without any looper idling.
        assertTrue(act.isFinishing());
    }

    /** The screen sets its own focus listener; the focused field still shows its clear button, and a tap on it clears. */
    @Test
    public void focusShowsTheClearButton() {
        SearchResultAct act = open();
        ClearableEditText field = act.findViewById(R.id.et_search);
        // The field has focus as soon as the screen opens.
        assertTrue(field.hasFocus());
        // Index 2 of the relative compound drawables is the end drawable, the clear icon.
        android.graphics.drawable.Drawable clear = field.getCompoundDrawablesRelative()[2];
        assertNotNull(clear);
        // The tap lands mid-icon: width minus end padding minus half the icon width, so 300 − 10 −
        // 40/2 gives 270.
        float x = field.getWidth() - field.getPaddingEnd() - clear.getBounds().width() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, field.getHeight() / 2f, 0));
        // A down then an up 50 ms later at the field's vertical centre make a tap.
        field.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, field.getHeight() / 2f, 0));
        assertTrue(act.isFinishing());
    }

    /** A category page lists only the videos of its category (5: videos 2, 6, 15, 17, 21, 24). */
    @Test
    public void categoryPageListsThatCategory() {
        // Screens.host attaches a standalone category page for category "5".
        CategoryFragment category = Screens.host(CategoryFragment.Companion.newInstance("5"));
        waitUntil(() -> Screens.find(category, VideoListFragment2.class) != null);
        RecyclerView list = Screens.find(category, VideoListFragment2.class).requireView().findViewById(R.id.recyclerView);
        // The list fills from the server, so the wait ends at its first non-empty set of ids.
        waitUntil(() -> !Ui.videoIds(list).isEmpty());
        assertEquals(Arrays.asList("2", "6", "15", "17", "21", "24"), Ui.videoIds(list));
    }
}
