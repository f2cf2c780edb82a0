// Stand-in for the hoperun network framework's CommonInterceptor (the first commit folds it into
// cafebabe; not served as a jar): only what this app calls.
package cafebabe;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Appends the store client's agent (VmallRequestHelper.getUserAgent) to the User-Agent of each
 * request.
 */
public class CommonInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String agent = request.header("User-Agent");
        if (agent == null) {
            agent = System.getProperty("http.agent", "");
        }
        String userAgent = agent + VmallRequestHelper.getInstance().getUserAgent();
        return chain.proceed(request.newBuilder().header("User-Agent", userAgent).build());
    }
}
