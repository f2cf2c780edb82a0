/*
 * Shows a grid recycler view with an "add device" image laid over it in an extra FrameLayout. The
 * image is sized to one grid cell and moved by margins onto the cell at addOnIndex. Size comes
 * from updateItemSize and position from modifyIconLocation; getSafeRecyclerView and setAddOnIndex
 * call them again so the image follows grid and data changes. Tapping the image opens a
 * SelectedDeviceView dialog filled from checkedItems and the ClassifyViewContract callback, titled
 * with the entered name and a selected/total count. The dialog reports back through
 * onSelectedDevices, which forwards the ids with the static parentPosition.
 */
package com.huawei.smarthome.homepage.classify;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cafebabe.AppContextHelper;
import cafebabe.BlurOutlineHelper;
import cafebabe.ClassifyViewContract;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.Logger;
import cafebabe.HomeGridUtils;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 添加图标列表
 */
public class AddIconRecycleView extends FrameLayout implements SelectedDeviceView.OnDeviceSelectedListener {

    public static final String TAG = AddIconRecycleView.class.getSimpleName();

    public FrameLayout addCoverLayout;
    public SafeLayoutRecyclerView recyclerView;
    public ImageView addDeviceImage;
    public EditText nameEdit;
    /**
     * columnCount, itemWidth and itemHeight are refreshed on each updateItemSize call. Width and
     * height are in pixels.
     */
    public int columnCount;
    public int itemWidth;
    public int itemHeight;
    /**
     * Cell index, counted row by row, that the add image covers.
     */
    public int addOnIndex;
    public ClassifyViewContract deviceWidgetCallback;
    /**
     * Static, so it is shared by every instance; the last value set is the one passed to
     * selectDevices.
     */
    public static int parentPosition;
    public List<SelectedDeviceView.DeviceItem> checkedItems = new ArrayList<>(0);

    public AddIconRecycleView(Context context) {
        super(context);
        init(context);
    }

    public AddIconRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddIconRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public static void setParentPosition(int position) {
        parentPosition = position;
    }

    public final void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.add_icon_recycle_view, this, true);
        // Adds 6 dp of start and end padding around the inflated content.
        view.setPaddingRelative(DeviceLayoutUtils.dipToPx(6.0F), 0,
                DeviceLayoutUtils.dipToPx(6.0F), 0);
        recyclerView = view.findViewById(R.id.sub_recycle_view);
        addCoverLayout = view.findViewById(R.id.add_cover);
        addDeviceImage = new ImageView(context);
        addDeviceImage.setContentDescription(AppContextHelper.getString(R.string.toolbar_name_select_device));
        addDeviceImage.setImageResource(R.drawable.add_device_to_group);
        addDeviceImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addDeviceImage.setBackgroundResource(R.drawable.shape_card_background);
        // With blur support the image is made 75% opaque. In dark mode its background color is
        // replaced, but only when the background drawable is a GradientDrawable.
        if (BlurOutlineHelper.isBlurSupported()) {
            addDeviceImage.setAlpha(0.75F);
            if (DarkModeUtils2.isDarkMode() && (addDeviceImage.getBackground() instanceof GradientDrawable)) {
                ((GradientDrawable) addDeviceImage.getBackground())
                    .setColor(ContextCompat.getColor(getContext(), R.color.dark_mode_folder_card_background));
            }
        }

        // Must run after addCoverLayout and addDeviceImage are assigned, since it adds the image
        // to that layout.
        updateItemSize();
        Logger.info(true, TAG, " init end");

        // 添加设备的图标
        addDeviceImage.setOnClickListener(new AddIconClickListener(context));
    }

    /**
     * 获取宽高信息
     */
    public final void updateItemSize() {
        columnCount = HomeGridUtils.getColumnCount(getContext());
        DeviceLayoutUtils.getMarginSpace(getContext());

        itemWidth = DeviceLayoutUtils.dipToPx(HomeGridUtils.getItemWidth(getContext()));
        itemHeight = DeviceLayoutUtils.dipToPx(HomeGridUtils.getItemHeight(getContext()));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        // Removing all views first keeps addView from failing because the image already has
        // addCoverLayout as its parent. The image is then re-added with the current cell size.
        addCoverLayout.removeAllViews();
        addCoverLayout.addView(addDeviceImage, params);
    }

    /**
     * 根据数据源的改变而调整添加图标的位置
     */
    public final void modifyIconLocation() {
        // 添加设备
        final int cardSpace = 12;
        // A detached image is not repositioned, for instance after removeAddIcon(true) emptied the
        // cover layout.
        if (addDeviceImage == null || addDeviceImage.getParent() == null) {
            Logger.error(true, TAG, "modifyIconLocation mAddDevice is null");
            return;
        }
        FrameLayout.LayoutParams params = ObjectConvertUtil.convertToGenerics(addDeviceImage.getLayoutParams(),
                FrameLayout.LayoutParams.class);
        // Falls back to fresh cell-sized params when the current ones cannot be used as
        // FrameLayout params.
        if (params == null) {
            params = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        }
        // Example: with 4 columns and addOnIndex 6, row is 1 and column is 2. With itemHeight 200
        // px and 12 dp equal to 36 px, topMargin is 236 and the horizontal margin is (itemWidth +
        // 36) * 2.
        int row = addOnIndex / columnCount;
        int column = addOnIndex % columnCount;

        HomeGridUtils.getSpacing();
        int cardSpaceInPx = DeviceLayoutUtils.dipToPx(cardSpace);
        params.topMargin = (itemHeight + cardSpaceInPx) * row;
        // RTL placement applies in two cases: the global build with an RTL language, or other
        // builds whose language is not RTL but whose locale is. Forced LTR disables both. In RTL
        // the horizontal offset goes into rightMargin, otherwise into leftMargin.
        boolean isRtlLanguage = CustCommUtil.isGlobalVersion() && LanguageUtil.isRtlLanguage()
            && !LanguageUtil.isForceLtr();
        boolean isRtlAndroidHighLanguage = !CustCommUtil.isGlobalVersion() && !LanguageUtil.isRtlLanguage()
            && !LanguageUtil.isForceLtr() && LanguageUtil.isRtlLocale();
        if (isRtlLanguage || isRtlAndroidHighLanguage) {
            params.rightMargin = (itemWidth + cardSpaceInPx) * column;
        } else {
            params.leftMargin = (itemWidth + cardSpaceInPx) * column;
        }
        addDeviceImage.setLayoutParams(params);
    }

    /**
     * 获取多列显示
     *
     * @return 返回 recycler View
     */
    public SafeLayoutRecyclerView getSafeRecyclerView() {
        // Refreshes the cell size and icon position as a side effect, so the overlay matches the
        // current column count when the recycler is handed out.
        updateItemSize();
        modifyIconLocation();
        return recyclerView;
    }

    /**
     * 添加图标索引
     *
     * @param position 索引
     */
    public void setAddOnIndex(int position) {
        Logger.info(true, TAG, " setAddOnIndex =", position);
        // -1 means there is no add slot: the image is hidden and its stored index is kept. Any
        // other value shows and moves the image, but a detached image stays unplaced.
        if (position != -1) {
            addOnIndex = position;
            if (addDeviceImage != null) {
                addDeviceImage.setVisibility(View.VISIBLE);
            }
            modifyIconLocation();
        } else {
            hideAddIcon();
        }
    }

    /**
     * 设置勾选框设备列表
     *
     * @param checkedItem 设备列表
     */
    public void setCheckedItemList(List<SelectedDeviceView.DeviceItem> checkedItem) {
        // Copies the entries, so later changes to the caller's list are not seen here.
        checkedItems.clear();
        checkedItems.addAll(checkedItem);
    }

    /**
     * 设置回调
     *
     * @param viewCallback 回调接口
     */
    public void setDeviceWidgetCallback(ClassifyViewContract viewCallback) {
        deviceWidgetCallback = viewCallback;
    }

    /**
     * 用于获取输入名称
     *
     * @param editText 输入文字
     */
    public void setNameEdit(EditText editText) {
        nameEdit = editText;
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches a FragmentActivity.
     * Returns null when the chain ends without one.
     */
    public final FragmentActivity findFragmentActivity(Context context) {
        if (context instanceof FragmentActivity) {
            return (FragmentActivity)context;
        } else if (context instanceof ContextWrapper) {
            return findFragmentActivity(((ContextWrapper)context).getBaseContext());
        }
        return null;
    }

    @Override
    public void onSelectedDevices(Set<String> deviceIds) {
        // Restores the device animation hidden when the dialog opened and clears select-all, even
        // when deviceIds is null. Only non-null ids are forwarded.
        if (deviceWidgetCallback != null) {
            deviceWidgetCallback.setDevicesAnimVisiable(View.VISIBLE);
            deviceWidgetCallback.setSelectAll(false);
            if (deviceIds != null) {
                deviceWidgetCallback.selectDevices(parentPosition, deviceIds);
            }
        }
    }

    /**
     * 移除添加图标
     *
     * @param removeAll 是否移除
     */
    public void removeAddIcon(boolean removeAll) {
        Logger.info(true, TAG, " removeAddIcon =", removeAll);
        // Passing false leaves the layout unchanged.
        if (addCoverLayout != null && removeAll) {
            addCoverLayout.removeAllViews();
        }
    }

    /**
     * 隐藏添加选中设备图标
     */
    public void hideAddIcon() {
        Logger.info(true, TAG, " hideAddIcon");
        if (addDeviceImage != null) {
            addDeviceImage.setVisibility(View.GONE);
        }
    }

    public class AddIconClickListener implements View.OnClickListener {

        public Context context = null;

        public AddIconClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            // Hides the device animation while the dialog is open; onSelectedDevices shows it
            // again.
            deviceWidgetCallback.setDevicesAnimVisiable(View.INVISIBLE);
            Logger.info(true, TAG, " add device icon click");

            SelectedDeviceView selectedDeviceView = new SelectedDeviceView();
            // Routes the dialog's result back to this view's onSelectedDevices.
            selectedDeviceView.onDeviceSelectedListener = AddIconRecycleView.this;
            FragmentActivity activity = findFragmentActivity(context);
            if (activity == null) {
                Logger.error(true, TAG, "onClick activity is null");
                return;
            }
            // The list, the preselection and the title are assigned to the same dialog object
            // after show is called.
            selectedDeviceView.show(activity.getSupportFragmentManager(), "addDialog");

            // 增加勾选
            if (deviceWidgetCallback != null) {
                // 设置编辑状态
                deviceWidgetCallback.setEditMode(true);
                ArrayList<SelectedDeviceView.DeviceItem> selectedDeviceList = new ArrayList<>(0);
                selectedDeviceList.addAll(checkedItems);
                // The dialog lists the checked items followed by every single device from the
                // callback; items whose isSubDevice is "true" start out selected.
                selectedDeviceList.addAll(deviceWidgetCallback.getAllSingleDevice());
                selectedDeviceView.deviceList = selectedDeviceList;
                for (SelectedDeviceView.DeviceItem item : selectedDeviceList) {
                    if (item != null && TextUtils.equals("true", item.isSubDevice)) {
                        selectedDeviceView.selectedDeviceIds.add(item.deviceId);
                    }
                }

                // The entered name is placed into the add_to_room template, then every % is
                // doubled so the later String.format prints it literally. A name "50%" therefore
                // still reads "50%" in the final title.
                StringBuilder nameSb = new StringBuilder(16);
                String roomTmp = getResources().getString(R.string.add_to_room);
                if (nameEdit != null) {
                    nameSb.append(String.format(LanguageUtil.getSystemLocale(), roomTmp,
                            nameEdit.getText().toString()).replace("%", "%%"));
                }

                String midBracket = " ";
                String lastBracket = "(%d/%d)";
                String titleTemp = SharedHelpers.appendToString(nameSb, midBracket, lastBracket);
                // The trailing (%d/%d) is filled with the preselected count and the list size, so
                // 3 preselected out of 8 items gives (3/8). Locale.ENGLISH keeps these as Western
                // digits.
                if (titleTemp != null) {
                    selectedDeviceView.titleTemplate = titleTemp;
                    String title = String.format(Locale.ENGLISH, titleTemp,
                            selectedDeviceView.selectedDeviceIds.size(),
                            selectedDeviceView.deviceList.size());
                    selectedDeviceView.title = title;
                    selectedDeviceView.dialogTitle = title;
                }
            }
        }
    }
}
