/*
 * Builds a dialog with title, content and OK and cancel buttons on top of BaseDialog; callers fill
 * titleView and contentView and may set okListener before showing it.
 */
package cafebabe;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.smarthome.devicecontrol.R;

public class MessageDialog extends BaseDialog {
    public static final String TAG = MessageDialog.class.getSimpleName();
    public Button cancelButton;
    public TextView contentView;
    public Button okButton;
    /**
     * Optional and read at tap time, so it can be set any time before the user taps OK.
     */
    public View.OnClickListener okListener;
    public TextView titleView;

    @Override
    public int getLayoutId() {
        // The layout must contain the four view ids that initView looks up.
        return R.layout.content_msg_dialog_container_list;
    }

    public MessageDialog(Context context, boolean touchCancelable) {
        super(context, touchCancelable);
        // Builds the views now: callers set the title and texts before show().
        create();
    }

    @Override
    public void initView(View dialogView) {
        // With a null view, all four view fields stay null and no click handling is installed.
        if (dialogView == null) {
            return;
        }
        this.titleView = (TextView) dialogView.findViewById(R.id.tv_title_base_air_cleaner_dialog);
        this.contentView = (TextView) dialogView.findViewById(R.id.tv_content_base_air_cleaner_dialog);
        this.cancelButton = (Button) dialogView.findViewById(R.id.btn_cancel_base_air_cleaner_dialog);
        this.okButton = (Button) dialogView.findViewById(R.id.btn_ok_base_air_cleaner_dialog);
        // okListener runs first if set, then the dialog dismisses whether or not a listener
        // exists.
        this.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MessageDialog.this.okListener != null) {
                    MessageDialog.this.okListener.onClick(view);
                }
                MessageDialog.this.dismiss();
            }
        });
        // Cancel only dismisses; okListener is not called.
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog.this.dismiss();
            }
        });
    }
}
