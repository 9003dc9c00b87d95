package com.priveria.weipa.record_video;

import android.content.Intent;

import com.priveria.weipa.main.Screens;
import com.priveria.weipa.ui.record_video.SelectVideoCoverActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** G2: leaving the cover screen without a pick clears the frames cached beside the video (WorkManager as the app starts it). */
public class SelectVideoCoverTest extends Screens {

    @Test
    public void backClearsTheCachedFrames() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "covers");
        dir.mkdirs();
        File video = new File(dir, "v.mp4");
        video.createNewFile();
        File frame = new File(dir, "v.mp4_0.jpg");
        frame.createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectVideoCoverActivity.class)
                .putExtra("videoPath", video.getPath());
        SelectVideoCoverActivity cover = build(SelectVideoCoverActivity.class, intent).get();
        cover.onBackPressed();
        waitUntil(() -> !frame.exists());
    }
}
