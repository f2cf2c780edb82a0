package cafebabe;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures attached to a feedback: the picked files (images) and their thumbnails
 * (imageViews, same order; each thumbnail's content description is its category tag). The
 * feedback page builds the thumbnails into itemLayout/layoutParams and is told of changes
 * through its ImageCallback.
 */
public class FeedbackImageManager {
    private static final String TAG = "FeedbackImageManager";

    public Context context;

    public List<View> imageViews = new ArrayList<>(9);

    public List<LocalImageHelper.LocalImageItem> images = new ArrayList<>(9);

    public ImageCallback callback;

    public FrameLayout itemLayout;

    public FrameLayout.LayoutParams layoutParams;

    /**
     * The "delete this picture?" dialog while it is open.
     */
    public Dialog deleteDialog;

    /**
     * Takes the picture at index (in the whole list) away: the file leaves the picked selection,
     * and the page removes the thumbnail from its category's container (index inside that
     * category), updates the preview counter and, when nothing is left, closes the preview.
     */
    public void removeItem(int index) {
        if (index < 0 || index >= images.size() || index >= imageViews.size()) {
            AppLogger.warn(true, TAG, "removeItem index out of range");
            return;
        }
        View view = imageViews.get(index);
        CharSequence tag = view.getContentDescription();
        int indexInCategory = 0;
        for (int i = 0; i < index; i++) {
            if (String.valueOf(tag).equals(String.valueOf(imageViews.get(i).getContentDescription()))) {
                indexInCategory++;
            }
        }
        imageViews.remove(index);
        LocalImageHelper.LocalImageItem item = images.remove(index);
        if (context != null) {
            LocalImageHelper.getInstance(context).selectedFiles.remove(item);
        }
        if (callback == null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            return;
        }
        // The page takes the thumbnail out of its category's container.
        callback.onImageSelectionChanged(indexInCategory, tag);
        callback.updatePageCounter(images.size());
        if (images.isEmpty()) {
            callback.onPhotoBackPressed();
        }
    }

    /**
     * Index of the thumbnail that holds the given view (the view or one of its parents), or -1.
     */
    public int indexOfItem(View view) {
        View current = view;
        while (current != null) {
            int index = imageViews.indexOf(current);
            if (index >= 0) {
                return index;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return -1;
    }

    /**
     * What the feedback page does for the manager.
     */
    public interface ImageCallback {
        void addImageView(View view);

        void updatePageCounter(int size);

        void showPhotoPreview(int index);

        void onImageListChanged();

        void onPhotoBackPressed();

        boolean isContactOptional();

        void onImagesSelected(List<LocalImageHelper.LocalImageItem> images);

        void onImageSelectionChanged(int index, CharSequence selectedTag);
    }
}
