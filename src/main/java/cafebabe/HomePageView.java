package cafebabe;

import com.huawei.hiscenario.ScenarioShortcut;
import com.huawei.smarthome.common.entity.entity.model.home.DeviceHomePageInfoModel;

import java.util.ArrayList;

/**
 * The home page as the code around it refreshes it: theme, network, scenes, login card, title,
 * device count, environment, messages, lottery and the account error view.
 */
public interface HomePageView {
    void onThemeChanged();

    void onNetworkChanged();

    void setSceneData(ArrayList<ScenarioShortcut> homeSceneEntities);

    void updateLoginCard();

    void updateHomeTitle();

    void updateDeviceStatic(int deviceCount);

    void updateHomeEnv(DeviceHomePageInfoModel model);

    void setMessageLayoutVisible(boolean isVisible);

    void updateLotteryStatus();

    void onHomeEnvChanged();

    void setHmsErrorViewVisibility(int visibility);
}
