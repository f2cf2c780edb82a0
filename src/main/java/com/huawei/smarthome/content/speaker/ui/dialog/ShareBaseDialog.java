/*
 * Base for dialogs whose content is a data-binding layout. A subclass constructor calls
 * initContentView, which inflates the layout named by loadByLayoutId and hands its root to
 * onBindWindow with a WRAP_CONTENT height. getBinding() returns null until that call. show and
 * dismiss log instead of throwing when the window is gone, and volume keys are forwarded as an app
 * event.
 */
package com.huawei.smarthome.content.speaker.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cafebabe.EventDispatcher;

import com.huawei.smarthome.content.speaker.utils.Log;

public abstract class ShareBaseDialog<Binding extends ViewDataBinding> extends Dialog {
    public static final String TAG = BaseDialog.class.getSimpleName();
    public View mContentView;
    public Binding mDataBindingView;

    public ShareBaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public abstract boolean isCanCanceledOnTouchOutside();

    public abstract int loadByLayoutId();

    public abstract void onBindWindow(View contentView, int layoutParams);

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
            Log.error(TAG, "dismiss BaseDialog exception");
        }
    }

    public Binding getBinding() {
        return mDataBindingView;
    }

    public void initContentView(Context context) {
        mDataBindingView = DataBindingUtil.inflate(LayoutInflater.from(context), loadByLayoutId(), null, false);
        mContentView = mDataBindingView.getRoot();
        // These abstract methods are called from the subclass constructor, so overrides must not
        // rely on subclass fields assigned after this call.
        onBindWindow(mContentView, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 处理系统音量调节键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            // Returning true marks the volume key as handled, so the default dialog handling is
            // skipped; other keys take the default path.
            EventDispatcher.dispatch(new EventDispatcher.Event("eventVolumeKeyDown", keyCode));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (IllegalArgumentException | WindowManager.BadTokenException e) {
            Log.error(TAG, "show BaseDialog exception");
        }
    }
}
