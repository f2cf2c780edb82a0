/*
 * All work runs through BackgroundTaskExecutor. The stored home records become entities and may be
 * narrowed to the family role. They are then split into shown homes and merged member homes, and
 * the shown ones are sorted. The view receives them on the UI thread, followed by onLoadingEnd.
 * The view is read from mView only at delivery time, so clearing mView drops a late result.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the user's homes from the local records for the home list page. A member home merged into
 * one of the user's homes is not listed on its own: it is given with the home it is merged into.
 */
public class HomeListPresenter implements HomeListPresenterApi {
    private static final String TAG = "HomeListPresenter";

    private static final String ROLE_FAMILY = "family";

    public HomeListView mView;

    public HomeListPresenter(HomeListView view) {
        this.mView = view;
        // setPresenter is called only for a non-null view. mView may still be null, and the
        // delivery step checks for that.
        if (view != null) {
            view.setPresenter(this);
        }
    }

    @Override
    public void loadHomeList(boolean sharedOnly) {
        BackgroundTaskExecutor.execute(() -> {
            List<AiLifeHomeEntity> homes = HomeManageUtils.toEntityList(HomeDataBaseApi.getHomeInfo());
            if (sharedOnly) {
                homes = HomeManageUtils.filterByRole(homes, ROLE_FAMILY);
            }
            List<AiLifeHomeEntity> shown = new ArrayList<>(homes.size());
            Map<String, AiLifeHomeEntity> mergedHomes = new HashMap<>();
            for (AiLifeHomeEntity home : homes) {
                if (home == null) {
                    continue;
                }
                // Only a merged home with the family role looks up the id of the home it was
                // merged into. Any other home gets an empty id.
                String mergedHomeId = home.isMerged() && TextUtils.equals(home.getRole(), ROLE_FAMILY)
                    ? HomeDataBaseApi.getMergedHomeIdByMemberId(home.getHomeId()) : "";
                // With sharedOnly set, every home stays in the list, even a merged one. Otherwise
                // a member home with a merge target goes into the map under that target's id. Two
                // member homes with the same target keep only the later one.
                if (!sharedOnly && !TextUtils.isEmpty(mergedHomeId)) {
                    mergedHomes.put(mergedHomeId, home);
                } else {
                    shown.add(home);
                }
            }
            List<AiLifeHomeEntity> sorted = HomeManageUtils.sortHomes(shown);
            AppLogger.info(true, TAG, "loadHomeList size: ", sorted.size(), " merged: ", mergedHomes.size());
            BackgroundTaskExecutor.runOnUiThread(() -> {
                // The view is read once into a local, so the null check and both calls use the
                // same view.
                HomeListView view = mView;
                if (view != null) {
                    view.onHomeListLoaded(sorted, mergedHomes);
                    view.onLoadingEnd();
                }
            });
        });
    }
}
