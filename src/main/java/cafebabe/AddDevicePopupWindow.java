package cafebabe;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.smarthome.R;

/**
 * The home page's "+" menu: add a device, create a scene, share devices with a member (and, on the
 * signed-in home page, scan a code, connect third-party devices, create a device group). Each item
 * carries its id (tv_add_device, tv_add_ifttt, tv_add_member, ...) and goes to the page's listener.
 */
public class AddDevicePopupWindow extends PopupWindow {
    private static final int ITEM_HEIGHT_DP = 48;
    private static final int ITEM_PADDING_DP = 16;
    private static final int WIDTH_DP = 160;

    public final int popupWidth;
    public final TextView addMemberItem;

    public AddDevicePopupWindow(Context context, View.OnClickListener listener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        popupWidth = DeviceLayoutUtils.dpToPx(WIDTH_DP);
        addItem(context, layout, R.id.tv_add_device, R.string.security_guard_add_device, listener);
        addItem(context, layout, R.id.tv_add_ifttt, R.string.hiscenario_add_scene, listener);
        addMemberItem = addItem(context, layout, R.id.tv_add_member, com.huawei.smarthome.netconfig.R.string.smarthome_family_add_share_devices,
            listener);
        setContentView(layout);
        setWidth(popupWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The signed-in home page's menu, whose listener also scans a device's code, connects
     * third-party devices and creates a device group.
     */
    public static AddDevicePopupWindow forHomePage(Context context, View.OnClickListener listener) {
        AddDevicePopupWindow popup = new AddDevicePopupWindow(context, listener);
        LinearLayout layout = (LinearLayout) popup.getContentView();
        addItem(context, layout, R.id.tv_scan_qr_code, R.string.add_device_scan, listener);
        addItem(context, layout, R.id.connected_to_third, R.string.connected_third, listener);
        addItem(context, layout, R.id.create_device_group, R.string.create_device_group, listener);
        return popup;
    }

    private static TextView addItem(Context context, LinearLayout layout, int id, int textId,
        View.OnClickListener listener) {
        TextView item = new TextView(context);
        item.setId(id);
        item.setText(textId);
        item.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DeviceLayoutUtils.dpToPx(ITEM_PADDING_DP);
        item.setPadding(padding, 0, padding, 0);
        item.setOnClickListener(listener);
        layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            DeviceLayoutUtils.dpToPx(ITEM_HEIGHT_DP)));
        return item;
    }

    public void setAddMemberTextColor(Context context, int colorId) {
        addMemberItem.setTextColor(ContextCompat.getColor(context, colorId));
    }
}
