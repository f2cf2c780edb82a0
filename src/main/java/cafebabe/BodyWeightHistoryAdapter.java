/*
 * Feeds a list view with body-weight history rows, one per BodyWeightData entry in the list given
 * at construction. getView builds each row fresh as a SliderView that wraps an inflated item
 * layout, then fills it through a ViewHolder. Each row shows the weight, the measure time and an
 * avatar, plus either a BMI level with the user's name or, for entries whose user id is "default",
 * a distribute prompt. Taps on the distribute controls and the delete icon go to listener objects
 * that receive this adapter, the row position and its data.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.app.devicecontrol.utils.BodyWeightData;
import com.huawei.app.devicecontrol.view.SliderView;
import com.huawei.smarthome.devicecontrol.R;

import java.util.List;

public class BodyWeightHistoryAdapter extends BaseAdapter {
    /**
     * Avatar drawables indexed by BodyWeightData.getHeadIndex(); getView applies only an index
     * from 0 to 10, so any other value keeps whatever image the layout supplies.
     */
    public static final Integer[] HEAD_IMAGES = {Integer.valueOf(R.drawable.image_baby_boy), Integer.valueOf(R.drawable.image_baby_girl), Integer.valueOf(R.drawable.image_brother_40dp), Integer.valueOf(R.drawable.image_default), Integer.valueOf(R.drawable.image_father), Integer.valueOf(R.drawable.image_grandfather), Integer.valueOf(R.drawable.image_grandmother), Integer.valueOf(R.drawable.image_monther_40dp), Integer.valueOf(R.drawable.image_sister), Integer.valueOf(R.drawable.image_infantboy_white), Integer.valueOf(R.drawable.image_infantgirl_white)};
    public static final String TAG = BodyWeightHistoryAdapter.class.getSimpleName();
    public Context context;
    /**
     * Backing list, held by reference rather than copied; getCount needs it to be non-null.
     */
    public List<BodyWeightData> dataList;
    public LayoutInflater inflater;
    public WeightDataSelectListener itemSelectListener;

    public BodyWeightHistoryAdapter(Context context, List<BodyWeightData> list) {
        this.context = context;
        this.dataList = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.dataList.size();
    }

    /**
     * Returns null rather than throwing for a position outside 0..size-1.
     */
    @Override // android.widget.Adapter
    public Object getItem(int i) {
        if (i >= this.dataList.size() || i < 0) {
            return null;
        }
        return this.dataList.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    /**
     * Builds a new row on each call and returns null for an out-of-range position or a null entry.
     */
    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        String str;
        if (i >= this.dataList.size() || i < 0) {
            return null;
        }
        BodyWeightData bodyWeightData = this.dataList.get(i);
        if (bodyWeightData == null) {
            return null;
        }
        SliderView sliderView = new SliderView(this.context);
        View inflate = this.inflater.inflate(R.layout.bodyweight_history_data_list_item_layout, (ViewGroup) null);
        sliderView.setItemLayout(R.layout.bodyweight_normal_merge_layout);
        sliderView.setLeftContent(R.id.view_content);
        sliderView.setContentView(inflate);
        // The holder finds its widgets by searching the SliderView's hierarchy, so it is built
        // only after the item and content layouts are set on the slider.
        ViewHolder viewHolder = new ViewHolder(sliderView, null);
        sliderView.setTag(viewHolder);
        double weight = bodyWeightData.getWeight();
        // The stored weight is divided by ten for display, so a value of 653 is shown as "65.3".
        viewHolder.valueView.setText(String.valueOf(weight / 10.0d));
        viewHolder.measureTimeView.setText(DateParser.formatTime(bodyWeightData.getMeasureTime()));
        if (bodyWeightData.getHeadIndex() >= 0 && bodyWeightData.getHeadIndex() < HEAD_IMAGES.length) {
            viewHolder.headView.setImageResource(HEAD_IMAGES[bodyWeightData.getHeadIndex()].intValue());
        }
        // Entries of the "default" user get the narrower holder (72 instead of 120). They hide the
        // distribute icon, detail image and level (8 is View.GONE, 0 is View.VISIBLE) and show the
        // distribute text with a fixed placeholder name.
        if (TextUtils.equals(bodyWeightData.getUserId(), "default")) {
            sliderView.setHolderWidth(72);
            viewHolder.distributeIconView.setVisibility(8);
            viewHolder.detailView.setVisibility(8);
            viewHolder.distributeTextView.setVisibility(0);
            viewHolder.levelView.setVisibility(8);
            viewHolder.userNameView.setText(R.string.bodyweight_sort_unselect_1);
        } else {
            viewHolder.distributeIconView.setVisibility(0);
            viewHolder.detailView.setVisibility(0);
            viewHolder.distributeTextView.setVisibility(8);
            viewHolder.levelView.setVisibility(0);
            sliderView.setHolderWidth(120);
            double bmi = DeviceStatistic.calculateBmi(bodyWeightData.getHeight(), bodyWeightData.getWeight());
            int level = DeviceStatistic.getBmiLevel((float) bmi);
            // getBmiLevel only picks the colour: level 2 is drawn in CS_red_color and every other
            // level in black, while the level text is chosen from the raw BMI.
            viewHolder.levelView.setTextColor(level != 2 ? ContextCompat.getColor(this.context, R.color.black) : ContextCompat.getColor(this.context, R.color.CS_red_color));
            TextView textView = viewHolder.levelView;
            Context context = this.context;
            String[] stringArray;
            // Level text by BMI: below 18.5, below 24.0, otherwise the last entry
            if (context != null && (stringArray = context.getResources().getStringArray(R.array.bodyweight_level_1)).length >= 3) {
                str = bmi < 18.5d ? stringArray[0] : bmi < 24.0d ? stringArray[1] : stringArray[2];
            } else {
                str = "";
            }
            textView.setText(str);
            viewHolder.userNameView.setText(bodyWeightData.getName());
        }
        // Both distribute controls get their own BodyWeightClickListener with the same position
        // and entry, and delete gets a DeleteClickListener, so row actions are handled outside the
        // adapter.
        viewHolder.distributeTextView.setOnClickListener(new BodyWeightClickListener(this, i, bodyWeightData));
        viewHolder.deleteView.setOnClickListener(new DeleteClickListener(this, i, bodyWeightData));
        viewHolder.distributeIconView.setOnClickListener(new BodyWeightClickListener(this, i, bodyWeightData));
        // Resets any horizontal scroll so the row is returned at offset zero.
        if (sliderView.getScrollX() != 0) {
            sliderView.scrollTo(0, 0);
        }
        return sliderView;
    }

    /**
     * Looks up each row widget once by id; a field stays null when its id is absent from the given
     * view.
     */
    public static class ViewHolder {
        public ImageView headView;
        public TextView measureTimeView;
        public TextView levelView;
        public TextView valueView;
        public ImageView detailView;
        public TextView userNameView;
        public ImageView distributeIconView;
        public TextView distributeTextView;
        public ImageView deleteView;

        public ViewHolder(View view, BodyWeightClickListener listener) {
            this.headView = (ImageView) view.findViewById(R.id.bodyweight_user_head);
            this.measureTimeView = (TextView) view.findViewById(R.id.bodyweight_measure_time);
            this.levelView = (TextView) view.findViewById(R.id.bodyweight_level);
            this.valueView = (TextView) view.findViewById(R.id.bodyweight_value);
            this.detailView = (ImageView) view.findViewById(R.id.bodyweight_detail);
            this.userNameView = (TextView) view.findViewById(R.id.item_user_name);
            this.distributeIconView = (ImageView) view.findViewById(R.id.distribute);
            this.distributeTextView = (TextView) view.findViewById(R.id.bodyweight_distribute);
            this.deleteView = (ImageView) view.findViewById(R.id.delete);
        }
    }
}
