package cafebabe;

import android.view.View;

import com.huawei.smarthome.message.adapter.MessageCenterDetailAdapter;
import com.huawei.smarthome.message.bean.MessageCenterDetailInfoBean;

/**
 * A long press on a message of the message detail list enters the edit mode with that message
 * selected. The press is not consumed, so the click listener still runs.
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public final MessageCenterDetailAdapter adapter;

    public final int position;

    public final MessageCenterDetailInfoBean message;

    public ItemLongClickListener(MessageCenterDetailAdapter adapter, int position,
        MessageCenterDetailInfoBean message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        MessageCenterDetailAdapter.enterEditMode(adapter, position, message);
        return false;
    }
}
