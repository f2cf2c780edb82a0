package cafebabe;

import android.app.Activity;
import android.view.View;

/**
 * The back button of a page's title: it goes back as the system back key does.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
