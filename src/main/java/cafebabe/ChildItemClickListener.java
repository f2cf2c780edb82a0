/*
 * Opens a product's encyclopedia page from a laboratory device row. A tap first needs a view, a
 * row and a product id. It is then dropped when it comes too fast, and turns into a no-network
 * toast when offline. Otherwise it starts ProductH5Activity with the product id as its "productId"
 * extra.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.encyclopedia.activity.ProductH5Activity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.laboratory.adapter.NestedRecycleAdapter;
import com.huawei.smarthome.laboratory.entity.DeviceData;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.operation.R;

/**
 * Tap on a product row of the laboratory device list: opens the product's encyclopedia page (where
 * a needed product can be bought).
 */
public class ChildItemClickListener implements View.OnClickListener {
    private static final String TAG = "ChildItemClickListener";

    public final NestedRecycleAdapter.ChildAdapter adapter;

    public final DeviceData.ChildBean childBean;

    public ChildItemClickListener(NestedRecycleAdapter.ChildAdapter adapter, DeviceData.ChildBean childBean) {
        this.adapter = adapter;
        this.childBean = childBean;
    }

    @Override
    public void onClick(View view) {
        // The product id is the only data handed to the page, so a row without one opens nothing.
        if (view == null || childBean == null || TextUtils.isEmpty(childBean.getProductId())) {
            AppLogger.warn(true, TAG, "onClick param error");
            return;
        }
        // When HomeAppUtils reports a fast click, the tap is ignored, so repeated taps do not
        // stack pages.
        if (HomeAppUtils.isFastClick()) {
            return;
        }
        // The tapped view's context serves the network check, the toast and the start of the page.
        Context context = view.getContext();
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, context.getString(R.string.feedback_no_network_connection_prompt));
            return;
        }
        Intent intent = new Intent(context, ProductH5Activity.class);
        intent.putExtra("productId", childBean.getProductId());
        context.startActivity(intent);
    }
}
