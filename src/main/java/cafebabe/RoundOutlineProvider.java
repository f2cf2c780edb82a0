/*
 * Outline provider that gives a view a rounded-rectangle outline from the animator's current
 * bounds, with a corner radius of 90 pixels.
 */
package cafebabe;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundOutlineProvider extends ViewOutlineProvider {

    public final CardOpenAnimator owner;

    public RoundOutlineProvider(CardOpenAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Bounds are read on every call, so the outline follows the animator each time the view's
        // outline is recomputed.
        if (outline != null) {
            Rect bounds = owner.bounds;
            outline.setRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 90.0f);
        }
    }
}
