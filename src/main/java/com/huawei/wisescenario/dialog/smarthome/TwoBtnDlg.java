/*
 * Shows a confirm/cancel dialog whose message, button texts and optional text colours come from a
 * Params2 value. create serialises that value into the fragment arguments. onCreate parses it
 * back, onCreateView inflates the layout without a title bar, and onStart positions and sizes the
 * window for the screen type. onViewCreated fills the texts and links both buttons to the
 * DialogCallback given through setOnBtnClickListener. Clicks only forward to that callback and
 * never dismiss the dialog themselves, while any configuration change dismisses it.
 */
package com.huawei.wisescenario.dialog.smarthome;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.hiscenario.DialogCallback;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TwoBtnDlg extends DialogFragment {
    public static final Logger LOG = LoggerFactory.getLogger(TwoBtnDlg.class);
    /**
     * Held in a plain field, not the arguments, so it must be set on each new instance; while
     * null, button clicks do nothing.
     */
    public DialogCallback btnClickListener;
    public HwButton cancelButton;
    public HwButton confirmButton;
    /**
     * Parsed from the arguments in onCreate; onViewCreated reads its title and button texts.
     */
    public Params2 mParams;

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialogTheme;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Closing on rotation or resize avoids keeping a window sized for the old screen.
        dismiss();
    }

    /**
     * Value holder for the dialog's texts and colour resource ids. Equality and hash cover all
     * five fields, with null treated as a distinct value.
     */
    public static class Params2 {
        public String cancelBtnText;
        public Integer cancelBtnTxtColor;
        public String confirmBtnText;
        public Integer confirmBtnTxtColor;
        public String title;

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Params2)) {
                return false;
            }
            Params2 other = (Params2) obj;
            // The reverse canEqual check keeps equality symmetric if a subclass narrows what it
            // can equal.
            if (!other.canEqual(this)) {
                return false;
            }
            String ownTitle = this.title;
            String otherTitle = other.title;
            if (ownTitle != null ? !ownTitle.equals(otherTitle) : otherTitle != null) {
                return false;
            }
            String ownConfirmText = this.confirmBtnText;
            String otherConfirmText = other.confirmBtnText;
            if (ownConfirmText != null ? !ownConfirmText.equals(otherConfirmText) : otherConfirmText != null) {
                return false;
            }
            Integer ownConfirmColor = this.confirmBtnTxtColor;
            Integer otherConfirmColor = other.confirmBtnTxtColor;
            if (ownConfirmColor != null ? !ownConfirmColor.equals(otherConfirmColor) : otherConfirmColor != null) {
                return false;
            }
            String ownCancelText = this.cancelBtnText;
            String otherCancelText = other.cancelBtnText;
            if (ownCancelText != null ? !ownCancelText.equals(otherCancelText) : otherCancelText != null) {
                return false;
            }
            Integer ownCancelColor = this.cancelBtnTxtColor;
            Integer otherCancelColor = other.cancelBtnTxtColor;
            return ownCancelColor == null ? otherCancelColor == null : ownCancelColor.equals(otherCancelColor);
        }

        public boolean canEqual(Object obj) {
            return obj instanceof Params2;
        }

        @Override
        public int hashCode() {
            // 43 stands for a null field and 59 is the multiplier at each step. With all fields
            // null: (43+59)*59+43 = 6061, then 6061*59+43 = 357642, then 21100921, and finally
            // 1244954382. Larger field hashes simply wrap on int overflow.
            int cancelColorHash = 43;
            String ownTitle = this.title;
            int titleHash = ownTitle == null ? 43 : ownTitle.hashCode();
            String ownConfirmText = this.confirmBtnText;
            int afterConfirmText = ((titleHash + 59) * 59) + (ownConfirmText == null ? 43 : ownConfirmText.hashCode());
            Integer ownConfirmColor = this.confirmBtnTxtColor;
            int afterConfirmColor = (afterConfirmText * 59) + (ownConfirmColor == null ? 43 : ownConfirmColor.hashCode());
            String ownCancelText = this.cancelBtnText;
            int afterCancelText = (afterConfirmColor * 59) + (ownCancelText == null ? 43 : ownCancelText.hashCode());
            Integer ownCancelColor = this.cancelBtnTxtColor;
            int scaledHash = afterCancelText * 59;
            if (ownCancelColor != null) {
                cancelColorHash = ownCancelColor.hashCode();
            }
            return scaledHash + cancelColorHash;
        }

        @Override
        public String toString() {
            // Prints all five fields in declaration order under the label "TwoBtnDlg.Params".
            StringBuilder builder = StringUtils2.newBuilder("TwoBtnDlg.Params(title=");
            builder.append(this.title);
            builder.append(", confirmBtnText=");
            builder.append(this.confirmBtnText);
            builder.append(", confirmBtnTxtColor=");
            builder.append(this.confirmBtnTxtColor);
            builder.append(", cancelBtnText=");
            builder.append(this.cancelBtnText);
            builder.append(", cancelBtnTxtColor=");
            return StringUtils2.appendAndToString(builder, this.cancelBtnTxtColor, ")");
        }

        public Params2(String title, String confirmBtnText, Integer confirmBtnTxtColor, String cancelBtnText, Integer cancelBtnTxtColor) {
            this.title = title;
            this.confirmBtnText = confirmBtnText;
            this.confirmBtnTxtColor = confirmBtnTxtColor;
            this.cancelBtnText = cancelBtnText;
            this.cancelBtnTxtColor = cancelBtnTxtColor;
        }

        public Params2() {
        }
    }

    public static TwoBtnDlg create(Params2 params2) {
        Bundle bundle = new Bundle();
        TwoBtnDlg twoBtnDlg = new TwoBtnDlg();
        // Params travel as JSON in the arguments, so onCreate can rebuild them on each new
        // instance.
        bundle.putString("sureCancelParams", GsonUtils.toJson(params2));
        twoBtnDlg.setArguments(bundle);
        return twoBtnDlg;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        try {
            this.mParams = GsonUtils.fromJson(requireArguments().getString("sureCancelParams"), Params2.class);
        } catch (ScenarioException e) {
            // A parse failure is only logged and mParams stays unset.
            LOG.error("parse mParams failed");
        }
        setCancelable(true);
        // Style 2 is DialogFragment.STYLE_NO_FRAME; theme 0 leaves the theme to the getTheme
        // override above.
        setStyle(2, 0);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // 1 is Window.FEATURE_NO_TITLE; it must be requested before the dialog's content is set,
        // which is why it runs here.
        requireDialog().requestWindowFeature(1);
        return layoutInflater.inflate(R.layout.hiscenario_custom_dialog_cancel_delete, viewGroup, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = requireDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 80 is Gravity.BOTTOM; on Mate X and pad screens it is replaced by 16,
            // Gravity.CENTER_VERTICAL.
            window.setGravity(80);
            AutoScreenColumn autoScreenColumn = new AutoScreenColumn(requireContext());
            if (autoScreenColumn.getScreenType() == ScreenType.SCREEN_MATE_X || autoScreenColumn.getScreenType() == ScreenType.SCREEN_PAD) {
                window.setGravity(16);
            }
            attributes.width = autoScreenColumn.getTwoBtnDlgWindowLayoutWidth();
            if (autoScreenColumn.getScreenType() == ScreenType.SCREEN_PAD || autoScreenColumn.getScreenType() == ScreenType.SCREEN_MATE_X) {
                // On those wide screens the width shrinks by three gutters and two intervals. With
                // a gutter of 12 and an interval of 8, that is 36 + 16 = 52 less, in whatever unit
                // those getters return.
                attributes.width -= (autoScreenColumn.getCardGutter() * 3) + (autoScreenColumn.getCardInterval() * 2);
            }
            // This y offset, 16 dp converted to pixels, sits on the window's own attributes
            // object, so it takes effect when setLayout applies the width.
            attributes.y = ScenarioUtils.dpToPx(16.0f);
            window.setLayout(attributes.width, attributes.height);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.cancelButton = (HwButton) view.findViewById(R.id.btn_dialog_cancel);
        this.confirmButton = (HwButton) view.findViewById(R.id.btn_dialog_ok);
        ((HwTextView) view.findViewById(R.id.dialog_message)).setText(this.mParams.title);
        // The text "gone" hides that button and the divider; 8 is View.GONE. Both button texts
        // must be non-null here, since equals is called on them.
        if (this.mParams.confirmBtnText.equals("gone")) {
            this.confirmButton.setVisibility(8);
            requireView().findViewById(R.id.divider).setVisibility(8);
        } else {
            this.confirmButton.setText(this.mParams.confirmBtnText);
        }
        if (this.mParams.cancelBtnText.equals("gone")) {
            this.cancelButton.setVisibility(8);
            requireView().findViewById(R.id.divider).setVisibility(8);
        } else {
            this.cancelButton.setText(this.mParams.cancelBtnText);
        }
        this.confirmButton.setText(this.mParams.confirmBtnText);
        if (this.mParams.cancelBtnTxtColor != null) {
            // The colour fields hold resource ids, resolved to colours through the context's
            // resources.
            this.cancelButton.setTextColor(getContext().getResources().getColor(this.mParams.cancelBtnTxtColor.intValue()));
        }
        if (this.mParams.confirmBtnTxtColor != null) {
            this.confirmButton.setTextColor(getContext().getResources().getColor(this.mParams.confirmBtnTxtColor.intValue()));
        }
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TwoBtnDlg.this.onCancelClick(view);
            }
        });
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TwoBtnDlg.this.onConfirmClick(view);
            }
        });
    }

    private void onCancelClick(View view) {
        // Passes this dialog to the callback, which decides whether to dismiss it.
        DialogCallback dialogCallback = this.btnClickListener;
        if (dialogCallback != null) {
            dialogCallback.onCancel(this);
        }
    }

    private void onConfirmClick(View view) {
        DialogCallback dialogCallback = this.btnClickListener;
        if (dialogCallback != null) {
            dialogCallback.onConfirm(this);
        }
    }

    public void setOnBtnClickListener(DialogCallback dialogCallback) {
        this.btnClickListener = dialogCallback;
    }
}
