/*
 * Holds numeric flags and result codes, the relative paths of the knowledge service endpoints, and
 * two URL builders. getFaqBaseUrl picks a domain by region. When isGrsRegion or isChinaRegion is
 * true, it reads the host stored under "grs_host_knowledge_url" and logs an event, using an empty
 * domain, if none is saved. Otherwise it takes a locally configured domain string. It then appends
 * the dispatch path and the route-query path. getSearchLogUrl builds a collector URL and a second
 * URL, and returns the second when IS_DEBUG is set.
 */
package com.huawei.smarthome.local.faq.model;

import android.text.TextUtils;

import cafebabe.KnowledgeDomainState;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.feedback.R;

public class FaqRestConstants {
    /**
     * The codes fall into three groups: request flags from 100 to 108, SUCCESS at 200, and failure
     * results from 400 to 407.
     */
    public static final int ALL_FAILED = 402;
    public static final String CCPCMD_DISPATCH = "/ccpcmd/services/dispatch";
    public static final int DEFAULT_FAILED = 400;
    public static final int DEFAULT_FLAG = 100;
    public static final String DMPA_DC = "/dmpa/open/dc";
    public static final String FAQ_CLASSIFICATION_URL = "/secured/CCPC/EN/tkb/findCategory/3000";
    public static final String FAQ_DETAIL_URL = "/secured/CCPC/EN/tkb/findAppKnowlegeDetails/3000";
    public static final String FAQ_EVALUATE_URL = "/secured/CCPC/EN/tkb/createComment/3000";
    public static final String FAQ_HOT_URL = "/secured/CCPC/EN/tkb/findProblemKnow/3000";
    public static final String FAQ_OFFERING_CODE_URL = "/secured/CCPC/EN/tkb/findSelfTypeTopKnow/3000";
    public static final String FAQ_STATISTICS_URL = "/secured/CCPC/EN/tkb/createKnowBrowseLog/3000";
    public static final int GET_MY_DEVICES_FLAG = 104;
    public static final String MAIN_CLASSIFY = "mainClassify";
    public static final int MAIN_OFFERING_REQUEST_FAILED = 407;
    public static final int MAIN_REQUEST_HOT_FAILED = 403;
    public static final int NO_NETWORK = 405;
    public static final int POST_CLASSIFY_FLAG = 103;
    public static final int POST_DETAIL_URL_FLAG = 107;
    public static final int POST_HOT_KNOWLEDGE_FLAG = 105;
    public static final int POST_OFFERING_KNOWLEDGE_FLAG = 108;
    public static final int POST_SEARCH_FLAG = 106;
    public static final int POST_SERVER_URL_FLAG = 101;
    public static final String QUERY_ROUTES_INFO = "/secured/CCPC/EN/ccpc/queryRoutesInfo/3000";
    public static final String SEARCH_SEVER_URL = "/secured/CCPC/EN/vsearch/search/3000";
    public static final int SOME_FAILED = 401;
    public static final int SUCCESS = 200;
    public static final int TIME_OUT = 406;
    /**
     * Evaluated once, at class initialization, from the host manager's commercial-cloud check, so
     * a later change to that setting is not reflected here.
     */
    public static final boolean IS_DEBUG = (!IotHostManager.getInstance().isCommercialCloud());

    public static String getFaqBaseUrl() {
        String domain;
        if (CustCommUtil.isGrsRegion() || CustCommUtil.isChinaRegion()) {
            if (KnowledgeDomainState.getInstance() != null) {
                String knowledgeDomain = DataBaseApi.getInternalStorage("grs_host_knowledge_url");
                if (TextUtils.isEmpty(knowledgeDomain)) {
                    // With no stored host, the event is logged and the domain is left empty, so
                    // the returned value is just the path
                    // "/ccpcmd/services/dispatch/secured/CCPC/EN/ccpc/queryRoutesInfo/3000".
                    SharedHelpers.logAndPostEventStrict(true, "lb2", new Object[]{"getProperty domain is null, download config from cloud."}, "knowledge_domain_missed");
                    domain = "";
                } else {
                    domain = knowledgeDomain;
                }
            } else {
                throw null;
            }
        } else {
            domain = DomainConfig.getInstance().getFromLocalValues(R.string.domain_ailife_huawei_consumer_ccpce);
        }
        // The result is the domain, then CCPCMD_DISPATCH, then QUERY_ROUTES_INFO. For example, a
        // domain D gives D +
        // "/ccpcmd/services/dispatch/secured/CCPC/EN/ccpc/queryRoutesInfo/3000".
        return new StringBuffer(domain).append(CCPCMD_DISPATCH).append(QUERY_ROUTES_INFO).toString();
    }

    public static String getSearchLogUrl() {
        StringBuilder sb = new StringBuilder();
        // Both URLs are assembled on every call, each from its own property name and the DMPA_DC
        // path, and IS_DEBUG only decides which one is returned.
        String url = SharedHelpers.appendProperty("domain_ailife_huawei_collector", sb, DMPA_DC);
        StringBuilder nkgSb = new StringBuilder();
        String nkgUrl = SharedHelpers.appendProperty("domain_ailife_nkgnginxcl", nkgSb, DMPA_DC);
        if (IS_DEBUG) {
            url = nkgUrl;
        }
        return url;
    }
}
