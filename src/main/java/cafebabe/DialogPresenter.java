package cafebabe;

import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;

/**
 * Presenter of the secondary-authorization dialogs the core service asks the app to show; the
 * dialog callbacks carry it with their step.
 */
public final class DialogPresenter {
    public static final DialogPresenter INSTANCE = new DialogPresenter();

    public static final DialogPresenter instance = INSTANCE;

    private DialogPresenter() {
    }

    /**
     * The key the public key of a home's owner is stored under: the owner's user id, as the home
     * row of the current user keeps it; null when the home is not stored.
     */
    public static String getStorageKey(String homeId) {
        AiLifeHomeEntity home = HomeDataBaseApi.tableToEntity(HomeDataBaseApi.getHomeInfoWithCurrentUserId(homeId));
        return home == null ? null : home.getUserId();
    }

    /**
     * Told when a request made for a dialog has finished.
     */
    public interface RequestCallback {
        void onRequestFinish();
    }
}
