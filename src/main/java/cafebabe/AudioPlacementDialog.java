/*
 * Shows a dialog with refuse, allow and always-allow buttons and turns the chosen button into an
 * accept value of 0, 1 or 2 for the speaker activity. initView binds the buttons from the given
 * view and registers this dialog as their click listener. onClick needs a callback that is a
 * PhoenixBaseActivity.PlacementDialogCallback. It uses that callback's activity both to check the
 * UPnP timeout and to deliver the value.
 */
package cafebabe;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixBaseActivity;
import com.huawei.smarthome.devicecontrol.R;

/**
 * 音频取放dialog
 */
public class AudioPlacementDialog extends BaseDialog implements View.OnClickListener {
    public static final String TAG = AudioPlacementDialog.class.getSimpleName();
    public Button refuseButton;
    public Button allowButton;
    public Button alwaysAllowButton;
    public EmptyListener callback;
    /**
     * Must be set before initView runs; it is only read there, so changing it later does not
     * update the buttons.
     */
    public boolean upnpAllowed;
    public TextView contentText;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param isNeedDensityChange 涉及刷新密度值
     */
    public AudioPlacementDialog(Context context, boolean isNeedDensityChange) {
        super(context, isNeedDensityChange);
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_placement_dialog_layout;
    }

    @Override
    public void onClick(View view) {
        // A null view or a null callback returns before dismiss, so in those cases the dialog
        // stays open.
        if (view == null) {
            AppLogger.warn(true, TAG, new Object[]{"onclick view is null"});
            return;
        }
        if (this.callback == null) {
            AppLogger.warn(true, TAG, new Object[]{"mCallback is null"});
            return;
        }
        // Each button follows the same path. It casts the callback, sends nothing if
        // checkUpnpTimeout reports a timeout, and otherwise builds the accept value, 1 here. When
        // isX003Device is true the value is stored as device info JSON; otherwise it is sent as a
        // UPnP request. The cast throws if the callback is any other EmptyListener type.
        if (view.getId() == R.id.dialog_btn_allow) {
            PhoenixBaseActivity.PlacementDialogCallback allow = (PhoenixBaseActivity.PlacementDialogCallback) this.callback;
            if (PhoenixBaseActivity.checkUpnpTimeout(allow.activity) == false) {
                String json;
                if (allow.activity.isX003Device() == true) {
                    json = Logger2.buildAcceptJson(1);
                    allow.activity.setDeviceInfoJson(json);
                } else {
                    json = allow.activity.buildObjectJson("accept", Integer.valueOf(1));
                    allow.activity.sendUpnpRequest(json);
                }
            }
        } else if (view.getId() == R.id.dialog_btn_always_allow) {
            PhoenixBaseActivity.PlacementDialogCallback alwaysAllow = (PhoenixBaseActivity.PlacementDialogCallback) this.callback;
            if (PhoenixBaseActivity.checkUpnpTimeout(alwaysAllow.activity) == false) {
                String json;
                if (alwaysAllow.activity.isX003Device() == true) {
                    json = Logger2.buildAcceptJson(2);
                    alwaysAllow.activity.setDeviceInfoJson(json);
                } else {
                    json = alwaysAllow.activity.buildObjectJson("accept", Integer.valueOf(2));
                    alwaysAllow.activity.sendUpnpRequest(json);
                }
            }
        } else if (view.getId() == R.id.dialog_btn_refuse) {
            PhoenixBaseActivity.PlacementDialogCallback refuse = (PhoenixBaseActivity.PlacementDialogCallback) this.callback;
            if (PhoenixBaseActivity.checkUpnpTimeout(refuse.activity) == false) {
                String json;
                if (refuse.activity.isX003Device() == true) {
                    json = Logger2.buildAcceptJson(0);
                    refuse.activity.setDeviceInfoJson(json);
                } else {
                    json = refuse.activity.buildObjectJson("accept", Integer.valueOf(0));
                    refuse.activity.sendUpnpRequest(json);
                }
            }
        } else {
            // An unknown id sends nothing but still falls through to dismiss.
            AppLogger.warn(true, TAG, new Object[]{"unknown view id"});
        }
        // Reached after every handled or unknown click, including when a timeout stopped the value
        // from being sent.
        dismiss();
    }

    @Override
    public void initView(View view) {
        // With a null view nothing is bound, and the button fields stay null.
        if (view == null) {
            return;
        }
        contentText = view.findViewById(R.id.dialog_content);
        allowButton = view.findViewById(R.id.dialog_btn_allow);
        alwaysAllowButton = view.findViewById(R.id.dialog_btn_always_allow);
        refuseButton = view.findViewById(R.id.dialog_btn_refuse);
        alwaysAllowButton.setOnClickListener(this);
        allowButton.setOnClickListener(this);
        refuseButton.setOnClickListener(this);
        // When upnpAllowed is set, the one-time allow choice is hidden and the always-allow button
        // is relabelled, leaving only refuse and that button visible.
        if (upnpAllowed) {
            allowButton.setVisibility(View.GONE);
            alwaysAllowButton.setText(R.string.speaker_upnp_allowed);
        }
    }
}
