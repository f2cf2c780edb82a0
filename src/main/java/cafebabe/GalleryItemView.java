package cafebabe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page of the body scale's image galleries: the inflated page view (tagged with this holder
 * so a recycled page finds it again), its position, and the image views it fills.
 */
public class GalleryItemView {
    public final View view;

    public final int position;

    public GalleryItemView(Context context, ViewGroup parent, int layoutId, int position) {
        this.view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.position = position;
        this.view.setTag(this);
    }

    /**
     * Shows the drawable in the image view with the id, when the page has one.
     */
    public void setImageResource(int viewId, int resId) {
        View child = view.findViewById(viewId);
        if (child instanceof ImageView) {
            ((ImageView) child).setImageResource(resId);
        }
    }

    public void setImage(int viewId, int resId) {
        setImageResource(viewId, resId);
    }
}
