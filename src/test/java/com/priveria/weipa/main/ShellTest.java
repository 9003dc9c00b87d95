package com.priveria.weipa.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.priveria.framework.basedb.CacheStore;

import com.priveria.weipa.App;
import com.priveria.weipa.R;
import com.priveria.weipa.dialog.CheckMakeDateDialogFragment;
import com.priveria.weipa.dialog.NoticeDialogFragment;
import com.priveria.weipa.joy.FocusOnFragment;
import com.priveria.weipa.joy.JoyHomeFragment;
import com.priveria.weipa.joy.widget.ad.AdImageLoader;
import com.priveria.weipa.mine.MineFragment;
import com.priveria.weipa.model.LouFengDetailModel;
import com.priveria.weipa.model.RefreshEvent;
import com.priveria.weipa.popup.NoticeAppDialogFragment;
import com.priveria.weipa.ui.lock.ValidatePasswordActivity;
import com.priveria.weipa.ui.main.HomePageFragment;
import com.priveria.weipa.ui.main.MainActivity;
import com.priveria.weipa.ui.splash.SplashActivity;
import com.priveria.weipa.ui.topic.TopicTabFragment;
import com.priveria.weipa.utils.ApiHelper;
import com.priveria.weipa.utils.AppInfoUtils;
import com.priveria.weipa.utils.HostListUtils;
import com.priveria.weipa.utils.HostStorage;
import com.priveria.weipa.utils.StorageUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** A1–A4: the launcher, the five tabs, startup ads and notice, the refresh events. */
public class ShellTest extends Screens {

    /**
     * A1: the launcher loads system/info into App.systemBean, signs the device in (token, and
     * "app_info" for the image referer and the ad skip), opens MainActivity and closes.
     */
    @Test
    public void launcherLoadsSystemInfoSignsInAndOpensMain() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        startedIntent(MainActivity.class);
        assertEquals("欢迎来到本站", App.getSystemBean().notice.content);
        assertEquals(2, App.getSystemBean().new_entertainment_nav.size());
        assertTrue(splash.get().isFinishing());
        assertNotNull(CacheStore.getInstance().getString("token"));
        assertEquals("https://home.stub.invalid/", ApiHelper.INSTANCE.getGlideUrl("a.png").getHeaders().get("referer"));
        assertEquals(5, ApiHelper.INSTANCE.getShortAdSkip());
    }

    /**
     * A1 error path: with the backend unreachable the offline layout lists the lines (saved host,
     * lines last received, built-in ones); its line button asks again, a tap on a line switches to it.
     */
    @Test
    public void launcherListsLinesOfflineAndSwitchesToTheTappedOne() {
        String good = HostStorage.INSTANCE.getHost(app());
        HostStorage.INSTANCE.saveHost(app(), "http://127.0.0.1:1/");
        app().getSharedPreferences("host_storage", 0).edit().putString("line_str", good).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View offline = splash.findViewById(com.jinye.jy617.R.id.off_line_layout);
        waitUntil(() -> offline.getVisibility() == View.VISIBLE);
        splash.findViewById(com.jinye.jy617.R.id.tv_choose_line).performClick();
        assertEquals(View.GONE, offline.getVisibility());
        waitUntil(() -> offline.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(app()).peekNextStartedActivity());

        RecyclerView lines = splash.findViewById(R.id.rv_url);
        assertEquals(2 + HostListUtils.INSTANCE.getBaseUrls().size(), lines.getAdapter().getItemCount());
        layout(lines);
        assertEquals("http://127.0.0.1:1/", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_line)).getText().toString());
        lines.getChildAt(1).performClick();
        startedIntent(MainActivity.class);
        assertEquals(good, HostStorage.INSTANCE.getHost(app()));
    }

    /** A1: the device login's app_info gives the date-check dialog its reward rate (deposit / rate 4). */
    @Test
    public void dateCheckDialogShowsRewardFromAppInfo() {
        MainActivity main = launchMain();
        LouFengDetailModel model = new LouFengDetailModel();
        model.decide_coins = 100;
        CheckMakeDateDialogFragment dialog = CheckMakeDateDialogFragment.Companion.newInstance(model);
        dialog.show(main.getSupportFragmentManager(), "date");
        idle();
        TextView tips = dialog.getDialog().findViewById(R.id.tvTips);
        assertTrue(tips.getText().toString().contains("25钻石"));
    }

    /** A2: each bottom tab shows its own fragment and hides the one before; back twice leaves. */
    @Test
    public void tabsShowTheirFragmentsAndBackTwiceLeaves() {
        MainActivity main = launchMain();
        int[] buttons = {R.id.rbtn1, R.id.rbtn2, R.id.rbtn3, R.id.rbtn4, R.id.rbtn0};
        Class<?>[] pages = {HomePageFragment.class, TopicTabFragment.class, FocusOnFragment.class, MineFragment.class, JoyHomeFragment.class};
        String[] tags = {"HomePageFragment", "FilmLibraryFrg", "RecreationFrg", "Profile5Fragment", "followFragment"};
        Fragment before = main.getSupportFragmentManager().findFragmentByTag("followFragment");
        assertTrue(before instanceof JoyHomeFragment);
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(tags[i], pages[i].isInstance(shown));
            assertFalse(shown.isHidden());
            assertTrue(before.isHidden());
            before = shown;
        }
        // The first tab came back as the same instance, not a second one.
        assertEquals(5, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getTag() != null && java.util.Arrays.asList(tags).contains(f.getTag())).count());

        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** A3: tapping a layer ad opens its link through AdClickHandler. */
    @Test
    public void layerAdTapOpensLink() {
        MainActivity main = launchMain();
        idle();
        AdImageLoader ad = requireFragment(main, AdImageLoader.class);
        adRoot(ad).getChildAt(0).performClick();
        assertOpensLink(App.getSystemBean().layer_ad.get(0).link);
    }

    /** A3: the layer ads show one after another; closing the last one shows the notice. */
    @Test
    public void noticeShowsAfterLastLayerAdCloses() {
        MainActivity main = launchMain();
        idle();
        AdImageLoader first = requireFragment(main, AdImageLoader.class);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dd"));
        adRoot(first).getChildAt(1).performClick();
        idle();
        AdImageLoader second = requireFragment(main, AdImageLoader.class);
        assertTrue(second != first);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dd"));
        adRoot(second).getChildAt(1).performClick();
        idle();
        assertNull(fragmentOf(main, AdImageLoader.class));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("dd") instanceof NoticeDialogFragment);
    }

    private static ViewGroup adRoot(AdImageLoader ad) {
        Dialog dialog = ad.getDialog();
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * A3 branch: without layer ads the notice shows at once; its save button stores the frame with
     * the addresses and the QR code as a picture (native graphics: Robolectric's legacy bitmaps
     * hand view2Bitmap the drawing cache itself, which is recycled before the save).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noLayerAdsShowsNoticeAtOnceAndItSavesTheAddressPicture() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        android.content.Intent intent = startedIntent(MainActivity.class);
        App.getSystemBean().layer_ad = new ArrayList<>();
        MainActivity main = build(MainActivity.class, intent).get();
        idle();
        assertNull(fragmentOf(main, AdImageLoader.class));
        NoticeDialogFragment notice = (NoticeDialogFragment) main.getSupportFragmentManager().findFragmentByTag("dd");
        notice.getDialog().findViewById(R.id.iv_save_address_notice).performClick();
        idle();
        File saved = new File(StorageUtils.INSTANCE.getSaveDir(), AppInfoUtils.INSTANCE.getAppName(app()) + "回家域名.png");
        assertTrue(saved.length() > 0);
    }

    /** A3: rotating the screen with the notice shown closes the restored one; the new screen shows it once again. */
    @Test
    public void noticeClosesWhenTheScreenIsRecreated() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        android.content.Intent intent = startedIntent(MainActivity.class);
        App.getSystemBean().layer_ad = new ArrayList<>();
        ActivityController<MainActivity> main = build(MainActivity.class, intent);
        idle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("dd") instanceof NoticeDialogFragment);
        main.recreate();
        idle();
        List<NoticeDialogFragment> notices = main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NoticeDialogFragment).map(f -> (NoticeDialogFragment) f).collect(Collectors.toList());
        assertEquals(1, notices.size());
        assertEquals(App.getSystemBean().notice.content, notices.get(0).getContent());
    }

    /** A4: RefreshEvent 4 opens gesture validation; 5 shows the account dialog once, however often it comes. */
    @Test
    public void refreshEventsFourAndFive() {
        MainActivity main = launchMain();
        idle();
        EventBus.getDefault().post(new RefreshEvent(4));
        startedIntent(ValidatePasswordActivity.class);

        EventBus.getDefault().post(new RefreshEvent(5));
        idle();
        assertEquals(1, noticeDialogs(main));
        EventBus.getDefault().post(new RefreshEvent(5));
        idle();
        assertEquals(1, noticeDialogs(main));
    }

    /** A4: a request with a token the server no longer holds (issued before a reset) brings the account dialog. */
    @Test
    public void staleTokenShowsAccountDialog() {
        MainActivity main = launchMain();
        idle();
        server().reset();
        main.findViewById(R.id.rbtn4).performClick();
        waitUntil(() -> noticeDialogs(main) >= 1);
    }

    private static long noticeDialogs(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NoticeAppDialogFragment).count();
    }
}
