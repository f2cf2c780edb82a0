package cafebabe;

import com.huawei.zhixuan.sapplibrary.adapter.home.EcoPartnersCardRegionAdapter;
import com.huawei.zhixuan.vmalldata.network.response.AdsContent;

/**
 * A tap on the second image of the four-column layout of the eco partners card.
 */
public class EcoPartnersSecondImageClickListener extends EcoPartnersFirstImageClickListener {
    public EcoPartnersSecondImageClickListener(EcoPartnersCardRegionAdapter adapter, AdsContent ad) {
        super(adapter, ad);
    }
}
