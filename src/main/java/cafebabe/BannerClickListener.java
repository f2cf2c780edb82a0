package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.lottery.entity.AdvertisementSpaceEntity;
import com.huawei.smarthome.common.ui.view.BannerViewPager;
import com.huawei.smarthome.lottery.activity.LotterySignActivity;

/**
 * A tap on an advertisement picture of the sign-in lottery page: a clickable picture opens its
 * link in the mall's product page.
 */
public class BannerClickListener implements BannerViewPager.ItemDataListener<AdvertisementSpaceEntity> {
    public final LotterySignActivity activity;

    public BannerClickListener(LotterySignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, AdvertisementSpaceEntity data) {
        if (data == null || !data.isClickAble() || TextUtils.isEmpty(data.getPictureLink())) {
            return;
        }
        LotterySignActivity.jumpToVmallDetail(activity, data.getPictureLink());
    }
}
