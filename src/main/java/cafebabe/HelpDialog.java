/*
 * Builds a dialog saying a third-party device was not found. It shows a title with the device
 * name, a detail text filled with the third-party description, a help line whose view_help words
 * carry a HelpLinkSpan, and a confirm button. All content is built in the constructor. The confirm
 * button delegates to whatever listener setCallBack last stored.
 */
package cafebabe;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.R;

/**
 * 帮助对话框
 */
public class HelpDialog extends Dialog {
    public View.OnClickListener positiveClickListener;

    public Context dialogContext;
    public MainHelpEntity helpEntity;
    public ThirdPartyInfo helpInfo;

    /**
     * construction
     *
     * @param context    context
     * @param mainHelper mainHelper
     * @param helpInfo   helpInfo
     */
    public HelpDialog(Context context, MainHelpEntity mainHelper, ThirdPartyInfo helpInfo) {
        super(context, R.style.CustomDialog);
        dialogContext = context;
        helpEntity = mainHelper;
        this.helpInfo = helpInfo;
        // If any argument is null, the constructor stops here, leaving the dialog without content
        // and the confirm button unbound.
        if (dialogContext == null || helpEntity == null || helpInfo == null) {
            return;
        }

        View view = LayoutInflater.from(dialogContext).
            inflate(R.layout.third_device_help_dialog, null);
        TextView dialogTitle = view.findViewById(R.id.dialog_title);
        dialogTitle.setText(dialogContext.getString(R.string.device_not_find, helpEntity.getDeviceName()));

        TextView dialogMessage = view.findViewById(R.id.dialog_detail_message);
        // The detail template gets four arguments: the fixed labels "1", "2" and "3", with the
        // description placed second.
        String content = dialogContext.getString(R.string.third_device_help_detail,
            "1", helpInfo.getDescription(), "2", "3");
        dialogMessage.setText(content);

        // 查看帮助
        String viewHelp = dialogContext.getString(R.string.view_help).trim();
        SpannableString helpText = new SpannableString(
            dialogContext.getString(R.string.help_solve_problem, viewHelp));
        // The span starts at the offset returned for viewHelp and covers viewHelp.length()
        // characters.
        int start = StringUtils2.indexOfOrZero(helpText.toString(), viewHelp);
        helpText.setSpan(new HelpLinkSpan(this), start, start + viewHelp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView dialogHintText = view.findViewById(R.id.dialog_help_message);
        dialogHintText.setClickable(true);
        dialogHintText.setHighlightColor(ContextCompat.getColor(dialogContext, R.color.emui_agreement_text_bg));
        dialogHintText.setText(helpText);
        // Spans in a TextView only react to taps when a movement method such as LinkMovementMethod
        // is installed.
        dialogHintText.setMovementMethod(LinkMovementMethod.getInstance());
        addContentView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT));
        setContentView(view);
        Window window = getWindow();
        DeviceLayoutUtils.setWindowLayout(window, dialogContext, 2);
        // The listener field is read on each click, so setCallBack may be called after
        // construction; with no listener the tap does nothing.
        view.findViewById(R.id.positive_btn).setOnClickListener(view1 -> {
            if (positiveClickListener != null) {
                positiveClickListener.onClick(view1);
            }
        });
    }

    /**
     * Sets what the confirm button does after it is tapped.
     */
    public void setCallBack(View.OnClickListener listener) {
        positiveClickListener = listener;
    }
}
