/*
 * Supplies list rows that show a product's icon and name from a list of DeviceItem. getCount and
 * getItem treat a null list as empty and an out-of-range position as no item. getView reuses a
 * recycled row only when it has the expected shape; otherwise it builds a new row sized by screen
 * density. It then fills the name and loads the icon through DeviceImageLoader, which falls back
 * to its default icon.
 */
package cafebabe;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the sub-device products a security gateway can add: the product's icon and name. No row
 * layout with known ids is in the tree, so the row is built in code (as WaterTemperatureAdapter's
 * cell).
 */
public class SubDeviceAdapter extends BaseAdapter {
    /**
     * Sizes are in dp and are multiplied by the display density in getView; at density 3 the icon
     * is 120 px square and the padding is 36 px.
     */
    private static final int ICON_SIZE_DP = 40;

    private static final int PADDING_DP = 12;

    private final Context context;

    private final List<DeviceItem> items;

    /**
     * One product row: its display name and icon address.
     */
    public static class DeviceItem {
        public String name;
        public String iconUrl;
    }

    public SubDeviceAdapter(Context context, List<DeviceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        ImageView icon;
        TextView name;
        // Reuse depends on the child order set below, with the icon at index 0 and the name at
        // index 1; any other view is replaced by a newly built row.
        if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == 2) {
            row = (LinearLayout) convertView;
            icon = (ImageView) row.getChildAt(0);
            name = (TextView) row.getChildAt(1);
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (PADDING_DP * density);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            int size = (int) (ICON_SIZE_DP * density);
            icon = new ImageView(context);
            row.addView(icon, new LinearLayout.LayoutParams(size, size));
            name = new TextView(context);
            // A zero width with weight 1 lets the name take all the row width left after the icon
            // and its margin.
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            nameParams.setMarginStart(padding);
            row.addView(name, nameParams);
        }
        Object item = getItem(position);
        if (item instanceof DeviceItem) {
            DeviceItem deviceItem = (DeviceItem) item;
            name.setText(deviceItem.name);
            DeviceImageLoader.loadImage(icon, deviceItem.iconUrl, DeviceImageLoader.DEFAULT_ICON);
        } else {
            name.setText("");
            icon.setImageDrawable(null);
        }
        return row;
    }
}
