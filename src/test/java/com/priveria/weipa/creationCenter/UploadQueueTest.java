package com.priveria.weipa.creationCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.priveria.weipa.R;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.creationCenter.CreationCenterActivity;
import com.priveria.weipa.upload.UploadManager;
import com.priveria.weipa.upload.UploadTask;
import com.priveria.weipa.upload.UploadTaskKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import kotlinx.coroutines.GlobalScope;

/** G3: the upload queue on the dashboard shows a task's state and deletes it. */
public class UploadQueueTest extends AppTest {

    @Test
    public void failedUploadIsShownAndDeleted() throws Exception {
        CreationCenterActivity act = Robolectric.buildActivity(CreationCenterActivity.class).create().get();
        File cover = Media.file(act, "c.jpg", 1000);
        UploadTask task = UploadTaskKt.createUploadTask(GlobalScope.INSTANCE, "夜景", "", "3", "11",
                cover.getPath(), new File(act.getCacheDir(), "missing.mp4").getPath());
        task.start();
        act = Robolectric.buildActivity(CreationCenterActivity.class).setup().get();
        View section = act.findViewById(R.id.con_publishing_videos);
        assertEquals(View.VISIBLE, section.getVisibility());
        RecyclerView rows = act.findViewById(R.id.rv_publishing_videos);
        waitUntil(() -> "上传失败".contentEquals(((TextView) Ui.row(rows, 0).findViewById(R.id.tvProgressState)).getText()));
        assertEquals("删除", ((TextView) Ui.row(rows, 0).findViewById(R.id.tvUploadState)).getText().toString());

        Ui.row(rows, 0).findViewById(R.id.tvUploadState).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(UploadManager.INSTANCE.getUploadTasks().isEmpty());
        assertEquals(View.GONE, section.getVisibility());
    }

    @Test
    public void deletedUploadSendsNothingMore() throws Exception {
        CreationCenterActivity act = Robolectric.buildActivity(CreationCenterActivity.class).create().get();
        UploadTask task = UploadTaskKt.createUploadTask(GlobalScope.INSTANCE, "夜景", "", "3", "11",
                Media.file(act, "c.jpg", 1000).getPath(), Media.file(act, "v.mp4", 1000).getPath());
        // The cover's answer waits while the task is deleted from its row.
        server().whileHeld(() -> {
            task.start();
            RecyclerView rows = Robolectric.buildActivity(CreationCenterActivity.class).setup().get().findViewById(R.id.rv_publishing_videos);
            waitUntil(() -> Ui.count(rows) == 1 && "取消上传".contentEquals(((TextView) Ui.row(rows, 0).findViewById(R.id.tvUploadState)).getText()));
            Ui.row(rows, 0).findViewById(R.id.tvUploadState).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        });
        waitUntil(() -> server().answers("upload/image") == 1);
        Thread.sleep(500); // room for a video upload, were one still to come
        assertEquals(0, server().answers("upload/video"));
    }
}
