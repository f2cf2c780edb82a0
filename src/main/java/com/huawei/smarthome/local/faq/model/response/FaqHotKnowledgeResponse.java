/*
 * Parses the hot-solution list response. fastjson fills the inherited status, then responseData
 * with the paging figures (curPage, pageSize, totalCount, totalPage) and the rList of HotKnowledge
 * items. Each item carries an id, title, description, link, top flag, update date, score, and view
 * and vote counts. Every value, numeric ones included, is kept as the raw JSON string, so callers
 * parse and null-check before doing arithmetic or paging. All three levels are Serializable with
 * their own serialVersionUID, so a parsed result can be passed on whole.
 */
package com.huawei.smarthome.local.faq.model.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 故障热点解决方案响应类
 */
public class FaqHotKnowledgeResponse extends FaqBaseResponse implements Serializable {
    public static final long serialVersionUID = 8211599399697008928L;

    public ResponseData mResponseData;

    /**
     * Null when the JSON had no responseData key; check it before reading the list or paging.
     */
    public ResponseData getResponseData() {
        return this.mResponseData;
    }

    /**
     * 设置应答数据
     *
     * @param responseData 应答数据
     */
    @JSONField(name = "responseData")
    public void setResponseData(ResponseData responseData) {
        this.mResponseData = responseData;
    }

    /**
     * 应答数据类
     */
    public static class ResponseData implements Serializable {
        public static final long serialVersionUID = 8211599399697008929L;

        /**
         * Paging values stay strings: curPage "2" with totalPage "5" shows that more pages follow
         * only after the caller parses both and compares 2 < 5.
         */
        public String mCurrentPage;

        public ArrayList<HotKnowledge> mHotKnowledges;

        public String mPageSize;

        public String mTotalCount;

        public String mTotalPage;

        public String getCurrentPage() {
            return this.mCurrentPage;
        }

        /**
         * Returns the stored list, which is null when rList was absent, so the caller must tell an
         * empty result from a missing one.
         */
        public ArrayList<HotKnowledge> getHotKnowledge() {
            return this.mHotKnowledges;
        }

        public String getPageSize() {
            return this.mPageSize;
        }

        public String getTotalCount() {
            return this.mTotalCount;
        }

        public String getTotalPage() {
            return this.mTotalPage;
        }

        @JSONField(name = "curPage")
        public void setCurrentPage(String currentPage) {
            this.mCurrentPage = currentPage;
        }

        /**
         * 热点解决方案列表
         *
         * @param hotKnowledges 热点解决方案列表
         */
        @JSONField(name = "rList")
        public void setHotKnowledge(ArrayList<HotKnowledge> hotKnowledges) {
            this.mHotKnowledges = hotKnowledges;
        }

        @JSONField(name = "pageSize")
        public void setPageSize(String pageSize) {
            this.mPageSize = pageSize;
        }

        @JSONField(name = "totalCount")
        public void setTotalCount(String totalCount) {
            this.mTotalCount = totalCount;
        }

        @JSONField(name = "totalPage")
        public void setTotalPage(String totalPage) {
            this.mTotalPage = totalPage;
        }

        /**
         * 故障热点解决方案信息
         */
        public static class HotKnowledge implements Serializable {
            public static final long serialVersionUID = 8211599399697008930L;

            public String mDescription;

            /**
             * Filled from isTop as text and not turned into a boolean, so the caller decides which
             * strings mean pinned.
             */
            public String mIsTop;

            public String mKnowledgeId;

            public String mKnowledgeTitle;

            /**
             * Kept in whatever date format the JSON carries; no parsing happens here.
             */
            public String mLastUpdateDate;

            /**
             * 评分
             */
            public String mScore;

            /**
             * 不解决数
             */
            public String mScoreNumN;

            /**
             * 已解决数
             */
            public String mScoreNumY;

            /**
             * The link to the solution as received; it is not validated or resolved here.
             */
            public String mUrl;

            /**
             * 浏览次数
             */
            public String mViewNum;

            public String getDescription() {
                return this.mDescription;
            }

            public String getIsTop() {
                return this.mIsTop;
            }

            public String getKnowledgeId() {
                return this.mKnowledgeId;
            }

            public String getKnowledgeTitle() {
                return this.mKnowledgeTitle;
            }

            public String getLastUpdateDate() {
                return this.mLastUpdateDate;
            }

            public String getScore() {
                return this.mScore;
            }

            public String getScoreNumN() {
                return this.mScoreNumN;
            }

            public String getScoreNumY() {
                return this.mScoreNumY;
            }

            public String getUrl() {
                return this.mUrl;
            }

            public String getViewNum() {
                return this.mViewNum;
            }

            @JSONField(name = "description")
            public void setDescription(String description) {
                this.mDescription = description;
            }

            @JSONField(name = "isTop")
            public void setIsTop(String isTop) {
                this.mIsTop = isTop;
            }

            @JSONField(name = "knowledgeId")
            public void setKnowledgeId(String knowledgeId) {
                this.mKnowledgeId = knowledgeId;
            }

            @JSONField(name = "knowledgeTitle")
            public void setKnowledgeTitle(String knowledgeTitle) {
                this.mKnowledgeTitle = knowledgeTitle;
            }

            @JSONField(name = "lastUpdateDate")
            public void setLastUpdateDate(String lastUpdateDate) {
                this.mLastUpdateDate = lastUpdateDate;
            }

            @JSONField(name = "score")
            public void setScore(String score) {
                this.mScore = score;
            }

            /**
             * Reads the lowercase key scorenumn, unlike the camelCase keys of the other fields;
             * the value stays a string, so counts must be parsed before totals or ratios are
             * computed.
             */
            @JSONField(name = "scorenumn")
            public void setScoreNumN(String scoreNumN) {
                this.mScoreNumN = scoreNumN;
            }

            /**
             * Paired with scorenumn: scorenumy "8" and scorenumn "2" give 8 of 10 votes as solved
             * once both are parsed.
             */
            @JSONField(name = "scorenumy")
            public void setScoreNumY(String scoreNumY) {
                this.mScoreNumY = scoreNumY;
            }

            @JSONField(name = "url")
            public void setUrl(String url) {
                this.mUrl = url;
            }

            /**
             * Read from the lowercase key viewnum and kept as text, so a missing key leaves it
             * null rather than 0.
             */
            @JSONField(name = "viewnum")
            public void setViewNum(String viewNum) {
                this.mViewNum = viewNum;
            }

        }
    }
}
