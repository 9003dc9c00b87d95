/*
 * Checks that an author's home page hosts a video list fragment inside PersonalHomeFragment and
 * fills it with that author's videos. When the page is switched to its no-author view, the list is
 * removed. Both tests start the page for author "101" from a set-up host activity, wait for the
 * fragment, and then inspect its child fragment manager.
 */
package com.priveria.weipa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.priveria.weipa.R;
import com.priveria.weipa.base.VideoListFragment;
import com.priveria.weipa.main.Screens;
import com.priveria.weipa.ui.mine.profile_home.PersonalHomeFragment;
import com.priveria.weipa.ui.mine.profile_home.PersonalHomePageActivity;
import com.priveria.weipa.widget.MyVideoView;

import org.junit.Test;

/** B5: the author page lists the author's videos through base/VideoListFragment and MyVideoView. */
public class AuthorPageTest extends Screens {

    @Test
    public void authorPageListsTheAuthorsVideos() {
        // Starts the page for author "101"; startedActivity then builds the activity that this
        // start asked for.
        PersonalHomePageActivity.Companion.start(hostActivity(), "101");
        PersonalHomePageActivity page = startedActivity(PersonalHomePageActivity.class);
        PersonalHomeFragment home = requireFragment(page, PersonalHomeFragment.class);
        idle();
        // The list lives in the child fragment manager of PersonalHomeFragment, under the
        // fl_personal_home_page container.
        Fragment list = home.getChildFragmentManager().findFragmentById(R.id.fl_personal_home_page);
        assertTrue(list instanceof VideoListFragment);
        waitUntil(() -> rows(list) == 3); // videos 1, 4, 8 of author 101
        RecyclerView rv = listOf(list);
        // Laying out the list creates its rows, so getChildAt(0) is not null.
        layout(rv);
        MyVideoView first = rv.getChildAt(0).findViewById(R.id.videoView);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(first.getVisibility() == android.view.View.VISIBLE);
    }

    /** Without an author (a video with no video_user) the page is left empty. */
    @Test
    public void noAuthorLeavesThePageEmpty() {
        PersonalHomePageActivity.Companion.start(hostActivity(), "101");
        PersonalHomePageActivity page = startedActivity(PersonalHomePageActivity.class);
        PersonalHomeFragment home = requireFragment(page, PersonalHomeFragment.class);
        idle();
        // Forces the no-author state directly; after idle() the container is expected to hold no
        // fragment.
        home.showShortVideoNoUserView(true);
        idle();
        assertEquals(null, home.getChildFragmentManager().findFragmentById(R.id.fl_personal_home_page));
    }

    /**
     * The host is itself a set-up PersonalHomePageActivity, used only as the context that the
     * start call launches from.
     */
    private android.app.Activity hostActivity() {
        return org.robolectric.Robolectric.buildActivity(PersonalHomePageActivity.class).setup().get();
    }
}
