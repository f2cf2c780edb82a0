// Stand-in for the HMS REST client RequestBody (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The body of a request: its media type, its length and the bytes it writes.
 */
public abstract class RequestBody {
    public abstract String contentType();

    public abstract byte[] body();

    public long contentLength() throws IOException {
        return body().length;
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(body());
    }

    public static RequestBody create(String contentType, byte[] content) {
        byte[] bytes = content == null ? new byte[0] : content;
        return new RequestBody() {
            @Override
            public String contentType() {
                return contentType;
            }

            @Override
            public byte[] body() {
                return bytes;
            }
        };
    }
}
