/*
 * Renders one selectable row of a dialog list: a name, a radio button, a divider and a detail
 * button that pops up a bubble tip. The checked field holds the selection, and setChecked copies
 * it to the radio button; toggle() goes through the same path. A click on the detail button calls
 * showBubbleDetail. That method measures the row and the inflated tip, then works out the
 * horizontal and vertical offsets and the arrow position. It shows the tip in a PopupWindow
 * anchored to the button, above it by default or below it when tipBottom is set.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cafebabe.DeviceLayoutUtils;
import cafebabe.ItemNameRunnable;
import cafebabe.Logger;

import com.huawei.smarthome.homecommon.R;
import com.huawei.uikit.hwbubblelayout.widget.HwBubbleLayout;
import com.huawei.uikit.phone.hwradiobutton.widget.HwRadioButton;

/**
 * 列表项视图
 */
public class DialogListItemView extends RelativeLayout implements Checkable {
    public static final String TAG = DialogListItemView.class.getSimpleName();

    /**
     * 列表项名字
     */
    public TextView itemNameView;

    /**
     * 带气泡详情提示的按钮
     */
    public ImageButton detailImageButton;

    /**
     * 单选按钮
     */
    public HwRadioButton radioButton;

    /**
     * 是否选中
     */
    public boolean checked;

    /**
     * 列表项分割线
     */
    public ImageView dividerView;

    /**
     * 视图
     */
    public View rootView;

    /**
     * 气泡提示信息显示在上面还是下面
     */
    public boolean tipBottom;

    /**
     * 构造函数
     *
     * @param context 传入的上下文
     */
    public DialogListItemView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context 传入的上下文
     * @param attrs   属性集合
     */
    public DialogListItemView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout to it, so rootView is this row
        // itself, and the lookups below find the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.message_title_wait_dialog, this);
        itemNameView = (TextView) findViewById(R.id.modify_device_house_name);
        detailImageButton = (ImageButton) findViewById(R.id.dialog_detail_lable);
        radioButton = (HwRadioButton) findViewById(R.id.rb_selected_location);
        dividerView = (ImageView) findViewById(R.id.list_divider);

        // tipBottom is read when the click happens, so setTipBottom takes effect for any later
        // click.
        detailImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogListItemView.showBubbleDetail(DialogListItemView.this);
            }
        });
    }

    /**
     * 设置气泡提示信息显示在上面还是下面
     *
     * @param tipBottom 气泡提示信息显示在上面还是下面
     */
    public void setTipBottom(boolean tipBottom) {
        this.tipBottom = tipBottom;
    }

    public static void showBubbleDetail(DialogListItemView item) {
        int detailBtnWidth = item.detailImageButton.getMeasuredWidth();
        int dialogWidth = item.rootView.getMeasuredWidth();
        // Measured widths are zero until the first layout pass, so a click before that only logs
        // and no tip appears.
        if (detailBtnWidth <= 0 || dialogWidth <= 0) {
            Logger.warn(true, TAG, "viewWidth or dialogWidth is invalid");
            return;
        }
        // 按钮在屏幕上的位置，需要时减去视图左边界的偏移量
        int[] pos = new int[2];
        item.detailImageButton.getLocationOnScreen(pos);
        // On a pad with magic window enabled, the row's own screen x is subtracted, so pos[0] is
        // measured from the row's left edge.
        if (DeviceLayoutUtils.isPadDevice() && DeviceLayoutUtils.isMagicWindowEnabled()) {
            int leftEdge = item.getMagicScreenLeftPosition();
            // A negative value comes back only when rootView is null.
            if (leftEdge < 0) {
                Logger.warn(true, TAG, "leftEdge is invalid");
                return;
            }
            pos[0] = pos[0] - leftEdge;
        }

        // For example, a 1000 px row limits the tip text to 800 px.
        int tipWidthMax = (int) (dialogWidth * 0.8f); // 气泡最大宽度为弹窗宽度80%
        View tipView = LayoutInflater.from(item.getContext()).inflate(R.layout.layout_bubble_detail, null);
        TextView tipTv = tipView.findViewById(R.id.layout_tv_tips);
        tipTv.setMaxWidth(tipWidthMax);
        // 测量tipView宽度和高度
        tipView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        final PopupWindow popWindow = new PopupWindow(tipView,
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 弹窗可获取焦点，点击外部可关闭
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0));

        HwBubbleLayout tipBackground = tipView.findViewById(R.id.bubble_detail_tip);
        // About 0.586; multiplied by twice the bubble radius it gives the arrow width, so a 10 px
        // radius gives (int) 11.7 = 11 px.
        double sqrt = 2.0 - Math.sqrt(2);
        // 气泡三角形，等腰直角三角形顶角落在弹出窗体上的坐标
        int bubbleViewTopLogoWidth = (int) (sqrt * 2 * tipBackground.getBubbleRadius());
        // bubbleViewTopLogoToRight表示三角形的顶点到气泡右边边距
        int bubbleViewTopLogoToRight = bubbleViewTopLogoWidth
            + DeviceLayoutUtils.dpToPx(11.0f);
        // leftSpace表示按钮中心到弹窗右边缘的距离
        int leftSpace = dialogWidth - pos[0] - detailBtnWidth / 2;
        // windowWidth表示气泡的宽度，windowWidth - bubbleViewTopLogoToRight表示三角形顶点左侧的气泡宽度
        int windowWidth = tipView.getMeasuredWidth();
        int yOffset = 0;
        int detailBtnHeight = item.detailImageButton.getMeasuredHeight();
        // By default the tip sits above the button: the offset from the button's bottom edge moves
        // up by the button height, the tip height and 8 dp.
        yOffset = yOffset - detailBtnHeight - tipView.getMeasuredHeight();
        yOffset -= DeviceLayoutUtils.dpToPx(8.0f);
        // Below mode replaces that offset with a fixed 8 dp gap and turns the arrow to point up.
        if (item.tipBottom) {
            yOffset = DeviceLayoutUtils.dpToPx(8.0f);
            tipBackground.setArrowDirection(HwBubbleLayout.ArrowDirection.TOP);
        }

        // Example: row 1000, button x 900 and width 60 give leftSpace 70; tip 400 and
        // arrow-to-right 40 give 360 > 70, so this branch runs.
        if ((windowWidth - bubbleViewTopLogoToRight) > leftSpace) {
            // 左侧空间不足以将气泡显示完
            int popTo = windowWidth - leftSpace;
            popTo = popTo - bubbleViewTopLogoToRight;
            popTo = DeviceLayoutUtils.dpToPx(10.0f) + popTo;
            // Continuing the example, the offset is 400 - 100 = 300 plus 10 dp, and it is applied
            // as a negative value, which moves the tip left so its right edge stays inside the
            // row.
            int popXOffset = windowWidth - (dialogWidth - pos[0]);
            popXOffset = DeviceLayoutUtils.dpToPx(10.0f) + popXOffset;

            // Here popTo is 400 - 70 - 40 = 290 plus 10 dp, which puts the arrow tip over the
            // button centre.
            tipBackground.setArrowPosition(popTo);
            popWindow.showAsDropDown(item.detailImageButton, -popXOffset, yOffset);
        } else {
            // 左侧空间足够将气泡显示完，则气泡右侧对齐
            int tipRight = (detailBtnWidth / 2) - bubbleViewTopLogoToRight;
            tipRight -= DeviceLayoutUtils.dpToPx(10.0f);
            tipBackground.setArrowPosition(DeviceLayoutUtils.dpToPx(10.0f));
            popWindow.showAsDropDown(item.detailImageButton, tipRight, yOffset);
        }
    }

    /**
     * 获取到视图的左边距离
     *
     * @return 宽度距离
     */
    private int getMagicScreenLeftPosition() {
        // -1 tells showBubbleDetail that no left edge is available, and it then shows no tip.
        if (rootView == null) {
            return -1;
        }
        int[] pos = new int[2];
        rootView.getLocationOnScreen(pos);
        return pos[0];
    }

    /**
     * 设置列表项字体透明度
     *
     * @param alpha 设置列表项字体透明度
     */
    public void setTextAlpha(float alpha) {
        // Only the name and the radio button fade; the detail button and the divider keep their
        // alpha.
        itemNameView.setAlpha(alpha);
        radioButton.setAlpha(alpha);
    }

    /**
     * 获取列表项名字
     *
     * @return 列表项名字
     */
    public String getItemName() {
        final CharSequence text = itemNameView.getText();
        if (text != null) {
            // Trimmed, so surrounding spaces are dropped; null text yields an empty string.
            return text.toString().trim();
        }
        return "";
    }

    /**
     * 设置列表项名字
     *
     * @param itemName 列表项名字
     */
    public void setItemName(String itemName) {
        itemNameView.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(itemName)) {
            final TextView nameView = itemNameView;
            if (nameView != null) {
                nameView.setText(itemName);
                // The runnable is posted after the text is set, so it runs on a later pass of the
                // UI thread, after this method returns.
                nameView.post(new ItemNameRunnable(this, nameView, itemName));
            }
        } else {
            // Null or empty input clears the text but leaves the view visible.
            itemNameView.setText("");
        }
    }

    /**
     * 设置列表项名字
     *
     * @param value 列表项名字
     */
    public void setItemName(int value) {
        // Unlike the String overload, this does not force the view visible or post the runnable.
        itemNameView.setText(value);
    }

    /**
     * 设置带气泡详情提示的按钮显示或隐藏
     *
     * @param visibility 隐藏或是显示
     */
    public void setDetailImageVisibility(int visibility) {
        detailImageButton.setVisibility(visibility);
    }

    /**
     * 设置列表项分割线显示或隐藏
     *
     * @param visibility 隐藏或是显示
     */
    public void setDividerVisibility(int visibility) {
        dividerView.setVisibility(visibility);
    }

    /**
     * 反选
     */
    @Override
    public void toggle() {
        // Goes through setChecked, so the radio button follows the field.
        setChecked(!checked);
    }

    /**
     * 是否被选中
     *
     * @return 是否被选中
     */
    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * 设置当前是否被选中
     *
     * @param isChecked 当前是否被选中
     */
    @Override
    public void setChecked(boolean isChecked) {
        this.checked = isChecked;
        // Drives the radio button's checked state and keeps it in step with the checked field.
        radioButton.setChecked(isChecked);
    }
}
