package cafebabe;

import com.huawei.smarthome.local.faq.model.response.FaqBaseResponse;

/**
 * The page that shows FAQ search results.
 */
public interface FaqSearchView {
    /**
     * Shows the hits of a search.
     *
     * @param response   the search response
     * @param resultFlag request flag
     */
    void onSearchSuccess(FaqBaseResponse response, int resultFlag);

    /**
     * Shows that a search failed or found nothing.
     *
     * @param resultFlag request flag
     * @param errorCode  400 for no result or a failed request, 405 without network
     */
    void onSearchFailed(int resultFlag, int errorCode);
}
