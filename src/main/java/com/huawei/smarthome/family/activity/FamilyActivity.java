package com.huawei.smarthome.family.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.smarthome.family.fragment.FamilyFragment;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * The family and sharing page: it shows the FamilyFragment. The entry it was opened from travels
 * in the "from" extra.
 */
public class FamilyActivity extends BaseActivity {
    public static final String TAG = FamilyActivity.class.getSimpleName();

    /**
     * Opens the page from any context.
     *
     * @param context the context
     * @param from the entry, e.g. "group_from_mine"
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, FamilyActivity.class);
        intent.putExtra("from", from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the page from an activity.
     *
     * @param activity the activity
     * @param from the entry, e.g. "launcher_from_main"
     */
    public static void launch(Activity activity, String from) {
        start(activity, from);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment fills the window's content view; after a restore it is already there.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FamilyFragment()).commit();
        }
    }
}
