package cafebabe;

import android.text.TextUtils;
import android.view.View;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.score.adapter.GiftListAdapter;

import java.util.Locale;

/**
 * Exchange button of a gift whose exchange has not started yet: shows when it starts (the date and
 * time of the row's countdown panel).
 */
public class ExchangeClickListener3 implements View.OnClickListener {
    private static final String TAG = "ExchangeClickListener3";

    public final GiftListAdapter adapter;

    public ExchangeClickListener3(GiftListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        GiftListAdapter.GiftItemViewHolder holder = ExchangeClickListener0.findHolder(view);
        if (holder == null || holder.countDown == null || TextUtils.isEmpty(holder.countDown.dateText)
            || adapter.activity == null) {
            AppLogger.warn(true, TAG, "start time unknown");
            return;
        }
        String startText = holder.countDown.dateText + " " + String.format(Locale.ENGLISH, "%02d:%02d",
            holder.countDown.getHour(), holder.countDown.getMinute());
        ToastUtil.showShortText(adapter.activity, startText);
    }
}
