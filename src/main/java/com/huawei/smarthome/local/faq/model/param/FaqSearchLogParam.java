/*
 * Holds only constants: parameter key names and fixed values for search reporting and knowledge
 * queries, plus a page size of 20. No instance state is added. Because the class extends
 * BaseParam, an instance serialized by fastjson still yields the region-derived country and lang.
 * Keys are case-sensitive strings, so PARAM_PAGE_NO (pageNo) and PARAM_PAGENO (pageno) are two
 * different keys, and each call site must use the one its endpoint expects.
 */
package com.huawei.smarthome.local.faq.model.param;

/**
 * 在线上报常量参数
 */
public class FaqSearchLogParam extends BaseParam {

    /**
     * 搜索参数
     */
    public static final String SEARCH_PARAM = "searchParam";

    /**
     * Stored as a String rather than a number, so wherever it is put into a request it goes out as
     * text, exactly as written.
     */
    public static final String UNIT = "495556";

    /**
     * 点击查看相关解决方案
     */
    public static final String QUERY_FROM = "searchClick";

    /**
     * 查询类型，此处为自定义搜索
     */
    public static final String CUSTOM_SEARCH = "customSearch";

    /**
     * 每页条数
     */
    public static final int PAGE_SIZE = 20;

    /**
     * 动作参数
     */
    public static final String PARAM_ACTION = "action";

    /**
     * 数据参数
     */
    public static final String PARAM_DATA = "data";

    /**
     * 该参数用于百科查询参数
     */
    public static final String PARAM_QUERY = "query";

    /**
     * 该参数用于百科查询参数
     */
    public static final String PARAM_QUERY_FROM = "query_from";

    /**
     * 该参数用于百科查询参数
     */
    public static final String PARAM_SITE_ID = "site_id";

    /**
     * 该参数用于百科查询参数
     */
    public static final String PARAM_T = "t";

    /**
     * 该参数用于记录点击接口参数
     */
    public static final String PARAM_SID = "sid";

    /**
     * 该参数用于记录点击接口参数
     */
    public static final String PARAM_R = "r";

    /**
     * 该参数用于记录点击接口参数
     */
    public static final String PARAM_TZ = "tz";

    /**
     * 该参数用于记录点击接口参数
     */
    public static final String PARAM_ID_SITE = "idsite";

    /**
     * 知识库参数
     */
    public static final String PARAM_CLICK_FROM = "clickfrom";

    /**
     * 知识库参数
     */
    public static final String PARAM_KNOW_LIST = "knowlist";

    /**
     * 知识库参数
     */
    public static final String PARAM_INDEX = "index";


    /**
     * 该参数用于记录点击接口参数
     */
    public static final String CLICK_DOC = "clickDoc";

    /**
     * 该参数用于记录展示接口参数
     */
    public static final String DISPLAY = "display";

    /**
     * 该参数用于记录pageSize参数
     */
    public static final String PARAM_PAGE_SIZE = "pageSize";

    /**
     * 该参数用于记录pageNo参数
     */
    public static final String PARAM_PAGE_NO = "pageNo";

    /**
     * 该参数用于记录pageno参数
     */
    public static final String PARAM_PAGENO = "pageno";

    /**
     * 该参数用于记录国家参数
     */
    public static final String PARAM_COUNTRY = "country";

    /**
     * 该参数用于记录语言参数
     */
    public static final String PARAM_LANGUAGE = "language";

    /**
     * 该参数用于记录站点编码参数
     */
    public static final String PARAM_SITE_CODE = "siteCode";

    /**
     * 该参数用于记录标题参数
     */
    public static final String PARAM_TITLE = "title";

    /**
     * 该参数用于记录百科id
     */
    public static final String PARAM_KNOWLEDGE_ID = "knowledge_context_id";

    /**
     * 该参数用于记录干预参数
     */
    public static final String PARAM_INTERVENTIONS = "interventions";
}
