package cafebabe;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.smarthome.homecommon.R;

/**
 * The welcome card of the main guide (layout guide_welcome): MainGuide sets its title and hands
 * the start and skip taps to callback (onRelease starts the home guide, onStart closes it).
 */
public class WelcomeGuideView {
    public final boolean isLogin;
    public final View rootView;
    public final TextView skipView;
    public StateListener callback;

    public WelcomeGuideView(Context context, boolean isLogin) {
        this.isLogin = isLogin;
        this.rootView = View.inflate(context, R.layout.guide_welcome, null);
        this.skipView = rootView == null ? null : (TextView) rootView.findViewById(R.id.welcome_close);
    }

    /**
     * Lays the card out again for a new window size.
     */
    public void refreshView() {
        if (rootView != null) {
            rootView.requestLayout();
        }
    }
}
