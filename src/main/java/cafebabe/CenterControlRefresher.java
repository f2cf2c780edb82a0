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
        Object[] objArr = {"mSize:", Integer.valueOf(this.layout.deviceCount)};
        Logger.logInfo(true, CenterControlSystemLayout.TAG, objArr);
        // More than one device uses the group view; zero or one device uses the single view.
        if (this.layout.deviceCount > 1) {
            CenterControlSystemGroupView groupView = new CenterControlSystemGroupView(this.layout.getContext());
            CenterControlSystemLayout centerControlSystemLayout = this.layout;
            centerControlSystemLayout.contentView = groupView;
            centerControlSystemLayout.addView(groupView);
        } else {
            CenterControlSystemView systemView = new CenterControlSystemView(this.layout.getContext());
            CenterControlSystemLayout centerControlSystemLayout2 = this.layout;
            centerControlSystemLayout2.contentView = systemView;
            centerControlSystemLayout2.addView(systemView);
        }
        // The content view is replaced before the banner and style are applied, so the new view
        // gets them.
        if (this.layout.bannerConfig != null) {
            this.layout.contentView.onBannerConfigChange(this.layout.bannerConfig);
        }
        this.layout.contentView.onStyleChanged();
        this.layout.contentView.invalidateContent();
    }
}
