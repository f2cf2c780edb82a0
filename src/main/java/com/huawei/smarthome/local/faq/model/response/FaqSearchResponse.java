/*
 * Models the JSON result of a FAQ search as a tree of nested classes that fastjson fills through
 * @JSONField setters. A responseData wrapper holds a data block with the timeout flag, the elapsed
 * time and shard counts, plus a hits block with a total, a top score and a list of individual
 * hits. Each hit carries its id, index, type and score, and a source record with knowledge
 * metadata. It also has a fields record with duplicate ids and a highlight record with title and
 * content fragments. The highlight record adds two SpannableString fields that carry no key
 * annotation.
 */
package com.huawei.smarthome.local.faq.model.response;

import android.text.SpannableString;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 搜索faq
 */
public class FaqSearchResponse extends FaqBaseResponse {
    /**
     * Null until the responseData key is read; every lookup into the result starts here, so a
     * reply without that key leaves the whole tree unreachable.
     */
    public ResponseData mResponseData;

    public ResponseData getResponseData() {
        return mResponseData;
    }

    @JSONField(name = "responseData")
    public void setResponseData(ResponseData responseData) {
        this.mResponseData = responseData;
    }

    /**
     * 请求响应中 的 内部类
     */
    public static class ResponseData {
        public Data mData;

        public Data getData() {
            return mData;
        }

        @JSONField(name = "data")
        public void setData(Data data) {
            this.mData = data;
        }

        /**
         * Top-level search result: shard statistics, the timeout flag and the elapsed time sit
         * beside the hits block.
         */
        public static class Data {
            public Hits mHits;

            public Shards mShards;

            /**
             * Stays false when the timed_out key is absent, since boolean fields start false.
             */
            public boolean mIsTimeOut;

            /**
             * Kept as a String rather than a number, so callers that need arithmetic must parse it
             * themselves.
             */
            public String mTook;

            public Hits getHits() {
                return mHits;
            }

            public Shards getShards() {
                return mShards;
            }

            /**
             * The getter and setter spell the flag differently (getTimeOut, setTimeout); the key
             * is bound through the setter's annotation, not through a matching name.
             */
            public boolean getTimeOut() {
                return mIsTimeOut;
            }

            public String getTook() {
                return mTook;
            }

            @JSONField(name = "hits")
            public void setHits(Hits hits) {
                this.mHits = hits;
            }

            /**
             * The leading underscore is part of the JSON key, as with _id, _index, _score, _source
             * and _type below, so only the annotation connects such keys to their setters.
             */
            @JSONField(name = "_shards")
            public void setShards(Shards shards) {
                this.mShards = shards;
            }

            @JSONField(name = "timed_out")
            public void setTimeout(boolean isTimeOut) {
                this.mIsTimeOut = isTimeOut;
            }

            @JSONField(name = "took")
            public void setTook(String took) {
                this.mTook = took;
            }

            /**
             * Holds a numeric total and top score next to the list of individual hits; all three
             * come straight from the JSON, and nothing here ties the total to the list size.
             */
            public static class Hits {
                public float mMaxScore;

                public List<SubHits> mSubHits;

                public int mTotal;

                public float getMaxScore() {
                    return mMaxScore;
                }

                public List<SubHits> getSubHits() {
                    return mSubHits;
                }

                public int getTotal() {
                    return mTotal;
                }

                @JSONField(name = "max_score")
                public void setMaxScore(float maxScore) {
                    this.mMaxScore = maxScore;
                }

                /**
                 * This inner hits key is the array of matches, separate from the outer hits key
                 * bound in Data, which holds this whole object.
                 */
                @JSONField(name = "hits")
                public void setSubHits(List<SubHits> subHits) {
                    this.mSubHits = subHits;
                }

                /**
                 * An absent key leaves this at zero, so a total of 0 cannot tell an empty result
                 * from a missing key.
                 */
                @JSONField(name = "total")
                public void setTotal(int total) {
                    this.mTotal = total;
                }

                /**
                 * One matched entry: its metadata keys start with an underscore, while fields,
                 * highlight and interventions are plain keys.
                 */
                public static class SubHits {
                    public Field mField;

                    public HighLight mHighLight;

                    public String mId;

                    public String mIndex;

                    public String mInterventions;

                    /**
                     * Float score read from _score; zero when the key is absent.
                     */
                    public float mScore;

                    public Source mSource;

                    public String mType;

                    public Field getField() {
                        return mField;
                    }

                    public HighLight getHighLight() {
                        return mHighLight;
                    }

                    public String getId() {
                        return mId;
                    }

                    public String getIndex() {
                        return mIndex;
                    }

                    public String getInterventions() {
                        return mInterventions;
                    }

                    public float getScore() {
                        return mScore;
                    }

                    public Source getSource() {
                        return mSource;
                    }

                    public String getType() {
                        return mType;
                    }

                    /**
                     * The JSON key is the plural fields, bound to a singular-named setter and
                     * type.
                     */
                    @JSONField(name = "fields")
                    public void setField(Field field) {
                        this.mField = field;
                    }

                    @JSONField(name = "highlight")
                    public void setHighLight(HighLight highLight) {
                        this.mHighLight = highLight;
                    }

                    @JSONField(name = "_id")
                    public void setId(String id) {
                        this.mId = id;
                    }

                    @JSONField(name = "_index")
                    public void setIndex(String index) {
                        this.mIndex = index;
                    }

                    @JSONField(name = "interventions")
                    public void setInterventions(String interventions) {
                        this.mInterventions = interventions;
                    }

                    @JSONField(name = "_score")
                    public void setScore(float score) {
                        this.mScore = score;
                    }

                    @JSONField(name = "_source")
                    public void setSource(Source source) {
                        this.mSource = source;
                    }

                    @JSONField(name = "_type")
                    public void setType(String type) {
                        this.mType = type;
                    }

                    /**
                     * Wraps the duplicate_id list; the field name is plural while the getter and
                     * setter use the singular.
                     */
                    public static class Field {
                        public List<String> mDuplicateIds;

                        public List<String> getDuplicateId() {
                            return mDuplicateIds;
                        }

                        @JSONField(name = "duplicate_id")
                        public void setDuplicateId(List<String> duplicateIds) {
                            this.mDuplicateIds = duplicateIds;
                        }
                    }

                    /**
                     * Knowledge metadata read from _source; ints stay 0 and strings and lists stay
                     * null when their keys are missing.
                     */
                    public static class Source {
                        public int mDownloadNum;

                        public String mCreateDate;

                        public float mAvgScore;

                        /**
                         * Read from knowledge_type as a whole list of integer codes; the getter
                         * and setter names are singular.
                         */
                        public List<Integer> mKnowledgeTypes;

                        public String mKnowledgeTypeId;

                        public String mLanguage;

                        public String mLastUpdatedDate;

                        public String mNewKnowledgeId;

                        /**
                         * Filled from the nscorenum key; its counterpart mYesScoreNum comes from
                         * yscorenum.
                         */
                        public int mNoScoreNum;

                        public int mStatusFlag;

                        public String mStyle;

                        public int mYesScoreNum;

                        public float getAvgScore() {
                            return mAvgScore;
                        }

                        public String getCreateDate() {
                            return mCreateDate;
                        }

                        public int getDownloadNum() {
                            return mDownloadNum;
                        }

                        public List<Integer> getKnowledgeType() {
                            return mKnowledgeTypes;
                        }

                        public String getKnowledgeTypeId() {
                            return mKnowledgeTypeId;
                        }

                        public String getLanguage() {
                            return mLanguage;
                        }

                        public String getLastUpdatedDate() {
                            return mLastUpdatedDate;
                        }

                        public String getNewKnowledgeId() {
                            return mNewKnowledgeId;
                        }

                        public int getNoScoreNum() {
                            return mNoScoreNum;
                        }

                        public int getStatusFlag() {
                            return mStatusFlag;
                        }

                        public String getStyle() {
                            return mStyle;
                        }

                        public int getYesScoreNum() {
                            return mYesScoreNum;
                        }

                        /**
                         * Unlike the other setters in this class, this one has no annotation, so
                         * it binds by the name derived from the setter rather than an explicit
                         * snake_case key.
                         */
                        public void setAvgScore(float avgScore) {
                            this.mAvgScore = avgScore;
                        }

                        @JSONField(name = "create_date")
                        public void setCreateDate(String createDate) {
                            this.mCreateDate = createDate;
                        }

                        @JSONField(name = "downloadnum")
                        public void setDownloadNum(int downloadNum) {
                            this.mDownloadNum = downloadNum;
                        }

                        @JSONField(name = "knowledge_type")
                        public void setKnowledgeType(List<Integer> knowledgeType) {
                            this.mKnowledgeTypes = knowledgeType;
                        }

                        @JSONField(name = "knowledge_type_id")
                        public void setKnowledgeTypeId(String knowledgeTypeId) {
                            this.mKnowledgeTypeId = knowledgeTypeId;
                        }

                        @JSONField(name = "language")
                        public void setLanguage(String language) {
                            this.mLanguage = language;
                        }

                        @JSONField(name = "last_updated_date")
                        public void setLastUpdatedDate(String lastUpdatedDate) {
                            this.mLastUpdatedDate = lastUpdatedDate;
                        }

                        @JSONField(name = "new_knowledge_id")
                        public void setNewKnowledgeId(String newKnowledgeId) {
                            this.mNewKnowledgeId = newKnowledgeId;
                        }

                        @JSONField(name = "nscorenum")
                        public void setNoScoreNum(int noScoreNum) {
                            this.mNoScoreNum = noScoreNum;
                        }

                        @JSONField(name = "status_flag")
                        public void setStatusFlag(int statusFlag) {
                            this.mStatusFlag = statusFlag;
                        }

                        @JSONField(name = "style")
                        public void setStyle(String style) {
                            this.mStyle = style;
                        }

                        @JSONField(name = "yscorenum")
                        public void setYesScoreNum(int yesScoreNum) {
                            this.mYesScoreNum = yesScoreNum;
                        }
                    }

                    /**
                     * Highlighted fragments: the title and content keys give lists of strings,
                     * while the two SpannableString fields hold styled text.
                     */
                    public static class HighLight {
                        public List<String> mContents;

                        public SpannableString mHighLightContent;

                        public SpannableString mHighLightTitle;

                        public List<String> mTitles;

                        public List<String> getContents() {
                            return mContents;
                        }

                        public SpannableString getHighLightContent() {
                            return mHighLightContent;
                        }

                        public SpannableString getHighLightTitle() {
                            return mHighLightTitle;
                        }

                        public List<String> getTitles() {
                            return mTitles;
                        }

                        /**
                         * The content key arrives as a list, so one hit may yield several content
                         * fragments or none.
                         */
                        @JSONField(name = "content")
                        public void setContents(List<String> contents) {
                            this.mContents = contents;
                        }

                        public void setHighLightContent(SpannableString highLightContent) {
                            this.mHighLightContent = highLightContent;
                        }

                        public void setHighLightTitle(SpannableString highLightTitle) {
                            this.mHighLightTitle = highLightTitle;
                        }

                        /**
                         * Bound to the title key as a list, so the field name is plural while the
                         * key is singular.
                         */
                        @JSONField(name = "title")
                        public void setTitles(List<String> titles) {
                            this.mTitles = titles;
                        }
                    }
                }
            }

            /**
             * Shard counts from _shards (total, successful, skipped and failed), each left at zero
             * when its key is missing.
             */
            public static class Shards {
                public int mFailed;

                public int mSkipped;

                public int mSuccessful;

                public int mTotal;

                public int getFailed() {
                    return mFailed;
                }

                public int getSkipped() {
                    return mSkipped;
                }

                public int getSuccessful() {
                    return mSuccessful;
                }

                public int getTotal() {
                    return mTotal;
                }

                @JSONField(name = "failed")
                public void setFailed(int failed) {
                    this.mFailed = failed;
                }

                @JSONField(name = "skipped")
                public void setSkipped(int skipped) {
                    this.mSkipped = skipped;
                }

                @JSONField(name = "successful")
                public void setSuccessful(int successful) {
                    this.mSuccessful = successful;
                }

                /**
                 * Same key name as the total in Hits, but bound in a different object, so the two
                 * never collide.
                 */
                @JSONField(name = "total")
                public void setTotal(int total) {
                    this.mTotal = total;
                }
            }
        }
    }
}
