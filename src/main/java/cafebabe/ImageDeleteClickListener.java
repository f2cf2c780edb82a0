package cafebabe;

import android.view.View;

/**
 * A tap on a feedback thumbnail's delete icon takes that picture away.
 */
public class ImageDeleteClickListener implements View.OnClickListener {
    public final FeedbackImageManager manager;

    public ImageDeleteClickListener(FeedbackImageManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        int index = manager.indexOfItem(view);
        if (index >= 0) {
            manager.removeItem(index);
        }
    }
}
