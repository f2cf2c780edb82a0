package cafebabe;

import android.view.View;

/**
 * A tap on a feedback thumbnail opens the preview at that picture.
 */
public class ImageClickListener implements View.OnClickListener {
    public final FeedbackImageManager manager;

    public ImageClickListener(FeedbackImageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        int index = manager.indexOfItem(view);
        if (index >= 0 && manager.callback != null) {
            manager.callback.showPhotoPreview(index);
        }
    }
}
