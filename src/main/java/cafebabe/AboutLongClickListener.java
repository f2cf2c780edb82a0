/*
 * Long-click handler for the about screen that keeps a reference to the activity but does nothing
 * except report every long press as handled.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.about.AboutActivity;

public class AboutLongClickListener implements View.OnLongClickListener {
    public final AboutActivity activity;

    public AboutLongClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        // Returning true consumes the long click, so the view does not go on to handle it in any
        // other way.
        return true;
    }
}
