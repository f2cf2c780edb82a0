package cafebabe;

import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;

/**
 * Told the outcome of a FAQ request: the response with its result flag (which request it
 * answers), or the failure code with the flag.
 */
public interface FaqPresenterCallback {
    void onRequestSuccess(int statusCode, FaqBaseResponse response, int resultFlag);

    void onRequestFailure(int statusCode, int resultFlag);

    // The FAQ request code reports under these names.
    default void onResult(int statusCode, FaqBaseResponse response, int resultFlag) {
        onRequestSuccess(statusCode, response, resultFlag);
    }

    default void onError(int statusCode, int resultFlag) {
        onRequestFailure(statusCode, resultFlag);
    }
}
