package com.priveria.weipa.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.main.MainActivity;
import com.priveria.weipa.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Reaches the screens as the app does: the launcher, then each activity the app starts. */
public abstract class Screens extends AppTest {

    @org.junit.Before
    public void logToStdout() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        // What utilcodex's own provider does at start (Robolectric installs no library provider).
        com.blankj.utilcode.util.Utils.init(app());
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run, e.g. past the 500 ms click throttle. */
    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> built = new java.util.ArrayList<>();

    /** Builds and tracks an activity, so it is destroyed after the test (and leaves the event bus). */
    protected <T extends Activity> org.robolectric.android.controller.ActivityController<T> build(Class<T> cls, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        built.add(c);
        return c;
    }

    @org.junit.After
    public void destroyActivities() {
        for (org.robolectric.android.controller.ActivityController<?> c : built) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the test itself
            }
        }
        built.clear();
    }

    /** Waits for the next activity the app starts and checks it is [cls]. */
    protected Intent startedIntent(Class<? extends Activity> cls) {
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the activity the app just started, from the intent it used. */
    protected <T extends Activity> T startedActivity(Class<T> cls) {
        return build(cls, startedIntent(cls)).get();
    }

    /** The launcher, then the MainActivity it opens. */
    protected MainActivity launchMain() {
        org.robolectric.android.controller.ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class).setup();
        built.add(splash);
        MainActivity main = startedActivity(MainActivity.class);
        // The launcher finished itself; the system would now destroy it.
        if (splash.get().isFinishing()) {
            splash.pause().stop().destroy();
            built.remove(splash);
        }
        return main;
    }

    /** Waits until the next started activity views [link] (the browser). */
    protected void assertOpensLink(String link) {
        waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    /** Measures and lays out [view] on a phone-sized area, so a list creates its rows. */
    protected static void layout(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The first RecyclerView in a fragment's views. */
    protected static androidx.recyclerview.widget.RecyclerView listOf(Fragment f) {
        return findList(f.requireView());
    }

    private static androidx.recyclerview.widget.RecyclerView findList(android.view.View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView rv = findList(g.getChildAt(i));
                if (rv != null) return rv;
            }
        }
        return null;
    }

    /** Rows of a list fragment, -1 while its list has no adapter. */
    protected static int rows(Fragment f) {
        if (f.getView() == null) return -1;
        androidx.recyclerview.widget.RecyclerView rv = listOf(f);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The id of the first video of a list fragment. */
    protected static String firstId(Fragment f) {
        Object item = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) listOf(f).getAdapter()).getItem(0);
        return ((com.priveria.weipa.newnet.bean.VideoItemBean) item).id;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragmentOf(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (T) f;
        }
        return null;
    }

    protected static <T extends Fragment> T requireFragment(FragmentActivity activity, Class<T> cls) {
        T f = fragmentOf(activity, cls);
        assertNotNull(cls.getSimpleName() + " shown", f);
        return f;
    }
}
