package com.huawei.wisescenario.dialog.datepicker;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the picker dialogs shown as a bottom sheet: full width, at the bottom of the screen.
 * The colors are 0 until a subclass picks them.
 */
public abstract class ScenarioDpBottomSheetPickerDialog extends DialogFragment {
    public int mAccentColor;

    public int mHeaderColor;

    public int mBackgroundColor;

    public int mWhite = Color.WHITE;

    /**
     * Layout of the sheet's content.
     */
    public abstract int getLayoutResId();

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
