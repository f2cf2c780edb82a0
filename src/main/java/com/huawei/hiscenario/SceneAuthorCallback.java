/*
 * Receives the scene author info for a DetailShowFragment and turns it into an author ShowData
 * entry. It then caches the raw info and asks the fragment's handler to refresh.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.recyclerview.AuthorItem;
import com.huawei.hiscenario.ui.bean.recyclerview.SceneAuthorInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

/**
 * 场景创作者的回调结果
 */
public class SceneAuthorCallback implements ResultCallback<SceneAuthorInfo> {
    public final DetailShowFragment mFragment;

    public SceneAuthorCallback(DetailShowFragment f) {
        mFragment = f;
    }

    /**
     * 获取场景创作者信息的回调结果
     *
     * @param response 获取场景创作者信息的应答
     */
    @Override
    public void onResponse(Response<SceneAuthorInfo> response) {
        if (response.isOK()) {
            DetailShowFragment.LOG.info("Successfully get sceneAuthorInfo");
            SceneAuthorInfo sceneAuthorInfo = response.getBody();
            ShowData authorShowData = new ShowData(3,
                new AuthorItem.AuthorItemBuilder().tag(sceneAuthorInfo.getTag())
                    .authorName(sceneAuthorInfo.getAuthorName()).authorLogo(sceneAuthorInfo.getAuthorLogo()).title(
                    sceneAuthorInfo.getTitle()).build());
            // The info is cached as JSON in the fragment's DataStore, under the scenario card's
            // author followed by "_authorInfo".
            DetailShowFragment.getDataStore(mFragment)
                .putString(
                    mFragment.getScenarioDetail().getScenarioCard().getAuthor() + "_authorInfo",
                    GsonUtils.toJson(sceneAuthorInfo));
            // Replaces the last entry of the fragment's show-data list with the author entry, so
            // that list must be non-empty and its last slot is taken as the author's.
            DetailShowFragment.getShowDataList(mFragment).set(
                DetailShowFragment.getShowDataList(mFragment).size() - 1, authorShowData);
            // Message 1 is sent only after the list is updated, so the handler sees the new author
            // entry.
            DetailShowFragment.getHandler(mFragment).sendEmptyMessage(1);
        } else {
            // Non-OK responses are only logged with their code, and the list keeps its previous
            // last entry.
            StringUtils2.logResponseCode(response, DetailShowFragment.LOG, "getAuthorInfo failed, responseCode = {}");
        }
    }

    /**
     * 获取场景创作者信息的回调结果
     *
     * @param throwable 获取场景创作者信息失败的异常
     */
    @Override
    public void onFailure(Throwable throwable) {
        DetailShowFragment.LOG.error("Failed to get sceneAuthorInfo.");
    }
}
