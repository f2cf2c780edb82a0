/*
 * Opens the product H5 page for a help entity when its item in the encyclopedia device list is
 * clicked. The adapter, position and entity are fixed at construction. Each click must pass a
 * fast-click guard, a network check and an entity null check before ProductH5Activity is started.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.encyclopedia.activity.ProductH5Activity;
import com.huawei.smarthome.encyclopedia.adapter.EncyclopediaDevicesRecyclerAdapter;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.operation.R;

/**
 * item点击事件
 */
public class EncyclopediaItemClickListener implements View.OnClickListener {
    private static final String TAG = "EncyclopediaItemClickListener";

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
        // Nothing happens when the adapter has no listener. The product page is opened on the
        // clicked view's context.
        if (this.adapter.listener != null) {
            MainHelpEntity clickedEntity = this.entity;
            Context context = view.getContext();
            // The checks run in this order. A repeated fast click is only logged and never shows
            // the no-network toast, and an offline click never reaches the entity null check.
            if (HomeAppUtils.isFastClick()) {
                AppLogger.warn(true, TAG, new Object[]{"item fast click"});
            } else if (!NetworkUtil.isNetworkAvailable(context)) {
                ToastUtil.showToast(context, context.getString(R.string.feedback_no_network_connection_prompt));
            } else if (clickedEntity == null) {
                AppLogger.warn(true, TAG, new Object[]{"onItemClicked param error"});
            } else {
                Intent intent = new Intent(context, ProductH5Activity.class);
                // The page receives the entity's device id under the productId extra.
                intent.putExtra("productId", clickedEntity.getDeviceId());
                context.startActivity(intent);
            }
        }
    }
}
