/*
 * Base for bottom-anchored control dialogs. The constructor inflates a shared frame with title,
 * subtitle, cancel and OK, asks the subclass for its body through createContentView and places it
 * in the container, then pins the window to the bottom at full width. Buttons get no listeners
 * here; subclasses wire them. show and dismiss log and swallow IllegalArgumentException and
 * BadTokenException instead of throwing.
 */
package com.huawei.app.devicecontrol.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cafebabe.AppLogger;

import com.huawei.smarthome.devicecontrolh5.R;

/**
 * 基础dialog提取类（只与base_device_time_dialog.xml一同使用）
 *
 */
public abstract class BaseDeviceControlDialog extends Dialog {
    /**
     * TAG
     */
    public static final String TAG = BaseDeviceControlDialog.class.getSimpleName();

    /**
     * 标题
     */
    public TextView titleView;
    /**
     * 子标题
     */
    public TextView subtitleView;
    /**
     * 取消按钮
     */
    public Button cancelButton;
    /**
     * OK按钮
     */
    public Button okButton;

    /**
     * 构造函数
     *
     * @param context app context
     */
    public BaseDeviceControlDialog(Context context) {
        super(context, R.style.Custom_Dialog_Style);
        View rootView = LayoutInflater.from(context).inflate(R.layout.base_device_time_dialog, null);

        titleView = rootView.findViewById(R.id.base_device_dialog_title);
        subtitleView = rootView.findViewById(R.id.base_device_dialog_subtitle);
        cancelButton = rootView.findViewById(R.id.base_device_dialog_btn_cancle);
        okButton = rootView.findViewById(R.id.base_device_dialog_btn_ok);
        FrameLayout contentContainer = rootView.findViewById(R.id.base_device_dialog_container);
        // createContentView runs inside this constructor, before the subclass's own field
        // initializers and constructor body. A subclass may assign fields there only if those
        // fields have no initializer; otherwise the initializer overwrites them afterwards.
        View contentView = createContentView(context);
        if (contentView != null) {
            contentContainer.addView(contentView);
        }
        addContentView(rootView, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Without a window, the bottom gravity and full-width settings below are skipped.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (attributes != null) {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
    }

    /**
     * 创建视图
     *
     * @param context app context
     * @return 视图
     */
    public abstract View createContentView(Context context);

    @Override
    public void setTitle(int titleId) {
        // Sets the text of the layout's title view, not the window title.
        titleView.setText(titleId);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (IllegalArgumentException e) {
            AppLogger.log(true, TAG, new Object[] {"dialog show error illegalArgumentException"});
        } catch (WindowManager.BadTokenException e) {
            AppLogger.log(true, TAG, new Object[] {"dialog show error badTokenException"});
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            AppLogger.log(true, TAG, new Object[] {"dialog dismiss error illegalArgumentException"});
        } catch (WindowManager.BadTokenException e) {
            AppLogger.log(true, TAG, new Object[] {"dialog dismiss error badTokenException"});
        }
    }
}
