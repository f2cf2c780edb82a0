package cafebabe;

import android.widget.CompoundButton;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.message.activity.MessageCenterDetailActivity;
import com.huawei.smarthome.message.adapter.MessageCenterDetailAdapter;
import com.huawei.smarthome.message.bean.MessageCenterDetailInfoBean;

/**
 * A check box change, for two owners: the check box of the custom dialog (passed to the builder's
 * listener), and the selection box of a message row in edit mode (the message and its row join or
 * leave the adapter's selection, and the page's selection bar is updated).
 */
public class ItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomDialog.Builder builder;

    public final MessageCenterDetailAdapter adapter;

    public final MessageCenterDetailInfoBean message;

    public final int position;

    public ItemCheckedChangeListener(CustomDialog.Builder builder) {
        this.builder = builder;
        this.adapter = null;
        this.message = null;
        this.position = -1;
    }

    public ItemCheckedChangeListener(MessageCenterDetailAdapter adapter, MessageCenterDetailInfoBean message,
        int position) {
        this.builder = null;
        this.adapter = adapter;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (builder != null) {
            if (builder.checkedChangeListener != null) {
                builder.checkedChangeListener.onCheckedChanged(button, isChecked);
            }
            return;
        }
        if (adapter == null || message == null) {
            return;
        }
        String msgId = Long.toString(message.getMsgId());
        String row = Integer.toString(position);
        if (isChecked) {
            if (!adapter.selectedMsgIds.contains(msgId)) {
                adapter.selectedMsgIds.add(msgId);
            }
            if (!adapter.selectedPositions.contains(row)) {
                adapter.selectedPositions.add(row);
            }
        } else {
            adapter.selectedMsgIds.remove(msgId);
            adapter.selectedPositions.remove(row);
        }
        if (adapter.selectionListener instanceof MessageSelectionListener) {
            MessageCenterDetailActivity.updateSelectionBar(((MessageSelectionListener) adapter.selectionListener).activity);
        }
    }
}
