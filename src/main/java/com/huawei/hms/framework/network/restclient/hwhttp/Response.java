package com.huawei.hms.framework.network.restclient.hwhttp;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.cache.CacheControl;
import com.huawei.hms.framework.network.restclient.Headers;

import java.io.Closeable;
import java.io.IOException;
import java.net.URL;

/**
 * Http response processing class.
 *
 */
public class Response implements Closeable {

    /**
     * Response come from DISK cache.
     */
    public static final int DISK = 1;

    /**
     * Response come from server.
     */
    public static final int SERVER = 0;

    public static final String TAG = "Response";

    public ResponseBody body;

    public int cacheCode;

    public CacheControl cacheControl;

    public int code;

    public Headers headers;

    public String message;

    public long receivedResponseAtMillis;

    public long sentRequestAtMillis;

    public URL url;

    /**
     * cacheControl is deliberately not taken from the builder. It is derived on demand from
     * headers in getCacheControl.
     */
    private Response(Builder builder) {
        this.body = builder.body;
        this.headers = builder.headers;
        this.code = builder.code;
        this.message = builder.message;
        this.sentRequestAtMillis = builder.sentRequestAtMillis;
        this.receivedResponseAtMillis = builder.receivedResponseAtMillis;
        this.cacheCode = builder.cacheCode;
        this.url = builder.url;
    }

    /**
     * Determine if the response has a body..
     *
     * @param response response
     * @return is has body
     */
    public static boolean hasBody(Response response) {
        int reponseCode = response.getCode();
        // Any code outside 1xx that is not 204 or 304 always counts as having a body, whatever the
        // headers say. For example, 200 with no Content-Length is true, while 304 is true only
        // through the header checks below.
        if ((reponseCode < 100 || reponseCode >= 200) && reponseCode != 204 && reponseCode != 304) {
            return true;
        }
        String contentLength = response.getHeaders().get("Content-Length");
        // Content-Length "0" still counts as a body, because it parses to 0, not -1. A literal
        // "-1" or any unparseable value counts as no length.
        return (contentLength != null && !contentLength.isEmpty() && stringToLong(contentLength) != -1)
                || "chunked".equalsIgnoreCase(response.getHeaders().get("Transfer-Encoding"));
    }

    /**
     * Returns -1 for null or non-numeric input, so callers cannot tell a literal "-1" from a parse
     * failure. Parse failures are logged, never thrown.
     */
    public static long stringToLong(String contentLength) {
        long result = -1;
        if (contentLength == null) {
            return result;
        }
        try {
            result = Long.parseLong(contentLength);
        } catch (NumberFormatException e) {
            Logger.w(TAG, "String to Long catch NumberFormatException.", e);
        }
        return result;
    }

    @Override
    public void close() throws IOException {
        if (body != null) {
            body.close();
            // Clearing the field makes repeated close calls do nothing. After closing, getBody
            // returns null.
            body = null;
        }
    }

    /**
     * Obtain the response body.
     *
     * @return body
     */
    public ResponseBody getBody() {
        return body;
    }

    /**
     * Obtains the cache code corresponding to the data to be read.
     *
     * @return cache code
     */
    public int getCacheCode() {
        return cacheCode;
    }

    /**
     * Get the cache control parsed from the response headers.
     *
     * @return CacheControl
     */
    public CacheControl getCacheControl() {
        // Parsed lazily on first call and then cached, so a later change to headers is not
        // reflected. The builder does not carry this field, so a response rebuilt through
        // newBuilder parses it again.
        if (cacheControl == null) {
            cacheControl = CacheControl.parse(headers);
        }
        return cacheControl;
    }

    /**
     * The status code of the returned response.
     *
     * @return 2xx is success, 3xx redirection, 4xx client error, 5xx server error.
     */
    public int getCode() {
        return code;
    }

    /**
     * Get Headers.
     *
     * @return Headers
     */
    public Headers getHeaders() {
        return headers;
    }

    /**
     * Gets the state message of the response.
     *
     * @return message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Get the time when the response header is received.
     *
     * @return milli-second
     */
    public long getReceivedResponseAtMillis() {
        return receivedResponseAtMillis;
    }

    /**
     * Get the time when the initiation request is sent.
     *
     * @return milli-second
     */
    public long getSentRequestAtMillis() {
        return sentRequestAtMillis;
    }

    /**
     * Get real URL of final request.
     *
     * @return real url
     */
    public URL getUrl() {
        return url;
    }

    /**
     * Determine if the response is OK. This is equivalent to `code == HTTP_OK`.
     *
     * @return isOK
     */
    public boolean isOK() {
        // Only exactly 200 qualifies, so 204 or 206 return false here but true from isSuccessful.
        return code == 200;
    }

    /**
     * Determine if a response is successful. "True" is the response code for [200, 300).
     *
     * @return isSuccessful
     */
    public boolean isSuccessful() {
        // The range is half open. For example, 299 is successful and 300 is not.
        return code >= 200 && code < 300;
    }

    /**
     * Construct a Builder Response object with this Response value.
     *
     * @return Response.Builder
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * Response Builder.
     *
     */
    public static final class Builder {
        public ResponseBody body;

        public int cacheCode;

        public int code;

        public Headers headers;

        public String message;

        public long receivedResponseAtMillis;

        public long sentRequestAtMillis;

        public URL url;

        public Builder() {
        }

        /**
         * Copies references, so the original and the rebuilt response share the same body object.
         * Closing one affects what the other can read.
         */
        private Builder(Response response) {
            this.body = response.body;
            this.headers = response.headers;
            this.code = response.code;
            this.message = response.message;
            this.sentRequestAtMillis = response.sentRequestAtMillis;
            this.receivedResponseAtMillis = response.receivedResponseAtMillis;
            this.cacheCode = response.cacheCode;
            this.url = response.url;
        }

        /**
         * Each name and value pair is added in index order, so repeated header names stay as
         * separate entries.
         */
        private Headers parseOkHeaders(okhttp3.Headers okHeaders) {
            Headers.Builder builder = new Headers.Builder();
            int count = okHeaders.size();
            for (int i = 0; i < count; i++) {
                builder.addLenient(okHeaders.name(i), okHeaders.value(i));
            }
            return builder.build();
        }

        /**
         * Setting the response body.
         *
         * @param body ResponseBody
         * @return Builder
         */
        public Builder body(ResponseBody body) {
            this.body = body;
            return this;
        }

        /**
         * Create a Response object based on Builder.
         *
         * @return Response
         */
        public Response build() {
            return new Response(this);
        }

        /**
         * Sets the cache code corresponding to the data to be read.
         *
         * @param cacheCode cache code
         * @return Builder
         */
        public Builder cacheCode(int cacheCode) {
            this.cacheCode = cacheCode;
            return this;
        }

        /**
         * Set response status code.
         *
         * @param code 2xx is success, 3xx redirection, 4xx client error, 5xx server error.
         * @return Builder
         */
        public Builder code(int code) {
            this.code = code;
            return this;
        }

        /**
         * Set headers.
         *
         * @param headers headers
         * @return Builder
         */
        public Builder headers(Headers headers) {
            this.headers = headers;
            return this;
        }

        /**
         * Sets the status message for the response.
         *
         * @param message messages
         * @return Builder
         */
        public Builder message(String message) {
            this.message = message;
            return this;
        }

        /**
         * Okhttp3 Response object is converted to HwHttp Response object.
         *
         * @param okResponse okResponse
         * @return Builder
         */
        public Builder okResponse(okhttp3.Response okResponse) {
            // A null input leaves every field of the builder as it was.
            if (okResponse == null) {
                Logger.i(TAG, "okResponse==null");
                return this;
            }
            okhttp3.ResponseBody responseBody = okResponse.body();
            // The media type stays null when Content-Type is absent or cannot be parsed. The body
            // then gets a null charset and an empty content type.
            okhttp3.MediaType mineType = null;
            String contentType = okResponse.headers().get("Content-Type");
            if (contentType != null) {
                mineType = okhttp3.MediaType.parse(contentType);
            }
            ResponseBody body = null;
            if (responseBody != null) {
                ResponseBody.Builder bodyBuilder = new ResponseBody.Builder();
                // The stream is handed over as is and not buffered. contentLength is passed
                // through from OkHttp, which reports -1 when the length is unknown.
                bodyBuilder.inputStream(responseBody.byteStream()).contentLength(responseBody.contentLength())
                        .charSet(mineType == null ? null : mineType.charset())
                        .contentType(mineType == null ? "" : mineType.type());
                body = bodyBuilder.build();
            }
            // The URL comes from the request that produced this OkHttp response. It can differ
            // from the URL first requested if OkHttp followed redirects.
            return this.body(body).code(okResponse.code()).headers(parseOkHeaders(okResponse.headers()))
                    .url(okResponse.request().url().url()).message(okResponse.message());
        }

        /**
         * Set the time when the response header information is received.
         *
         * @param receivedResponseAtMillis receivedResponseAtMillis
         * @return Builder
         */
        public Builder receivedResponseAtMillis(long receivedResponseAtMillis) {
            this.receivedResponseAtMillis = receivedResponseAtMillis;
            return this;
        }

        /**
         * Sets the time when the request is sent.
         *
         * @param sentRequestAtMillis sentRequestAtMillis
         * @return Builder
         */
        public Builder sentRequestAtMillis(long sentRequestAtMillis) {
            this.sentRequestAtMillis = sentRequestAtMillis;
            return this;
        }

        /**
         * Sets the real URL of the final request.
         *
         * @param url real url.
         * @return Builder
         */
        public Builder url(URL url) {
            this.url = url;
            return this;
        }
    }
}
