/*
 * Rebuilds the content of a CenterControlSystemLayout. It clears the old children and picks a
 * group view or a single system view from the device count. It stores that view as mContentView
 * and adds it, then pushes the current banner config and style into it and invalidates it.
 */
package cafebabe;

import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol.CenterControlSystemGroupView;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol.CenterControlSystemLayout;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol.CenterControlSystemView;

/**
 * 刷新内容任务
 *
 */
public class CenterControlRefresher implements Runnable {
    public final CenterControlSystemLayout layout;

    public CenterControlRefresher(CenterControlSystemLayout centerControlSystemLayout) {
        this.layout = centerControlSystemLayout;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.layout.removeAllViews();
        Object[] logArgs = {"mSize:", Integer.valueOf(this.layout.mDeviceCount)};
        Logger.logInfo(true, CenterControlSystemLayout.TAG, logArgs);
        // Only a count above 1 gets the group view; 0 and 1 both get the single view.
        if (this.layout.mDeviceCount > 1) {
            CenterControlSystemGroupView groupView = new CenterControlSystemGroupView(this.layout.getContext());
            CenterControlSystemLayout centerControlSystemLayout = this.layout;
            centerControlSystemLayout.mContentView = groupView;
            centerControlSystemLayout.addView(groupView);
        } else {
            CenterControlSystemView systemView = new CenterControlSystemView(this.layout.getContext());
            CenterControlSystemLayout centerControlSystemLayout2 = this.layout;
            centerControlSystemLayout2.mContentView = systemView;
            centerControlSystemLayout2.addView(systemView);
        }
        // These calls go to the view just stored in mContentView, so it must be set first; a null
        // mConfigTable skips only the banner update, and the style and invalidate calls still run.
        if (this.layout.mConfigTable != null) {
            this.layout.mContentView.onBannerConfigChange(this.layout.mConfigTable);
        }
        this.layout.mContentView.onStyleChanged();
        this.layout.mContentView.invalidateContent();
    }
}
