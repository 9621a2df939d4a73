package gson;

import com.google.gson.Gson;

/**
 * The one Gson instance shared by the request handling.
 */
public final class GsonUtils {
    /**
     * Gson is thread-safe, so all callers share this one instance.
     */
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    private GsonUtils() {
    }
}
