/*
 * Models a paged list of product knowledge entries decoded from JSON. The response holds one data
 * block with the total page count and a list of entries, each carrying an id, a title and a URL.
 * fastjson binds each JSON key named in a @JSONField annotation to its setter. Every class in the
 * chain implements Serializable, so the parsed tree can go through Java serialization as a whole.
 */
package com.huawei.smarthome.local.faq.model.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 产品知识列表的响应
 *
 */
public class FaqOfferingKnowledgeResponse extends FaqBaseResponse implements Serializable {
    /**
     * Changing any of these serialVersionUID values makes instances serialized earlier fail to
     * deserialize with an InvalidClassException.
     */
    public static final long serialVersionUID = 8211599399697008928L;
    public ResponseData mResponseData;

    public ResponseData getResponseData() {
        return mResponseData;
    }

    @JSONField(name = "responseData")
    public void setResponseData(ResponseData responseData) {
        this.mResponseData = responseData;
    }

    /**
     * 返回数据的内部类
     */
    public static class ResponseData implements Serializable {
        public static final long serialVersionUID = 8211599399697008929L;
        /**
         * Stays 0 when the totalPage key is missing, since int fields start at zero.
         */
        public int mTotalPage;

        public String mTotalCount;

        public ArrayList<OfferingKnowledge> mOfferingKnowledge;

        public ArrayList<OfferingKnowledge> getOfferingKnowledge() {
            return mOfferingKnowledge;
        }

        public int getTotalPage() {
            return mTotalPage;
        }

        /**
         * The rList key fills this list; when the key is absent the setter is never called and the
         * field stays null, so readers of getOfferingKnowledge must handle null.
         */
        @JSONField(name = "rList")
        public void setOfferingKnowledge(ArrayList<OfferingKnowledge> offeringKnowledge) {
            this.mOfferingKnowledge = offeringKnowledge;
        }

        @JSONField(name = "totalPage")
        public void setTotalPage(int totalPage) {
            this.mTotalPage = totalPage;
        }

        /**
         * 返回参数的子内部类
         */
        public static class OfferingKnowledge implements Serializable {
            public static final long serialVersionUID = 8211599399697008930L;
            public String mKnowledgeId;

            public String mKnowledgeTitle;

            public String mKnowledgeUrl;

            public String getKnowledgeId() {
                return mKnowledgeId;
            }

            public String getKnowledgeTitle() {
                return mKnowledgeTitle;
            }

            public String getUrl() {
                return mKnowledgeUrl;
            }

            @JSONField(name = "knowledgeId")
            public void setKnowledgeId(String knowledgeId) {
                this.mKnowledgeId = knowledgeId;
            }

            /**
             * The setter name differs from the field, but the annotation binds the knowledgeTitle
             * key here, so renaming the method does not change which key is read.
             */
            @JSONField(name = "knowledgeTitle")
            public void setResourceTitle(String resourceTitle) {
                this.mKnowledgeTitle = resourceTitle;
            }

            /**
             * Bound to the url key; the getter paired with it is getUrl, not a getter named after
             * the field.
             */
            @JSONField(name = "url")
            public void setUrl(String url) {
                this.mKnowledgeUrl = url;
            }
        }
    }
}
