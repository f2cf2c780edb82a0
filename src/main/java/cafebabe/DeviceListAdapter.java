/*
 * Adapts a list of NormalListItem rows for the add-device screen, and the integer viewType of each
 * item picks the layout: section titles, plain rows, router rows, expandable mesh-router rows with
 * a sub-list, dividers, section headers and printer rows. getView inflates a layout when no
 * recycled view is given, then binds text, icons, divider state and click listeners from the item.
 * Clicks on expandable rows flip item.isExpanded, which getView reads on the next bind, so expand
 * state lives in the item rather than in the view. Clicks on discovered devices post an
 * "action_click_discovered_device" event carrying an Intent through EventBus. The adapter also
 * keeps fields pointing at the views of the last bound type 3 row, and refreshExpandState reads
 * them.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.MpsAddRouterInfo;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 添加设备页面的列表adapter，展示路由器、打印机、蓝牙设备等条目。
 *
 */
public class DeviceListAdapter extends BaseAdapter {
    /**
     * Also used as the log tag by the nested listeners.
     */
    public static final String TAG = DeviceListAdapter.class.getSimpleName();
    public Context context;
    /**
     * Only checked for null: when it is set, router and mesh-router bind buttons get click
     * listeners.
     */
    public RouterBindListener bindListener;
    public PrinterClickListener printerClickListener;
    /**
     * Never null after construction, because a null list is replaced by an empty one.
     */
    public List<NormalListItem> items = null;
    public LayoutInflater inflater;
    /**
     * This field and the view fields below point into whichever type 3 row was bound most
     * recently, and each bind overwrites them.
     */
    public LinearLayout mpsContainer;
    public TextView bindButton;
    public TextView routerTypeView;
    public LinearLayout mpsRouterListLayout;
    public TextView routerDescView;
    public ImageView routerIconView;

    public DeviceListAdapter(Context context, List<NormalListItem> list) {
        this.context = context;
        // A null list becomes an empty ArrayList, so getCount returns 0 instead of throwing.
        this.items = list == null ? new ArrayList<>(2) : list;
        Context listContext = this.context;
        // The inflater stays null when context is null, and any getView call that must inflate a
        // layout then fails, so a non-null context is required.
        if (listContext != null) {
            this.inflater = LayoutInflater.from(listContext);
        }
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public boolean areAllItemsEnabled() {
        // Returns false because isEnabled turns off title rows.
        return false;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public boolean isEnabled(int i) {
        Object item = getItem(i);
        // Title rows (type 0), null entries and out-of-range positions cannot be clicked; every
        // other type, dividers included, is enabled.
        if (!(item instanceof NormalListItem) || ((NormalListItem) item).viewType == 0) {
            return false;
        }
        return true;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getViewTypeCount() {
        // View types 0 through 8 are used, and the framework requires every getItemViewType result
        // to lie in [0, this count).
        return 9;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public Object getItem(int i) {
        // Out-of-range positions give null instead of throwing, and the callers above handle that
        // with instanceof.
        if (this.items.size() <= i || i < 0) {
            return null;
        }
        return this.items.get(i);
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public long getItemId(int i) {
        return (long) i;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getItemViewType(int i) {
        Object item = getItem(i);
        if (item instanceof NormalListItem) {
            return ((NormalListItem) item).viewType;
        }
        // A null entry reports type 1, the plain row layout.
        return 1;
    }

    /**
     * 获取item view.
     *
     * @param position    int 视图的位置.
     * @param convertView View 视图.
     * @param parent      ViewGroup parent.
     * @return View item.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An out-of-range position returns a null view instead of throwing.
        if (position >= this.items.size() || position < 0) {
            return null;
        }
        boolean isLastItem = position == this.items.size() - 1;
        // The flag is true for the last row or for a row followed by a divider (type 4). The
        // helpers then hide line_divide_list_top for such rows. Example: in a list of [row,
        // divider, row], index 0 and index 2 get true, and index 1 is a divider that never reads
        // it.
        boolean isDivideVisible = isLastItem || (!this.items.isEmpty() && position + 1 < this.items.size()
                && null != this.items.get(position + 1) && 4 == this.items.get(position + 1).viewType);
        // The entry must be non-null here, since item.viewType is read with no check.
        NormalListItem item = this.items.get(position);
        View view = convertView;
        // default is written before case 2 but Java matches cases by value; the breaks in default
        // keep it from falling through into the router case.
        switch (item.viewType) {
            case 0:
                if (view == null) {
                    // Inflating with a null parent means the layout's root layout params are not
                    // applied.
                    view = this.inflater.inflate(R.layout.noraml_list_title_item, null);
                }
                ((TextView) view.findViewById(R.id.title)).setText(item.title);
                break;
            default:
                if (view == null) {
                    view = this.inflater.inflate(R.layout.normal_list_item_layout, null);
                }
                TextView content = (TextView) view.findViewById(R.id.content);
                TextView summary = (TextView) view.findViewById(R.id.summary);
                setDividerVisible(view, isDivideVisible);
                ImageView imgView = (ImageView) view.findViewById(R.id.imgView_icon);
                imgView.setVisibility(View.VISIBLE);
                // An empty resourceIdLeft shows a bundled placeholder; otherwise the image is
                // loaded as a square with a default icon as fallback.
                if (TextUtils.isEmpty(item.resourceIdLeft)) {
                    ImageUtil.loadImage(imgView, R.drawable.devices_img_default);
                } else {
                    DeviceImageLoader.loadSquareImage(imgView, item.resourceIdLeft,
                            DeviceImageLoader.defaultIconResId);
                }
                if (item.content != null) {
                    content.setText(item.content);
                    content.setVisibility(View.VISIBLE);
                } else {
                    content.setVisibility(View.GONE);
                }
                if (item.summary != null) {
                    summary.setText(item.summary);
                    summary.setVisibility(View.VISIBLE);
                } else {
                    summary.setVisibility(View.GONE);
                }
                ImageView nextView = (ImageView) view.findViewById(R.id.icon_enter_iv);
                // -1 in resourceIdRight means no trailing arrow; any other value is loaded at size
                // 16.
                if (item.resourceIdRight != -1) {
                    ImageUtil.loadImageWithSize(nextView, item.resourceIdRight, 16);
                    nextView.setVisibility(View.VISIBLE);
                    break;
                } else {
                    nextView.setVisibility(View.GONE);
                    break;
                }
            // Router row. The larger layout is chosen when LanguageUtil.readSystemFontScale() exceeds 1.74. A
            // recycled view keeps whichever layout it was inflated with.
            case 2:
                if (view == null) {
                    if (LanguageUtil.readSystemFontScale() > 1.74f) {
                        view = this.inflater.inflate(R.layout.noraml_list_router_item_big_front,
                                null);
                    } else {
                        view = this.inflater.inflate(R.layout.noraml_list_router_item, null);
                    }
                }
                TextView routerType = (TextView) view.findViewById(R.id.router_type);
                TextView routerSummary = (TextView) view.findViewById(R.id.summary);
                ImageView routerIcon = (ImageView) view.findViewById(R.id.imgView_icon);
                routerIcon.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.resourceIdLeft)) {
                    ImageUtil.loadImage(routerIcon, R.drawable.device_img_default);
                } else {
                    DeviceImageLoader.loadSquareImage(routerIcon, item.resourceIdLeft,
                            R.drawable.device_img_default);
                }
                if (item.content != null) {
                    routerType.setText(item.content);
                    routerType.setVisibility(View.VISIBLE);
                } else {
                    routerType.setVisibility(View.GONE);
                }
                if (item.summary != null) {
                    routerSummary.setText(item.summary);
                    routerSummary.setVisibility(View.VISIBLE);
                } else {
                    routerSummary.setVisibility(View.GONE);
                }
                // The listener captures position at bind time, so each rebind installs a new one
                // for the current position.
                if (this.bindListener != null) {
                    ((HwButton) view.findViewById(R.id.text_bind)).setOnClickListener(
                            new BindClickListener(this, position));
                    break;
                }
                break;
            case 3:
                if (view == null) {
                    view = this.inflater.inflate(R.layout.normal_list_mps_router_item_new,
                            null);
                }
                // Each type 3 bind repoints the adapter's view fields at this row, so
                // refreshExpandState and the code below always work on the row being bound.
                this.mpsContainer = view.findViewById(R.id.ll_linearLayout);
                this.routerTypeView = view.findViewById(R.id.router_type);
                this.routerDescView = view.findViewById(R.id.router_desc);
                this.mpsRouterListLayout = view.findViewById(R.id.ll_mps_router_list);
                this.bindButton = view.findViewById(R.id.text_bind);
                this.routerIconView = view.findViewById(R.id.imgView_icon);
                this.routerIconView.setVisibility(View.VISIBLE);
                if (this.bindListener != null) {
                    this.bindButton.setOnClickListener(new MpsBindClickListener(this, position));
                }
                // The image address is masked before logging.
                LogUtil.info(false, TAG, new Object[]{"url=", SecurityHelper.maskSensitive(item.resourceIdLeft)});
                boolean isShowExpand;
                if (TextUtils.isEmpty(item.resourceIdLeft)) {
                    ImageUtil.loadImage(this.routerIconView, R.drawable.device_img_default);
                } else {
                    DeviceImageLoader.loadSquareImage(this.routerIconView, item.resourceIdLeft,
                            R.drawable.device_img_default);
                }
                if (item.content != null) {
                    this.routerTypeView.setText(item.content);
                    this.routerTypeView.setVisibility(View.VISIBLE);
                } else {
                    this.routerTypeView.setVisibility(View.GONE);
                }
                // A non-null subtitle makes the row expandable (isShowExpand); without it the
                // sub-list and description are hidden and the button reads bind.
                if (item.subtitle != null) {
                    this.routerDescView.setText(item.subtitle);
                    this.routerDescView.setVisibility(View.VISIBLE);
                    // Button text is chosen in this order: expand by default, then bind if any
                    // router has status "unregister_router", then collapse if the item is
                    // expanded. For example, an expanded item with one unregistered router ends on
                    // collapse.
                    if (item.isMpsRouter && item.mpsAddRouters != null && item.addDevices != null) {
                        this.bindButton.setText(R.string.homecommon_sdk_add_device_expand);
                        Iterator<MpsAddRouterInfo> iterator = item.mpsAddRouters.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            MpsAddRouterInfo info = iterator.next();
                            if (info != null
                                    && TextUtils.equals(info.getRouterStatus(), "unregister_router")) {
                                this.bindButton.setText(R.string.homecommon_sdk_add_device_bind);
                                break;
                            }
                        }
                        if (item.isExpanded) {
                            this.mpsRouterListLayout.setVisibility(View.VISIBLE);
                            this.bindButton.setText(R.string.room_collapse);
                        } else {
                            this.mpsRouterListLayout.setVisibility(View.GONE);
                        }
                    }
                    isShowExpand = true;
                } else {
                    this.mpsRouterListLayout.setVisibility(View.GONE);
                    this.routerDescView.setVisibility(View.GONE);
                    this.bindButton.setText(R.string.homecommon_sdk_add_device_bind);
                    isShowExpand = false;
                }
                Object[] logArgs = new Object[2];
                logArgs[0] = "item.isMpsRouter()";
                logArgs[1] = Boolean.valueOf(item.isMpsRouter);
                LogUtil.info(true, TAG, logArgs);
                // Both lists must be non-null before the device loops below run, because they
                // iterate addDevices directly.
                boolean hasMpsAddRouter = item.mpsAddRouters != null && item.addDevices != null;
                if (item.isMpsRouter && hasMpsAddRouter) {
                    // The first device whose source type is "unregister_router" takes over both
                    // click targets, and the method returns early, so the sub-list is not rebuilt
                    // for this bind.
                    for (AddDeviceInfo addDeviceInfo : item.addDevices) {
                        if (addDeviceInfo != null
                                && TextUtils.equals(addDeviceInfo.getSourceType(), "unregister_router")) {
                            this.mpsContainer.setOnClickListener(
                                    ClickListenerWrapper.wrap(new DeviceInfoClickListener(addDeviceInfo)));
                            this.bindButton.setOnClickListener(
                                    ClickListenerWrapper.wrap(new DeviceInfoClickListener(addDeviceInfo)));
                            refreshExpandState(view, true);
                            // Of the two refresh calls, the second decides the final divider
                            // state, based on isDivideVisible.
                            refreshExpandState(view, isDivideVisible);
                            return view;
                        }
                    }
                    // Container and button each get their own ExpandClickListener, throttled to
                    // 500 ms. Both toggle the same item.isExpanded, so they stay in step.
                    if (isShowExpand) {
                        NormalListItem normalListItem = item;
                        this.mpsContainer.setOnClickListener(
                                new ThrottledClickListener(500L,
                                        new ExpandClickListener(
                                                view, normalListItem, this.mpsRouterListLayout,
                                                this.bindButton, isDivideVisible)));
                        this.bindButton.setOnClickListener(
                                new ThrottledClickListener(500L, new ExpandClickListener(view, normalListItem,
                                        this.mpsRouterListLayout, this.bindButton, isDivideVisible)));
                    } else if (DataBaseApi.getScanType() != 3) {
                        for (AddDeviceInfo mpsRouterInfo : item.addDevices) {
                            // The length check guarantees that charAt(31) is in range.
                            if (mpsRouterInfo != null && mpsRouterInfo.getSsid() != null && mpsRouterInfo.getSsid().length() > 31 && "3".equals(String.valueOf(mpsRouterInfo.getSsid().charAt(2))) && "2".equals(String.valueOf(mpsRouterInfo.getSsid().charAt(31)))) {
                                Intent intent = new Intent();
                                intent.putExtra("mps_router_obj", mpsRouterInfo);
                                this.mpsContainer.setOnClickListener(ClickListenerWrapper.wrap(new IntentClickListener(intent)));
                                this.bindButton.setOnClickListener(ClickListenerWrapper.wrap(new IntentClickListener(intent)));
                                // Only the first matching device is used.
                                break;
                            }
                        }
                    }
                    // Focus is cleared before removeAllViews, and the sub-list is rebuilt from
                    // empty on every bind, so recycled views never keep stale router entries.
                    View childview = this.mpsRouterListLayout.getFocusedChild();
                    if (childview != null) {
                        childview.clearFocus();
                    }
                    if (this.mpsRouterListLayout.hasFocus()) {
                        this.mpsRouterListLayout.clearFocus();
                    }
                    this.mpsRouterListLayout.removeAllViews();
                    LogUtil.info(true, TAG, new Object[]{"item.getMpsAddRouters = ", item.toString()});
                    ArrayList<MpsAddRouterInfo> mpsAddRouters = item.mpsAddRouters;
                    if (this.context != null && mpsAddRouters != null) {
                        int length = mpsAddRouters.size();
                        for (int index = 0; index < length; index++) {
                            MpsAddRouterInfo info = mpsAddRouters.get(index);
                            if (info != null) {
                                LogUtil.info(true, TAG, new Object[]{"info=", info.toString()});
                                // Sub-rows are inflated fresh on each bind, not recycled.
                                View mpsRouterItem = LayoutInflater.from(this.context).inflate(R.layout.ll_mps_router_item, null);
                                LinearLayout mpsRouterItemLayout = mpsRouterItem.findViewById(R.id.ll_right_space);
                                // The index into mpsAddRouters is stored as a tag, and
                                // DiscoveredDeviceClickListener later uses it to pick from
                                // addDevices, so entries at the same index in both lists must
                                // match.
                                mpsRouterItemLayout.setTag(Integer.valueOf(index));
                                ArrayList<AddDeviceInfo> arrayList = item.addDevices;
                                mpsRouterItemLayout.setOnClickListener(ClickListenerWrapper.wrap(
                                        new DiscoveredDeviceClickListener(mpsRouterItemLayout, arrayList)));
                                TextView mpsRouterName = mpsRouterItem.findViewById(R.id.mps_router_name);
                                TextView mpsRouterSsid = mpsRouterItem.findViewById(R.id.mps_router_ssid);
                                mpsRouterName.setText(info.getRouterName());
                                mpsRouterSsid.setText(info.getRouterSsid());
                                this.mpsRouterListLayout.addView(mpsRouterItem);
                                // Only the last sub-row gets the divider treatment of a row ending
                                // a section.
                                if (isDivideVisible && length - 1 == index) {
                                    setDividerVisible(mpsRouterItem, true);
                                }
                            }
                        }
                    }
                } else {
                    // Rows that are not mesh routers or lack either list never show a sub-list.
                    this.mpsRouterListLayout.setVisibility(View.GONE);
                }
                // Runs after the button text is final, because refreshExpandState decides from
                // that text.
                refreshExpandState(view, isDivideVisible);
                break;
            case 4:
                if (view == null) {
                    // Divider rows are returned with no binding.
                    return this.inflater.inflate(R.layout.layout_divider_line_item, null);
                }
                return view;
            case 5:
                if (view == null) {
                    view = this.inflater.inflate(R.layout.layout_available_device_title, null);
                    // These null checks mean a missing layout yields a null view instead of a
                    // crash further down.
                    if (view == null) {
                        return null;
                    }
                }
                String title = AppContextHelper.getStringById(R.string.available_device_tile);
                // An empty header string returns a null view, not a header without text.
                if (TextUtils.isEmpty(title)) {
                    return null;
                }
                ((TextView) view.findViewById(R.id.device_title)).setText(title);
                break;
            case 6:
                if (view == null) {
                    view = this.inflater.inflate(R.layout.layout_available_device_title, null);
                    if (view == null) {
                        return null;
                    }
                }
                // Type 6 reuses the type 5 layout and differs only in the background and the
                // string.
                view.setBackgroundColor(
                        ContextCompat.getColor(this.context, R.color.emui_color_subbg));
                String bondedTitle = AppContextHelper.getStringById(R.string.bonded_bluetooth_device);
                if (TextUtils.isEmpty(bondedTitle)) {
                    return null;
                }
                ((TextView) view.findViewById(R.id.device_title)).setText(bondedTitle);
                break;
            case 7:
                if (view == null) {
                    view = this.inflater.inflate(R.layout.printer_list_item, null);
                }
                bindDeviceItem(view, item);
                if (this.printerClickListener != null) {
                    ((LinearLayout) view.findViewById(R.id.printer_view)).setOnClickListener(
                            new PrinterItemClickListener(this, position));
                    break;
                }
                break;
            case 8:
                if (view == null) {
                    view = this.inflater.inflate(R.layout.printer_list_item, null);
                }
                // The 0.4 alpha is never reset. Recycled views are handed back per type, though,
                // so type 7 rows do not inherit it.
                view.setAlpha(0.4f);
                bindDeviceItem(view, item);
                if (this.printerClickListener != null) {
                    ((LinearLayout) view.findViewById(R.id.printer_view)).setOnClickListener(
                            new PrinterItemClickListener(this, position));
                    break;
                }
                break;
        }
        return view;
    }

    /**
     * Reads the adapter's bindButton, which points at the last bound type 3 row, so a type 3 row
     * must have been bound before this is called. A collapse label means expanded, and then the
     * divider is forced visible.
     */
    public final void refreshExpandState(View view, boolean isDivideVisible) {
        boolean isExpand;
        CharSequence charSequence = this.bindButton.getText();
        if (charSequence == null) {
            return;
        }
        // Expanded state is judged by comparing the button text to the collapse string, not by
        // reading item.isExpanded.
        isExpand = charSequence.toString().equals(AppContextHelper.getStringById(R.string.room_collapse));
        if (isExpand) {
            setDividerVisible(view, false);
        } else {
            setDividerVisible(view, isDivideVisible);
        }
    }

    /**
     * Fills a printer row; each null text field hides its TextView instead of showing empty text.
     */
    public final void bindDeviceItem(View view,
                                NormalListItem item) {
        TextView printerName = view.findViewById(R.id.printer_name);
        ImageView printerImg = view.findViewById(R.id.printer_imgView_icon);
        printerImg.setVisibility(View.VISIBLE);
        TextView workStatus = view.findViewById(R.id.work_status);
        TextView roomName = view.findViewById(R.id.room_name);
        TextView homeName = view.findViewById(R.id.home_name);
        if (TextUtils.isEmpty(item.resourceIdLeft)) {
            ImageUtil.loadImage(printerImg, R.drawable.device_img_default);
        } else {
            DeviceImageLoader.loadSquareImage(printerImg, item.resourceIdLeft,
                    R.drawable.device_img_default);
        }
        if (item.title != null) {
            printerName.setText(item.title);
            printerName.setVisibility(View.VISIBLE);
        } else {
            printerName.setVisibility(View.GONE);
        }
        if (item.status != null) {
            workStatus.setText(item.status);
            workStatus.setVisibility(View.VISIBLE);
        } else {
            workStatus.setVisibility(View.GONE);
        }
        if (item.roomName != null) {
            roomName.setText(item.roomName);
            roomName.setVisibility(View.VISIBLE);
        } else {
            roomName.setVisibility(View.GONE);
        }
        if (item.homeName != null) {
            homeName.setText(item.homeName);
            homeName.setVisibility(View.VISIBLE);
            return;
        }
        homeName.setVisibility(View.GONE);
    }

    /**
     * The flag is inverted for the view: true hides line_divide_list_top and false shows it. A
     * layout without that view is left alone.
     */
    public final void setDividerVisible(@NonNull View view, boolean isVisible) {
        View divideView = view.findViewById(R.id.line_divide_list_top);
        if (divideView != null) {
            if (isVisible) {
                divideView.setVisibility(View.GONE);
            } else {
                divideView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * TheRouterBindListener interface.
     * 绑定路由器的Listener.
     */
    public interface RouterBindListener {
        /**
         * onRouterClick
         *
         * @param position int
         */
        void onRouterClick(int position);
    }

    /**
     * PrinterClickListener interface.
     */
    public interface PrinterClickListener {
    }

    /**
     * MPS item click listener
     */
    public static class DiscoveredDeviceClickListener implements View.OnClickListener {
        /**
         * The layout whose Integer tag gives the index to look up in devices at click time.
         */
        public LinearLayout routerLayout;
        public ArrayList<AddDeviceInfo> devices;

        public DiscoveredDeviceClickListener(LinearLayout ll, ArrayList<AddDeviceInfo> addDeviceList) {
            this.routerLayout = ll;
            this.devices = addDeviceList;
        }

        @Override
        public void onClick(View view) {
            // A missing or non-Integer tag falls back to index 0.
            int tag = 0;
            Object index = this.routerLayout.getTag();
            if (index instanceof Integer) {
                tag = (Integer) index;
            }
            AddDeviceInfo info = null;
            // An out-of-range index leaves info null, and the Intent is still sent with a null
            // extra.
            if (this.devices != null && tag < this.devices.size() && tag >= 0) {
                info = this.devices.get(tag);
            }
            Intent intent = new Intent();
            intent.putExtra("mps_router_obj", info);
            LogUtil.info(true, DeviceListAdapter.TAG, new Object[]{"getScanType is : ", DataBaseApi.getScanType(), "getTag(): ", tag});
            EventBus.dispatch(new EventBus.Event("action_click_discovered_device", intent));
        }
    }

    /**
     * The type Expand click listener.
     */
    public static class ExpandClickListener implements View.OnClickListener {
        public View itemView;
        public NormalListItem item;
        public LinearLayout listContainer;
        public TextView expandLabel;
        /**
         * Receives the row's isDivideVisible from getView; it is applied only when collapsing.
         */
        public boolean initiallyExpanded = false;

        /**
         * Instantiates a new Expand click listener.
         *
         * @param view  the item view
         * @param item  the item 自定义对象.
         * @param listContainer the listContainer 布局容器视图.
         * @param expandLabel the expandLabel 标签.
         * @param initiallyExpanded the initiallyExpanded
         */
        public ExpandClickListener(View view, NormalListItem item, LinearLayout listContainer, TextView expandLabel, boolean initiallyExpanded) {
            this.itemView = view;
            this.item = item;
            this.listContainer = listContainer;
            this.expandLabel = expandLabel;
            this.initiallyExpanded = initiallyExpanded;
        }

        /**
         * Same inverted flag as the adapter's version, but it logs a warning when the divider view
         * is missing.
         */
        public final void setDividerVisible(@NonNull View view, boolean isDivideVisible) {
            View divideView = view.findViewById(R.id.line_divide_list_top);
            if (divideView == null) {
                LogUtil.warn(true, DeviceListAdapter.TAG, new Object[]{"divideView is null"});
            } else if (isDivideVisible) {
                divideView.setVisibility(View.GONE);
            } else {
                divideView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            if (this.item == null) {
                return;
            }
            // Branches on the state before the click, then flips it at the end, so getView shows
            // the same state when the row is rebound.
            if (this.item.isExpanded) {
                this.listContainer.setVisibility(View.GONE);
                this.expandLabel.setText(R.string.homecommon_sdk_add_device_expand);
                if (this.itemView != null) {
                    setDividerVisible(this.itemView, this.initiallyExpanded);
                }
            } else {
                this.listContainer.setVisibility(View.VISIBLE);
                this.expandLabel.setText(R.string.room_collapse);
                if (this.itemView != null) {
                    // An expanded row always shows its top divider.
                    setDividerVisible(this.itemView, false);
                }
            }
            this.item.isExpanded = !this.item.isExpanded;
        }
    }

    /**
     * The type Device info click listener.
     */
    public static class DeviceInfoClickListener implements View.OnClickListener {
        /**
         * May be null; it is passed into the Intent as is.
         */
        public AddDeviceInfo deviceInfo = null;

        /**
         * Instantiates a new Device info click listener.
         *
         * @param addDeviceInfo the add device info
         */
        public DeviceInfoClickListener(AddDeviceInfo addDeviceInfo) {
            this.deviceInfo = addDeviceInfo;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // Uses the same extra key and event name as DiscoveredDeviceClickListener, so a single
            // receiver handles both.
            intent.putExtra("mps_router_obj", this.deviceInfo);
            EventBus.dispatch(new EventBus.Event("action_click_discovered_device", intent));
        }
    }

    /**
     * The type Intent click listener.
     */
    public static class IntentClickListener implements View.OnClickListener {
        public Intent intent;

        /**
         * Instantiates a new Intent click listener.
         *
         * @param intent the intent
         */
        public IntentClickListener(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void onClick(View v) {
            // Resets CoapIpHelper before the event is dispatched.
            CoapIpHelper.reset();
            EventBus.dispatch(new EventBus.Event("action_click_discovered_device", this.intent));
        }
    }
}
