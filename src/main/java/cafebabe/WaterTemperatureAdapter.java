/*
 * Adapts a list of water temperature entries to grid cells. getEntity is the single bounds-checked
 * lookup that getItem and getView share. getView reuses a recycled cell only if it has the shape
 * this class builds, and otherwise builds a new one. It then fills the icon and text from the
 * entity, using isCommon and isEditMode to choose the icon.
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

import com.huawei.smarthome.common.entity.servicetype.kitchen.DeviceWaterTemperatureSettingEntity;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;

/**
 * Grid of the water boiler's temperatures (common or other ones) on the temperature setting page.
 * A cell shows the temperature's icon and its value (the room temperature, 25, by its name, as the
 * control page shows it). Common temperatures show their selection; the other ones, and every cell
 * while editing, show the plain icon. No item layout is in the tree, so the cell is built in code.
 */
public class WaterTemperatureAdapter extends BaseAdapter {
    private static final int ROOM_TEMPERATURE = 25;

    /**
     * Converted to pixels with the screen density in getView; the int cast drops the fraction, so
     * 48 at density 1.5 gives 72 px and at 3.0 gives 144 px.
     */
    private static final int ICON_SIZE_DP = 48;

    public ArrayList<DeviceWaterTemperatureSettingEntity> dataList;

    /**
     * getView reads this on every bind, so a change shows only when the cells are bound again, for
     * example after notifyDataSetChanged.
     */
    public boolean isEditMode = false;

    public final boolean isCommon;

    public WaterTemperatureAdapter(ArrayList<DeviceWaterTemperatureSettingEntity> dataList, boolean isCommon) {
        this.dataList = dataList;
        this.isCommon = isCommon;
    }

    /**
     * Returns null for a null list or for a position outside 0 to size minus 1, so a stale
     * position never throws.
     */
    public DeviceWaterTemperatureSettingEntity getEntity(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout cell;
        ImageView icon;
        TextView text;
        // The casts below rely on this exact shape, a LinearLayout with the icon at index 0 and
        // the text at index 1; any other recycled view is dropped and a new cell is built.
        if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == 2) {
            cell = (LinearLayout) convertView;
            icon = (ImageView) cell.getChildAt(0);
            text = (TextView) cell.getChildAt(1);
        } else {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int size = (int) (ICON_SIZE_DP * context.getResources().getDisplayMetrics().density);
            icon = new ImageView(context);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            cell.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        DeviceWaterTemperatureSettingEntity entity = getEntity(position);
        // Blanks a recycled cell so that it does not keep the icon and text of the item it showed
        // before.
        if (entity == null) {
            icon.setImageDrawable(null);
            text.setText("");
            return cell;
        }
        // Selection is set in both branches because a recycled cell may still carry another item's
        // selected state.
        if (isCommon && !isEditMode) {
            icon.setImageResource(entity.getIconId());
            icon.setSelected(entity.isSelected());
        } else {
            icon.setImageResource(entity.getOffIconId());
            icon.setSelected(false);
        }
        // Only exactly 25 shows the mode name; for example, 45 shows "45" joined with the unit
        // string.
        if (entity.getTemperature() == ROOM_TEMPERATURE) {
            text.setText(entity.getModeName());
        } else {
            text.setText(StringJoinUtil.join(new Object[]{entity.getTemperature(),
                context.getString(R.string.water_bioler_temperature_unit)}));
        }
        return cell;
    }
}
