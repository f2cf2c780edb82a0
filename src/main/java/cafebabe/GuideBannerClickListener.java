/*
 * Closes the guide banner on click by forwarding to the banner's close listener. The click does
 * nothing while no listener is set.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.view.GuideBannerView;

public class GuideBannerClickListener implements View.OnClickListener {
    public final GuideBannerView bannerView;

    public GuideBannerClickListener(GuideBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onClick(View view) {
        GuideBannerView.OnCloseGuideListener listener = this.bannerView.closeListener;
        if (listener != null) {
            listener.onCloseGuide();
        }
    }
}
