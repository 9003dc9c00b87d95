/*
 * Uploads watch time for a video through ApiHelper, waits until the server's history list contains
 * that video, and checks that it sits at index 0, the newest place.
 */
package com.priveria.weipa.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;


import com.priveria.weipa.testutil.AppTest;
import com.priveria.weipa.utils.ApiHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Watch time reaches the backend through ApiHelper.uploadWatchHistory and its worker. */
public class WatchHistoryWorkTest extends AppTest {

    @Test
    public void watchedVideoBecomesTheNewestHistoryEntry() {
        // The work waits for a validated connection; give the emulated network one.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // INTERNET and VALIDATED together describe the validated connection that the work waits
        // for; without them the upload would not run.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Video id 5 with a watch time of 42; the upload runs as background work, hence the
        // polling below.
        ApiHelper.INSTANCE.uploadWatchHistory("5", 42);
        waitUntil(() -> server().historyVideoIds().contains("5"));
        // contains only proves the entry arrived; index 0 checks that it went in as the newest.
        assertEquals("5", server().historyVideoIds().get(0));
    }
}
