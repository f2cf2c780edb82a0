/*
 * Groups the search requests, each typed to the response class its callback expects. Each method
 * returns a new UnreachableRequest named after the call. Running it with execute or enqueue goes
 * straight to the callback's onError with an IOException that carries that name, and the result
 * argument is null, so callers of these methods only see the failure path.
 */
package com.huawei.zhixuan.vmalldata.network.api;

import android.content.Context;

import com.huawei.zhixuan.vmalldata.network.response.BaseResponse;
import com.huawei.zhixuan.vmalldata.network.response.HotWordResponse;
import com.huawei.zhixuan.vmalldata.network.response.QueryDiyTagPhotoResp;
import com.huawei.zhixuan.vmalldata.network.response.SearchHistoryResponse;
import com.huawei.zhixuan.vmalldata.network.response.SearchLinkWordResponse;
import com.huawei.zhixuan.vmalldata.network.response.SearchResultResponse;
import com.huawei.zhixuan.vmalldata.network.response.TagPhotoResponse;
import com.huawei.zhixuan.vmalldata.okhttp.Request;

import java.util.List;
import java.util.Map;

/**
 * Store search requests: history, hot words, link words, results and product tag photos.
 */
public class SearchApi {
    /**
     * Clearing and reading the history take the same euid, cookie and version arguments. Only the
     * answer types differ: BaseResponse for clearing, SearchHistoryResponse for reading.
     */
    public Request<BaseResponse> requestSearchClearHistory(Context context, String euid, String cookie,
        String version) {
        return new UnreachableRequest<>("searchClearHistory");
    }

    public Request<SearchHistoryResponse> requestSearchHistory(Context context, String euid, String cookie,
        String version) {
        return new UnreachableRequest<>("searchHistory");
    }

    public Request<SearchLinkWordResponse> requestSearchLinkWord(Context context, String keyword, String cookie,
        String version) {
        return new UnreachableRequest<>("searchLinkWord");
    }

    public Request<HotWordResponse> requestHotWordInfo(Context context, String cookie, String version) {
        return new UnreachableRequest<>("hotWord");
    }

    /**
     * The two tag photo requests take the session differently. requestTagPhone takes a cookie and
     * version, while requestDiyTagPhone takes the base and extra parameter strings that the home
     * and category requests also take.
     */
    public Request<TagPhotoResponse> requestTagPhone(Context context, List<String> productIds, String cookie,
        String version) {
        return new UnreachableRequest<>("tagPhoto");
    }

    public Request<QueryDiyTagPhotoResp> requestDiyTagPhone(Context context, List<String> productIds,
        String baseParams, String extraParams) {
        return new UnreachableRequest<>("diyTagPhoto");
    }

    /**
     * Search result filters arrive as a key-value map instead of separate arguments.
     */
    public Request<SearchResultResponse> requestSearchResult(Context context, Map<String, String> params,
        String euid, String cookie, String version) {
        return new UnreachableRequest<>("searchResult");
    }
}
