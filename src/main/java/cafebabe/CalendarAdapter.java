/*
 * Binds a list of dates to a grid of day cells, each showing its day of month. Each cell is styled
 * by state: the selected position gets a filled oval, today an outlined oval, and every other cell
 * the dialog background with either the title color or, when future graying is on, the gray color
 * for dates after now. A view holder kept in each cell's tag saves repeated view lookups, and one
 * shared Calendar splits each date into day, month and year.
 */
package cafebabe;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.smarthome.common.ui.R;
import com.huawei.smarthome.common.ui.view.TimeGridView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends BaseAdapter {
    public Context context;
    /**
     * When true, cells dated after the current instant use grayColor; it is read only for cells
     * that are neither selected nor today.
     */
    public boolean grayFutureDates;
    /**
     * Reused by every getView call, so it holds the last bound date and is meant for use on one
     * thread only.
     */
    public final Calendar calendar;
    public int grayColor;
    public int backgroundColor;
    public List<Date> dates;
    public final LayoutInflater inflater;
    public int titleColor;
    /**
     * Position drawn with the filled oval; -1 matches none, since positions start at 0.
     */
    public int selectedPosition = -1;

    public static class CalendarViewHolder {
        public TextView timeText;
        public CalendarViewHolder(View view) {
            timeText = (TextView) view.findViewById(R.id.layout_calendar_item_tv_time);
        }
    }

    /**
     * The three colors are resolved once here, so getView does no resource lookups per cell.
     */
    public CalendarAdapter(Context context, List<Date> dates) {
        this.context = context;
        this.dates = dates;
        inflater = LayoutInflater.from(context);
        calendar = Calendar.getInstance();

        titleColor = ContextCompat.getColor(context, R.color.dialog_add_device_message_with_title);
        grayColor = ContextCompat.getColor(context, R.color.dialog_add_device_message_gray);
        backgroundColor = ContextCompat.getColor(context,
                R.color.common_emui_dialog_background_color);
    }

    @Override
    public int getCount() {
        return dates == null ? 0 : dates.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list or an out-of-range position yields a new Date for the current instant
        // instead of null.
        if (dates != null && position >= 0 && position < dates.size()) {
            return dates.get(position);
        }
        return new Date();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CalendarViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_calendar_item, null);
            viewHolder = new CalendarViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            if (convertView.getTag() instanceof CalendarViewHolder) {
                viewHolder = (CalendarViewHolder) convertView.getTag();
            } else {
                viewHolder = new CalendarViewHolder(convertView);
            }
        }

        // 为true时直接返回，不做更新
        if (parent instanceof TimeGridView) {
            // While the grid reports scrolling, the recycled view is returned without binding, so
            // it keeps the day and style it last showed until a later getView binds it.
            if (((TimeGridView) parent).isScrolling) {
                return convertView;
            }
        }
        // 获取这一位置对应的日期
        Date itemDate = dates.get(position);
        // Unlike getItem, this indexes the list directly, so the position must lie within the
        // list.
        calendar.setTime(itemDate);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);
        String calendarDay = String.valueOf(day);

        viewHolder.timeText.setText(calendarDay);
        Logger2.info(false, "INNOPRO",
                "getView: ", calendarDay);

        // 获取当天日期
        Date today = new Date();
        Calendar diff = Calendar.getInstance();
        diff.setTime(today);
        int diffDay = diff.get(Calendar.DAY_OF_MONTH);
        int diffMonth = diff.get(Calendar.MONTH);// 因为Calendar month从0开始
        int diffYear = diff.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        if (currentMonth == diffMonth) {
            viewHolder.timeText.setTextColor(Color.parseColor("#1A1A1A"));
        } else {
            // 其他月份的日期字体为灰色
            viewHolder.timeText.setTextColor(Color.parseColor("#868686"));
        }
        // The branches run in priority order: selected wins over today, and today wins over the
        // future check, so a selected today cell gets the filled oval and not the outlined one.
        if (this.selectedPosition == position) {
            // 若是选中的日期，圈背景颜色是蓝色
            viewHolder.timeText.setBackgroundResource(R.drawable.shape_blue_oval);
            viewHolder.timeText.setTextColor(Color.parseColor("#ffffff"));
        } else if (diffDay == day && diffMonth == currentMonth && diffYear == year) {
            // 若是当天的日期，字体为蓝色
            // 通过对年月日的判断，选中当天的日期
            viewHolder.timeText.setTextColor(Color.parseColor("#007DFF"));
            viewHolder.timeText.setBackgroundResource(R.drawable.shape_blue_line_oval);
        } else {
            // 主要是设置空白部分的正常显示
            viewHolder.timeText.setBackgroundColor(backgroundColor);
            // 置灰未来时间
            boolean isFuture = grayFutureDates && itemDate != null;
            // Setting a plain background color in this branch also clears an oval left on a
            // recycled cell by an earlier selected or today position.
            if (isFuture) {
                Date current = Calendar.getInstance().getTime();
                isFuture = current.compareTo(itemDate) < 0;
            }
            int textColor;
            if (isFuture) {
                textColor = grayColor;
            } else {
                textColor = titleColor;
            }
            viewHolder.timeText.setTextColor(textColor);
        }
        return convertView;
    }
}
