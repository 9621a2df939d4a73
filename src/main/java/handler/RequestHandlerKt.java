package handler;

import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.HttpRequest;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Helpers of RequestHandler, each taking the handler first.
 */
public final class RequestHandlerKt {

    /**
     * The type argument of the listener's OnHttpListener, searched up its class chain, so that an
     * anonymous OnHttpListener&lt;HttpData&lt;List&lt;X&gt;&gt;&gt; decodes whole. A raw listener gives Object.
     */
    public static Type getGenericType(IRequestHandler handler, Object listener) {
        // Each class in the chain is checked, since an anonymous listener may extend a class that
        // names OnHttpListener itself. Only the interfaces a class declares directly are searched.
        for (Class<?> type = listener.getClass(); type != null; type = type.getSuperclass()) {
            for (Type face : type.getGenericInterfaces()) {
                if (face instanceof ParameterizedType && ((ParameterizedType) face).getRawType() == OnHttpListener.class) {
                    // The first argument may itself be parameterized, e.g. HttpData<List<X>>, and
                    // it is returned unchanged.
                    return ((ParameterizedType) face).getActualTypeArguments()[0];
                }
            }
        }
        // Reached for a raw OnHttpListener or when no class in the chain names one.
        return Object.class;
    }

    public static void downloadStart(IRequestHandler handler, HttpRequest<?> request, File file) {
        EasyLog.printLog(request, "download start: " + file.getPath());
    }

    public static void downloadSucceed(IRequestHandler handler, HttpRequest<?> request, Response response, File file) {
        EasyLog.printLog(request, "download succeed: " + file.getPath() + ", code " + response.code());
    }

    private RequestHandlerKt() {
    }
}
