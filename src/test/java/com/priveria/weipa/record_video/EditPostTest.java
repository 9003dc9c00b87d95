/*
 * Tests of the post editor EditPostAct. The tests fill the title through the view and the text
 * through the dialog that iv_text opens, pick images through the Media helper, and choose labels
 * in ChooseAttrActivity. Results are checked as the saved post and uploads on the server, as the
 * number of content tiles, as the publish button's enabled state, or as the toast on a refused
 * publish. Each test assigns the shared field act before calling publish() or chooseLabels(),
 * which both read it.
 */
package com.priveria.weipa.record_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.priveria.framework.widget.TitleView;
import com.priveria.weipa.R;
import com.priveria.weipa.creationCenter.Media;
import com.priveria.weipa.creationCenter.Ui;
import com.priveria.weipa.model.PostsContentBean;
import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.ui.creationCenter.ChooseAttrActivity;
import com.priveria.weipa.ui.record_video.activity.EditPostAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

/** I2: writing a post: title, text, an image, labels; the image is uploaded, then post/save. */
public class EditPostTest extends AppTest {

    /**
     * Set at the start of each test, and read by both helpers.
     */
    private EditPostAct act;

    private void publish() {
        // Ui.later() runs before the tap on the title bar's right-hand text.
        Ui.later();
        ((TitleView) act.findViewById(R.id.titleView)).getRightText().performClick();
    }

    private void chooseLabels() {
        // The label list's footer holds the view whose first child opens the label chooser.
        RecyclerView labels = act.findViewById(R.id.rv_choose_attribute);
        ((BaseQuickAdapter<?, ?>) labels.getAdapter()).getFooterLayout().getChildAt(0).performClick();
        // Robolectric only records a started activity, so ChooseAttrActivity is built by hand from
        // the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(act).getNextStartedActivityForResult();
        ChooseAttrActivity attrs = Robolectric.buildActivity(ChooseAttrActivity.class, started.intent).setup().get();
        RecyclerView groups = attrs.findViewById(R.id.rv_attrs);
        // The chooser shows two label groups once they have loaded.
        waitUntil(() -> Ui.count(groups) == 2);
        for (int g = 0; g < 2; g++) {
            // Picks the first label of each group's inner list, which is one label per group.
            Ui.row(Ui.row(groups, g).findViewById(R.id.rv), 0).performClick();
        }
        attrs.findViewById(R.id.tv_confirm).performClick();
        // Feeds the chooser's result code and data back to the editor as if the chooser had
        // finished.
        shadowOf(act).receiveResult(started.intent, shadowOf(attrs).getResultCode(), shadowOf(attrs).getResultIntent());
    }

    @Test
    public void publishesTitleTextImageAndLabels() throws Exception {
        act = Robolectric.buildActivity(EditPostAct.class).setup().get();
        ((EditText) act.findViewById(R.id.etTitle)).setText("周末");

        act.findViewById(R.id.iv_text).performClick();
        // Idling the main looper lets the dialog fragment's transaction commit before the fragment
        // list is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment text = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            // Keeps the last DialogFragment found; if none is found, text stays null and the next
            // line fails.
            if (f instanceof DialogFragment) text = (DialogFragment) f;
        }
        ((EditText) text.requireView().findViewById(R.id.et_content)).setText("去爬山");
        text.requireView().findViewById(R.id.tv_confirm).performClick();

        Media.freshPicker();
        act.findViewById(R.id.iv_image).performClick();
        File image = Media.file(act, "hill.jpg", 4000);
        Media.pick(act, image);
        RecyclerView content = act.findViewById(R.id.recyclerView);
        // Two tiles: one for the text entered above and one for the picked image.
        assertEquals(2, Ui.count(content));

        chooseLabels();
        assertTrue(((TitleView) act.findViewById(R.id.titleView)).getRightText().isEnabled());
        publish();
        waitUntil(act::isFinishing);
        JsonObject saved = server().posts().get(0);
        assertEquals("周末", saved.get("title").getAsString());
        assertEquals("去爬山", saved.get("content").getAsString());
        // The category ids are joined with a comma, one per group picked in chooseLabels: "11" and
        // "21" give "11,21".
        assertEquals("11,21", saved.get("category_id").getAsString());
        // One picked image means exactly one upload; the post then carries the uploaded image
        // reference.
        assertEquals(1, server().uploadedFiles().size());
        assertTrue(saved.get("images").getAsString().length() > 0);
    }

    /** A second pick hands back the first choice plus a new photo: one tile per photo, and a tile previews its own. */
    @Test
    public void pickingAgainKeepsOneTilePerPhotoAndATilePreviewsItsOwn() throws Exception {
        act = Robolectric.buildActivity(EditPostAct.class).setup().get();
        File a = Media.file(act, "a.jpg", 10), b = Media.file(act, "b.jpg", 10), c = Media.file(act, "c.jpg", 10);
        Media.freshPicker();
        act.findViewById(R.id.iv_image).performClick();
        Media.pick(act, a, b);
        Ui.later();
        Media.freshPicker();
        act.findViewById(R.id.iv_image).performClick();
        // The second pick returns a and b again plus c, and the list still has three tiles, not
        // five.
        Media.pick(act, a, b, c);
        RecyclerView content = act.findViewById(R.id.recyclerView);
        assertEquals(3, Ui.count(content));

        Media.freshPicker();
        Ui.row(content, 0).performClick();
        // Tapping a tile starts the preview with the selected list and a position into it.
        Intent preview = shadowOf(act).getNextStartedActivity();
        List<LocalMedia> shown = preview.getParcelableArrayListExtra("previewSelectList");
        PostsContentBean tile = (PostsContentBean) ((BaseQuickAdapter<?, ?>) content.getAdapter()).getData().get(0);
        // The default -1 makes a missing position extra fail with an index error rather than pass.
        assertEquals(tile.imgUrl, shown.get(preview.getIntExtra("position", -1)).getPath());
        assertEquals(a.getPath(), tile.imgUrl);
    }

    /** With title and labels set, the picked images are what the post lacked: publishing turns on as they arrive. */
    @Test
    public void pickedImagesTurnPublishOn() throws Exception {
        act = Robolectric.buildActivity(EditPostAct.class).setup().get();
        ((EditText) act.findViewById(R.id.etTitle)).setText("周末");
        chooseLabels();
        TextView publish = ((TitleView) act.findViewById(R.id.titleView)).getRightText();
        // Title and labels alone leave publishing off while there is no image.
        assertFalse(publish.isEnabled());
        Media.freshPicker();
        act.findViewById(R.id.iv_image).performClick();
        Media.pick(act, Media.file(act, "hill.jpg", 4000));
        // Checked right after the pick, with no looper idling in between.
        assertTrue(publish.isEnabled());
    }

    @Test
    public void needsATitle() {
        act = Robolectric.buildActivity(EditPostAct.class).setup().get();
        // Counts the saved posts first, so the test can assert that the refused publish saved
        // nothing.
        int before = server().posts().size();
        publish();
        // Ui.toast() gives the text of the toast shown for the missing title.
        assertEquals("标题不能为空", Ui.toast());
        assertEquals(before, server().posts().size());
    }

    @Test
    public void needsALabel() {
        act = Robolectric.buildActivity(EditPostAct.class).setup().get();
        ((EditText) act.findViewById(R.id.etTitle)).setText("周末");
        publish();
        // A title is set but no label is chosen, so publishing is refused with the label toast.
        assertEquals("标签必选", Ui.toast());
    }
}
