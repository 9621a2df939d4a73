package com.welbero;

import static org.junit.Assert.fail;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.CacheMode;
import com.welbero.pref.UserInfoPref;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Points the app's one HTTP set-up at a local server, and waits on the main looper. */
public final class TestSupport {

    /** The global EasyHttp set-up of MyApplication, with its server on this machine. */
    public static void pointAt(MockWebServer server) {
        // url() starts the server if it is not running yet. The host ends in "/", and request
        // paths are joined onto it.
        String host = server.url("/").toString();
        EasyConfig.getInstance().setServer(new IRequestServer() {
            @Override
            public String getHost() {
                return host;
            }

            @Override
            public CacheMode getCacheMode() {
                // A failed request is answered from the cache when an entry exists.
                // RequestHandlerTest.aFailedRequestAnswersFromTheCache depends on this mode.
                return CacheMode.USE_CACHE_AFTER_FAILURE;
            }
        });
    }

    /** UserInfoPref keeps its store across tests: each test starts from an empty one. */
    public static UserInfoPref freshUserInfo() {
        UserInfoPref pref = UserInfoPref.getInstance(RuntimeEnvironment.getApplication());
        // commit() writes synchronously, so the store is empty before the caller reads it.
        pref.getPreferences().edit().clear().commit();
        return pref;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // Wall-clock time, not looper time, because HTTP calls finish on real worker threads.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Runs what those threads posted to the main looper, so callbacks land before the
            // check.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep gives worker threads time to progress between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    private TestSupport() {
    }
}
