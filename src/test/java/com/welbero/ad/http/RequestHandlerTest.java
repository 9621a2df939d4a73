/*
 * Exercises RequestHandler directly and through EasyHttp with the SwitchJieKo api. requestSuccess
 * is fed hand-built responses to show how the HTTP status and then the body's code choose between
 * returning parsed data and throwing. requestFail is fed raw exceptions to show which EasyHttp
 * exception and message each one maps to. The last two tests send real requests to a
 * MockWebServer, installed by TestSupport with USE_CACHE_AFTER_FAILURE. They show a failed request
 * answered from an earlier cached body, and a failure with nothing cached reaching the listener.
 */
package com.welbero.ad.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.HttpRequest;
import com.welbero.TestSupport;
import com.welbero.ad.http.api.SwitchJieKo;
import com.welbero.ad.http.bean.XuanzeBean;
import com.welbero.ad.http.model.HttpData;
import com.welbero.ad.http.model.RequestHandler;
import com.welbero.ad.http.yichang.ResultException;
import com.welbero.ad.http.yichang.TokenException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestHandlerTest {
    /**
     * The full generic type of the switch response, built with a Gson TypeToken so that
     * requestSuccess decodes the list of XuanzeBean inside HttpData.
     */
    private static final Type SWITCHES = new TypeToken<HttpData<List<XuanzeBean>>>() { }.getType();

    private final MockWebServer server = new MockWebServer();
    private RequestHandler handler;
    private HttpRequest<?> request;

    @Before
    public void setUp() {
        TestSupport.pointAt(server);
        // Built on the application context so its methods can be called without sending anything.
        handler = new RequestHandler(RuntimeEnvironment.getApplication());
        // Passed to the handler calls and to readCache; setUp does not send it.
        request = EasyHttp.get(ApplicationLifecycle.getInstance()).api(new SwitchJieKo());
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /**
     * Builds a response with the given status and JSON body; the message reads OK for 200 and
     * Service Unavailable for any other code, which only the 503 case uses.
     */
    private static Response answer(int httpCode, String body) {
        return new Response.Builder()
                .request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1)
                .code(httpCode)
                .message(httpCode == 200 ? "OK" : "Service Unavailable")
                .body(ResponseBody.create(body, MediaType.get("application/json")))
                .build();
    }

    @Test
    public void codeOfTheBodyDecidesTheOutcome() throws Exception {
        // A body with code 200 returns the HttpData with its list parsed from the JSON array.
        HttpData<List<XuanzeBean>> ok = (HttpData<List<XuanzeBean>>) handler.requestSuccess(request,
                answer(200, "{\"code\":200,\"data\":[{\"channel\":\"oppo\",\"configCode\":\"BannerAD\",\"openFlag\":true}]}"), SWITCHES);
        assertEquals("BannerAD", ok.getData().get(0).getConfigCode());
        assertTrue(ok.getData().get(0).isOpenFlag());

        try {
            // Body code 1001 raises TokenException with a fixed login-expired message rather than
            // the body's own message.
            handler.requestSuccess(request, answer(200, "{\"code\":1001,\"message\":\"expired\"}"), SWITCHES);
            fail();
        } catch (TokenException expected) {
            assertEquals("登录失效，请重新登录", expected.getMessage());
        }
        try {
            // Any other non-200 body code raises ResultException, which carries the body's message
            // and the parsed HttpData, here with code 500.
            handler.requestSuccess(request, answer(200, "{\"code\":500,\"message\":\"维护中\"}"), SWITCHES);
            fail();
        } catch (ResultException expected) {
            assertEquals("维护中", expected.getMessage());
            assertEquals(500, expected.getHttpData().getCode());
        }
        try {
            // A 503 status raises ResponseException holding the response, with the status code in
            // its message, even though the body is an empty object.
            handler.requestSuccess(request, answer(503, "{}"), SWITCHES);
            fail();
        } catch (ResponseException expected) {
            assertEquals(503, expected.getResponse().code());
            assertTrue(expected.getMessage().contains("响应码：503"));
        }
    }

    @Test
    public void failuresAreMappedToMessages() {
        // A socket timeout maps to TimeoutException with a fixed try-again-later message.
        Exception timeout = handler.requestFail(request, new SocketTimeoutException());
        assertTrue(timeout instanceof TimeoutException);
        assertEquals("服务器请求超时，请稍后再试", timeout.getMessage());

        // UnknownHostException depends on connectivity: with an active network it maps to
        // ServerException, and after the shadow clears the active network it maps to
        // NetworkException.
        assertTrue(handler.requestFail(request, new UnknownHostException()) instanceof ServerException);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(handler.requestFail(request, new UnknownHostException()) instanceof NetworkException);

        // A plain IOException is treated as a cancel.
        assertTrue(handler.requestFail(request, new IOException("reset")) instanceof CancelException);
        TokenException token = new TokenException("t");
        // TokenException comes back as the same instance, unwrapped.
        assertEquals(token, handler.requestFail(request, token));
        // Any other exception is wrapped in a base HttpException that keeps the original message.
        Exception other = handler.requestFail(request, new IllegalStateException("boom"));
        assertEquals(HttpException.class, other.getClass());
        assertEquals("boom", other.getMessage());
    }

    @Test
    public void aFailedRequestAnswersFromTheCache() {
        // The first queued answer succeeds and is cached; the second is a 503, yet the second send
        // still succeeds with the cached RewardA list.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"data\":[{\"channel\":\"oppo\",\"configCode\":\"RewardA\",\"openFlag\":true}]}"));
        server.enqueue(new MockResponse().setResponseCode(503));
        assertEquals("RewardA", send().getData().get(0).getConfigCode());

        HttpData<List<XuanzeBean>> cached = send();

        // Two requests reached the server, so the cached answer followed a real failed attempt
        // rather than replacing it.
        assertEquals(2, server.getRequestCount());
        assertEquals("RewardA", cached.getData().get(0).getConfigCode());
    }

    @Test
    public void aFailureWithNothingCachedReachesTheListener() {
        // A lone 503 with no earlier success leaves nothing to fall back on, so onFail gets a
        // ResponseException and readCache returns null for this request.
        server.enqueue(new MockResponse().setResponseCode(503));
        AtomicReference<Exception> failure = new AtomicReference<>();
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new SwitchJieKo())
                .request(new OnHttpListener<HttpData<List<XuanzeBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<XuanzeBean>> result) {
                        fail();
                    }

                    @Override
                    public void onFail(Exception e) {
                        failure.set(e);
                    }
                });
        TestSupport.waitFor(() -> failure.get() != null);
        assertTrue(failure.get() instanceof ResponseException);
        assertNull(handler.readCache(request, SWITCHES, 0));
    }

    /**
     * Sends the switch request and runs the main looper until onSucceed delivers data; any onFail
     * fails the test with the exception's text.
     */
    private HttpData<List<XuanzeBean>> send() {
        AtomicReference<HttpData<List<XuanzeBean>>> result = new AtomicReference<>();
        EasyHttp.get(ApplicationLifecycle.getInstance()).api(new SwitchJieKo())
                .request(new OnHttpListener<HttpData<List<XuanzeBean>>>() {
                    @Override
                    public void onSucceed(HttpData<List<XuanzeBean>> data) {
                        result.set(data);
                    }

                    @Override
                    public void onFail(Exception e) {
                        fail(e.toString());
                    }
                });
        TestSupport.waitFor(() -> result.get() != null);
        return result.get();
    }
}
