/*
 * Opens a read-only asset file descriptor for a content URI through the content resolver and
 * closes it when the data is released, plugging that type into the shared URI fetcher base.
 */
package cafebabe;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Assets FileDescripor解码器
 *
 */
public final class AssetFileDescriptorFetcher extends UriDataFetcher<AssetFileDescriptor> {
    public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public AssetFileDescriptor openDescriptor(Uri uri, ContentResolver contentResolver)
        throws FileNotFoundException {
        // Mode "r" asks the resolver for read access only; a provider may return null instead of
        // throwing, so that case is turned into a FileNotFoundException that carries the URI.
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (descriptor == null) {
            throw new FileNotFoundException(StringUtils2.concatObject("FileDescriptor is null for: ", uri));
        } else {
            return descriptor;
        }
    }

    @Override
    public void closeData(AssetFileDescriptor data) throws IOException {
        data.close();
    }

    @NonNull
    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }
}
