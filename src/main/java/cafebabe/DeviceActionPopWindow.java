package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.smarthome.R;

/**
 * The action menu of a long-pressed device card: share, shortcut, transfer and delete rows (the
 * page shows the ones the card allows), each row's click going to the page's listener. The page
 * sets the width and the arrow background.
 */
public class DeviceActionPopWindow extends PopupWindow {
    public static final String TAG = "DeviceActionPopWindow";

    private static final int ROW_HEIGHT_DP = 48;

    private static final int ROW_PADDING_DP = 16;

    private static final float TEXT_SIZE_SP = 16f;

    public final Context context;

    public int popupWidth;

    public LinearLayout shareLayout;

    public LinearLayout shortcutLayout;

    public LinearLayout transferLayout;

    public LinearLayout deleteLayout;

    public TextView deleteText;

    /**
     * The line between the share and the shortcut rows.
     */
    public View divider;

    public View transferDivider;

    public View deleteDivider;

    public DeviceActionPopWindow(Context context, View.OnClickListener listener) {
        super(context);
        this.context = context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setFocusable(true);
        content.setFocusableInTouchMode(true);
        shareLayout = addRow(content, R.id.share_device_item, context.getString(R.string.category_share), listener);
        divider = addDivider(content);
        shortcutLayout = addRow(content, R.id.shortcut_device_item, context.getString(R.string.smarthome_add_to_screen),
            listener);
        transferDivider = addDivider(content);
        // The transfer row starts with an empty label, so it shows no text until one is set on it.
        transferLayout = addRow(content, R.id.transfer_device_item, "", listener);
        deleteDivider = addDivider(content);
        deleteLayout = addRow(content, R.id.delete_device_item, context.getString(R.string.delete_device), listener);
        // Index 0 is the only child addRow puts in a row, its label, kept here so the delete text
        // can be changed later.
        deleteText = (TextView) deleteLayout.getChildAt(0);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    /**
     * Device cards show their rows without the lines before transfer and delete.
     */
    public void hideDividersForDevice() {
        // GONE rather than INVISIBLE, so the lines take no height in the menu.
        transferDivider.setVisibility(View.GONE);
        deleteDivider.setVisibility(View.GONE);
    }

    /**
     * When the menu is held to its maximum width, a long label wraps onto two lines instead of
     * being cut.
     */
    public void adjustForLimitedWidth() {
        // All four rows are changed, whether or not the page currently shows them.
        LinearLayout[] rows = {shareLayout, shortcutLayout, transferLayout, deleteLayout};
        for (LinearLayout row : rows) {
            View child = row.getChildAt(0);
            if (child instanceof TextView) {
                TextView text = (TextView) child;
                text.setSingleLine(false);
                text.setMaxLines(2);
                // Two lines are allowed; text longer than that ends in an ellipsis.
                text.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    private LinearLayout addRow(LinearLayout content, int id, CharSequence label, View.OnClickListener listener) {
        LinearLayout row = new LinearLayout(context);
        row.setId(id);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Padding and minimum height are given in dp and converted for this context.
        int padding = DeviceLayoutUtils.dpToPxWithContext(context, ROW_PADDING_DP);
        row.setPadding(padding, 0, padding, 0);
        // A minimum rather than a fixed height, so a label wrapped onto two lines can make its row
        // taller.
        row.setMinimumHeight(DeviceLayoutUtils.dpToPxWithContext(context, ROW_HEIGHT_DP));
        TextView text = new TextView(context);
        text.setSingleLine(true);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        text.setText(label);
        row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener sits on the row, not on the label, so the whole padded row is the tap
        // target.
        row.setOnClickListener(listener);
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private View addDivider(LinearLayout content) {
        View line = new View(context);
        // ARGB black with alpha 0x1A (26 of 255, about 10 % opacity), drawn 1 px high across the
        // full width.
        line.setBackgroundColor(0x1A000000);
        content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return line;
    }
}
