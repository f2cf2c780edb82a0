package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.operation.R;
import com.huawei.smarthome.score.adapter.GiftListAdapter;

/**
 * Exchange button of a gift that cannot be exchanged (already exchanged by the user, sold out or
 * ended): tells the user why.
 */
public class GiftUnavailableClickListener implements View.OnClickListener {
    public final GiftListAdapter adapter;

    public GiftUnavailableClickListener(GiftListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        GiftListAdapter.GiftItemViewHolder holder = ExchangeClickListener0.findHolder(view);
        if (holder == null || adapter.activity == null) {
            return;
        }
        // Button style 2 is the "already exchanged" state; the others are sold out or ended.
        int textId = holder.buttonState == 2 ? R.string.lottery_already_exchange : R.string.score_no_surplus;
        ToastUtil.showShortText(adapter.activity, adapter.activity.getString(textId));
    }
}
