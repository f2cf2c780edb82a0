package cafebabe;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.message.activity.MessageCenterDetailActivity;

/**
 * Touches on the message detail list: the page watches them for a pull up that loads the next
 * page; the list keeps handling them itself.
 */
public class MessageDetailTouchListener implements RecyclerView.OnItemTouchListener {
    public final MessageCenterDetailActivity activity;

    public MessageDetailTouchListener(MessageCenterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        MessageCenterDetailActivity.handleListTouch(activity, event);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
