/*
 * Handles the result of deleting one message type's messages. On success it moves to the UI thread
 * of the adapter's activity, drops every row of the adapter's list whose type equals the stored
 * type, and redraws the list.
 */
package cafebabe;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.smarthome.message.adapter.MessageCenterListAdapter;
import com.huawei.smarthome.message.bean.MessageCenterListInfoBean;

import java.util.Iterator;
import java.util.List;

/**
 * Answer of the deletion of a message type's messages from the message center list: once they are
 * deleted, the rows of that type leave the list.
 */
public class MessageRefreshCallback implements BaseResultCallback<Object> {
    private static final String TAG = "MessageRefreshCallback";

    public final MessageCenterListAdapter adapter;

    /**
     * Rows are matched on this value alone; subId appears only in the log line.
     */
    public final String type;

    public final String subId;

    public MessageRefreshCallback(MessageCenterListAdapter adapter, String type, String subId) {
        this.adapter = adapter;
        this.type = type;
        this.subId = subId;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, TAG, "delete messages of ", type, " ", subId, " code ", errorCode);
        // A nonzero code means the deletion failed, so the list is left as it is; without an
        // adapter there is nothing to update.
        if (errorCode != 0 || adapter == null) {
            return;
        }
        Activity activity = adapter.activity;
        if (activity == null) {
            return;
        }
        // The list is edited and redrawn on the UI thread, which is the thread that draws it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<MessageCenterListInfoBean> rows = adapter.dataList;
                if (rows == null) {
                    return;
                }
                // Removing through the iterator avoids the ConcurrentModificationException a
                // for-each removal would throw. Null rows are kept, and TextUtils.equals treats
                // two nulls as equal, so a null type removes rows whose type is null.
                Iterator<MessageCenterListInfoBean> iterator = rows.iterator();
                while (iterator.hasNext()) {
                    MessageCenterListInfoBean row = iterator.next();
                    if (row != null && TextUtils.equals(row.getType(), type)) {
                        iterator.remove();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
