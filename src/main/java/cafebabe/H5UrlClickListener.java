package cafebabe;

import android.view.View;

import com.huawei.smarthome.about.AboutActivity;

/**
 * The H5 address row of the about page's debug options: opens the dialog that edits it.
 */
public class H5UrlClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public H5UrlClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.h5UrlDialog != null && !activity.isFinishing()) {
            activity.h5UrlDialog.show();
        }
    }
}
