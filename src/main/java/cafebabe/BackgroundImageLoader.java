/*
 * Loads a drawable resource through Picasso into a throwaway ImageView and, once the load
 * succeeds, copies that drawable onto another view as its background. Load errors are ignored. An
 * IllegalArgumentException thrown while starting the request is logged instead of propagating.
 */
package cafebabe;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public final class BackgroundImageLoader implements Runnable {
    public final int imageResId;
    public final View targetView;

    public BackgroundImageLoader(int imageResId, View targetView) {
        this.imageResId = imageResId;
        this.targetView = targetView;
    }

    @Override
    public void run() {
        // The ImageView is not added to any layout here; it only serves as Picasso's target so the
        // drawable can be read back in onSuccess.
        final ImageView imageView = new ImageView(AppContextHelper.getAppContext());
        try {
            Picasso.get()
                    .load(imageResId)
                    .into(imageView, new ImageLoadCallback() {
                        @Override
                        public void onSuccess() {
                            // The drawable is read after the load completes, so the background is
                            // set only on success and never to a placeholder.
                            Drawable drawable = imageView.getDrawable();
                            targetView.setBackground(drawable);
                        }

                        @Override
                        public void onError(Exception ex) {

                        }
                    });
        } catch (IllegalArgumentException exception) {
            AppLogger.error(true, "mo3", new Object[]{"setBackgroundWithCallback--IllegalArgumentException"});
        }
    }
}
