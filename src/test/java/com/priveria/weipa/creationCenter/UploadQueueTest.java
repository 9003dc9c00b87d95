/*
 * Drives the creation center's upload queue under Robolectric through real UploadTask objects: a
 * task whose video path names a file the test never creates is expected to end in the failed
 * state, and one built from created files is expected to keep running. The tests check a row's
 * state text, the delete menu opened from that text, a row rebound to another task, and that
 * deleting stops further requests to the test server. UploadManager.INSTANCE holds the task list
 * for every test, so a test that leaves a failing task behind deletes it at the end.
 */
package com.priveria.weipa.creationCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.priveria.weipa.R;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.creationCenter.CreationCenterActivity;
import com.priveria.weipa.ui.main.CreationCenterFragment;
import com.priveria.weipa.ui.main.UploadTaskAdapter;
import com.priveria.weipa.upload.UploadManager;
import com.priveria.weipa.upload.UploadState;
import com.priveria.weipa.upload.UploadTask;
import com.priveria.weipa.upload.UploadTaskKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.StateFlow;

/** G3: the upload queue on the dashboard shows a task's state and deletes it. */
public class UploadQueueTest extends AppTest {

    @Test
    public void failedUploadIsShownAndDeleted() throws Exception {
        // This first activity is only created, not set up, and only supplies a context for the
        // cover file and the cache directory.
        CreationCenterActivity act = Robolectric.buildActivity(CreationCenterActivity.class).create().get();
        File cover = Media.file(act, "c.jpg", 1000);
        // The video path points into the cache directory at a file no test writes, which is what
        // makes this task fail.
        UploadTask task = UploadTaskKt.createUploadTask(GlobalScope.INSTANCE, "夜景", "", "3", "11",
                cover.getPath(), new File(act.getCacheDir(), "missing.mp4").getPath());
        task.start();
        // The activity checked is built only after start(), so the task is already queued when the
        // dashboard is set up.
        act = Robolectric.buildActivity(CreationCenterActivity.class).setup().get();
        View section = act.findViewById(R.id.con_publishing_videos);
        assertEquals(View.VISIBLE, section.getVisibility());
        RecyclerView rows = act.findViewById(R.id.rv_publishing_videos);
        // Ui.row measures and lays out the list at 1080 by 4000 px every time it is called, so it
        // can run repeatedly inside the wait and still find the view holder for position 0.
        waitUntil(() -> "上传失败".contentEquals(((TextView) Ui.row(rows, 0).findViewById(R.id.tvProgressState)).getText()));
        // Once the task has failed, the second state view offers deletion.
        assertEquals("删除", ((TextView) Ui.row(rows, 0).findViewById(R.id.tvUploadState)).getText().toString());

        // The click opens an AlertDialog list, and item 0 is the entry the test uses to delete;
        // idling the main looper lets the removal reach UploadManager and the section's
        // visibility.
        Ui.row(rows, 0).findViewById(R.id.tvUploadState).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(UploadManager.INSTANCE.getUploadTasks().isEmpty());
        assertEquals(View.GONE, section.getVisibility());
    }

    /** A row recycled for another task shows that task: the task it showed before no longer writes into it. */
    @Test
    public void recycledRowShowsOnlyItsNewTask() throws Exception {
        CreationCenterActivity act = Robolectric.buildActivity(CreationCenterActivity.class).setup().get();
        UploadTask failing = UploadTaskKt.createUploadTask(GlobalScope.INSTANCE, "夜景", "", "3", "11",
                Media.file(act, "c.jpg", 1000).getPath(), new File(act.getCacheDir(), "missing.mp4").getPath());
        UploadTask idle = UploadTaskKt.createUploadTask(GlobalScope.INSTANCE, "晨跑", "", "3", "11",
                Media.file(act, "d.jpg", 1000).getPath(), Media.file(act, "v.mp4", 1000).getPath());
        // The activity's own adapter is used, but its holder is created and bound by hand, so no
        // layout pass ever binds it to another position.
        BaseQuickAdapter<UploadTask, BaseViewHolder> adapter = act.getUploadAdapter();
        adapter.setList(Arrays.asList(failing, idle));
        RecyclerView rows = act.findViewById(R.id.rv_publishing_videos);
        // One holder is bound to position 0 and then to 1, the way a scrolled list reuses a row;
        // after that it should show only the idle task.
        BaseViewHolder row = adapter.onCreateViewHolder(rows, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        TextView state = row.getView(R.id.tvProgressState);
        // This is the text the second task put in the row, before the first task has done
        // anything.
        String shown = state.getText().toString();

        // The failing task runs to its failed state; Ui.later then idles the main looper for one
        // second so any late update can land before the text is compared.
        failing.start();
        waitUntil(() -> ((StateFlow<?>) failing.observeProgress()).getValue() instanceof UploadState.UploadFailed);
        Ui.later();
        assertEquals(shown, state.getText().toString());
        // Deleting the failed task keeps it out of the shared UploadManager list that later tests
        // read.
        failing.delete();
    }

    @Test
    public void deletedUploadSendsNothingMore() throws Exception {
        // Only created: it supplies the context for the two media files, both of which exist, so
        // this task gets as far as uploading.
        CreationCenterActivity act = Robolectric.buildActivity(CreationCenterActivity.class).create().get();
        UploadTask task = UploadTaskKt.createUploadTask(GlobalScope.INSTANCE, "夜景", "", "3", "11",
                Media.file(act, "c.jpg", 1000).getPath(), Media.file(act, "v.mp4", 1000).getPath());
        // The cover's answer waits while the task is deleted from its row.
        server().whileHeld(() -> {
            task.start();
            RecyclerView rows = Robolectric.buildActivity(CreationCenterActivity.class).setup().get().findViewById(R.id.rv_publishing_videos);
            // The wait needs both conditions: the list has exactly one row, and that row offers
            // cancelling, which it does while the cover request is still held.
            waitUntil(() -> Ui.count(rows) == 1 && "取消上传".contentEquals(((TextView) Ui.row(rows, 0).findViewById(R.id.tvUploadState)).getText()));
            // Item 0 of the menu opened by the state view is the delete entry, chosen while the
            // server is still holding the cover's answer.
            Ui.row(rows, 0).findViewById(R.id.tvUploadState).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        });
        // Once the hold ends, the image upload is answered exactly once; the video endpoint must
        // then have seen no request at all.
        waitUntil(() -> server().answers("upload/image") == 1);
        Thread.sleep(500); // room for a video upload, were one still to come
        assertEquals(0, server().answers("upload/video"));
    }

    @Test
    public void recycledRowNoLongerShowsItsFormerTask() throws Exception {
        // The fragment is hosted only so the adapter has a fragment and the test has an activity
        // for files and views.
        CreationCenterFragment center = com.priveria.weipa.topic.Screens.host(CreationCenterFragment.Companion.newInstance());
        android.app.Activity act = center.requireActivity();
        UploadTask failing = UploadTaskKt.createUploadTask(GlobalScope.INSTANCE, "夜景", "", "3", "11",
                Media.file(act, "c.jpg", 1000).getPath(), new File(act.getCacheDir(), "missing.mp4").getPath());
        UploadTask other = UploadTaskKt.createUploadTask(GlobalScope.INSTANCE, "晨光", "", "3", "11",
                Media.file(act, "d.jpg", 1000).getPath(), Media.file(act, "v.mp4", 1000).getPath());
        // A list of its own, off screen, so only this test binds its rows.
        RecyclerView rows = new RecyclerView(act);
        rows.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(act));
        // A fresh UploadTaskAdapter on a list that is never attached, so nothing else binds or
        // recycles its rows during the test.
        UploadTaskAdapter adapter = new UploadTaskAdapter(center);
        rows.setAdapter(adapter);
        adapter.setList(new ArrayList<>(Arrays.asList(failing, other)));
        // One row shows the first task, then is scrolled over to the second.
        BaseViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        failing.start();
        // The wait ends when the first task's progress flow reports UploadFailed; idling the main
        // looper then runs anything that task posted to the row.
        waitUntil(() -> ((StateFlow<UploadState>) failing.observeProgress()).getValue() instanceof UploadState.UploadFailed);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotEquals("上传失败", ((TextView) row.getView(R.id.tvProgressState)).getText().toString());
        failing.delete(); // leaves the queue to the next test as it found it
    }
}
