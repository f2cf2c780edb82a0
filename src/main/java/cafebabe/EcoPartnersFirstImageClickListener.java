package cafebabe;

import android.view.View;

import com.huawei.zhixuan.sapplibrary.adapter.home.EcoPartnersCardRegionAdapter;
import com.huawei.zhixuan.vmalldata.network.response.AdsContent;

/**
 * A tap on an ad image of the eco partners card opens the ad's link. The card names one listener
 * per image slot; the others extend this one.
 */
public class EcoPartnersFirstImageClickListener implements View.OnClickListener {
    public final EcoPartnersCardRegionAdapter adapter;

    public final AdsContent ad;

    public EcoPartnersFirstImageClickListener(EcoPartnersCardRegionAdapter adapter, AdsContent ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        if (ad != null) {
            CategoryNavigator.navigateTo(adapter.context, ad.getContentLink());
        }
    }
}
