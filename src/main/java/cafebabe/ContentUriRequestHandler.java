/*
 * Image request handler for content-scheme URIs: it opens the URI through the context's
 * ContentResolver, wraps the stream and marks the result as loaded from disk.
 */
package cafebabe;

import android.content.Context;

import com.squareup.picasso.Picasso;

import java.io.IOException;

public class ContentUriRequestHandler extends ImageRequestHandler {
    public final Context context;

    public ContentUriRequestHandler(Context context) {
        this.context = context;
    }

    @Override // cafebabe.ImageRequestHandler
    public boolean canHandleRequest(ImageRequest request) {
        return "content".equals(request.uri.getScheme());
    }

    @Override // cafebabe.ImageRequestHandler
    public ImageRequestHandler.Result load(ImageRequest request, int i) throws IOException {
        return new ImageRequestHandler.Result(
                StreamSources.fromInputStream(this.context.getContentResolver().openInputStream(request.uri)),
                Picasso.LoadedFrom.DISK);
    }
}
