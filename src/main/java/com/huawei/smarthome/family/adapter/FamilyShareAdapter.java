/*
 * Fills a ListView of family members or homes, one row per item, with a colored avatar, a display
 * name and a device count on the right. getView inflates a row and stores an ItemHolder as its
 * tag, reads the item at the position, and chooses the name and count text by entity type. Every
 * call to getCount, including the one getView makes for its range check, reports the current size
 * to the optional CountListener. A new row cannot be built without a context, and in that case
 * getView returns null.
 */
package com.huawei.smarthome.family.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.AppContext2;
import cafebabe.ListUtils;
import cafebabe.Logger2;
import cafebabe.RtlLayoutHelper;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.entity.entity.model.home.AiLifeMemberEntity;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.family.R;

import java.io.Serializable;
import java.util.List;

public class FamilyShareAdapter<T extends Serializable> extends BaseAdapter {
    public static final String TAG = FamilyShareAdapter.class.getSimpleName();

    /**
     * Starts null, so the list shows no rows until this field is assigned. AiLifeMemberEntity and
     * AiLifeHomeEntity values are rendered; any other type only gets padding.
     */
    public List<T> items = null;

    public Context context = null;

    /**
     * Optional. Receives the size on each getCount call, so it can fire many times with the same
     * value.
     */
    public CountListener listener = null;

    @Override
    public int getCount() {
        int size = 0;
        if (items == null) {
            size = 0;
        } else {
            size = items.size();
        }
        if (listener != null) {
            listener.onCountChanged(size);
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return ListUtils.getItem(items, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ItemHolder holder = null;

        // Rows are inflated once and reused through convertView, and the holder travels with the
        // view as its tag.
        if (convertView == null) {
            if (context != null) {
                view = LayoutInflater.from(context).inflate(R.layout.emui_list_singleline_with_left_image_element,
                    null);
                holder = new ItemHolder();
                holder.icon = view.findViewById(R.id.hwlistpattern_icon);

                // 标题
                holder.titleText = (TextView) view.findViewById(R.id.hwlistpattern_text1);
                Typeface titleTf = Typeface.create(
                        AppContext2.getStringById(R.string.emui_text_font_family_medium),
                        Typeface.NORMAL);
                holder.titleText.setTypeface(titleTf);
                RtlLayoutHelper.getInstance().applyLayoutDirection(holder.titleText);

                // 内容
                holder.subtitleText = (TextView) view.findViewById(R.id.hwlistpattern_text2);
                RtlLayoutHelper.getInstance().applyLayoutDirection(holder.subtitleText);
                // The subtitle view is hidden here and nothing in this adapter shows it again, so
                // only the title and the right-hand text are visible.
                holder.subtitleText.setVisibility(View.GONE);

                // 右侧内容
                holder.rightText = (TextView) view.findViewById(R.id.hwlistpattern_text_right);
                holder.rightText.setGravity(Gravity.END);
                view.setTag(holder);
            } else {
                return null;
            }
        }


        // A recycled view without an ItemHolder tag is returned unchanged.
        if (view != null && view.getTag() instanceof ItemHolder) {
            holder = (ItemHolder) view.getTag();
        } else {
            return view;
        }

        // This getCount call also notifies the count listener.
        if (position < 0 || position >= getCount()) {
            Logger2.warn(true, TAG, new Object[] {"position invaild", position});
            return view;
        }

        if (items == null || items.isEmpty()) {
            Logger2.warn(true, TAG, new Object[] {"data is empty"});
            return view;
        }

        // 取出内容
        Serializable serializable = items.get(position);

        if (context == null || holder == null) {
            WindowUtils.applyPadding12(view);
            return view;
        }
        int count = 0;
        String title = "";
        String subTitle = "";
        String deviceCountText = "";
        if (serializable instanceof AiLifeMemberEntity) {
            // 因为标题和内容有一个为空就显示另外一个
            AiLifeMemberEntity entity = (AiLifeMemberEntity)serializable;
            // HWID
            title = entity.getAccountName();
            // 别名
            subTitle = entity.getName();
            count = entity.getDeviceNum();
            // 已共享设备数
            deviceCountText = AppContext2.getFormattedString(R.string.smarthome_family_shared_devices,
                new Object[] {count});
        } else if (serializable instanceof AiLifeHomeEntity) {
            AiLifeHomeEntity entity = (AiLifeHomeEntity)serializable;
            // 因为标题和内容有一个为空就显示另外一个
            title = entity.getHwAccountName();
            // 别名
            subTitle = entity.getName();
            count = entity.getDeviceNum();
            // 已接收\管理设备数
            deviceCountText = AppContext2.getFormattedString(R.string.smarthome_family_receive_devices,
                new Object[] {count});
        } else {
            Logger2.warn(true, TAG, new Object[] {"other unknown data type"});
            WindowUtils.applyPadding12(view);
            return view;
        }
        boolean isTitleEmpty = TextUtils.isEmpty(title);
        boolean isSubEmpty = TextUtils.isEmpty(subTitle);
        if (isTitleEmpty ^ isSubEmpty) {
            if (isSubEmpty) {
                subTitle = title;
            } else {
                title = subTitle;
            }
        } else {
            // 都为空或都不为空时交换标题和内容
            String swapText = title;
            title = subTitle;
            subTitle = swapText;
        }
        if (!isTitleEmpty && !isSubEmpty) {
            if (title.contains("@") && !TextUtils.equals(title, subTitle)) {
                title = subTitle;
            }
        }

        if (holder.icon != null && items != null && !items.isEmpty()) {
            int[] colors = new int[] {
                R.drawable.ic_color_image1,
                R.drawable.ic_color_image2,
                R.drawable.ic_color_image3,
                R.drawable.ic_color_image4,
                R.drawable.ic_color_image5,
                R.drawable.ic_color_image6
            };

            // The color is picked by the row position, so a row keeps its color when it is rebound.
            // A single-item list always gets the default person image.
            int randomNum = position % 6;
            // Example: in a list of several items, position 7 uses 7 % 6 = 1, the second color
            // drawable.
            if (items.size() == 1) {
                holder.icon.setImageResource(R.drawable.ic_default_person_image);
            } else {
                holder.icon.setImageResource(colors[randomNum]);
            }
        } else {
            Logger2.info(true, TAG, new Object[] {"holder or mIcon or mDatas is null"});
        }

        if (holder.titleText != null) {
            // Text passes through LanguageUtil.adjustTextDirection before it is shown, and both
            // name lines are single-line with an ellipsis at the end.
            holder.titleText.setText(LanguageUtil.adjustTextDirection(title));
            holder.titleText.setSingleLine(true);
            holder.titleText.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (holder.subtitleText != null) {
            holder.subtitleText.setText(LanguageUtil.adjustTextDirection(subTitle));
            holder.subtitleText.setSingleLine(true);
            holder.subtitleText.setEllipsize(TextUtils.TruncateAt.END);
        }
        if (holder.rightText != null) {
            holder.rightText.setText(LanguageUtil.adjustTextDirection(deviceCountText));
        }

        // Padding is applied here and also on the early returns for a missing context or holder
        // and for unknown item types.
        WindowUtils.applyPadding12(view);
        return view;
    }

    public FamilyShareAdapter(Context context) {
        this(context, null);
    }

    public FamilyShareAdapter(Context context, CountListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     *  行表项
     *
     */
    public static class ItemHolder {
        public ImageView icon;

        public TextView titleText;

        public TextView subtitleText;

        public TextView rightText;
    }

    /**
     * Callback that receives the list size on every getCount call.
     */
    public interface CountListener {
        void onCountChanged(int count);
    }
}
