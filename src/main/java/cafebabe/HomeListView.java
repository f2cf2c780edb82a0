package cafebabe;

import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;

import java.util.List;
import java.util.Map;

/**
 * The home list page as its presenter drives it.
 */
public interface HomeListView {
    /**
     * The homes to list, and for each merged home shown the member home merged into it (keyed by
     * the merged home's id).
     */
    void onHomeListLoaded(List<AiLifeHomeEntity> homes, Map<String, AiLifeHomeEntity> mergedHomes);

    void onLoadingStart();

    void onLoadingEnd();

    void setPresenter(HomeListPresenterApi presenter);
}
