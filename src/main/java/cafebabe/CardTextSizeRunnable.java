package cafebabe;

import android.util.TypedValue;
import android.widget.TextView;

import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol.CenterControlBannerCardView;

/**
 * Runs once the host name of a central control card is laid out: a name that does not fit on one
 * line is shown in the smaller text size.
 */
public class CardTextSizeRunnable implements Runnable {
    private static final float SMALL_TEXT_SIZE = 12.0f;

    private final CenterControlBannerCardView cardView;

    public CardTextSizeRunnable(CenterControlBannerCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void run() {
        TextView nameView = cardView.mHostNameView;
        if (nameView != null && nameView.getLineCount() > 1) {
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SMALL_TEXT_SIZE);
        }
    }
}
