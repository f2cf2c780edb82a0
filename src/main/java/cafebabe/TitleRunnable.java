package cafebabe;

import android.util.TypedValue;
import android.widget.TextView;

import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.light.LightBannerCardView;

/**
 * Runs once the room name of a light banner card is laid out: a name that does not fit on one
 * line is shown in the smaller text size (as CardTextSizeRunnable does for the central control card).
 */
public class TitleRunnable implements Runnable {
    private static final float SMALL_TEXT_SIZE = 12.0f;

    private final LightBannerCardView cardView;

    public TitleRunnable(LightBannerCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void run() {
        TextView nameView = cardView.roomName;
        if (nameView != null && nameView.getLineCount() > 1) {
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SMALL_TEXT_SIZE);
        }
    }
}
