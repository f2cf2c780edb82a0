/*
 * Checks that reading a response body decodes UTF-8 correctly when a multi-byte character
 * straddles a read boundary. The connection is an HttpsURLConnection stub whose stream serves
 * fixed bytes; its other overrides only satisfy the abstract class.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;

import javax.net.ssl.HttpsURLConnection;

public class HttpsPostConnectionTest {
    @Test
    public void aCharacterAcrossTheReadBoundaryComesBackWhole() throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < 1023; i++) {
            body.append('a');
        }
        // Three bytes in UTF-8, the first at byte 1023 and the rest in the next read.
        body.append("\u6e29\u5ea6");
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        HttpsPostConnection connection = new HttpsPostConnection();
        // The stub is placed straight into the field, so no network connection is opened.
        connection.mHttpsConnection = new HttpsURLConnection(new URL("https://example.invalid/")) {
            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(bytes);
            }

            @Override
            public String getCipherSuite() {
                return "";
            }

            @Override
            public Certificate[] getLocalCertificates() {
                return new Certificate[0];
            }

            @Override
            public Certificate[] getServerCertificates() {
                return new Certificate[0];
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }

            @Override
            public void connect() {
            }
        };

        // Decoding each read on its own would split the character into replacement characters and
        // fail this comparison.
        assertEquals(body.toString(), connection.readResponse());
    }
}
