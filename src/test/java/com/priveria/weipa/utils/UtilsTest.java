package com.priveria.weipa.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.priveria.framework.basedb.CacheStore;
import com.priveria.weipa.R;
import com.priveria.weipa.model.Ad2;
import com.priveria.weipa.model.AuthLoginDeviceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

/** K3: the app_info getters, count text, drawable helper and the picker launch. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void configGettersFallBackWithoutAppInfoAndReadItWhenCached() {
        assertEquals(0, ApiHelper.INSTANCE.getShortAdSkip());
        assertFalse(ApiHelper.INSTANCE.isGameOpen());
        assertNull(ApiHelper.INSTANCE.getVideoOutAds());

        AuthLoginDeviceModel appInfo = new AuthLoginDeviceModel();
        appInfo.config = new AuthLoginDeviceModel.Config();
        appInfo.config.rule = new AuthLoginDeviceModel.Rule();
        appInfo.config.rule.short_ad_skip = "5";
        appInfo.config.rule.is_open_game = 1;
        Ad2 ad = new Ad2();
        ad.link = "https://ad.example/";
        appInfo.video_out = Collections.singletonList(ad);
        CacheStore.getInstance().put("app_info", appInfo);

        assertEquals(5, ApiHelper.INSTANCE.getShortAdSkip());
        assertTrue(ApiHelper.INSTANCE.isGameOpen());
        assertEquals("https://ad.example/", ApiHelper.INSTANCE.getVideoOutAds().get(0).link);
    }

    @Test
    public void countsAreCutToWanAndThousand() {
        assertEquals("1.2W", UiUtilsKtKt.formatCount(12345));
        assertEquals("1.9K", UiUtilsKtKt.formatCount(1999));
        assertEquals("999", UiUtilsKtKt.formatCount(999));
    }

    @Test
    public void textDrawableSitsLeftAtTheGivenSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        UiHelpersKt.setTextDrawable(view, R.drawable.red_heart, R.color.color_82828a, 12);
        Drawable left = view.getCompoundDrawables()[0];
        assertNotNull(left);
        int px = UiUtilsKtKt.dpToPx(12);
        assertEquals(px, left.getBounds().width());
        assertEquals(px, left.getBounds().height());
        assertNull(view.getCompoundDrawables()[2]);
    }

    /** The picker and previews start PictureSelector's activities, which the manifest declares. */
    @Test
    public void imagePickerStartsForTheImageRequestCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).checkActivities(true);
        PictureHelper.INSTANCE.selectImage(activity, Collections.emptyList());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(PictureHelper.REQUEST_CODE_PHOTO, started.requestCode);
        PictureHelper.INSTANCE.selectVideo(activity, Collections.emptyList());
        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/a.mp4");
        PictureHelper.previewMedia(activity, 0, Collections.singletonList(media), true);
        PictureHelper.previewMedia(activity, 0, Collections.singletonList(media), false);
    }
}
