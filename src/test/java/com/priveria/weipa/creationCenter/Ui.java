package com.priveria.weipa.creationCenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priveria.weipa.newnet.bean.VideoItemBean;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/** Small steps the screen tests repeat: find a list, tap a row, follow a started screen. */
public final class Ui {
    private Ui() {
    }

    /** The first RecyclerView under root (breadth first), or null. */
    public static RecyclerView recycler(View root) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof RecyclerView) return (RecyclerView) v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) queue.add(g.getChildAt(i));
            }
        }
        return null;
    }

    public static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps the row at the adapter position (the list is laid out first). */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder.itemView;
    }

    /** Ids of the videos (not ads) a video list holds; empty while it has no adapter. */
    public static List<String> videoIds(RecyclerView rv) {
        List<String> ids = new ArrayList<>();
        if (rv.getAdapter() == null) return ids;
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            VideoItemBean v = (VideoItemBean) o;
            if (v.item_type == 1) ids.add(v.id);
        }
        return ids;
    }

    /** A finger's tap: the view must have a size; DOWN and UP at its centre. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError(v.getResources().getResourceEntryName(v.getId()) + " is 0 px");
        }
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (utilcode's toasts carry it in their own view). */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        View v = t.getView();
        ArrayDeque<View> queue = new ArrayDeque<>();
        if (v != null) queue.add(v);
        while (!queue.isEmpty()) {
            View x = queue.poll();
            if (x instanceof android.widget.TextView) return ((android.widget.TextView) x).getText().toString();
            if (x instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) x).getChildCount(); i++) queue.add(((ViewGroup) x).getChildAt(i));
            }
        }
        return text;
    }

    /** Lets throttled clicks through again (they allow one tap per 500 ms). */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The activity a screen started last, created and shown as the app would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started from " + from);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
