package cafebabe;

import com.huawei.zhixuan.sapplibrary.adapter.home.EcoPartnersCardRegionAdapter;
import com.huawei.zhixuan.vmalldata.network.response.AdsContent;

/**
 * A tap on the fourth image of the four-column layout of the eco partners card.
 */
public class EcoPartnersFourthImageClickListener extends EcoPartnersFirstImageClickListener {
    public EcoPartnersFourthImageClickListener(EcoPartnersCardRegionAdapter adapter, AdsContent ad) {
        super(adapter, ad);
    }
}
