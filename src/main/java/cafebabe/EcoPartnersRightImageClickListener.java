package cafebabe;

import com.huawei.zhixuan.sapplibrary.adapter.home.EcoPartnersCardRegionAdapter;
import com.huawei.zhixuan.vmalldata.network.response.AdsContent;

/**
 * A tap on the right image of the two-column layout of the eco partners card.
 */
public class EcoPartnersRightImageClickListener extends EcoPartnersFirstImageClickListener {
    public EcoPartnersRightImageClickListener(EcoPartnersCardRegionAdapter adapter, AdsContent ad) {
        super(adapter, ad);
    }
}
