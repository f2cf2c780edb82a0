/*
 * Fetches http and https images for Picasso through an OkHttp client. load turns Picasso's
 * network-policy flags into an OkHttp CacheControl, runs the request and returns the body stream
 * marked as coming from the disk cache or the network. Network downloads with a known size are
 * sent to the stats handler as message 4. Failed responses close the body and throw
 * HttpStatusException, and requests may be retried twice.
 */
package cafebabe;

import android.net.NetworkInfo;
import android.os.Handler;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpImageDownloader extends ImageRequestHandler {
    public final HttpClientWrapper httpClient;
    public final DownloadStatsHolder downloadStats;

    public OkHttpImageDownloader(HttpClientWrapper httpClientWrapper, DownloadStatsHolder downloadStatsHolder) {
        this.httpClient = httpClientWrapper;
        this.downloadStats = downloadStatsHolder;
    }

    @Override 
    public boolean canHandleRequest(ImageRequest request) {
        String scheme = request.uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override 
    public boolean supportsNetworkState(boolean hasReadPermission, NetworkInfo info) {
        return info == null || info.isConnected();
    }

    @Override 
    public ImageRequestHandler.Result load(ImageRequest imageRequest, int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        // Policy 0 sends no cache header. Offline-only forces the cache; otherwise a policy
        // forbidding disk reads adds no-cache, and one forbidding disk writes adds no-store.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }
        Request.Builder builder2 = new Request.Builder().url(imageRequest.uri.toString());
        if (cacheControl != null) {
            builder2.cacheControl(cacheControl);
        }
        Response response = this.httpClient.execute(builder2.build());
        ResponseBody body = response.body();
        if (response.isSuccessful()) {
            // A non-null cacheResponse means OkHttp answered from its cache.
            Picasso.LoadedFrom loadedFrom = response.cacheResponse() == null ? Picasso.LoadedFrom.NETWORK : Picasso.LoadedFrom.DISK;
            // An empty cached body is rejected, and the body is closed before throwing.
            if (loadedFrom == Picasso.LoadedFrom.DISK && body.contentLength() == 0) {
                body.close();
                throw new EmptyResponseException("Received response with 0 content-length header.");
            }
            // OkHttp reports -1 for an unknown length, so only known, positive sizes are counted.
            if (loadedFrom == Picasso.LoadedFrom.NETWORK && body.contentLength() > 0) {
                DownloadStatsHolder stats = this.downloadStats;
                long contentLength = body.contentLength();
                Handler handler = stats.handler;
                handler.sendMessage(handler.obtainMessage(4, Long.valueOf(contentLength)));
            }
            // The body is left open so the returned source can still be read.
            return new ImageRequestHandler.Result(body.source(), loadedFrom);
        }
        body.close();
        throw new HttpStatusException(response.code(), imageRequest.key);
    }

    @Override 
    public int getRetryCount() {
        return 2;
    }

    @Override 
    public boolean supportsRetry() {
        return true;
    }

    public static class EmptyResponseException extends IOException {
        public EmptyResponseException(String message) {
            super(message);
        }
    }

    /**
     * Keeps the HTTP status code and the request key for callers that inspect the failure.
     */
    public static final class HttpStatusException extends IOException {
        public final int statusCode;
        public final String requestCode;

        public HttpStatusException(int code, String requestCode) {
            super(SharedHelpers.concatWithInt("HTTP ", code));
            this.statusCode = code;
            this.requestCode = requestCode;
        }
    }
}
