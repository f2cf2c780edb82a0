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
 * The home page's "+" menu: add a device, create a scene, share devices with a member. Each item
 * carries its id (tv_add_device, tv_add_ifttt, tv_add_member) and goes to the page's listener.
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
