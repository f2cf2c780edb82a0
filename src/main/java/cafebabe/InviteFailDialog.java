/*
 * Builds the member-invite failure dialog from a layout, showing the given title and a detail
 * text. The positive button is wired to a DelegatingClickListener that receives this dialog.
 */
package cafebabe;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.smarthome.family.R;

import java.util.Locale;

public class InviteFailDialog extends AlertDialog {
    public View.OnClickListener clickListener;
    public Context context;
    public String title;

    public InviteFailDialog(@NonNull Context context, @NonNull String title) {
        super(context, 0);
        this.context = context;
        this.title = title;
        // With a null context no view is set, so the dialog has no title, text or button.
        if (context != null) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.member_invite_fail_dialog, null);
            ((TextView) inflate.findViewById(R.id.dialog_title)).setText(this.title);
            setView(inflate);
            DeviceLayoutUtils.setWindowLayout(getWindow(), this.context, 2);
            TextView textView = (TextView) inflate.findViewById(R.id.positive_btn);
            TextView textView2 = (TextView) inflate.findViewById(R.id.dialog_detail_message);
            // The detail string takes five numbers, filled as 1 to 5. The English locale keeps
            // them as ASCII digits whatever the device language.
            Locale locale = Locale.ENGLISH;
            int i = R.string.house_invite_fail_reason_detail;
            Integer[] numArr = new Integer[5];
            numArr[0] = 1;
            numArr[1] = 2;
            numArr[2] = 3;
            numArr[3] = 4;
            numArr[4] = 5;
            textView2.setText(String.format(locale, AppContextHelper.getStringById(i), numArr));
            textView.setOnClickListener(new DelegatingClickListener(this));
        }
    }
}
