package com.huawei.hiscenario.common.network;

import android.content.Context;

import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.AuthInterceptor;
import com.huawei.hiscenario.GsonConverterFactory;
import com.huawei.hms.framework.network.restclient.RestClient;
import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;

/**
 * Holds the REST client of the scene cloud. Until init it is a client without a base URL; init
 * builds the real one on AppUtils.sceneCloudUrl, with the account token interceptor and Gson
 * converters.
 */
public enum NetworkManager {
    INSTANCE;

    private volatile RestClient restClient = new RestClient.Builder().build();

    public synchronized void init(Context context) {
        HttpClient httpClient = new HttpClient.Builder().addInterceptor(new AuthInterceptor()).build();
        restClient = new RestClient.Builder(context)
            .baseUrl(AppUtils.sceneCloudUrl)
            .httpClient(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    }

    public RestClient getRestClient() {
        return restClient;
    }
}
