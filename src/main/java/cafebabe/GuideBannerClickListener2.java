/*
 * Forwards a click on the guide banner to the banner's close listener.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.view.GuideBannerView;

/**
 * 点击监听类
 */
public class GuideBannerClickListener2 implements View.OnClickListener {
    public final GuideBannerView banner;

    /**
     * 构造函数
     *
     * @param banner 引导条view
     */
    public GuideBannerClickListener2(GuideBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after construction is used; with none set
        // the click does nothing.
        GuideBannerView.OnCloseGuideListener listener = banner.closeListener;
        if (listener != null) {
            listener.onCloseGuide();
        }
    }
}
