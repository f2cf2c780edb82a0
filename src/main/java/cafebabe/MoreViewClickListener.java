/*
 * Opens the app's settings page from the home page's more button. It builds an explicit intent
 * from the fragment's own context and ignores the click when the fragment has no context.
 */
package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.homepage.fragment.HomePageFragment;
import com.huawei.smarthome.mine.SettingsActivity;

/**
 * The "more" button of the overseas-cloud home page: opens the settings page, as the same button
 * of the global home page does.
 */
public class MoreViewClickListener implements View.OnClickListener {
    private static final String TAG = "MoreViewClickListener";

    public final HomePageFragment fragment;

    public final View moreView;

    public MoreViewClickListener(HomePageFragment fragment, View moreView) {
        this.fragment = fragment;
        this.moreView = moreView;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.getContext();
        // A fragment that is not attached has no context, so the click is ignored.
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent();
            // The component joins this app's own package name with the settings class name, so the
            // intent targets that page of this app.
            intent.setClassName(context.getPackageName(), SettingsActivity.class.getName());
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            AppLogger.error(false, TAG, "settings page not found");
        }
    }
}
