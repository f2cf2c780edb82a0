package cafebabe;

import okhttp3.Headers;

/**
 * Receives the outcome of an HTTP request: the status code (negative for a local failure such as
 * no network), the response headers (null when there was no response) and the body text.
 */
public interface HttpResponseListener {
    void response(int code, Headers headers, String body);
}
