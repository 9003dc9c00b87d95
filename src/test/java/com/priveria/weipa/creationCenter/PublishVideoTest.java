/*
 * Tests the publish screen against the test server. openWithVideoCoverAndText answers the media
 * picker twice, once with a video and once with a cover, and types a title. The tests then set the
 * category, tags and topic in one of two ways: through their chooser screens, or by posting
 * RefreshEvents that carry a category, a tag list or a topic. They check when the post button is
 * enabled and what the finished upload sent. One test drives the small preview player with
 * touches, and the last checks the new-topic form of ChooseTopicAct.
 */
package com.priveria.weipa.creationCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.priveria.framework.eventbus.EventBusHelper;
import com.priveria.weipa.R;
import com.priveria.weipa.model.ClassifyBean;
import com.priveria.weipa.model.RefreshEvent;
import com.priveria.weipa.model.TopicItem;
import com.priveria.weipa.player.SmallVideoPlayer;
import com.priveria.weipa.newnet.bean.HotTagAndCategor;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.creationCenter.ChooseAttrActivity;
import com.priveria.weipa.ui.creationCenter.ChooseClassifyAct;
import com.priveria.weipa.ui.creationCenter.ChooseTopicAct;
import com.priveria.weipa.ui.creationCenter.PublishVideoAct;
import com.priveria.weipa.upload.UploadManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Collections;

/** G2: publishing a video (C5: its preview), and the checks of its form and of the topic screens. */
public class PublishVideoTest extends AppTest {

    private PublishVideoAct openWithVideoCoverAndText() throws Exception {
        PublishVideoAct act = Robolectric.buildActivity(PublishVideoAct.class).setup().get();
        // Zero-filled files in the activity's cache serve as the picked video and cover. Only
        // their paths go into the picker answer.
        File video = Media.file(act, "clip.mp4", 200_000);
        File cover = Media.file(act, "cover.jpg", 10_000);
        // The picker drops an opening within 800 ms of the last one, so its last-click time is
        // reset before each of the two openings.
        Media.freshPicker();
        act.findViewById(R.id.ll_pick_video_empty).performClick();
        // Media.pick answers the picker that the click just before it started, so each click and
        // its pick must stay in this order.
        Media.pick(act, video);
        Media.freshPicker();
        act.findViewById(R.id.iv_add_cover).performClick();
        Media.pick(act, cover);
        ((EditText) act.findViewById(R.id.etTitle)).setText("夜景");
        return act;
    }

    private static HotTagAndCategor tag(String id) {
        HotTagAndCategor t = new HotTagAndCategor();
        t.id = id;
        // The name is derived from the id, so tag("11") is named t11.
        t.name = "t" + id;
        return t;
    }

    @Test
    public void publishesThroughTheChooserScreensAndUploads() throws Exception {
        PublishVideoAct act = openWithVideoCoverAndText();

        act.findViewById(R.id.tv_classify_empty).performClick();
        ChooseClassifyAct classify = Ui.follow(act, ChooseClassifyAct.class);
        // The category list loads from the server. Six rows must appear before row 2 is chosen.
        waitUntil(() -> Ui.count(Ui.recycler(classify.findViewById(R.id.frag_content))) == 6);
        Ui.row(Ui.recycler(classify.findViewById(R.id.frag_content)), 2).performClick();
        assertTrue(classify.isFinishing());
        // Choosing a row closes the chooser and shows that row's name on the publish screen. Its
        // id is checked later as cat_id 3.
        assertEquals("音乐", ((TextView) act.findViewById(R.id.tv_classify)).getText().toString());

        Ui.later();
        act.findViewById(R.id.tv_choose_attribute).performClick();
        ChooseAttrActivity attrs = Ui.follow(act, ChooseAttrActivity.class);
        RecyclerView groups = attrs.findViewById(R.id.rv_attrs);
        waitUntil(() -> Ui.count(groups) == 2);
        for (int g = 0; g < 2; g++) {
            RecyclerView chips = Ui.row(groups, g).findViewById(R.id.rv);
            // Picks row 1 in each of the two attribute groups. The later assert on tag_ids expects
            // 12,22 from these two picks.
            Ui.row(chips, 1).performClick();
        }
        attrs.findViewById(R.id.tv_confirm).performClick();
        assertTrue(attrs.isFinishing());

        Ui.later();
        act.findViewById(R.id.tv_choose_issue_empty).performClick();
        ChooseTopicAct topics = Ui.follow(act, ChooseTopicAct.class);
        RecyclerView topicList = topics.findViewById(R.id.recycler_view);
        waitUntil(() -> Ui.count(topicList) > 0);
        Ui.row(topicList, 0).performClick();
        assertTrue(topics.isFinishing());
        assertEquals("#城市夜景", ((TextView) act.findViewById(R.id.tv_choose_issue)).getText().toString());

        // With video, cover, title, category, attributes and topic set, the post button must be
        // enabled.
        assertTrue(act.findViewById(R.id.btn_post_video).isEnabled());
        act.findViewById(R.id.btn_post_video).performClick();
        // Posting finishes the screen at once and leaves the work to UploadManager. It holds
        // exactly one task until that upload completes.
        assertTrue(act.isFinishing());
        assertEquals(1, UploadManager.INSTANCE.getUploadTasks().size());
        waitUntil(() -> UploadManager.INSTANCE.getUploadTasks().isEmpty());

        JsonObject added = server().myVideos().get(0);
        assertEquals("夜景", added.get("name").getAsString());
        assertEquals("3", added.get("cat_id").getAsString());
        assertEquals("12,22", added.get("tag_ids").getAsString());
        assertEquals("1", added.get("topic_id").getAsString());
        assertEquals("2", added.get("status").getAsString());
        // The server's record of the new video is checked field by field. The status must be 2 and
        // the server must have received two files.
        assertEquals(2, server().uploadedFiles().size());
    }

    /** C5: the picked video is set up in the small preview player (no title bar); start plays, a tap on the picture pauses and resumes. */
    @Test
    public void pickedVideoPlaysInSmallPreview() throws Exception {
        PublishVideoAct act = Robolectric.buildActivity(PublishVideoAct.class).setup().get();
        File video = Media.file(act, "clip.mp4", 200_000);
        Media.freshPicker();
        act.findViewById(R.id.ll_pick_video_empty).performClick();
        Media.pick(act, video);
        Ui.later();
        SmallVideoPlayer player = act.findViewById(R.id.gsyVideoPlayer);
        // The player is given the picked file's path as its URL.
        assertEquals(video.getPath(), player.getUrl());
        assertEquals(View.GONE, player.getTitleTextView().getVisibility());
        assertEquals(View.GONE, player.getBackButton().getVisibility());

        player.findViewById(R.id.start).performClick();
        // The player's states are compared as GSY's int values: 2 after start, 5 after the first
        // tap, and 2 again after the second tap.
        assertEquals(2, player.getCurrentState());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.start).getVisibility());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.layout_bottom).getVisibility());

        tap(player);
        assertEquals(5, player.getCurrentState());
        assertEquals(View.VISIBLE, player.findViewById(R.id.start).getVisibility());
        tap(player);
        assertEquals(2, player.getCurrentState());
    }

    private static void tap(View view) {
        // Measuring and laying out at 1080x600 first gives the view bounds that contain the touch
        // at (100, 300). Press and release 50 ms apart make a short tap.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 600);
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void untouchedFormCannotPublish() {
        PublishVideoAct act = Robolectric.buildActivity(PublishVideoAct.class).setup().get();
        View post = act.findViewById(R.id.btn_post_video);
        // A fresh form has nothing picked, so the button starts disabled and a tap on it does not
        // finish the screen.
        assertFalse(post.isEnabled());
        Ui.tap(post);
        assertFalse(act.isFinishing());
    }

    @Test
    public void cannotPublishWithoutCategory() throws Exception {
        PublishVideoAct act = openWithVideoCoverAndText();
        // A tag list alone leaves the button disabled. Posting a category then enables it even
        // though no topic is set.
        EventBusHelper.post(new RefreshEvent(41, Collections.singletonList(tag("11"))));
        assertFalse(act.findViewById(R.id.btn_post_video).isEnabled());
        ClassifyBean music = new ClassifyBean();
        music.id = "3";
        music.name = "音乐";
        EventBusHelper.post(new RefreshEvent(40, music));
        assertTrue(act.findViewById(R.id.btn_post_video).isEnabled());
    }

    @Test
    public void removedTopicIsNotSent() throws Exception {
        PublishVideoAct act = openWithVideoCoverAndText();
        ClassifyBean music = new ClassifyBean();
        music.id = "3";
        music.name = "音乐";
        EventBusHelper.post(new RefreshEvent(40, music));
        EventBusHelper.post(new RefreshEvent(41, Collections.singletonList(tag("11"))));
        EventBusHelper.post(new RefreshEvent(39, new TopicItem("2", "2", "街头美食")));
        // After the chosen topic is removed, topic_id must be sent as an empty string, not the
        // removed topic's id.
        act.findViewById(R.id.iv_delete_issue).performClick();
        act.findViewById(R.id.btn_post_video).performClick();
        // The test waits for the upload queue to empty before reading the server's record of the
        // video.
        waitUntil(() -> UploadManager.INSTANCE.getUploadTasks().isEmpty());
        assertEquals("", server().myVideos().get(0).get("topic_id").getAsString());
    }

    @Test
    public void newTopicNeedsAName() {
        ChooseTopicAct topics = Robolectric.buildActivity(ChooseTopicAct.class).setup().get();
        // Tapping the second tab must switch the pager to page 1, where the new-topic form is.
        Ui.tap(((android.view.ViewGroup) topics.findViewById(R.id.tabLayout)).getChildAt(1));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) topics.findViewById(R.id.viewPager)).getCurrentItem());
        EditText name = topics.findViewById(R.id.et_add_topic);
        TextView confirm = topics.findViewById(R.id.tv_confirm);
        name.setText("");
        // The confirm button follows the name field: disabled while it is empty, enabled once a
        // name is typed.
        assertFalse(confirm.isEnabled());
        name.setText("夜跑");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // Confirming closes the screen. The test waits for it to finish, then checks that the
        // server stored the new topic's name.
        waitUntil(topics::isFinishing);
        assertTrue(server().topicNames().contains("夜跑"));
    }
}
