/*
 * Backs a list of MainHelpEntity items: getCount and getItem keep every read within the list size,
 * and getView inflates a row or reuses one, caching its icon and text views in a ViewHolder tag.
 * The name comes from GetDeviceInfoUtils, and the icon URL is the cloud root path joined to the
 * entity's icon path.
 */
package cafebabe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.deviceadd.ui.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of the sub-device types a bridge can add: each row shows the type's icon and name.
 */
public class BridgeSubclassDeviceAdapter extends BaseAdapter {
    /**
     * Bridge products flagged as "listed" (the product list is not in the sources, so none is).
     */
    public static final Set<String> listedProductIds = Collections.unmodifiableSet(new HashSet<>());

    public final Context context;

    public final List<MainHelpEntity> entities;

    /**
     * Whether the bridge whose sub-devices are shown is one of the listed products.
     */
    public boolean isListedProduct;

    public BridgeSubclassDeviceAdapter(Context context, List<MainHelpEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView never index into it.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions, and every position when the list is null, give null instead of
        // throwing.
        if (position < 0 || position >= getCount()) {
            return null;
        }
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // A recycled view is reused only if its tag is a ViewHolder; otherwise a new row is
        // inflated, not attached, because the list adds it itself.
        if (view == null || !(view.getTag() instanceof ViewHolder)) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_add_bridge_list_item, parent, false);
            holder = new ViewHolder();
            holder.icon = view.findViewById(R.id.add_bridge_list_item_left);
            holder.content = view.findViewById(R.id.add_bridge_list_item_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Object item = getItem(position);
        // A null entry skips the binding, so the row keeps whatever text and icon it had when it
        // was inflated or recycled.
        if (item instanceof MainHelpEntity) {
            MainHelpEntity entity = (MainHelpEntity) item;
            holder.content.setText(GetDeviceInfoUtils.getDeviceNameSpreading(entity));
            // The root path and the icon path are concatenated with no separator added;
            // defaultIconResId is the image the loader falls back to.
            DeviceImageLoader.loadSquareImage(holder.icon,
                IotHostManager.getInstance().getCloudUrlRootPath() + entity.getIcon(),
                DeviceImageLoader.defaultIconResId);
        }
        return view;
    }

    /**
     * Views of one row.
     */
    public static class ViewHolder {
        public ImageView icon;

        public TextView content;
    }
}
