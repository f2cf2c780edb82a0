/*
 * Backs a horizontally scrolling row of category shortcuts in a RecyclerView. The two static maps
 * share keys, which are link paths as returned by normalizeLink; a key gives a category id and an
 * icon. The constructor inserts a survey entry into the caller's list, changing that list.
 * getItemViewType gives type 0 (a full item) to the survey entry and to mapped links whose link
 * type is not "-11", and type 1 (an empty placeholder) to everything else. onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder sets spacing from the screen width, then
 * the label, icon and click listener.
 */
package com.huawei.zhixuan.sapplibrary.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContext;
import cafebabe.CloudUrlConfig;
import cafebabe.LogMasker;
import cafebabe.Logger;
import cafebabe.PriceFormatter;
import cafebabe.RollingMenuClickListener;
import cafebabe.SurveyClickListener;
import cafebabe.ViewMarginUtil;
import cafebabe.WindowUtils;

import com.huawei.zhixuan.sapplibrary.R;
import com.huawei.zhixuan.vmalldata.network.response.RollingMenuBean;

import java.util.HashMap;
import java.util.List;

/**
 * 首页热门类目
 */
public class RollingMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keys must match the output of normalizeLink exactly; a menu link whose normalized form is
     * not a key gets view type 1 and renders as an empty placeholder.
     */
    public static HashMap<String, String> linkToCategoryId = new HashMap<>();
    /**
     * Uses the same keys as linkToCategoryId; onBindViewHolder looks up the icon here and logs
     * when a mapped link has no entry.
     */
    public static HashMap<String, Integer> linkToIconRes = new HashMap<>();

    static {
        //灯具
        linkToCategoryId.put("/category/detail-371-371", "427");
        linkToIconRes.put("/category/detail-371-371", R.drawable.rolling_menu_light);
        //环境
        linkToCategoryId.put("/category/detail-373-373", "467");
        linkToIconRes.put("/category/detail-373-373", R.drawable.rolling_menu_environment);
        //安防
        linkToCategoryId.put("/category/detail-379-379", "483");
        linkToIconRes.put("/category/detail-379-379", R.drawable.rolling_menu_safety);
        //能源
        linkToCategoryId.put("/category/detail-423-423", "461");
        linkToIconRes.put("/category/detail-423-423", R.drawable.rolling_menu_energy);
        //卫浴
        linkToCategoryId.put("/category/detail-375-375", "523");
        linkToIconRes.put("/category/detail-375-375", R.drawable.rolling_menu_bathroom);
        //清洁电器
        linkToCategoryId.put("/category/detail-421-421", "449");
        linkToIconRes.put("/category/detail-421-421", R.drawable.rolling_menu_clean);
        //健康
        linkToCategoryId.put("/category/detail-403-403", "491");
        linkToIconRes.put("/category/detail-403-403", R.drawable.rolling_menu_health);
        //厨房电器
        linkToCategoryId.put("/category/detail-377-377", "501");
        linkToIconRes.put("/category/detail-377-377", R.drawable.rolling_menu_kitchen);
        //周边
        linkToCategoryId.put("/category/detail-381-381", "535");
        linkToIconRes.put("/category/detail-381-381", R.drawable.rolling_menu_rim);
        //影音
        linkToCategoryId.put("/category/detail-407-407", "517");
        linkToIconRes.put("/category/detail-407-407", R.drawable.rolling_menu_film);
        //路由
        linkToCategoryId.put("/category/detail-45-45", "545");
        linkToIconRes.put("/category/detail-45-45", R.drawable.rolling_menu_routing);
    }

    public Context context;
    /**
     * Held by reference and changed in place by addSurveyItem, so the caller's list gains the
     * survey entry too.
     */
    public List<RollingMenuBean> menuList;
    /**
     * May be null; resetIndicator checks for that before touching it.
     */
    public RadioGroup radioGroup;

    public RollingMenuAdapter(List<RollingMenuBean> menuList, @NonNull Context context, RadioGroup radioGroup) {
        this.context = context;
        this.menuList = menuList;
        // Must run after context is assigned, because addSurveyItem reads string resources from
        // it.
        addSurveyItem();
        this.radioGroup = radioGroup;
    }

    /**
     * Puts the page indicator back on its first dot, as when the menu is shown anew.
     */
    public void resetIndicator() {
        if (radioGroup != null && radioGroup.getChildCount() > 0) {
            // Checks the first radio button by its view id; a group with no children is left as it
            // is.
            radioGroup.check(radioGroup.getChildAt(0).getId());
        }
    }

    /**
     * Formats the address with CloudUrlConfig.formatUrl, then strips the primary URL prefix and
     * after it the alternate prefix, each only if the link starts with it. For example, a
     * formatted link of primary prefix + "/category/detail-45-45" becomes
     * "/category/detail-45-45", which is a map key.
     */
    public final String normalizeLink(String address) {
        String link = CloudUrlConfig.formatUrl(address);
        if (link.startsWith(CloudUrlConfig.ApiRequest.getUrlPrefix())) {
            // replaceFirst takes its first argument as a regular expression, not as plain text.
            link = link.replaceFirst(CloudUrlConfig.ApiRequest.getUrlPrefix(), "");
        }
        if (link.startsWith(CloudUrlConfig.ApiRequest.getAlternateUrlPrefix())) {
            link = link.replaceFirst(CloudUrlConfig.ApiRequest.getAlternateUrlPrefix(), "");
        }
        return link;
    }

    /**
     * Builds a bean that carries only the survey name and inserts it into menuList. For ["new
     * product", "A"] the result is ["new product", survey, "A"]; for ["A", "B"] it is [survey,
     * "A", "B"]. Each call adds another entry.
     */
    public final void addSurveyItem() {
        RollingMenuBean menuBean = new RollingMenuBean();
        menuBean.setMenuName(context.getResources().getString(R.string.public_survey));

        // A null or empty list gets no survey entry, so getItemCount stays 0.
        if (menuList == null || menuList.size() <= 0) {
            return;
        }
        RollingMenuBean rollingMenuBean = menuList.get(0);
        String newProduct = rollingMenuBean != null ? rollingMenuBean.getMenuName() : null;
        // Only the first entry is compared with the localized new-product name, to choose
        // insertion index 1 over index 0.
        if (TextUtils.equals(newProduct, context.getResources().getString(R.string.new_product))) {
            menuList.add(1, menuBean);
        } else {
            menuList.add(0, menuBean);
        }
    }

    @Override
    public int getItemCount() {
        if (PriceFormatter.isEmpty(menuList)) {
            return 0;
        }
        return menuList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or an out-of-range position falls back to the placeholder type.
        if (menuList == null || position >= menuList.size() || position < 0) {
            return 1;
        }
        RollingMenuBean menuBean = menuList.get(position);
        int itemViewType = 1;
        if (menuBean == null) {
            return itemViewType;
        }
        // 判断是否为调研问卷
        if (TextUtils.equals(menuBean.getMenuName(), AppContext.getString(R.string.public_survey))) {
            itemViewType = 0;
        } else if (!linkToCategoryId.containsKey(normalizeLink(menuBean.getLinkAddress()))) {
            itemViewType = 1;
        } else if (!TextUtils.equals(menuBean.getLinkType(), "-11")) {
            itemViewType = 0;
        }
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Placeholder rows use EmptyViewHolder and fail this check, so nothing is bound to them.
        if (!(viewHolder instanceof MenuViewHolder) || menuList == null) {
            return;
        }

        MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
        if (menuViewHolder.layout == null
                || !(menuViewHolder.layout.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }

        Logger.log(false, "RollingMenuAdapter", new Object[]{String.valueOf(position)});
        FrameLayout.LayoutParams rollingLayoutParams = (FrameLayout.LayoutParams) menuViewHolder.layout.getLayoutParams();
        int windowWidth;
        // On large screens, 96dp is taken off the screen width before the spacing is worked out.
        if (WindowUtils.isLargeScreen(context)) {
            windowWidth = WindowUtils.getScreenWidth(context) - WindowUtils.dipToPx(96.0f);
        } else {
            windowWidth = WindowUtils.getScreenWidth(context);
        }

        double itemNum;
        if (WindowUtils.isLargeScreen(context)) {
            itemNum = 8.5;
        } else if (WindowUtils.isMediumScreen(context)) {
            itemNum = 6.5;
        } else {
            itemNum = 4.5;
        }
        int marginWidth = ViewMarginUtil.getHorizontalMargin(context);
        int itemWidth = ViewMarginUtil.dipToPx(context, 56.0f);
        // Spaces the items so that itemNum items, the last one cut in half, fit after the leading
        // margin. Example on a small screen: width 1080px, margin 48px, item 168px (56dp at
        // density 3) gives (1080 − 48 − 4.5 × 168) / 4 = 276 / 4 = 69px between items.
        double itemMargin = ((windowWidth - marginWidth) - itemNum * itemWidth) * 1.0 / (itemNum - 0.5);

        if (position == 0) {
            // Clears all margins first so values from a recycled holder's earlier position don't
            // remain; the first item then starts at the page margin.
            rollingLayoutParams.setMargins(0, 0, 0, 0);
            rollingLayoutParams.setMarginStart(marginWidth);
            menuViewHolder.layout.setLayoutParams(rollingLayoutParams);
        } else {
            rollingLayoutParams.setMargins(0, 0, 0, 0);
            // intValue truncates the fractional gap toward zero.
            rollingLayoutParams.setMarginStart(Double.valueOf(itemMargin).intValue());
        }
        menuViewHolder.layout.setLayoutParams(rollingLayoutParams);

        RollingMenuBean rollingMenuBean = menuList.get(position);
        if (rollingMenuBean == null) {
            return;
        }
        String menuName = rollingMenuBean.getMenuName();
        // 调研问卷
        if (TextUtils.equals(menuName, context.getResources().getString(R.string.public_survey))) {
            menuViewHolder.name.setText(menuName);
            menuViewHolder.image.setImageResource(R.drawable.rolling_menu_public);
            menuViewHolder.itemView.setOnClickListener(new SurveyClickListener(this));
            return;
        }
        // Only type-0 entries reach here, which means mapped links; they get the label, the icon
        // from linkToIconRes and a click listener.
        if (getItemViewType(position) == 0) {
            String normalizedLink = normalizeLink(rollingMenuBean.getLinkAddress());
            menuViewHolder.name.setText(rollingMenuBean.getMenuName());
            // 设置icon
            if (linkToIconRes == null) {
                return;
            }
            Integer iconRes = linkToIconRes.get(normalizedLink);
            if (iconRes != null) {
                menuViewHolder.image.setImageResource(iconRes);
            } else {
                // The link is masked before it is logged.
                Logger.log(true, "RollingMenuAdapter",
                        new Object[]{"setCustomLayout: ", LogMasker.maskSensitive(normalizedLink)});
            }
            // 设置click
            menuViewHolder.itemView.setOnClickListener(new RollingMenuClickListener(this, normalizedLink, rollingMenuBean));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every type other than 0 inflates the empty placeholder layout.
        if (viewType != 0) {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.rolling_menu_empty_item, viewGroup, false);
            return new EmptyViewHolder(emptyView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.rolling_menu_item, viewGroup, false);
        return new MenuViewHolder(view);
    }

    /**
     * 热门类目viewholder
     */
    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public ImageView image;
        public TextView name;

        public MenuViewHolder(View itemView) {
            super(itemView);
            // onBindViewHolder requires this layout's params to be FrameLayout.LayoutParams;
            // otherwise it binds nothing.
            layout = (RelativeLayout) itemView.findViewById(R.id.rolling_layout);
            image = (ImageView) itemView.findViewById(R.id.rolling_img);
            name = (TextView) itemView.findViewById(R.id.rolling_name);
        }
    }

    /**
     * 空Viewholder占位
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
