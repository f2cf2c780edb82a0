/*
 * Clips a view to a rounded rectangle with a fixed 90-pixel corner radius, taking its bounds from
 * the owning CardOpenAnimator's outlineRect, which is read anew on every outline request.
 */
package cafebabe;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundRectOutlineProvider extends ViewOutlineProvider {
    public final CardOpenAnimator owner;

    public RoundRectOutlineProvider(CardOpenAnimator animationHelper) {
        this.owner = animationHelper;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (outline != null) {
            Rect rect = this.owner.outlineRect;
            outline.setRoundRect(rect.left, rect.top, rect.right, rect.bottom, 90.0f);
        }
    }
}
