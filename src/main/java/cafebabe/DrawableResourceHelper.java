package cafebabe;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A decoded bitmap resource seen as a BitmapDrawable of the given resources (ResourceDrawableDecoder):
 * each get makes a drawable of the bitmap, the size and the recycling stay the bitmap resource's.
 */
public final class DrawableResourceHelper implements DecodedResource<BitmapDrawable> {
    private final Resources resources;

    private final DecodedResource<Bitmap> bitmapResource;

    private DrawableResourceHelper(@NonNull Resources resources, @NonNull DecodedResource<Bitmap> bitmapResource) {
        this.resources = Logger2.checkNotNull(resources);
        this.bitmapResource = Logger2.checkNotNull(bitmapResource);
    }

    /**
     * The drawable resource of the bitmap resource, or null when the decoder gave none.
     */
    @Nullable
    public static DecodedResource<BitmapDrawable> obtain(@NonNull Resources resources,
        @Nullable DecodedResource<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        }
        return new DrawableResourceHelper(resources, bitmapResource);
    }

    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @NonNull
    @Override
    public BitmapDrawable get() {
        return new BitmapDrawable(resources, bitmapResource.get());
    }

    @Override
    public int getSize() {
        return bitmapResource.getSize();
    }

    @Override
    public void recycle() {
        bitmapResource.recycle();
    }
}
