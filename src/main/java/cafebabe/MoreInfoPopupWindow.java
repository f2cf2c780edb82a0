package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.huawei.app.devicecontrol.activity.devices.AccessoryDeviceSettingActivity;
import com.huawei.perrier.R;
import com.huawei.perrier.ota.ui.activity.NPSActivity;

/**
 * The "more" menu of an earphone or eyewear main page: the device's settings page (name, room,
 * removal; opened for result 20, which answers a new name as "device_name"), and, where the
 * questionnaire is offered, the user feedback questionnaire.
 */
public class MoreInfoPopupWindow extends PopupWindow implements View.OnClickListener {
    private static final String TAG = "MoreInfoPopupWindow";

    /**
     * Request code of the settings page, which the main pages read the renamed device from.
     */
    private static final int REQUEST_DEVICE_SETTINGS = 20;

    public final Activity activity;

    /**
     * The main page's intent (its device and a new name under "device_new_name"), handed on to
     * the settings page.
     */
    public final Intent deviceIntent;

    public final boolean isFiji;

    public MoreInfoPopupWindow(Activity activity, Intent deviceIntent, boolean isFeedbackShown, boolean isFiji) {
        super(activity);
        this.activity = activity;
        this.deviceIntent = deviceIntent;
        this.isFiji = isFiji;
        View content = LayoutInflater.from(activity).inflate(R.layout.more_info, null);
        content.findViewById(R.id.device_settings).setOnClickListener(this);
        View feedback = content.findViewById(R.id.feeback_text);
        feedback.setOnClickListener(this);
        feedback.setVisibility(isFeedbackShown ? View.VISIBLE : View.GONE);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (view == null) {
            return;
        }
        int id = view.getId();
        AppLogger.info(true, TAG, "onClick fiji = ", isFiji);
        if (id == R.id.device_settings) {
            Intent intent = deviceIntent == null ? new Intent() : new Intent(deviceIntent);
            intent.setClass(activity, AccessoryDeviceSettingActivity.class);
            activity.startActivityForResult(intent, REQUEST_DEVICE_SETTINGS);
        } else if (id == R.id.feeback_text) {
            activity.startActivity(new Intent(activity, NPSActivity.class));
        } else {
            AppLogger.warn(true, TAG, "unknown item");
        }
    }
}
