/*
 * Turns FAQ search responses into view callbacks and a display report. onRequestSuccess handles
 * only result flag 106. It highlights the response, passes it to the view on success or reports
 * failure code 400 when there are no hits, and then builds a per-hit report for FaqApi.
 * onRequestFailure maps failures to view error codes, and uses 405 only for flag 106 when the
 * device has no network connection.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.smarthome.local.faq.model.BaseConfig;
import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;
import com.huawei.smarthome.local.faq.model.response.FaqSearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FaqSearchPresenter extends FaqBasePresenter {

    public FaqSearchView mViewCallback;

    /**
     * This list is replaced only when a response carries a non-empty hit list, and the display
     * report is built from it.
     */
    public List<FaqSearchResponse.ResponseData.Data.Hits.SubHits> mSubHits;

    public String mKeyword;

    public String mSearchType;

    public String mSiteCode;

    public String mSessionId;

    public Context mContext;

    @Override
    public void onRequestSuccess(int i, FaqBaseResponse baseResponse, int resultFlag) {
        // Any other flag, or a missing view callback, only logs the flag.
        if (resultFlag == 106 && this.mViewCallback != null) {
            if (this.mContext != null && baseResponse instanceof FaqSearchResponse) {
                boolean hasHits = true;
                FaqSearchResponse faqSearchResponse = (FaqSearchResponse) baseResponse;
                // Highlighting runs before the null checks, on the same response object that is
                // later passed to the view.
                FaqHighlightHelper.highlightSearchResults(this.mContext, faqSearchResponse);
                // Every level of the response chain is checked, and a null anywhere counts as no
                // hits. No hits, or an empty list, reports failure code 400 to the view.
                if (faqSearchResponse.getResponseData() == null || faqSearchResponse.getResponseData().getData() == null || faqSearchResponse.getResponseData().getData().getHits() == null || faqSearchResponse.getResponseData().getData().getHits().getSubHits() == null) {
                    hasHits = false;
                }
                if (!hasHits || faqSearchResponse.getResponseData().getData().getHits().getSubHits().isEmpty()) {
                    this.mViewCallback.onSearchFailed(resultFlag, 400);
                } else {
                    this.mSubHits = faqSearchResponse.getResponseData().getData().getHits().getSubHits();
                    this.mViewCallback.onSearchSuccess(baseResponse, resultFlag);
                }
                HashMap newSizedMap = StringUtils2.newSizedMap(7, "site_id", "APP_1005");
                newSizedMap.put("country", BaseConfig.getCountryCode());
                newSizedMap.put("siteCode", "");
                newSizedMap.put("pageno", String.valueOf(1));
                newSizedMap.put("sid", this.mSessionId);
                ArrayList newSizedList = new ArrayList<>(7);
                // When this response had no hits, mSubHits still holds the last non-empty list, if
                // there was one, and that list is what gets reported.
                List<FaqSearchResponse.ResponseData.Data.Hits.SubHits> storedHits = this.mSubHits;
                if (storedHits != null && !storedHits.isEmpty()) {
                    for (FaqSearchResponse.ResponseData.Data.Hits.SubHits subHits : this.mSubHits) {
                        // Null entries are skipped. Each other hit becomes a map with its id, its
                        // first highlighted title when present, and interventions set to 1 when
                        // that text is non-empty.
                        if (subHits != null) {
                            HashMap newSizedMap2 = new HashMap<>(7);
                            newSizedMap2.put("knowledge_context_id", subHits.getId());
                            if (subHits.getHighLight() != null && subHits.getHighLight().getTitles() != null && subHits.getHighLight().getTitles().size() > 0) {
                                newSizedMap2.put("title", subHits.getHighLight().getTitles().get(0));
                            }
                            if (!TextUtils.isEmpty(subHits.getInterventions())) {
                                newSizedMap2.put("interventions", "1");
                            }
                            newSizedList.add(newSizedMap2);
                        }
                    }
                    // The report is sent with type display whenever the stored list is non-empty,
                    // even if every entry was null and knowlist ends up empty.
                    newSizedMap.put("knowlist", newSizedList);
                    FaqApi.getInstance().reportSearchLog(newSizedMap, "display");
                } else {
                    Logger2.warn(true, "sq4", "results is exception");
                }
                return;
            }
            Logger2.warn(true, "sq4", "response or context is exception");
            return;
        }
        Logger2.warn(true, "sq4", "requestSuc resultFlag:", Integer.valueOf(resultFlag));
    }

    @Override
    public void onRequestFailure(int i, int resultFlag) {
        FaqSearchView searchView = this.mViewCallback;
        if (searchView == null) {
            Logger2.warn(true, "sq4", "view back is null");
        } else if (resultFlag != 106) {
            searchView.onSearchFailed(resultFlag, 400);
        } else if (this.mContext != null && !WifiStateUtil.isNetworkConnected(this.mContext)) {
            this.mViewCallback.onSearchFailed(resultFlag, 405);
        } else {
            this.mViewCallback.onSearchFailed(resultFlag, 400);
        }
    }
}
