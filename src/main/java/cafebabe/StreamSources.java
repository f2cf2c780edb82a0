package cafebabe;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.Okio;
import okio.Source;
import okio.Timeout;

/**
 * Makes the byte source of an image from an input stream; reading it reads the stream and closing
 * it closes the stream.
 */
public final class StreamSources {
    private StreamSources() {
    }

    public static StreamSource fromStream(InputStream inputStream) {
        final Source source = Okio.source(inputStream);
        return new StreamSource() {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                return source.read(sink, byteCount);
            }

            @Override
            public Timeout timeout() {
                return source.timeout();
            }

            @Override
            public void close() throws IOException {
                source.close();
            }
        };
    }

    public static StreamSource fromInputStream(InputStream inputStream) {
        return fromStream(inputStream);
    }
}
