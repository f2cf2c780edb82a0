/*
 * Shows an upgrade list in a RecyclerView, mixing header rows with app or plugin rows; each item's
 * getType picks the row kind. Types 0 and 2 are headers, and type 2 uses a layout whose action
 * button toggles a shared restart popup. Types 1 and 3 are app rows, where onBindViewHolder maps
 * the item's state code to the button label, colors and progress bar. A tap on the app row button
 * reports the current adapter position to OnUpgradeActionListener, which must be set before rows
 * are created. Two pieces of state live across binds: the popup window, created on first use, and
 * the set of packages whose success event has already been dispatched.
 */
package com.huawei.smarthome.about.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceImageLoader;
import cafebabe.EventBus;
import cafebabe.Logger;
import cafebabe.PopupFocusChangeListener;
import cafebabe.SoftwareUpgradeManager;
import cafebabe.UpgradeArrowClickListener;

import com.huawei.app.about.R;
import com.huawei.smarthome.about.PopupRestartPluginWindow;
import com.huawei.smarthome.common.entity.entity.model.device.SoftwareUpgradeItem;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SoftwareUpgradeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SoftwareUpgradeRecyclerViewAdapter";

    /**
     * Needed for strings, colors and drawables; with a null context onBindViewHolder returns at
     * once.
     */
    public Context context;

    /**
     * Created only when the constructor gets a non-null context; without it onCreateViewHolder
     * returns null.
     */
    public LayoutInflater inflater;

    public List<SoftwareUpgradeItem> items;

    /**
     * Read only in onCreateViewHolder, so rows created before it is set get no button click
     * handler.
     */
    public OnUpgradeActionListener upgradeActionListener;

    /**
     * Created lazily on the first header action click and then reused, so all plugin header rows
     * share one popup.
     */
    public PopupRestartPluginWindow restartPopupWindow;

    /**
     * Nothing in this class removes entries, so each package dispatches its success event at most
     * once per adapter instance.
     */
    private final Set<String> successNotifiedPackages = new HashSet<>();

    /**
     * 构造方法
     *
     * @param appContext 上下文
     * @param data 数据
     */
    public SoftwareUpgradeRecyclerViewAdapter(
        Context appContext, List<SoftwareUpgradeItem> data) {
        this.context = appContext;
        if (appContext != null) {
            inflater = LayoutInflater.from(appContext);
        }
        this.items = data;
    }

    /**
     * 获取对象
     *
     * @param position 点击下标
     * @return SoftwareUpgradeItem
     */
    public SoftwareUpgradeItem getItemEntity(int position) {
        Logger.info(true, TAG, "getItemEntity before position = ", position);
        // An empty list, or a position at or past the end, gives null, which onBindViewHolder logs
        // and skips.
        if (items == null || items.isEmpty() || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With no items this falls back to the default type from the base class, which is 0.
        if (items == null || items.size() <= 0) {
            return super.getItemViewType(position);
        }
        // A missing item also maps to 0, the plain header type; for example, an item of type 3
        // maps to an app row.
        int state = 0;
        SoftwareUpgradeItem item = null;
        if (position < items.size()) {
            item = items.get(position);
        }
        if (item != null) {
            state = item.getType();
        }
        return state;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.context == null) {
            return;
        }
        SoftwareUpgradeItem itemEntity = getItemEntity(position);
        if (itemEntity == null) {
            Logger.warn(true, TAG, "onBindViewHolder() item is null");
            return;
        }
        // App rows come from types 1 and 3, header rows from types 0 and 2; see
        // onCreateViewHolder.
        if (holder instanceof AppUpgradeViewHolder) {
            int state = itemEntity.getState();
            AppUpgradeViewHolder appHolder = (AppUpgradeViewHolder) holder;
            if (appHolder != null) {
                DeviceImageLoader
                    .loadSquareImage(appHolder.iconView, itemEntity.getAppIcon(), DeviceImageLoader.defaultOptions);
                appHolder.nameView.setText(itemEntity.getAppName());
                appHolder.versionView.setText(
                    context.getString(R.string.check_update_new_version_message, itemEntity.getVersionName()));
                appHolder.sizeView.setText(
                    context.getString(R.string.update_new_version_size_message, itemEntity.getSize()));
                appHolder.descView.setText(itemEntity.getVersionDescription());

                // 判断当前item的详情版本信息是展示还是隐藏
                if (itemEntity.isShowDescription()) {
                    appHolder.arrowView.setImageResource(R.drawable.icon_arrow_scene_up);
                    appHolder.descLayout.setVisibility(View.VISIBLE);
                    appHolder.dividerView.setVisibility(View.VISIBLE);
                } else {
                    appHolder.descLayout.setVisibility(View.GONE);
                    appHolder.dividerView.setVisibility(View.GONE);
                    appHolder.arrowView.setImageResource(R.drawable.icon_arrow_down);
                }
                // 设置版本信息展开收起控制事件监听
                appHolder.arrowView.setOnClickListener(new UpgradeArrowClickListener(this, appHolder, itemEntity));
                // Holders are recycled and some branches set only some properties: 1000/1001 set
                // no progress value, 1004 changes only the background, 1008 changes the bar and
                // label only, and unknown states change nothing, so these keep values from an
                // earlier binding.
                switch (state) {
                    case 1000:
                    case 1001:
                        appHolder.tipsButton.setText(R.string.IDS_device_control_replugin_download_prepare);
                        appHolder.tipsButton.setTextColor(
                            ContextCompat.getColor(context, R.color.hwbutton_selector_text_normal_emui));
                        appHolder.tipsButton.setBackground(
                            ContextCompat.getDrawable(context, R.drawable.hwbutton_default_small_emui));
                        appHolder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case 1005:
                        // Binding itself marks the item as downloaded.
                        itemEntity.setDownloaded(true);
                        // Type 1 items offer install. Other types show success and broadcast a
                        // status intent with packageName, and with state and result both 100. This
                        // broadcast is sent only once per package, not on later rebinds.
                        if (itemEntity.getType() == 1) {
                            appHolder.tipsButton.setText(R.string.update_app_install);
                        } else {
                            appHolder.tipsButton.setText(R.string.update_upgrade_success);
                            // Set.add returns true only for a package name not seen before, which
                            // is what gates the dispatch.
                            if (successNotifiedPackages.add(itemEntity.getPackageName())) {
                                Intent secondLoginIntent = new Intent();
                                secondLoginIntent.addFlags(
                                    Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                secondLoginIntent.putExtra("packageName", itemEntity.getPackageName());
                                secondLoginIntent.putExtra("state", 100);
                                secondLoginIntent.putExtra("result", 100);
                                EventBus.dispatch(
                                    new EventBus.Event2Param("app_upgrade_status_wrapper", secondLoginIntent));
                            }
                        }
                        appHolder.tipsButton.setTextColor(
                            ContextCompat.getColor(context, R.color.hwbutton_selector_text_normal_emui));
                        appHolder.tipsButton
                            .setBackground(ContextCompat.getDrawable(context, R.drawable.hwbutton_default_small_emui));
                        appHolder.progressBar.setVisibility(View.VISIBLE);
                        appHolder.progressBar.setProgress(itemEntity.getUpgradeProgress());
                        break;
                    case 1002:
                    case 1003:
                    case 1006:
                        appHolder.tipsButton.setText(R.string.update_app_contionuation);
                        appHolder.tipsButton.setTextColor(
                            ContextCompat.getColor(context, R.color.emui_color_text_primary));
                        appHolder.tipsButton.setBackground(
                            ContextCompat.getDrawable(context, R.color.transparent));
                        appHolder.progressBar.setVisibility(View.VISIBLE);
                        appHolder.progressBar.setProgress(itemEntity.getUpgradeProgress());
                        break;
                    case 1007:
                        // For example, a progress of 75 makes the button read "75 %".
                        StringBuffer sb = new StringBuffer(8);
                        appHolder.tipsButton
                            .setText(sb.append(itemEntity.getUpgradeProgress()).append(" %"));
                        appHolder.tipsButton.setTextColor(
                            ContextCompat
                                .getColor(context, R.color.emui_color_text_primary));
                        appHolder.tipsButton.setBackground(
                            ContextCompat.getDrawable(context, R.color.transparent));
                        appHolder.progressBar.setVisibility(View.VISIBLE);
                        appHolder.progressBar.setProgress(itemEntity.getUpgradeProgress());
                        break;
                    case 1004:
                        appHolder.tipsButton.setBackground(
                            ContextCompat.getDrawable(context, R.color.transparent));
                        break;
                    case 1008:
                        appHolder.progressBar.setVisibility(View.GONE);
                        appHolder.tipsButton.setText(R.string.update_new_version_ok);
                        break;
                    default:
                        break;
                }
            } else {
                Logger.warn(true, TAG, "showItemView() : params is null");
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder upgradeHolder = (HeaderViewHolder) holder;
            // viewType 0 gets the smart app label; the other header type gets the plugin label and
            // the restart popup button.
            if (upgradeHolder.viewType == 0) {
                upgradeHolder.headerTitleView.setText(
                    context.getString(R.string.smart_app_new_lable, itemEntity.getHeaderNumber()));
            } else {
                upgradeHolder.headerTitleView.setText(
                    context.getString(R.string.plugin_new_lable, itemEntity.getHeaderNumber()));
                // The listener is set again on every bind, but all header rows act on the same
                // restartPopupWindow field.
                upgradeHolder.headerActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The first click creates the popup, shows it and attaches a focus
                        // listener bound to this adapter; later clicks close it when showing, or
                        // make it focusable and show it again.
                        if (restartPopupWindow == null) {
                            restartPopupWindow = new PopupRestartPluginWindow(context);
                            restartPopupWindow.showAnchoredToView(view);
                            restartPopupWindow.getContentView().setOnFocusChangeListener(
                                new PopupFocusChangeListener(SoftwareUpgradeRecyclerViewAdapter.this));
                        } else if (restartPopupWindow.isShowing()) {
                            restartPopupWindow.dismiss();
                        } else {
                            restartPopupWindow.setFocusable(true);
                            restartPopupWindow.showAnchoredToView(view);
                        }
                    }
                });
            }
        } else {
            Logger.warn(true, TAG, "onBindViewHolder() : holder is wrong");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = null;
        // Types 1 and 3 share the app row layout with margin 0, while header types get margin 12
        // from the same SoftwareUpgradeManager call.
        if (viewType == 1 || viewType == 3) {
            View view = inflater.inflate(R.layout.item_upgrade_apps, parent, false);
            SoftwareUpgradeManager.getInstance().setViewMargin(view, this.context, 0);
            AppUpgradeViewHolder appHolder = new AppUpgradeViewHolder(view);
            if (upgradeActionListener != null && appHolder.tipsButton != null) {
                appHolder.tipsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it follows moves made after
                        // creation; during removal it can be RecyclerView.NO_POSITION (-1), which
                        // is passed on unchanged.
                        final int pos = appHolder.getAdapterPosition();
                        upgradeActionListener.onUpgradeOrInstallApp(pos);
                    }
                });
            }
            holder = appHolder;
        } else if (viewType == 0 || viewType == 2) {
            int layout;
            if (viewType == 0) {
                layout = R.layout.item_upgrade_header;
            } else {
                // 插件升级需要添加重启操作
                layout = R.layout.item_upgrade_header_plugin;
            }
            View view = inflater.inflate(layout, parent, false);
            SoftwareUpgradeManager.getInstance().setViewMargin(view, this.context, 12);
            HeaderViewHolder upgradeHolder = new HeaderViewHolder(view);
            // Stored so onBindViewHolder can pick the header label and decide whether to wire the
            // action button.
            upgradeHolder.viewType = viewType;
            holder = upgradeHolder;
        } else {
            // Any other type leaves holder null and only logs a warning.
            Logger.warn(true, TAG, "onCreateViewHolder() : viewType is wrong");
        }
        return holder;
    }

    /**
     * 升级或安装按钮点击回调
     */
    public interface OnUpgradeActionListener {
        /**
         * 按钮点击时回调
         *
         * @param position 下标
         */
        void onUpgradeOrInstallApp(int position);
    }

    /**
     * An inner class, so its constructor can read the adapter's context for the header background
     * color.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public View headerView;

        public TextView headerTitleView;

        public HwButton headerActionButton;

        public int viewType;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // The title and action button are looked up inside text_header rather than the row
            // root, so both must be children of that view in both header layouts.
            this.headerView = itemView.findViewById(R.id.text_header);
            this.headerView
                .setBackgroundColor(ContextCompat.getColor(context, R.color.common_emui_background_color));
            this.headerTitleView = (TextView) headerView.findViewById(R.id.hwsubheader_title_left);
            this.headerActionButton = (HwButton) headerView.findViewById(R.id.hwsubheader_action_right);
        }
    }

    /**
     * An inner class tied to this adapter; it only looks up the ten views by id, and binding is
     * done in onBindViewHolder.
     */
    public class AppUpgradeViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;

        public TextView nameView;

        public TextView versionView;

        public TextView sizeView;

        public TextView descView;

        public ImageView arrowView;

        public View dividerView;

        public LinearLayout descLayout;

        public ProgressBar progressBar;

        public HwButton tipsButton;

        public AppUpgradeViewHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.item_app_update_icon);
            this.nameView = itemView.findViewById(R.id.item_app_update_name);
            this.versionView = itemView.findViewById(R.id.item_app_update_version);
            this.sizeView = itemView.findViewById(R.id.item_app_update_size);
            this.tipsButton = itemView.findViewById(R.id.item_app_update_iv_tips);
            this.progressBar = itemView.findViewById(R.id.item_app_update_progress_bar);
            this.arrowView = itemView.findViewById(R.id.unfold_version_arrow);
            this.descLayout = itemView.findViewById(R.id.ll_version_des);
            this.descView = itemView.findViewById(R.id.tv_version_des);
            this.dividerView = itemView.findViewById(R.id.item_upgrade_apps_line);
        }
    }
}
