/*
 * A separate listener is built for each search item from the adapter, the item's position and its
 * entity. A click passes three guards in order: repeated click, network, then a null entity. Only
 * then does it start the product page with the entity's device id.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.encyclopedia.activity.ProductH5Activity;
import com.huawei.smarthome.encyclopedia.adapter.EncyclopediaSearchItemAdapter;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.operation.R;

/**
 * A tapped encyclopedia search result: opens the product page of the entity on the adapter's page
 * while a search listener is set; offline taps show the no-network toast.
 */
public class EncyclopediaSearchItemClickListener implements View.OnClickListener {
    private static final String TAG = "EncyclopediaMainActivity";

    public final EncyclopediaSearchItemAdapter adapter;
    public final MainHelpEntity entity;
    public final int position;

    public EncyclopediaSearchItemClickListener(EncyclopediaSearchItemAdapter searchItemAdapter, int i, MainHelpEntity mainHelpEntity) {
        this.adapter = searchItemAdapter;
        this.position = i;
        this.entity = mainHelpEntity;
    }

    @Override
    public void onClick(View view) {
        // With no listener set on the adapter, the click does nothing at all, not even the
        // repeated-click check.
        if (this.adapter.listener != null) {
            MainHelpEntity mainHelpEntity = this.entity;
            // The adapter's context is the search page that opens the product page.
            Context context = this.adapter.context;
            // The repeated-click check runs first, so a fast second tap is dropped before any
            // network test or toast.
            if (NetworkStateHelper.isRepeatedClick()) {
                AppLogger.info(true, TAG, "item fast click");
                return;
            } else if (NetworkUtil.isNetworkAvailable(context)) {
                // The entity is only checked after the network test, so an offline tap on a null
                // item still shows the toast.
                if (mainHelpEntity == null) {
                    AppLogger.info(true, TAG, "onItemClicked param error");
                    return;
                }
                Intent intent = new Intent(context, ProductH5Activity.class);
                // The extra is keyed productId but holds the entity's device id.
                intent.putExtra("productId", mainHelpEntity.getDeviceId());
                context.startActivity(intent);
                return;
            } else {
                ToastUtil.showShortTip(context, context.getString(R.string.feedback_no_network_connection_prompt));
                return;
            }
        }
    }
}
