/*
 * Builds a popup menu in code: a white vertical column of two text rows carrying the view ids
 * R.id.ll_service_terms and R.id.ll_unbind_third_account, so the single click listener passed in
 * can tell the items apart by view id. The window sizes to its content, takes focus and closes on
 * an outside touch. showBelow drops it under an anchor, aligned to the anchor's end edge.
 */
package cafebabe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.smarthome.R;

/**
 * The menu of a third-party platform's device page: its terms of service (ll_service_terms) and
 * unbinding the account (ll_unbind_third_account). The items go to the page's click listener.
 */
public class ThirdPartyMenuPopup extends PopupWindow {
    private static final float ITEM_HEIGHT_DP = 48.0F;

    private static final float ITEM_PADDING_DP = 16.0F;

    public ThirdPartyMenuPopup(View.OnClickListener clickListener, Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(createItem(context, R.id.ll_service_terms, R.string.smarthome_third_part_terms_of_service,
                clickListener));
        content.addView(createItem(context, R.id.ll_unbind_third_account, R.string.smarthome_unbind, clickListener));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background shows only the white content; PopupWindow on older Android
        // releases dismisses on an outside touch only when a background drawable is set.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static View createItem(Context context, int id, int textId, View.OnClickListener clickListener) {
        TextView item = new TextView(context);
        item.setId(id);
        item.setText(textId);
        item.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is horizontal only; each row's height comes from the 48 dp minimum, with the
        // text vertically centred inside it.
        int padding = DeviceLayoutUtils.dipToPx(context, ITEM_PADDING_DP);
        item.setPadding(padding, 0, padding, 0);
        item.setMinHeight(DeviceLayoutUtils.dipToPx(context, ITEM_HEIGHT_DP));
        item.setOnClickListener(clickListener);
        return item;
    }

    /**
     * Opens the menu under the anchor, at its end edge.
     */
    public void showBelow(View anchor) {
        // Without the isShowing check, a second tap on the anchor would try to show a window that
        // is already open.
        if (anchor == null || isShowing()) {
            return;
        }
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }
}
