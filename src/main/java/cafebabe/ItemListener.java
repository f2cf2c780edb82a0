/*
 * Handles taps on the message center list rows. A tap opens the detail page for the row's message
 * type. A delete tap asks MessageCenterService to delete messages of that type, then reports to
 * the list page through its handler, with the row position as arg1 and the row's bean as obj.
 */
package cafebabe;

import android.content.Intent;
import android.os.Message;

import androidx.annotation.Nullable;

import com.huawei.smarthome.message.activity.MessageCenterDetailActivity;
import com.huawei.smarthome.message.activity.MessageCenterListActivity;
import com.huawei.smarthome.message.adapter.MessageCenterListAdapter;
import com.huawei.smarthome.message.bean.MessageCenterListInfoBean;

import java.util.ArrayList;

/**
 * Rows of the message center list: a tap opens the messages of the row's type; the delete label
 * deletes them, and the page's handler drops the row (5006) or shows the failure (5007).
 */
public class ItemListener implements MessageCenterListAdapter.OnItemListener {
    public final MessageCenterListActivity activity;

    public ItemListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, MessageCenterListInfoBean message) {
        // A null row bean is ignored, here and in the delete tap.
        if (message == null) {
            return;
        }
        Intent intent = new Intent(activity, MessageCenterDetailActivity.class);
        intent.putExtra("type", message.getType());
        activity.startActivity(intent);
    }

    @Override
    public void onDeleteClick(int position, MessageCenterListInfoBean message) {
        if (message == null) {
            return;
        }
        MessageCenterService.deleteMessages(message.getType(), null, new ArrayList<>(), new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object data) {
                // If the page has no handler, the delete result is dropped and no message is sent.
                if (activity.handler == null) {
                    return;
                }
                // Code 0 becomes 5006 and any other code becomes 5007. For example, a successful
                // delete of row 2 sends what=5006 with arg1=2, which tells the handler which row
                // to drop.
                Message result = activity.handler.obtainMessage(errorCode == 0 ? 5006 : 5007, position, 0, message);
                activity.handler.sendMessage(result);
            }
        }, 3);
    }
}
