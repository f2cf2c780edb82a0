package cafebabe;

import android.util.TypedValue;
import android.widget.TextView;

import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.light.LightBannerCardView;

/**
 * Runs once a status text of a light banner card (bound at 12sp) is laid out: a text that does not
 * fit on one line is shown in the smaller text size.
 */
public class TextSizeRunnable implements Runnable {
    private static final float SMALL_TEXT_SIZE = 10.0f;

    private final LightBannerCardView cardView;

    private final TextView textView;

    public TextSizeRunnable(LightBannerCardView cardView, TextView textView) {
        this.cardView = cardView;
        this.textView = textView;
    }

    @Override
    public void run() {
        if (cardView.itemView.isAttachedToWindow() && textView != null && textView.getLineCount() > 1) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SMALL_TEXT_SIZE);
        }
    }
}
