package cafebabe;

import android.content.DialogInterface;
import android.widget.EditText;

import com.huawei.smarthome.about.AboutActivity;
import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * When the H5 address dialog of the about page opens, its field shows the address stored now
 * ("key_h5_url"), with the cursor at its end.
 */
public class H5UrlDialogShowListener implements DialogInterface.OnShowListener {
    public final AboutActivity activity;

    public H5UrlDialogShowListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (activity.h5UrlDialogBuilder == null) {
            return;
        }
        EditText editText = activity.h5UrlDialogBuilder.getEditText();
        if (editText == null) {
            return;
        }
        String url = DataBaseApi.getInternalStorage("key_h5_url");
        editText.setText(url == null ? "" : url);
        editText.setSelection(editText.getText().length());
    }
}
