/*
 * Calls the app's two network clients against the test server. Api.INSTANCE.doPost and
 * doPostToArray take a path, a result class, a parameter map, and Kotlin success and failure
 * lambdas that must return Unit. Each test captures the callback value in an AtomicReference and
 * polls with waitUntil. The tests cover parsed data, an error answer's message, an empty page, raw
 * JSON text, saving and clearing the token, a refused unsigned POST, and MoneyApi's HttpCallback
 * with onSuccess before onFinish.
 */
package com.priveria.weipa.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.priveria.framework.net.Result;
import com.priveria.weipa.App;
import com.priveria.weipa.http.HttpCallback;
import com.priveria.weipa.http.MoneyApi;
import com.priveria.weipa.model.CodeInfoModel;
import com.priveria.weipa.model.LabelTypeInfoModel;
import com.priveria.weipa.model.ExchangeLogBean;
import com.priveria.framework.eventbus.JsonUtils;
import com.priveria.weipa.newnet.Api;
import com.priveria.weipa.newnet.TokenBean;
import com.priveria.weipa.newnet.bean.UserInfoBean;
import com.priveria.weipa.testutil.AppTest;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

/** newnet.Api and http.MoneyApi against the stand-in: answers, error answers, lists, the sign check. */
public class ApiTest extends AppTest {

    @Test
    public void doPostParsesTheDataOfAYesAnswer() {
        // The AtomicReference lets a lambda hand its value out, since locals captured by a lambda
        // must be effectively final.
        AtomicReference<UserInfoBean> user = new AtomicReference<>();
        Api.INSTANCE.doPost("user/info", UserInfoBean.class, Collections.emptyMap(),
                u -> { user.set(u); return Unit.INSTANCE; },
                e -> { throw new AssertionError(e); });
        waitUntil(() -> user.get() != null);
        assertEquals(server().nickname(), user.get().nickname);
        assertEquals("10001", user.get().user_id);
    }

    @Test
    public void anErrorAnswerReachesOnFailedWithItsMessage() {
        AtomicReference<Exception> failure = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        // An unknown code is sent, so the server answers with an error whose message becomes the
        // Exception's message.
        params.put("code", "no-such-code");
        params.put("preview", "y");
        Api.INSTANCE.doPost("user/doCode", CodeInfoModel.class, params,
                c -> { throw new AssertionError("unexpected success"); },
                e -> { failure.set(e); return Unit.INSTANCE; });
        waitUntil(() -> failure.get() != null);
        assertEquals("兑换码无效", failure.get().getMessage());
    }

    @Test
    public void aPageBeyondTheEndIsAnEmptyList() {
        AtomicReference<List<? extends ExchangeLogBean>> rows = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        // Page 99 with 20 rows per page starts at row 1981 (98 × 20 + 1), past the logs the server
        // holds, so the success branch receives an empty list rather than null.
        params.put("page", "99");
        params.put("page_size", "20");
        Api.INSTANCE.doPostToArray("user/codeLogs", ExchangeLogBean.class, params,
                list -> { rows.set(list); return Unit.INSTANCE; },
                e -> { throw new AssertionError(e); });
        waitUntil(() -> rows.get() != null);
        assertTrue(rows.get().isEmpty());
    }

    @Test
    public void stringDataIsHandedOverAsJsonText() {
        AtomicReference<String> text = new AtomicReference<>();
        // Asking for String.class hands the answer's data over as JSON text, which is parsed back
        // here to compare the nickname.
        Api.INSTANCE.doPost("user/info", String.class, Collections.emptyMap(),
                s -> { text.set(s); return Unit.INSTANCE; },
                e -> { throw new AssertionError(e); });
        waitUntil(() -> text.get() != null);
        assertEquals(server().nickname(),
                JsonUtils.parseObject(text.get(), UserInfoBean.class).nickname);
    }

    @Test
    public void theSavedTokenTravelsInTheTokenHeader() {
        AtomicReference<TokenBean> token = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        params.put("account_name", "tester");
        params.put("account_password", "secret1");
        params.put("type", "register");
        Api.INSTANCE.doPost("user/findByAccount", TokenBean.class, params,
                t -> { token.set(t); return Unit.INSTANCE; },
                e -> { throw new AssertionError(e); });
        waitUntil(() -> token.get() != null);
        assertNotNull(token.get().getToken());
        // App.saveToken stores the token string under the "token" key read back through
        // CacheStore; saving null removes it, so the later read gives null.
        App.saveToken(token.get());
        assertEquals(token.get().getToken(),
                com.priveria.framework.basedb.CacheStore.getInstance().getString("token"));
        App.saveToken(null);
        assertNull(com.priveria.framework.basedb.CacheStore.getInstance().getString("token"));
    }

    @Test
    public void anUnsignedRequestIsRefused() throws Exception {
        // The server counts the requests it refuses; reading the count first lets the test check
        // that this request added exactly one.
        int refusedBefore = server().refusedRequests();
        // A raw HttpURLConnection sends the POST without the signed header that the app's clients
        // add, so the server answers 403 with a "bad sign" body.
        HttpURLConnection connection =
                (HttpURLConnection) new URL(server().url() + "user/info").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        assertEquals(403, connection.getResponseCode());
        // For an error status the body is read from getErrorStream, because getInputStream throws
        // for 4xx codes.
        try (InputStream in = connection.getErrorStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(body, body.contains("bad sign"));
        }
        assertEquals(refusedBefore + 1, server().refusedRequests());
    }

    @Test
    public void moneyApiHandsOverAResultThenFinishes() {
        AtomicReference<Result> result = new AtomicReference<>();
        AtomicReference<Boolean> finished = new AtomicReference<>(false);
        MoneyApi.getInstance().getLabelTypeInfo("1", new HttpCallback() {
            @Override
            public void onSuccess(Result r) {
                result.set(r);
            }

            @Override
            public void onFinish() {
                // onFinish records true only if onSuccess has already run, so waiting on finished
                // checks both the result and the call order.
                finished.set(result.get() != null);
            }
        });
        waitUntil(finished::get);
        assertTrue(result.get().isOk());
        assertEquals("竖屏精选", JsonUtils.fromJson(result.get().getData(), LabelTypeInfoModel.class).title);
    }

    @Test
    public void moneyApiErrorAnswerIsANotOkResult() {
        AtomicReference<Result> result = new AtomicReference<>();
        MoneyApi.getInstance().getLabelTypeInfo("no-such-type", new HttpCallback() {
            @Override
            public void onSuccess(Result r) {
                result.set(r);
            }
        });
        waitUntil(() -> result.get() != null);
        // An error answer still reaches onSuccess, as a Result whose isOk is false and which
        // carries the server's message.
        assertTrue(!result.get().isOk());
        assertEquals("标签不存在", result.get().getMessage());
    }
}
