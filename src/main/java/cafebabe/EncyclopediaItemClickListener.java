package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.encyclopedia.activity.ProductH5Activity;
import com.huawei.smarthome.encyclopedia.adapter.EncyclopediaDevicesRecyclerAdapter;
import com.huawei.smarthome.encyclopedia.view.EncyclopediaCategoryFragment;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.operation.R;

/**
 * item点击事件
 */
public class EncyclopediaItemClickListener implements View.OnClickListener {
    public final EncyclopediaDevicesRecyclerAdapter adapter;

    public final int position;

    public final MainHelpEntity entity;

    public EncyclopediaItemClickListener(EncyclopediaDevicesRecyclerAdapter adapter, int position, MainHelpEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens when the adapter has no listener. A listener of any type other than
        // EncyclopediaItemClickHandler causes a ClassCastException.
        EncyclopediaDevicesRecyclerAdapter.OnDeviceItemClickListener onDeviceItemClickListener = this.adapter.listener;
        if (onDeviceItemClickListener != null) {
            MainHelpEntity clickedEntity = this.entity;
            EncyclopediaItemClickHandler handler = (EncyclopediaItemClickHandler) onDeviceItemClickListener;
            // Fast clicks are checked first, and then the network, so a fast click produces no
            // network toast.
            if (FastClickUtil.isFastClick()) {
                Logger3.warn(true, EncyclopediaCategoryFragment.TAG, new Object[]{"item fast click"});
            } else if (!NetworkUtil.isNetworkAvailable(handler.fragment.getActivity())) {
                ToastUtil.showToast(handler.fragment.getActivity(),
                        handler.fragment.getString(R.string.feedback_no_network_connection_prompt));
            } else if (clickedEntity == null) {
                Logger3.warn(true, EncyclopediaCategoryFragment.TAG, new Object[]{"onItemClicked param error"});
            } else {
                Intent intent = new Intent(handler.fragment.getActivity(), ProductH5Activity.class);
                intent.putExtra("productId", clickedEntity.getDeviceId());
                handler.fragment.startActivity(intent);
            }
        }
    }
}
