/*
 * Builds a ListView of the third-party brands that ThirdPartyManager reports, split into open
 * brands and not-yet-open ones. The constructor puts the open brands first. If any brand is
 * closed, it then adds a placeholder header followed by the closed brands. For example, A(open),
 * B(closed), C(open) becomes [A, C, placeholder, B]. getItemViewType maps the placeholder to 2,
 * open brands to 0 and others to 1, and getView inflates and fills the layout for that type. For
 * open rows, getView records the bind-state and red-dot views by third-party id, so refreshRedDot
 * can update a row already on screen without a rebind.
 */
package com.huawei.smarthome.mine.thirdparty.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.ThirdPartyManager;
import cafebabe.DeviceImageLoader;
import cafebabe.WindowUtils;
import cafebabe.BatteryIconUtils;
import cafebabe.ThirdPartyInfo;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.MineDataBaseApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import cafebabe.StringUtils2;

/**
 * 绑定列表展示适配器
 *
 */
public class ThirdPartListAdapter extends BaseAdapter
{
    public static final String TAG = ThirdPartListAdapter.class.getSimpleName();

    public LayoutInflater inflater;

    /**
     * Built once in the constructor; later changes in ThirdPartyManager do not appear until a new
     * adapter is created.
     */
    public List<ThirdPartyInfo> devices;

    /**
     * Maps each third-party id to the bind-state view it was last bound to. Entries are removed
     * when that view is recycled for another row.
     */
    public Map<String, TextView> bindStateViews;

    /**
     * Maps each third-party id to the red-dot view it was last bound to; refreshRedDot reads this
     * map.
     */
    public Map<String, ImageView> redDotViews;

    /**
     * 适配器构造函数
     *
     * @param context 上下文
     */
    public ThirdPartListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        List<ThirdPartyInfo> allDevices = ThirdPartyManager.getThirdPartyInfoList();
        // When StringUtils2 reports the brand list as empty, the adapter has no rows.
        if (StringUtils2.isEmpty(allDevices))
        {
            devices = new ArrayList<>(1);
        }
        else
        {
            // 预留占位项的位置
            devices = new ArrayList<>(allDevices.size() + 1);

            // 未开放的品牌列表
            List<ThirdPartyInfo> invalidDevices = new ArrayList<>(1);

            for (ThirdPartyInfo brand : allDevices)
            {
                // Null brands are dropped and never become rows.
                if (brand == null)
                {
                    continue;
                }

                if (brand.isOpen())
                {
                    devices.add(brand);
                }
                else
                {
                    invalidDevices.add(brand);
                }
            }

            // A placeholder is added only when at least one brand is closed, so a list with no
            // closed brand has no header.
            if (!StringUtils2.isEmpty(invalidDevices))
            {
                // 加占位项目
                ThirdPartyInfo invalidItem = new ThirdPartyInfo();
                // A blank ThirdPartyInfo with only isPlaceholder set. It has no id or name, so
                // getView never reads those for type 2.
                invalidItem.isPlaceholder = true;
                devices.add(invalidItem);

                devices.addAll(invalidDevices);
            }
        }

        bindStateViews = new HashMap<>(2);
        redDotViews = new HashMap<>(2);
    }

    /**
     * 获取元素个数
     *
     * @return 元素个数
     */
    @Override
    public int getCount() {
        // The count includes the placeholder row when there is one.
        return devices.size();
    }

    /**
     * 获取元素项
     *
     * @param position 下标
     * @return 元素对象
     */
    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null, which isEnabled treats as disabled and
        // getItemViewType maps to type 1.
        if (position < 0 || position >= devices.size())
        {
            return null;
        }
        return devices.get(position);
    }

    /**
     * 判断当前位置的元素是否可用
     *
     * @param position 下标
     *
     * @return 是否可用
     */
    @Override
    public boolean isEnabled(int position) {
        Object itemObj = getItem(position);
        ThirdPartyInfo item = (itemObj instanceof ThirdPartyInfo) ? (ThirdPartyInfo) itemObj : null;
        // Only placeholders and out-of-range positions are disabled; closed brands stay enabled.
        return (item == null || item.isPlaceholder) ? false : true;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the values 0, 1 and 2 from getItemViewType, because ListView hands back a
        // convertView only for the same type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        Object itemObj = getItem(position);
        ThirdPartyInfo item = (itemObj instanceof ThirdPartyInfo) ? (ThirdPartyInfo) itemObj : null;
        if (item != null && item.isPlaceholder) {
            return 2;
        } else if (item != null && item.isOpen()) {
            return 0;
        }

        // Closed brands, and positions with no item, fall to type 1.
        return 1;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // false makes ListView ask isEnabled row by row.
        return false;
    }

    /**
     * 获取元素视图
     *
     * @param position 对应元素下标
     * @param convertView 缓存视图默认可以传空
     * @param parent 父视图
     *
     * @return 视图
     */
    @Override
    @SuppressLint({"CutPasteId", "InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        Object itemObj = getItem(position);
        ThirdPartyInfo item = (itemObj instanceof ThirdPartyInfo) ? (ThirdPartyInfo) itemObj : null;
        if (item == null) {
            return null;
        }

        // A recycled view of the same type is reused and bound again below; its old brand's
        // entries no longer point at it.
        if (convertView != null) {
            // values().remove drops a single entry that matches the view. Each view is removed
            // here before it is put again below, so a view never holds more than one entry.
            bindStateViews.values().remove(convertView.findViewById(R.id.most_right_text));
            redDotViews.values().remove(convertView.findViewById(R.id.image_view_item_red_dot));
        }

        switch (getItemViewType(position)) {
            case 0:
                // The layout is inflated only when ListView provides no recycled view of this
                // type.
                convertView = (convertView != null) ? convertView : inflater.inflate(R.layout.third_part_list_item, null);

                // 加入绑定状态
                TextView bindStateView = (TextView) convertView.findViewById(R.id.most_right_text);
                if (bindStateView != null) {
                    updateBindState(item, bindStateView);
                    // The view is recorded only when the layout has the bind-state view.
                    bindStateViews.put(item.getThirdPartyId(), bindStateView);
                }

                // 加入品牌名
                TextView titleView = (TextView) convertView.findViewById(R.id.tv_jd_device_name);
                titleView.setText(item.getName());

                // 加入图标角标
                ImageView dot = (ImageView) convertView.findViewById(R.id.image_view_item_red_dot);
                updateRedDotVisibility(item, dot);
                redDotViews.put(item.getThirdPartyId(), dot);

                TextView subTitle = (TextView) convertView.findViewById(R.id.tv_jd_area);
                // The subtitle is empty when the brand has no info table.
                subTitle.setText((item.infoTable == null) ? "" : item.infoTable.getBrandSubTitle());

                // 新设备标识不显示
                ImageView newFlag = (ImageView) convertView.findViewById(R.id.image_view_new);
                newFlag.setVisibility(View.GONE);

                // 加入图标
                ImageView iconView = (ImageView) convertView.findViewById(R.id.iv_device_avatar);
                if (iconView != null) {
                    DeviceImageLoader.loadSquareImage(iconView, item.getIconUrl(),
                            DeviceImageLoader.DEFAULT_OPTIONS);
                }

                // 替换右侧箭头的镜像
                ImageView arrowView = (ImageView) convertView.findViewById(R.id.iv_right);
                if (arrowView != null) {
                    arrowView.setImageResource(R.drawable.hwlist_pattern_arrow_right_mirror);
                }

                // 分割线
                View lineView = convertView.findViewById(R.id.iv_divide_line);
                setItemMargins(lineView);

                // 如果是第一行，隐藏分割线
                if (lineView != null) {
                    // Position 0 is the first open brand, so the list starts without a divider.
                    lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                }

                break;
            case 1:
                convertView = (convertView != null) ? convertView : inflater.inflate(R.layout.third_unvalid_device_list_item, null);

                TextView unValidTitleView = (TextView) convertView.findViewById(R.id.hwlistpattern_title);
                if (unValidTitleView != null) {
                    unValidTitleView.setText(item.getName());
                }

                ImageView unValidIconView = (ImageView) convertView.findViewById(R.id.hwlistpattern_icon);
                if (unValidIconView != null) {
                    DeviceImageLoader.loadSquareImage(unValidIconView, item.getIconUrl(),
                            DeviceImageLoader.DEFAULT_OPTIONS);
                }

                View unValidLineView = convertView.findViewById(R.id.iv_divide_line);
                if (unValidLineView != null) {
                    // Reset to visible first, because a recycled view may have been hidden by the
                    // checks below.
                    unValidLineView.setVisibility(View.VISIBLE);
                }
                if (unValidLineView != null && position == 0) {
                    unValidLineView.setVisibility(View.GONE);
                }

                // A closed brand right after the placeholder hides its divider. In [A, C,
                // placeholder, B], B at position 3 sees the placeholder at 2.
                if (unValidLineView != null && position > 0) {
                    int beforePos = position - 1;
                    // The bounds check keeps the lookup of the previous row from going past the
                    // list.
                    ThirdPartyInfo beforeItem = (StringUtils2.isEmpty(devices)
                            || beforePos >= devices.size()) ? null : devices.get(beforePos);
                    if (beforeItem != null && beforeItem.isPlaceholder) {
                        unValidLineView.setVisibility(View.GONE);
                    }

                    setItemMargins(unValidLineView);
                }
                break;
            case 2:
                convertView = (convertView != null) ? convertView : inflater.inflate(R.layout.third_fade_device_list_item, null);

                View fadeLayout = convertView.findViewById(R.id.fade_layout);
                TextView leftTitle = (TextView) convertView.findViewById(R.id.hwsubheader_title_left);
                if (leftTitle != null) {
                    // The placeholder row shows only the wait-open title; its right action area is
                    // hidden.
                    leftTitle.setText(R.string.third_wait_open);
                }

                View rightLayout = convertView.findViewById(R.id.hwsubheader_action_right_container);
                if (rightLayout != null) {
                    rightLayout.setVisibility(View.GONE);
                }

                WindowUtils.setPaddingByScreen(fadeLayout, 48, 48, 12, 12);

                break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * 设置列表项的左右边距
     *
     */
    public final void setItemMargins(View view) {
        // Left margin = icon spacing + icon width + horizontal margin, and the right margin is the
        // horizontal margin. For example, spacing 8, width 40 and margin 16 give a left of 64 and
        // a right of 16.
        int margin = BatteryIconUtils.getHorizontalMargin();
        int left = BatteryIconUtils.getIconWidth() + margin;
        WindowUtils.setMarginsFromArray(view,
                new int[] {BatteryIconUtils.getIconSpacing() + left, 0, BatteryIconUtils.getHorizontalMargin(), 0});
    }

    /**
     * 更新列表项的绑定状态
     *
     */
    public final void updateBindState(ThirdPartyInfo item, TextView bindStateView) {
        if (item == null) {
            return;
        }

        if (bindStateView != null) {
            // 未获取到token时显示绑定状态提示，否则隐藏
            if (TextUtils.isEmpty(MineDataBaseApi.getThirdAccessToken(item.getThirdPartyId()))) {
                bindStateView.setText(R.string.smarthome_mine_third_device_bind_state);
                bindStateView.setVisibility(View.VISIBLE);
            } else {
                bindStateView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新对应品牌的角标状态
     *
     */
    public void refreshRedDot(ThirdPartyInfo item) {
        if (item == null) {
            return;
        }

        // Only brands whose row is currently bound have an entry. Others are skipped and get the
        // right state at their next getView.
        ImageView redDot = redDotViews.get(item.getThirdPartyId());
        if (redDot != null) {
            updateRedDotVisibility(item, redDot);
        }
    }

    /**
     * 显示或隐藏红点角标
     *
     * @param item 品牌项
     * @param redDot 红点视图
     */
    public final void updateRedDotVisibility(ThirdPartyInfo item, ImageView redDot) {
        if (item == null) {
            return;
        }

        if (redDot != null) {
            // The decision comes from ThirdPartyManager.shouldShowRedDot, so a refresh reflects
            // whatever state that method sees at call time.
            boolean isShow = ThirdPartyManager.shouldShowRedDot(item);
            redDot.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }
}
