package cafebabe;

import com.huawei.zhixuan.sapplibrary.adapter.home.EcoPartnersCardRegionAdapter;
import com.huawei.zhixuan.vmalldata.network.response.AdsContent;

/**
 * A tap on the left image of the two-column layout of the eco partners card.
 */
public class EcoPartnersLeftImageClickListener extends EcoPartnersFirstImageClickListener {
    public EcoPartnersLeftImageClickListener(EcoPartnersCardRegionAdapter adapter, AdsContent ad) {
        super(adapter, ad);
    }
}
