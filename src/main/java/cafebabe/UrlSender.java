package cafebabe;

import android.content.Context;

import java.io.IOException;
import java.util.List;

/**
 * Sends one request of the push client to a URL with its parameters and returns the answer.
 * The type tells how the traffic of a request is estimated: 1 for a GET whose parameters are in
 * the URL, 2 for a POST that carries them in the body.
 */
public abstract class UrlSender {
    public int type;

    protected UrlSender(int type) {
        this.type = type;
    }

    public abstract String send(Context context, String url, List<LabelProvider> params) throws IOException;
}
