package cafebabe;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;

/**
 * The room list dialog of the device settings page: a {@link LanguageSelectDialog} whose row taps
 * and button tap go to the page set as {@link #activity}.
 */
public class AdapterDialog extends LanguageSelectDialog {
    public DeviceSettingActivity activity;

    public AdapterDialog(Context context, int themeResId) {
        super(context, themeResId);
        itemClickListener = new OnItemClickListener2() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (activity != null) {
                    activity.onItemClick(parent, view, position, id);
                }
            }

            @Override
            public void onCancelButtonClick(View view) {
                if (activity != null) {
                    activity.onCancelButtonClick(view);
                }
            }
        };
    }
}
