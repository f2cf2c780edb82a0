/*
 * Shows search results as EncyclopediaDevice rows. setData removes entries whose entity is not
 * marked for encyclopedia support, then refreshes the whole list. onBindViewHolder fills each row
 * with an icon, a card background, a divider state and a name whose matched keywords are coloured,
 * then attaches an EncyclopediaSearchItemClickListener with the adapter, position and entity. The
 * context from the constructor is used for layout adjustment and colour lookup during binding.
 * SpaceDecoration adds a top gap above the first row and a bottom gap below the last row.
 */
package com.huawei.smarthome.encyclopedia.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContextHelper;
import cafebabe.DeviceImageLoader;
import cafebabe.DeviceLayoutUtils;
import cafebabe.EncyclopediaDevice;
import cafebabe.EncyclopediaSearchItemClickListener;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.operation.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 智慧百科搜索的数据适配器
 *
 */
public class EncyclopediaSearchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Used during binding for DeviceLayoutUtils and for resolving the highlight colour.
     */
    public Context context;
    public OnSearchItemClickListener listener;
    public List<EncyclopediaDevice> deviceList;

    /**
     * 构造方法
     *
     * @param context 上下文界面
     */
    public EncyclopediaSearchItemAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * 设置数据，并刷新界面
     *
     * @param deviceList 数据列表
     */
    public void setData(List<EncyclopediaDevice> deviceList)
    {
        // The list is stored before filtering, so the removals below change the caller's own list
        // as well.
        this.deviceList = deviceList;

        // 过滤掉不支持百科的设备
        if (deviceList == null || deviceList.isEmpty())
        {
            AppLogger.error(true, "EncyclopediaSearchItemAdapter", new Object[]{"selectSupportEncyclopediaDevices param error"});
        }
        else
        {
            Iterator<EncyclopediaDevice> it = this.deviceList.iterator();
            while (it.hasNext())
            {
                EncyclopediaDevice deviceInfo = it.next();
                // Null entries and entries without an entity are not removed; onBindViewHolder
                // later returns early for them.
                if (deviceInfo == null)
                {
                    AppLogger.error(true, "EncyclopediaSearchItemAdapter", new Object[]{"selectSupportEncyclopediaDevices deviceInfo null"});
                    continue;
                }
                MainHelpEntity mainHelpEntity = deviceInfo.mainHelpEntity;
                if (mainHelpEntity == null)
                {
                    AppLogger.error(true, "EncyclopediaSearchItemAdapter", new Object[]{"selectSupportEncyclopediaDevices mainHelpEntity null"});
                    continue;
                }

                // Only an exact "1" keeps an entry, and a null or any other value removes it.
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                if (!TextUtils.equals(mainHelpEntity.getSupportEncyclopedia(), "1"))
                {
                    it.remove();
                }
            }
        }
        // A single full refresh follows the filtering, whichever branch ran.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return deviceList == null ? 0 : deviceList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        List<String> keywordList;
        if (holder == null)
        {
            return;
        }

        // 获取条目的数据
        EncyclopediaDevice deviceInfo;
        // An invalid position is logged and treated like a null entry, so the row is left
        // untouched.
        if (deviceList == null || position < 0 || position >= deviceList.size())
        {
            AppLogger.error(true, "EncyclopediaSearchItemAdapter", new Object[]{"SearchDeviceInfo param error"});
            deviceInfo = null;
        }
        else
        {
            deviceInfo = deviceList.get(position);
        }
        if (deviceInfo == null)
        {
            return;
        }
        MainHelpEntity mainHelpEntity = deviceInfo.mainHelpEntity;
        keywordList = deviceInfo.keywords;
        // Rows without an entity are skipped entirely, including the click listener.
        if (mainHelpEntity == null)
        {
            return;
        }

        if (!(holder instanceof SearchItemViewHolder))
        {
            AppLogger.error(true, "EncyclopediaSearchItemAdapter", new Object[]{"initViewHolder holder instanceof error"});
        }
        else
        {
            // 初始化条目点击事件的icon图片
            SearchItemViewHolder searchItemViewHolder = (SearchItemViewHolder) holder;
            // The arrow image is set on every bind so recycled holders stay consistent.
            searchItemViewHolder.arrowIcon.setImageResource(R.drawable.icon_back_big);

            // 初始化条目图片的布局参数和背景图
            DeviceLayoutUtils.adjustItemLayout(searchItemViewHolder.rootLl, context, 2, 0);

            int itemCount = getItemCount();
            if (itemCount <= 0)
            {
                AppLogger.error(true, "EncyclopediaSearchItemAdapter", new Object[]{"item count error : ", itemCount});
            }
            else
            {
                View rootLayout = searchItemViewHolder.rootRl;
                if (rootLayout == null)
                {
                    AppLogger.error(true, "EncyclopediaSearchItemAdapter", new Object[]{"holder item background view is null"});
                }
                else
                {
                    // The rounded card background is applied on each bind through AppContextHelper
                    // rather than the stored context.
                    rootLayout.setBackground(
                        AppContextHelper.getDrawable(R.drawable.hwlistdrawable_round_rectangle_card_bg));
                }
            }

            // 如果当前的条目，为列表的最后一个，那么隐藏条目底部的分割线
            boolean isLast = (deviceList != null && position == deviceList.size() - 1);
            // Only the final position hides the divider. Both branches set the visibility so a
            // recycled holder does not carry over the previous row's divider.
            if (isLast)
            {
                searchItemViewHolder.dividerLine.setVisibility(View.GONE);
            }
            else
            {
                searchItemViewHolder.dividerLine.setVisibility(View.VISIBLE);
            }

            // 获取url
            String url = DeviceImageLoader.getIconUrl(mainHelpEntity.getDeviceId(), null, "iconB.png");
            // This adapter builds the URL with getIconUrl and falls back to device_img_default;
            // both are different from the devices adapter.
            if (!TextUtils.isEmpty(url))
            {
                DeviceImageLoader.loadImage(searchItemViewHolder.typeIcon, url, R.drawable.device_img_default);
            }
            else
            {
                searchItemViewHolder.typeIcon.setImageResource(R.drawable.device_img_default);
            }

            // 条目的item内容
            MainHelpEntity product = deviceInfo.mainHelpEntity;
            // The title is filled only when the layout provides the view.
            if (searchItemViewHolder.titleText != null)
            {
                String name = GetDeviceInfoUtils.getDeviceNameSpreading(product);

                // 高亮显示匹配的关键字
                int firstLastHitKeywordEnd = 0;
                // Keywords are matched case-insensitively with Locale.ENGLISH lowercasing, so the
                // result does not depend on the device locale. The search starts at the end of the
                // last coloured match. Example: name "Smart Air Purifier" with keywords ["air",
                // "smart"]: "air" is found at 6, so 6..9 is coloured and the cursor moves to 9.
                // "smart" is not found after 9; the fallback finds it at 0, which is before 9, so
                // 0..5 is coloured as well.
                SpannableString ss = new SpannableString(name);
                for (String keyword : keywordList)
                {
                    // Empty or null keywords are skipped because indexOf("") would always match.
                    if (TextUtils.isEmpty(keyword))
                    {
                        continue;
                    }

                    // 从上次高亮的关键字位置开始查找
                    int firstIndex = name.toLowerCase(Locale.ENGLISH).indexOf(keyword.toLowerCase(Locale.ENGLISH), firstLastHitKeywordEnd);
                    if (firstIndex != -1)
                    {
                        int end = firstIndex + keyword.length();
                        // Only a match found at or after the cursor moves it forward, so later
                        // keywords look further along the name first.
                        if (end > firstLastHitKeywordEnd)
                        {
                            SharedHelpers.setSpanColor(ContextCompat.getColor(context, R.color.smarthome_functional_blue), ss, firstIndex,
                                end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            firstLastHitKeywordEnd = end;
                        }
                    }
                    else
                    {
                        // 上次高亮关键字之前的关键字的位置高亮
                        int secondIndex = name.toLowerCase(Locale.ENGLISH).indexOf(keyword.toLowerCase(Locale.ENGLISH));
                        // The fallback colours an earlier match only if it starts before the
                        // cursor. While the cursor is 0 this is impossible, so any colouring
                        // implies the cursor is above 0.
                        if (secondIndex != -1 && secondIndex < firstLastHitKeywordEnd)
                        {
                            int end = secondIndex + keyword.length();
                            SharedHelpers.setSpanColor(ContextCompat.getColor(context, R.color.smarthome_functional_blue), ss, secondIndex,
                                end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                // With no match, the cursor is still 0 and the plain string is set instead of an
                // unstyled span.
                if (firstLastHitKeywordEnd <= 0)
                {
                    ss = null;
                }

                // 高亮显示数据初始化
                if (ss != null)
                {
                    searchItemViewHolder.titleText.setText(ss);
                }
                else
                {
                    searchItemViewHolder.titleText.setText(name);
                }
            }

            // 更新界面的边距
            String screenStatus = null;
            boolean isPortrait = TextUtils.equals(screenStatus, "normal") || TextUtils.equals(screenStatus,
                "pad_small");
            if (!isPortrait)
            {
                holder.itemView.setPadding(0, 0, 0, 0);
            }
        }

        // The click listener is attached in a separate step, still only for SearchItemViewHolder,
        // and carries the adapter, position and entity.
        if (!(holder instanceof SearchItemViewHolder))
        {
            AppLogger.error(true, "EncyclopediaSearchItemAdapter", new Object[]{"initListener holder instanceof error"});
        }
        else
        {
            // 为布局设置点击事件的监听器
            SearchItemViewHolder searchItemViewHolder = (SearchItemViewHolder) holder;
            searchItemViewHolder.itemView.setOnClickListener(
                new EncyclopediaSearchItemClickListener(EncyclopediaSearchItemAdapter.this, position, mainHelpEntity));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (parent == null)
        {
            // A null parent yields no holder.
            return null;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.layout_search_product_item, parent, false);
        // No listener is given to the holder; clicks are wired per position in onBindViewHolder.
        return new EncyclopediaSearchItemAdapter.SearchItemViewHolder(view, null);
    }

    /**
     * ViewHolder
     *
     */
    public static class SearchItemViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * 条目的背景布局
         */
        public RelativeLayout rootRl;

        /**
         * 条目的根布局
         */
        public LinearLayout rootLl;

        /**
         * 产品的文本内容
         */
        public HwTextView titleText;

        /**
         * 产品的类型图标
         */
        public ImageView typeIcon;

        /**
         * 点击事件的图标
         */
        public ImageView arrowIcon;

        /**
         * 底部分割线
         */
        public View dividerLine;

        /**
         * 生成页面的ViewHolder
         *
         * @param view 需要绑定的布局
         * @param listener 点击监听器
         */
        public SearchItemViewHolder(View view, EncyclopediaSearchItemClickListener listener)
        {
            super(view);

            // The views are looked up once per holder, so binds only change their content.
            rootLl = view.findViewById(R.id.encyclopedia_root_ll);
            rootRl = view.findViewById(R.id.encyclopedia_item_root_rl);
            typeIcon = view.findViewById(R.id.encyclopedia_icon_item_type);
            titleText = view.findViewById(R.id.encyclopedia_item_title);
            arrowIcon = view.findViewById(R.id.encyclopedia_icon_item_right);
            dividerLine = view.findViewById(R.id.encyclopedia_line_divide_list_top);
        }
    }

    public static class SpaceDecoration extends RecyclerView.ItemDecoration
    {
        /**
         * Pixel gaps added below the last row (bottomSpace) and above the first row (topSpace).
         */
        public int bottomSpace = 0;
        public int topSpace = 0;

        public SpaceDecoration(int topSpace, int bottomSpace)
        {
            this.bottomSpace = bottomSpace;
            this.topSpace = topSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            if (outRect == null || view == null || state == null)
            {
                AppLogger.error(true, "EncyclopediaSearchItemAdapter", new Object[]{"getItemOffsets param null"});
                return;
            }
            // The base call zeroes outRect; each branch below then sets all four sides.
            super.getItemOffsets(outRect, view, parent, state);
            // Only RecyclerView layout params expose the adapter position read below.
            if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams))
            {
                return;
            }

            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (lp == null)
            {
                return;
            }
            int pos = lp.getViewAdapterPosition();
            // Example with 3 items, topSpace 8 and bottomSpace 24: position 0 gets top 8, position
            // 1 gets nothing, and position 2 gets bottom 24. With a single item the first branch
            // wins, so it gets only the top gap.
            if (pos == 0)
            {
                outRect.set(0, topSpace, 0, 0);
            }
            else if (pos == state.getItemCount() - 1)
            {
                outRect.set(0, 0, 0, bottomSpace);
            }
            else
            {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    public interface OnSearchItemClickListener
    {
    }
}
