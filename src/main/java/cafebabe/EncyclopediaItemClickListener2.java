package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.encyclopedia.activity.EncyclopediaMainActivity;
import com.huawei.smarthome.encyclopedia.activity.ProductH5Activity;
import com.huawei.smarthome.encyclopedia.adapter.EncyclopediaSearchItemAdapter;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.operation.R;

public class EncyclopediaItemClickListener2 implements View.OnClickListener {
    public final EncyclopediaSearchItemAdapter adapter;
    public final MainHelpEntity entity;
    public final int position;

    public EncyclopediaItemClickListener2(EncyclopediaSearchItemAdapter searchItemAdapter, int i, MainHelpEntity mainHelpEntity) {
        this.adapter = searchItemAdapter;
        this.position = i;
        this.entity = mainHelpEntity;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            MainHelpEntity mainHelpEntity = this.entity;
            // The cast throws if the adapter listener is another type.
            SearchItemClickListener clickListener = (SearchItemClickListener) this.adapter.listener;
            // Repeated taps are dropped before the network check so no duplicate page opens.
            if (NetworkStateHelper.isRepeatedClick()) {
                Logger3.info(true, EncyclopediaMainActivity.TAG, "item fast click");
                return;
            } else if (NetworkUtil.isNetworkAvailable(clickListener.activity.context)) {
                // The entity is only checked once the network is known to be up; offline taps show
                // the toast even with a null entity.
                if (mainHelpEntity == null) {
                    Logger3.info(true, EncyclopediaMainActivity.TAG, "onItemClicked param error");
                    return;
                }
                Intent intent = new Intent(clickListener.activity.context, ProductH5Activity.class);
                intent.putExtra("productId", mainHelpEntity.getDeviceId());
                clickListener.activity.startActivity(intent);
                return;
            } else {
                EncyclopediaMainActivity encyclopediaMainActivity = clickListener.activity;
                ToastUtil.d(encyclopediaMainActivity.context, encyclopediaMainActivity.getString(R.string.feedback_no_network_connection_prompt));
                return;
            }
        }
    }
}
