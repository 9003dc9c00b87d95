package com.priveria.weipa.topic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.priveria.weipa.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Reaching scrB's screens the way the app does: MainActivity's bottom tabs, intents, fragments. */
public final class Screens {

    private Screens() {
    }

    /**
     * Shows a screen fragment the way its host activity does (MainActivity's tabs add the tab
     * fragment from its newInstance() into a container), here in a plain AppCompat activity.
     */
    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity act = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        act.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Starts the activity of an intent the app started (as the system would). */
    public static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** The next activity intent {@code from} started, or null. */
    public static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The first fragment of {@code cls} anywhere under {@code act} (child managers included). */
    public static <F extends Fragment> F find(FragmentActivity act, Class<F> cls) {
        return find(act.getSupportFragmentManager(), cls);
    }

    /** The first fragment of {@code cls} under {@code parent}'s child fragments. */
    public static <F extends Fragment> F find(Fragment parent, Class<F> cls) {
        return find(parent.getChildFragmentManager(), cls);
    }

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            if (f.isAdded()) {
                F inner = find(f.getChildFragmentManager(), cls);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The first view with {@code id} inside {@code root} whose text is {@code text}, or null. */
    public static View childWithId(ViewGroup root, int id, int index) {
        int seen = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            View c = root.getChildAt(i);
            View hit = c.getId() == id ? c : (c instanceof ViewGroup ? c.findViewById(id) : null);
            if (hit != null) {
                if (seen == index) {
                    return hit;
                }
                seen++;
            }
        }
        return null;
    }

    /** Lays a detached view out at the given size so that touches and row views exist. */
    public static void layout(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }
}
