/*
 * Shared request keys, such as "lang", "country" and "knowledgeId", plus two integers, PAGE_SIZE
 * at 20 and VIEW_DAYS at 30, with no behaviour.
 */
package com.huawei.smarthome.local.faq.model;

public class FaqReqParamConstants {
    public static final String CHANNEL = "channel";
    public static final String COUNTRY = "country";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String KNOWLEDGE_ID = "knowledgeId";
    public static final String LANGUAGE = "lang";
    public static final int PAGE_SIZE = 20;
    public static final String SCORE = "score";
    public static final int VIEW_DAYS = 30;
}
