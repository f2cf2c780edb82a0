/*
 * Feeds a list of AbilityBean items into an AdapterView, one inflated row per item showing a name
 * and a round icon. getView binds each row. When showSearchWordBg is set it colors matches of
 * searchWord in the name. It attaches click and long-click listeners unless the context is
 * MyServiceDetailActivity. A click ends in onAbilityClicked, which opens the item's quick-app URL
 * or else its web URL, and tells clickListener only after one of them launched. An item with no
 * link whose name is the localized "more" string opens a full-list activity instead. setAbilities
 * refreshes the rows by rewriting the same list object given to the constructor.
 */
package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.hag.activity.AbilityBaseActivity;
import com.huawei.smarthome.hag.activity.AbilityMoreActivity;
import com.huawei.smarthome.hag.activity.MyServiceDetailActivity;
import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.hag.bean.AbilityLinkBean;
import com.huawei.smarthome.hag.bean.AbilityQuickAppBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 能力列表的adapter
 */
public class AbilityAdapter extends BaseAdapter {
    public static final String TAG = AbilityAdapter.class.getSimpleName();
    /**
     * When true and searchWord is non-empty, getView colors every literal, case-sensitive match of
     * searchWord inside the item name.
     */
    public boolean showSearchWordBg;
    public Context context;
    public String serviceType;
    public String searchWord;
    /**
     * Told through onAbilityTapped only after onAbilityClicked has launched a quick app or a web
     * page; it may be null, in which case nothing is told.
     */
    public AbilityListener clickListener;
    /**
     * Shared with the caller: setAbilities clears and refills this same list rather than replacing
     * it, so it must be non-null and mutable before the first refresh.
     */
    public List<AbilityBean> abilities;

    public AbilityAdapter(@NonNull Context context, String serviceType, List<AbilityBean> abilities,
        AbilityListener clickListener) {
        this.context = context;
        this.serviceType = serviceType;
        this.abilities = abilities;
        this.clickListener = clickListener;
    }

    /**
     * 更新列表
     *
     * @param dataList 列表信息
     */
    public void setAbilities(List<AbilityBean> dataList) {
        // Copying first keeps the call correct when dataList is this.abilities itself: clearing
        // before copying would empty both lists and leave zero rows.
        ArrayList<AbilityBean> tempList = new ArrayList<>(10);
        tempList.addAll(dataList);
        this.abilities.clear();
        this.abilities.addAll(tempList);
        notifyDataSetChanged();
    }

    public void setData(List<AbilityBean> dataList) {
        setAbilities(dataList);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows zero rows instead of failing.
        if (abilities == null || abilities.isEmpty()) {
            return 0;
        }
        return abilities.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions, negative ones included, give null instead of an
        // IndexOutOfBoundsException.
        if (abilities != null && abilities.size() > position && position >= 0) {
            return abilities.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (abilities == null || position < 0 || position >= abilities.size()) {
            AppLogger.error(true, TAG, new Object[] {"parameter is wrong"});
            return convertView;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        AbilityViewHolder holder;
        // Only a recycled row carrying an AbilityViewHolder tag is reused; any other view is
        // replaced by a fresh inflation, which keeps the cast in the else branch valid.
        if (convertView == null || !(convertView.getTag() instanceof AbilityViewHolder)) {
            convertView = inflater.inflate(com.huawei.smarthome.operation.R.layout.ability_item_layout, null);
            holder = new AbilityViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AbilityViewHolder) convertView.getTag();
        }
        AbilityBean info = abilities.get(position);
        if (info == null) {
            return convertView;
        }
        if (showSearchWordBg && !TextUtils.isEmpty(searchWord)) {
            // 高亮名称中与搜索词匹配的部分
            String name = info.getName();
            SpannableString spannable = new SpannableString(name);
            // Pattern.quote makes the search word literal, so "a.b" matches only that text, and no
            // flags are set, so matching is case-sensitive: searching "tv" colors nothing in "TV
            // Remote" but two letters in "tv box".
            Matcher matcher = Pattern.compile(Pattern.quote(searchWord)).matcher(name);
            int color = ContextCompat.getColor(context, com.huawei.smarthome.deviceadd.ui.R.color.smarthome_functional_blue);
            // Each match gets its own span, so the name "lamp lamp" with search "lamp" is colored
            // at 0-4 and at 5-9.
            while (matcher.find()) {
                spannable.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(), 33);
            }
            holder.nameView.setText(spannable);
        } else {
            holder.nameView.setText(info.getName());
        }
        if (TextUtils.isEmpty(info.getIconUrl())) {
            // With no icon URL, the "more" entry is recognized by comparing its name with the
            // localized more string, the same test onAbilityClicked uses to open the full list.
            if (TextUtils.equals(info.getName(), AppContextHelper.getStringById(com.huawei.smarthome.operation.R.string.IDS_common_more))) {
                // 加载more图片
                holder.icon.setImageResource(com.huawei.smarthome.operation.R.drawable.ic_ability_more);
            } else {
                // 加载空圆形图片
                holder.icon.setImageResource(com.huawei.smarthome.operation.R.drawable.ic_empty_circle);
            }
        } else {
            // 在UI线程加载圆形图标
            ImageView icon = holder.icon;
            String iconUrl = info.getIconUrl();
            int placeholder = com.huawei.smarthome.operation.R.drawable.shape_circular_bg;
            // The placeholder is shown first, so a recycled view never keeps its previous icon
            // when the image loader is not initialized or no activity is current.
            icon.setImageResource(placeholder);
            if (!DeviceImageLoader.isInitialized) {
                AppLogger.warn(true, "mo3", new Object[] {" picasso is not init!"});
            } else {
                // The load is posted to the current activity's UI thread; with no current activity
                // the placeholder set above stays in place.
                Activity activity = LiveActivityStack.getInstance().getCurrentActivity();
                if (activity != null) {
                    // The placeholder resource is passed for both drawable arguments of
                    // ImageLoadRunnable.
                    activity.runOnUiThread(new ImageLoadRunnable(icon, iconUrl, placeholder, placeholder));
                }
            }
        }
        final View itemView = holder.itemView;
        // Rows bound in that activity get no listener from this adapter. Every other context gets
        // fresh listeners on each bind, so a recycled row always acts on the bean it currently
        // shows.
        if (context instanceof MyServiceDetailActivity) {
            // 点击事件在HagDragGridView中注册
            AppLogger.info(true, TAG, new Object[] {"MyServiceDetailActivity register in HagDragGridView."});
        } else {
            itemView.setOnClickListener(new AbilityClickListener(this, info));
            itemView.setOnLongClickListener(new AbilityLongClickListener(this, info));
        }
        return convertView;
    }

    /**
     * ability点击监听接口
     */
    public interface AbilityListener {
        /**
         * ability click
         *
         * @param data ability data
         */
        void onAbilityTapped(AbilityBean data);

        /**
         * ability长按监听
         *
         * @param serviceType service type
         * @param itemView itemView
         * @param data ability data
         */
        void onAbilityHighlighted(String serviceType, View itemView, AbilityBean data);
    }

    /**
     * abilities item view holder
     */
    public static class AbilityViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView nameView;

        /**
         * Looks up the icon and name views once per inflation, so getView reaches them through the
         * row's tag on later binds. RecyclerView.ViewHolder is used here for its itemView field,
         * which getView uses to attach listeners.
         */
        public AbilityViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(com.huawei.smarthome.operation.R.id.ability_icon);
            nameView = itemView.findViewById(com.huawei.smarthome.operation.R.id.ability_name);
        }
    }

    /**
     * 点击条目处理
     *
     * @param bean data
     */
    public void handleItemClick(AbilityBean bean) {
        onAbilityClicked(bean);
    }

    /**
     * The guards run in order, and each one ends the click with no action or toast: a repeated
     * click within ViewHelper's interval, a null bean, then an open popup on an
     * AbilityBaseActivity. After them, an item with an app link is launched. An item without one
     * is either the "more" entry or gets a failure toast.
     */
    public void onAbilityClicked(AbilityBean bean) {
        boolean isReceive = false;
        if (ViewHelper.isRepeatedClick()) {
            AppLogger.info(true, TAG, new Object[] {"double click Ability too fast."});
            return;
        }
        if (bean == null) {
            AppLogger.warn(true, TAG, new Object[] {"dealClickAbility data == null"});
            return;
        }
        if (context instanceof AbilityBaseActivity
            && ((AbilityBaseActivity) context).isPopupWindowShowing()) {
            AppLogger.warn(true, TAG, new Object[] {"dealClickAbility baseActivity.isPopupWindowShowing()"});
            return;
        }
        AbilityLinkBean link = bean.getAppLink();
        if (link != null) {
            String abilityId = bean.getAbilityId();
            // 判断要跳转的link是否都为空
            if (link.getQuickApp() != null || link.getWebUrl() != null) {
                AbilityQuickAppBean quickApp = link.getQuickApp();
                boolean isSuc = false;
                // The quick app is tried first. The web URL is a fallback, used only when the
                // quick app is null or its launch threw.
                if (link.getQuickApp() != null) {
                    try {
                        // A quick app with a null URL makes Uri.parse throw NullPointerException,
                        // which is handled like a quick app that cannot be opened.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(quickApp.getUrl()));
                        context.startActivity(intent);
                        // Reporting happens only after startActivity returned without throwing,
                        // with a different code for the quick-app and web branches.
                        BiReporter.reportHagService(abilityId, "0005");
                        isSuc = true;
                    } catch (ActivityNotFoundException | NullPointerException e) {
                        isSuc = false;
                        // The retry toast is shown here only when no web URL exists. A quick-app
                        // failure followed by a web attempt therefore gives at most one toast.
                        if (link.getWebUrl() == null) {
                            ToastUtil.showToast(com.huawei.smarthome.operation.R.string.ability_jump_error_toast_retry);
                        }
                        AppLogger.error(true, TAG, new Object[] {"can not open rpk"});
                    }
                }
                if (isSuc) {
                    AppLogger.info(true, TAG, new Object[] {"jump to rpk"});
                    isReceive = true;
                } else {
                    String url = link.getWebUrl();
                    // A null web URL leaves isSuc false, so after a failed quick app this ends in
                    // the error log with no toast from this branch and no listener call.
                    if (url != null) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            context.startActivity(intent);
                            BiReporter.reportHagService(abilityId, "0006");
                            isSuc = true;
                        } catch (ActivityNotFoundException e) {
                            isSuc = false;
                            AppLogger.error(true, TAG, new Object[] {"can not open web url"});
                            ToastUtil.showToast(com.huawei.smarthome.operation.R.string.ability_jump_error_toast_retry);
                        }
                    }
                    if (isSuc) {
                        AppLogger.info(true, TAG, new Object[] {"jump to webUrl"});
                        isReceive = true;
                    } else {
                        AppLogger.error(true, TAG, new Object[] {"data is wrong and not support to jump"});
                    }
                }
            } else {
                // 无web或者rpk可以跳转进行提示
                ToastUtil.showToast(com.huawei.smarthome.operation.R.string.ability_jump_error_toast_default);
                AppLogger.info(true, TAG, new Object[] {"no rpk or webUrl to jump"});
            }
            // isReceive is set only by a launch that did not throw. Example: the quick app throws
            // ActivityNotFoundException and the web URL opens, so isReceive becomes true and the
            // listener is told once.
            if (isReceive && clickListener != null) {
                clickListener.onAbilityTapped(bean);
            }
            // Items with a link never reach the "more" handling below, even when their name
            // matches the more string.
            return;
        }
        // 点击进入全部能力
        if (TextUtils.equals(bean.getName(), AppContextHelper.getStringById(com.huawei.smarthome.operation.R.string.IDS_common_more))) {
            Intent intent = new Intent();
            // The next screen receives the item's type name under "serviceTypeName". The target
            // class depends on whether that name equals AbilityCache.MY_SERVICE_TYPE_NAME.
            intent.putExtra("serviceTypeName", bean.getTypeName());
            // 判断是否为我的服务类型
            if (TextUtils.equals(bean.getTypeName(), AbilityCache.MY_SERVICE_TYPE_NAME)) {
                intent.setClassName(context, MyServiceDetailActivity.class.getName());
            } else {
                intent.setClassName(context, AbilityMoreActivity.class.getName());
            }
            context.startActivity(intent);
        } else {
            // An unnamed item without a link is ignored silently; a named one gets the default
            // failure toast.
            if (TextUtils.isEmpty(bean.getName())) {
                return;
            }
            // 提示跳转失败
            ToastUtil.showToast(com.huawei.smarthome.operation.R.string.ability_jump_error_toast_default);
        }
    }
}
