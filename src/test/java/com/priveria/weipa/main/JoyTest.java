/*
 * Robolectric tests drive the entertainment tab and two ad dialogs through the real UI, using
 * helpers inherited from Screens. Each test follows the same pattern. It reaches a screen, waits
 * for asynchronous loads with waitUntil or runs pending main-looper work with idle, then lays out
 * a RecyclerView so its rows exist. Finally it clicks a row and checks the ACTION_VIEW intent the
 * app starts. assertOpensLink takes each started intent off the application's queue, so every
 * click must be checked before the next click that opens a link.
 */
package com.priveria.weipa.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.priveria.framework.widget.XRefreshLayout;
import com.priveria.weipa.R;
import com.priveria.weipa.joy.JoyHomeFragment;
import com.priveria.weipa.newnet.bean.AdBean;
import com.priveria.weipa.newnet.bean.MoreAdBean;
import com.priveria.weipa.ui.focus_on.JoyListFragment;
import com.priveria.weipa.ui.main.AdCenterMoreDialog;
import com.priveria.weipa.ui.main.AdListDialogFragment;
import com.priveria.weipa.ui.mine.profile_home.PersonalHomePageActivity;
import com.priveria.weipa.ui.main.MainActivity;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J1, J2: the entertainment tab and the two ad dialogs. */
public class JoyTest extends Screens {

    /** J1: tabs from the system config, the hover ad, and the sections of the first tab; a tap opens the link. */
    @Test
    public void joyTabsSectionsAndHoverAd() {
        // launchMain goes through SplashActivity and builds the MainActivity it starts; idle then
        // runs posted work so the tab fragments are attached.
        MainActivity main = launchMain();
        idle();
        // The entertainment tab is held under the tag "followFragment"; the cast fails if another
        // fragment owns that tag.
        JoyHomeFragment joy = (JoyHomeFragment) main.getSupportFragmentManager().findFragmentByTag("followFragment");
        DslTabLayout tabs = joy.requireView().findViewById(R.id.tabLayout);
        // Two tabs are expected because the system config in use carries two entertainment nav
        // entries.
        assertEquals(2, tabs.getChildCount());
        assertEquals("推荐", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("精选", ((TextView) tabs.getChildAt(1)).getText().toString());

        ViewPager pager = joy.requireView().findViewById(R.id.viewPager);
        idle();
        // instantiateItem returns the page object for position 0; casting it to Fragment relies on
        // the pager using a fragment adapter.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertTrue(page instanceof JoyListFragment);
        RecyclerView avatars = page.requireView().findViewById(R.id.recyclerView);
        RecyclerView grid = page.requireView().findViewById(R.id.ad_grid);
        RecyclerView apps = page.requireView().findViewById(R.id.app_lin);
        // The grid is filled asynchronously, so the test waits for it; the avatar and app lists
        // are read afterwards on the assumption that they arrive with the same load.
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        assertEquals(1, avatars.getAdapter().getItemCount());
        assertEquals(1, apps.getAdapter().getItemCount());

        // The loading page is gone once the sections are in; lay out so the rows exist, then tap.
        XRefreshLayout refresh = page.requireView().findViewById(R.id.refreshLayout);
        assertEquals(XRefreshLayout.STATUS_CONTENT, refresh.getStatus());
        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt(0)
        // would be null without this.
        layout(grid);
        grid.getChildAt(0).performClick();
        assertOpensLink("https://joy.stub.invalid/2");
        layout(avatars);
        avatars.getChildAt(0).performClick();
        assertOpensLink("https://joy.stub.invalid/1");

        // The hover ad lives on the home fragment's view, not on the pager page.
        joy.requireView().findViewById(R.id.hover_ad).performClick();
        assertOpensLink("https://ad.stub.invalid/3");
    }

    /** J1: a pull to refresh while the first load is on its way still shows each section once. */
    @Test
    public void refreshDuringFirstLoadShowsSectionsOnce() {
        // A one-element array lets the lambda assign the fragment, because captured locals must be
        // effectively final.
        JoyListFragment[] page = new JoyListFragment[1];
        // Hosting the page and starting autoRefresh inside the same whileHeld block makes the
        // refresh begin while the first load is still outstanding.
        server().whileHeld(() -> {
            page[0] = com.priveria.weipa.topic.Screens.host(JoyListFragment.Companion.newInstance("1"));
            ((XRefreshLayout) page[0].requireView().findViewById(R.id.refreshLayout)).autoRefresh();
        });
        // Waiting for at least three answers to getTabById ensures the responses of both loads
        // have been served before counting rows.
        waitUntil(() -> server().answers("newEntertainment/getTabById") >= 3);
        // The deadline is fixed once, so the next wait simply lets 300 ms of wall-clock time pass
        // for late responses to be applied.
        long settled = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > settled);
        RecyclerView grid = page[0].requireView().findViewById(R.id.ad_grid);
        // Exactly one grid item means the second response replaced the section rather than
        // appending a duplicate.
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /** J2: the ad centre switches its grid by title, ignores back, opens an ad and closes only by its X. */
    @Test
    public void adCenterMoreDialog() {
        FragmentActivity main = host();
        // The first group has one ad and the second has two, so the grid's item count shows which
        // title is selected.
        MoreAdBean first = more("1", "甲", ad("11", "https://ad.stub.invalid/11"));
        MoreAdBean second = more("2", "乙", ad("21", "https://ad.stub.invalid/21"), ad("22", "https://ad.stub.invalid/22"));
        boolean[] dismissed = {false};
        // The dismiss callback is a Kotlin function returning Unit, so the Java lambda has to
        // return Unit.INSTANCE.
        AdCenterMoreDialog dialog = new AdCenterMoreDialog(Arrays.asList(first, second)).setDismissCallback(() -> {
            dismissed[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        dialog.show(main.getSupportFragmentManager(), "more");
        idle();
        RecyclerView titles = dialog.getDialog().findViewById(R.id.rec_title);
        RecyclerView grid = dialog.getDialog().findViewById(R.id.app_list);
        assertTrue(first.isSelect);
        assertEquals(1, grid.getAdapter().getItemCount());

        layout(titles);
        titles.getChildAt(1).performClick();
        idle();
        assertTrue(second.isSelect);
        assertFalse(first.isSelect);
        assertEquals(2, grid.getAdapter().getItemCount());

        layout(grid);
        grid.getChildAt(1).performClick();
        assertOpensLink("https://ad.stub.invalid/22");

        // A back key event with ACTION_UP goes straight to the dialog; the dialog must still be
        // showing afterwards.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(dialog.getDialog().isShowing());

        dialog.getDialog().findViewById(R.id.img_close).performClick();
        idle();
        assertTrue(dismissed[0]);
    }

    /** J2: the ad list opens the tapped ad and reports its closing. */
    @Test
    public void adListDialog() {
        FragmentActivity main = host();
        boolean[] dismissed = {false};
        AdListDialogFragment dialog = new AdListDialogFragment(Arrays.asList(ad("31", "https://ad.stub.invalid/31")))
                .setOnDismissCallback(() -> {
                    dismissed[0] = true;
                    return kotlin.Unit.INSTANCE;
                });
        dialog.show(main.getSupportFragmentManager(), "list");
        idle();
        RecyclerView list = dialog.requireView().findViewById(R.id.app_list);
        layout(list);
        list.getChildAt(0).performClick();
        assertOpensLink("https://ad.stub.invalid/31");
        dialog.requireView().findViewById(R.id.img_close).performClick();
        idle();
        assertTrue(dismissed[0]);
        // After the close button, the fragment must also be gone from the manager, not just
        // hidden.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("list"));
    }

    /** J2: rotating the screen with the ad list shown closes it instead of crashing. */
    @Test
    public void adListDialogClosesWhenTheScreenIsRecreated() {
        // build records the controller, so the shared @After hook destroys this activity at the
        // end of the test.
        ActivityController<PersonalHomePageActivity> screen = build(PersonalHomePageActivity.class,
                new android.content.Intent(app(), PersonalHomePageActivity.class));
        new AdListDialogFragment(Arrays.asList(ad("31", "https://ad.stub.invalid/31")))
                .show(screen.get().getSupportFragmentManager(), "list");
        new AdCenterMoreDialog(Arrays.asList(more("1", "甲", ad("11", "https://ad.stub.invalid/11"))))
                .show(screen.get().getSupportFragmentManager(), "more");
        idle();
        // recreate destroys and rebuilds the activity; the fragment manager would restore both
        // dialogs unless they close themselves.
        screen.recreate();
        idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("list"));
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("more"));
    }

    /** A screen to show the dialogs on (nothing in the app opens them). */
    private FragmentActivity host() {
        // Unlike build, this activity is not added to the tracked list, so destroyActivities does
        // not tear it down.
        return Robolectric.buildActivity(PersonalHomePageActivity.class,
                new android.content.Intent(app(), PersonalHomePageActivity.class)).setup().get();
    }

    /**
     * Each ad is named from its id, for example id "31" gives "ad31"; track_type is set to "2" for
     * every ad.
     */
    private static AdBean ad(String id, String link) {
        AdBean ad = new AdBean();
        ad.id = id;
        ad.link = link;
        ad.name = "ad" + id;
        ad.track_type = "2";
        return ad;
    }

    /**
     * The varargs ads are copied into a new ArrayList because Arrays.asList alone returns a
     * fixed-size list.
     */
    private static MoreAdBean more(String id, String name, AdBean... ads) {
        MoreAdBean bean = new MoreAdBean();
        bean.id = id;
        bean.name = name;
        bean.items = new ArrayList<>(Arrays.asList(ads));
        return bean;
    }
}
