/*
 * Runs under plain Robolectric without the app test base. It rebuilds the signed request header
 * with a local MD5 helper and checks its four pipe-separated parts. It also checks that a saved
 * host heads both the host list and the line list. Finally, it checks that image URLs built for
 * Glide carry a referer header, which comes from cached app info when that info is set.
 */
package com.priveria.weipa.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.load.model.GlideUrl;
import com.priveria.framework.basedb.CacheStore;
import com.priveria.weipa.model.AuthLoginDeviceModel;
import com.priveria.weipa.utils.ApiHelper;
import com.priveria.weipa.utils.HostListUtils;
import com.priveria.weipa.utils.HostStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

/** The request signature, the host lists and the referer of image requests. */
@RunWith(RobolectricTestRunner.class)
public class SignAndHostsTest {

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // The digest bytes are read as a positive BigInteger and printed as 32 zero-padded
        // lowercase hex digits, so a digest with leading zero bytes still has full length.
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void signedHeaderIsMd5TimestampNonceSignature() throws Exception {
        // Seconds since the epoch; the header's timestamp must be 30 or 31 seconds later, the
        // extra second allowing for a clock tick between the two reads.
        long now = System.currentTimeMillis() / 1000;
        String[] parts = ApiHelper.INSTANCE.buildSignedHeader("user/info").split("\\|");
        assertEquals(4, parts.length);
        assertEquals("md5", parts[0]);
        long ts = Long.parseLong(parts[1]);
        assertTrue(ts >= now + 30 && ts <= now + 31);
        // The nonce is the first 8 hex characters of the MD5 of the timestamp text.
        assertEquals(md5(parts[1]).substring(0, 8), parts[2]);
        // The signature is the MD5 of "md5", a fixed key, the timestamp, the nonce and the path
        // joined with "|"; the test rebuilds it from the header's own parts.
        assertEquals(md5("md5|weipa-dev-secret|" + parts[1] + "|" + parts[2] + "|user/info"), parts[3]);
    }

    @Test
    public void savedHostComesFirstThenTheBuiltInOnesTrimmed() {
        Application app = RuntimeEnvironment.getApplication();
        HostStorage.INSTANCE.saveHost(app, "http://10.0.0.1/");
        List<String> hosts = HostListUtils.INSTANCE.getHostList(app);
        assertEquals("http://10.0.0.1/", hosts.get(0));
        assertEquals("https://primary.example/mmapi/", hosts.get(1));
        // Four entries in all: the saved host, then three built-in ones.
        assertEquals(4, hosts.size());
    }

    @Test
    public void lineListIsSavedHostThenTheSavedLinesSplit() {
        Application app = RuntimeEnvironment.getApplication();
        HostStorage.INSTANCE.saveHost(app, "http://10.0.0.1/");
        // The line text is written straight into the preferences file under "line_str";
        // getLineList splits it at the comma and drops the space before the second line.
        app.getSharedPreferences("host_storage", Context.MODE_PRIVATE).edit()
                .putString("line_str", "http://a.example/, http://b.example/").commit();
        assertEquals(Arrays.asList("http://10.0.0.1/", "http://a.example/", "http://b.example/"),
                HostListUtils.INSTANCE.getLineList(app));
    }

    @Test
    public void imageRequestsCarryTheConfiguredReferer() {
        GlideUrl fallback = ApiHelper.INSTANCE.getGlideUrl("http://cdn.example/a.png");
        // With no app info cached, a fixed default referer is sent.
        assertEquals("http://www.qq.com", fallback.getHeaders().get("referer"));

        AuthLoginDeviceModel appInfo = new AuthLoginDeviceModel();
        appInfo.config = new AuthLoginDeviceModel.Config();
        appInfo.config.sys = new AuthLoginDeviceModel.Sys();
        appInfo.config.sys.request_referer = "http://ref.example/";
        // Once app info with a referer is cached under "app_info", later image URLs carry that
        // referer while the URL text itself is unchanged.
        CacheStore.getInstance().put("app_info", appInfo);
        GlideUrl url = ApiHelper.INSTANCE.getGlideUrl("http://cdn.example/a.png");
        assertEquals("http://ref.example/", url.getHeaders().get("referer"));
        assertEquals("http://cdn.example/a.png", url.toStringUrl());
    }
}
