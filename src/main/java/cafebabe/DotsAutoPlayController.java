/*
 * Drives a page-dot indicator through messages on its own handler, which is created with this
 * controller when the fields are initialised. The advance message reschedules itself after
 * interval each time it runs, so it repeats for as long as texts is non-null and non-empty.
 */
package cafebabe;

import android.os.Message;

import androidx.annotation.NonNull;

import com.huawei.uikit.phone.hwdotspageindicator.widget.HwDotsPageIndicator;

public class DotsAutoPlayController {
    public int interval;
    public int currentIndex;
    public String[] texts = new String[10];
    public final UpdateInfoHandler handler = new UpdateInfoHandler(this);
    public HwDotsPageIndicator indicator;

    public static class UpdateInfoHandler extends WeakHandler {
        public UpdateInfoHandler(DotsAutoPlayController dotsAutoPlayController) {
            super(dotsAutoPlayController);
        }

        // what 1 advances to the next item, what 2 starts the indicator's auto play
        @Override
        public void handleMessage(Object obj, Message message) {
            DotsAutoPlayController controller = (DotsAutoPlayController) obj;
            if (controller != null && message != null) {
                int what = message.what;
                if (what != 1) {
                    if (what == 2) {
                        controller.indicator.startAutoPlay(controller.interval);
                    }
                } else {
                    // currentIndex is never wrapped; the modulo only feeds the check. With ten
                    // texts, index 11 gives 1 and the loop goes on, while null or empty texts give
                    // -1 and stop it.
                    int index = ++controller.currentIndex;
                    String[] texts = controller.texts;
                    if ((texts != null && texts.length > 0 ? index % texts.length : -1) != -1) {
                        controller.handler.sendEmptyMessageDelayed(1, controller.interval);
                    }
                }
            } else {
                AppLogger.warn(true, "kg2", new Object[]{"UpdateInfoHandler handleMessage "});
            }
        }
    }

    public DotsAutoPlayController(@NonNull HwDotsPageIndicator hwDotsPageIndicator) {
        this.indicator = hwDotsPageIndicator;
    }
}
