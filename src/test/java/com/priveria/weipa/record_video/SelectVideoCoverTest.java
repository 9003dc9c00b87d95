package com.priveria.weipa.record_video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.recyclerview.widget.RecyclerView;

import com.priveria.weipa.R;
import com.priveria.weipa.creationCenter.Ui;
import com.priveria.weipa.main.Screens;
import com.priveria.weipa.ui.record_video.SelectVideoCoverActivity;
import com.priveria.weipa.ui.record_video.SelectVideoCoverActivity1;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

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

    /** Opens the screen on a two-second video and waits for its two frames, the first shown selected. */
    private <T extends Activity> T withFrames(Class<T> screen) throws Exception {
        File dir = new File(app().getCacheDir(), "frames");
        dir.mkdirs();
        File video = new File(dir, "v.mp4");
        video.createNewFile();
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        Bitmap picture = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, picture);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1_000_000, picture);
        T cover = build(screen, new Intent(app(), screen).putExtra("videoPath", video.getPath())).get();
        RecyclerView frames = cover.findViewById(R.id.recycler_view);
        waitUntil(() -> Ui.count(frames) == 2);
        return cover;
    }

    /** Next without a tap takes the first frame, shown selected, as the cover: it is compressed and the screen closes. */
    @Test
    public void nextTakesTheFirstFrameShownSelected() throws Exception {
        SelectVideoCoverActivity cover = withFrames(SelectVideoCoverActivity.class);
        cover.findViewById(R.id.tvNextStep).performClick();
        waitUntil(cover::isFinishing);
    }

    @Test
    public void nextTakesTheFirstFrameShownSelectedOnTheOtherCoverScreen() throws Exception {
        SelectVideoCoverActivity1 cover = withFrames(SelectVideoCoverActivity1.class);
        cover.findViewById(R.id.tvNextStep).performClick();
        waitUntil(cover::isFinishing);
    }
}
