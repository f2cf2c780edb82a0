/*
 * Models a search hot-word response: the inherited envelope plus a list of HotWord entries. Each
 * entry holds an id, a priority, a sale channel, a search count and the word itself. HotWord is
 * static and has only the implicit no-arg constructor, so fastjson can create it directly. The
 * list keeps the server's order; nothing here sorts by mPriority.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 搜索热词响应
 */
public class HotWordResponse extends BaseResponse {
    /**
     * Null when hotWordList is absent; an empty JSON array gives an empty list instead.
     */
    @JSONField(name = "hotWordList")
    public List<HotWord> mHotWordList;

    @JSONField(name = "hotWordList")
    public List<HotWord> getHotWordList() {
        return mHotWordList;
    }

    @JSONField(name = "hotWordList")
    public void setHotWordList(List<HotWord> hotWordList) {
        mHotWordList = hotWordList;
    }

    /**
     * 搜索热词类
     */
    public static class HotWord {
        /**
         * The id is a long, so values beyond the int range are kept in full.
         */
        @JSONField(name = "id")
        public long mId;

        /**
         *优先级
         */
        @JSONField(name = "priority")
        public int mPriority;

        /**
         *销售渠道
         */
        @JSONField(name = "saleChannel")
        public int mSaleChannel;

        /**
         *搜索数
         */
        @JSONField(name = "searchCount")
        public String mSearchCount;


        /**
         * The text shown for this hot word; it is stored as received, with no trimming.
         */
        @JSONField(name = "word")
        public String mWord;

        @JSONField(name = "id")
        public long getId() {
            return mId;
        }

        @JSONField(name = "priority")
        public int getPriority() {
            return mPriority;
        }

        @JSONField(name = "saleChannel")
        public int getSaleChannel() {
            return mSaleChannel;
        }

        /**
         * searchCount is kept as a String, so numeric comparison requires parsing, and a
         * non-numeric value would fail at that point, not here.
         */
        @JSONField(name = "searchCount")
        public String getSearchCount() {
            return mSearchCount;
        }

        @JSONField(name = "word")
        public String getWord() {
            return mWord;
        }

        /**
         * Takes a primitive long, unlike DiyTagPhoto.setId, so no unboxing of null occurs in this
         * setter.
         */
        @JSONField(name = "id")
        public void setId(long id) {
            mId = id;
        }

        @JSONField(name = "priority")
        public void setPriority(int priority) {
            mPriority = priority;
        }

        @JSONField(name = "saleChannel")
        public void setSaleChannel(int saleChannel) {
            mSaleChannel = saleChannel;
        }

        @JSONField(name = "searchCount")
        public void setSearchCount(String searchCount) {
            mSearchCount = searchCount;
        }

        @JSONField(name = "word")
        public void setWord(String word) {
            mWord = word;
        }
    }
}
