/*
 * Shows voice control entries in a list, where each row is a vertical layout with a title text
 * above a text of sentences. A recycled row is reused only when it is a LinearLayout with exactly
 * two children, so that only its two texts change.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.smarthome.common.entity.entity.model.voicecontrol.VoiceControlEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice instructions of a device page: per entry its title and, one per line, the sentences
 * that can be said.
 */
public class VoiceControlAdapter extends BaseAdapter {
    /**
     * Top and bottom padding of each row in dp, turned into pixels for the context's screen when a
     * row is built.
     */
    private static final float PADDING_DP = 8.0F;

    private final Context context;

    private final List<VoiceControlEntity> entries;

    public VoiceControlAdapter(Context context, List<VoiceControlEntity> entries) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.entries = entries == null ? new ArrayList<>(0) : entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public VoiceControlEntity getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout item;
        if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == 2) {
            item = (LinearLayout) convertView;
        } else {
            item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            int padding = DeviceLayoutUtils.dipToPx(context, PADDING_DP);
            item.setPadding(0, padding, 0, padding);
            item.addView(new TextView(context));
            item.addView(new TextView(context));
        }
        // A null entry leaves both texts empty. Otherwise the sentences are joined one per line,
        // so ["turn on", "turn off"] shows as two lines.
        VoiceControlEntity entry = getItem(position);
        ((TextView) item.getChildAt(0)).setText(entry == null ? "" : entry.getTitle());
        List<String> details = entry == null ? null : entry.getDetails();
        ((TextView) item.getChildAt(1)).setText(details == null ? "" : TextUtils.join("\n", details));
        return item;
    }
}
