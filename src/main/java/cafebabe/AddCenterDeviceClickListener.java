package cafebabe;

import android.app.Activity;
import android.view.View;

import com.huawei.smarthome.homepage.notice.HomeNotice;
import com.huawei.smarthome.homepage.widget.HomeMessageView;

/**
 * OK button of the home page's "add center device" notice card: closes the card and starts the
 * add-device flow from the page the card is on.
 */
public class AddCenterDeviceClickListener implements View.OnClickListener {
    private static final String TAG = "AddCenterDeviceClickListener";

    public final HomeMessageView messageView;

    public final HomeNotice notice;

    public AddCenterDeviceClickListener(HomeMessageView messageView, HomeNotice notice) {
        this.messageView = messageView;
        this.notice = notice;
    }

    @Override
    public void onClick(View view) {
        AppLogger.info(true, TAG, "add center device notice confirmed");
        messageView.closeCurrentNoticeCard();
        if (messageView.context instanceof Activity) {
            AddDeviceClickHandler.onAddDeviceClicked((Activity) messageView.context);
        } else {
            AddDeviceClickHandler.onAddDeviceClicked(LiveActivityStack.getInstance().getCurrentActivity());
        }
    }
}
