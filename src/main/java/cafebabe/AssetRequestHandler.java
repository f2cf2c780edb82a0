/*
 * Serves Picasso requests for file URIs whose first path segment is android_asset by opening the
 * named asset through the context's AssetManager, with results reported as loaded from disk. load
 * fetches the AssetManager once, under assetLock, then strips the fixed prefix.
 */
package cafebabe;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;

import java.io.IOException;

public class AssetRequestHandler extends ImageRequestHandler {
    public final Object assetLock = new Object();
    public AssetManager assetManager;
    public final Context context;

    public AssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(ImageRequest request) {
        Uri uri = request.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public ImageRequestHandler.Result load(ImageRequest request, int i) throws IOException {
        if (this.assetManager == null) {
            synchronized (this.assetLock) {
                if (this.assetManager == null) {
                    this.assetManager = this.context.getAssets();
                }
            }
        }
        // drop the "file:///android_asset/" prefix to get the asset path
        StreamSource source = StreamSources.fromStream(this.assetManager.open(request.uri.toString().substring(22)));
        return new ImageRequestHandler.Result(source, Picasso.LoadedFrom.DISK);
    }
}
