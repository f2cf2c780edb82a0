package cafebabe;

import okhttp3.MediaType;

/**
 * The REST client under the name its callers use: get, post and initClientBuilder are those of
 * RestfulService; postJson sends a body that is JSON text already, postModel serialises a model.
 */
public class HttpRequester extends RestfulService {
    public static void postJson(String url, String json, NetworkRequestCallback listener) {
        if (checkAndSetTimeout(url, json, listener)) {
            postRaw(url, json, MediaType.parse("application/json;charset=UTF-8"), listener);
        }
    }

    public static <T> void postModel(String url, T model, NetworkRequestCallback listener) {
        post(url, model, listener);
    }
}
