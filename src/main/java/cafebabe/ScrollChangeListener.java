package cafebabe;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.huawei.app.devicecontrol.activity.devices.light.NimovaLampActivity;
import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * Scroll of a page whose title bar lies transparent over its top picture: as the content scrolls
 * up by the bar's height, the bar fades in (white on the Nimova lamp page, the given title colour
 * on the score page) so the title stays readable over the content.
 */
public class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    private static final int OPAQUE = 255;

    private final NimovaLampActivity lampActivity;

    private final ScoreMainActivity scoreActivity;

    private final Drawable titleDrawable;

    public ScrollChangeListener(NimovaLampActivity activity) {
        this.lampActivity = activity;
        this.scoreActivity = null;
        this.titleDrawable = null;
    }

    public ScrollChangeListener(ScoreMainActivity activity, Drawable titleDrawable) {
        this.lampActivity = null;
        this.scoreActivity = activity;
        this.titleDrawable = titleDrawable == null ? null : titleDrawable.mutate();
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (lampActivity != null) {
            View title = lampActivity.titleView;
            lampActivity.setTitleBackgroundColor(Color.argb(alphaOf(scrollY, title), OPAQUE, OPAQUE, OPAQUE));
        } else if (scoreActivity != null && scoreActivity.appBar != null && titleDrawable != null) {
            titleDrawable.setAlpha(alphaOf(scrollY, scoreActivity.appBar));
            scoreActivity.appBar.setBackground(titleDrawable);
        }
    }

    private static int alphaOf(int scrollY, View title) {
        int height = title == null ? 0 : title.getHeight();
        if (height <= 0 || scrollY >= height) {
            return scrollY > 0 ? OPAQUE : 0;
        }
        return Math.max(0, scrollY) * OPAQUE / height;
    }
}
