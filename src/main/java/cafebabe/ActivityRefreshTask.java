package cafebabe;

import android.view.View;

import com.huawei.smarthome.hag.activity.AbilityGalleryActivity;

/**
 * Redraws the ability gallery on the UI thread once the service lists have arrived: the loading
 * view goes away, and the lists are refreshed from the cache, or the error view is shown when the
 * cache holds no service at all.
 */
public class ActivityRefreshTask implements Runnable {
    public final AbilityGalleryActivity activity;

    public ActivityRefreshTask(AbilityGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity == null || activity.isFinishing() || activity.moreAdapter == null) {
            return;
        }
        activity.loadingLayout.setVisibility(View.GONE);
        if (AbilityGalleryActivity.isAllServicesEmpty(activity)) {
            activity.serviceListView.setVisibility(View.GONE);
            activity.networkErrorLayout.setVisibility(View.VISIBLE);
            return;
        }
        activity.networkErrorLayout.setVisibility(View.GONE);
        activity.serviceListView.setVisibility(View.VISIBLE);
        activity.refreshServiceList(AbilityCache.FIRST_TYPE);
        activity.refreshServiceList(AbilityCache.SECOND_TYPE);
        activity.moreAdapter.notifyDataSetChanged();
    }
}
