package com.priveria.weipa.creationCenter;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** What the tests hand back as the media picker's answer: files it "picked". */
public final class Media {
    private Media() {
    }

    /** A file of the given size in the app's cache. */
    public static File file(Activity activity, String name, int bytes) throws IOException {
        File f = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    /**
     * Lets the picker open now: it drops an opening within 800 ms of the last one by a static time
     * on Robolectric's clock, which starts again with each test.
     */
    public static void freshPicker() throws ReflectiveOperationException {
        java.lang.reflect.Field last =
            com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Answers the picker the activity started last with these files. */
    public static void pick(Activity activity, File... files) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setAndroidQToPath(f.getPath());
            m.setRealPath(f.getPath());
            list.add(m);
        }
        Intent data = new Intent().putParcelableArrayListExtra("extra_result_media", list);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }
}
