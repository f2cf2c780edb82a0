/*
 * Once layout completes, stores the bottom edge of the activity's device container as its full
 * height, subtracting one item height (converted from dp to px) when the hidden flag is set. It
 * then unregisters itself so the measurement runs once per registration.
 */
package cafebabe;

import android.content.Context;
import android.view.ViewTreeObserver;

import com.huawei.smarthome.mine.CountrySelectActivity;

/**
 * 国家选择界面布局完成后获取右侧国家字母所占显示区域的监听
 *
 */
public class CountrySelectLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CountrySelectActivity activity;

    /**
     * 国家选择界面布局完成后获取右侧国家字母所占显示区域的监听(通过构造方法传入activity用于获取屏幕等信息)
     *
     * @param activity 国家选择界面实例
     */
    public CountrySelectLayoutListener(CountrySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.fullHeight = Math.round((float) activity.deviceContainer.getBottom());
        if (activity.hidden) {
            activity.fullHeight -= WindowUtils.dpToPxWithContext((Context) activity, (float) activity.getItemHeight());
        }
        ViewTreeObserver viewTreeObserver = activity.deviceContainer.getViewTreeObserver();
        if (viewTreeObserver == null) {
            return;
        }
        // Removal follows the height update; a null observer returns early and leaves the listener
        // registered.
        viewTreeObserver.removeOnGlobalLayoutListener(this);
    }
}
