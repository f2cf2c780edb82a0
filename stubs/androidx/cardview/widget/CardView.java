// Stand-in for AndroidX CardView (not served as a jar): a FrameLayout drawn as a rounded card with
// a background colour and an elevation shadow.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();
    private float mMaxElevation;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Card attributes from layout XML (colour, radius, elevation) are ignored here; AndroidX
     * CardView applies them.
     */
    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackground.setColor(Color.WHITE);
        setBackground(mBackground);
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) {
        mBackground.setColor(color);
    }

    public float getRadius() {
        return mBackground.getCornerRadius();
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
        mMaxElevation = Math.max(mMaxElevation, elevation);
    }

    public float getMaxCardElevation() {
        return Math.max(mMaxElevation, getElevation());
    }
}
