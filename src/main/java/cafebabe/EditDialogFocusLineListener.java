/*
 * Click listener that recolors the edit dialog's bottom line to the focus color taken from
 * application resources. It reads the line view from its builder on each click, so the builder's
 * lineView must be set before the first click.
 */
package cafebabe;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.homecommon.ui.view.TableEditCustomDialog;

/**
 * 对话框获取焦点时线条颜色
 *
 */
public class EditDialogFocusLineListener implements View.OnClickListener {
    public final TableEditCustomDialog.Builder builder;

    /**
     * construction method
     *
     * @param builder builder
     */
    public EditDialogFocusLineListener(TableEditCustomDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        TableEditCustomDialog.Builder dialog = builder;
        dialog.lineView.setBackgroundColor(ContextCompat
            .getColor(AppContext2.getAppContext(), R.color.edit_dialog_bottom_line_focus_color));
    }
}
