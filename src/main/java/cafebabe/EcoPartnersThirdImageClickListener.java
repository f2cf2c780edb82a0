package cafebabe;

import com.huawei.zhixuan.sapplibrary.adapter.home.EcoPartnersCardRegionAdapter;
import com.huawei.zhixuan.vmalldata.network.response.AdsContent;

/**
 * A tap on the third image of the four-column layout of the eco partners card.
 */
public class EcoPartnersThirdImageClickListener extends EcoPartnersFirstImageClickListener {
    public EcoPartnersThirdImageClickListener(EcoPartnersCardRegionAdapter adapter, AdsContent ad) {
        super(adapter, ad);
    }
}
