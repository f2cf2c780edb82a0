package cafebabe;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

/**
 * What a line chart's renderer reads about a line data set: the line, its fill and its highlight lines.
 */
public interface LineSettings {
    boolean isVerticalHighlightEnabled();

    boolean isHorizontalHighlightEnabled();

    Drawable getFillDrawable();

    boolean isDrawFilledEnabled();

    int getFillTransparency();

    DashPathEffect getDashPathEffect();

    int getLineColor();

    float getLineWidth();

    float getLineSpacing();
}
