/*
 * Parses the FAQ category list. fastjson fills the status from FaqBaseResponse, then responseData,
 * whose rList becomes a list of Classify entries holding icon, category code, name and subclass. A
 * Classify's identity is its category code alone, used by both equals and hashCode, so sets and
 * maps treat entries with the same code as one. Its natural order sorts by the numeric part of the
 * code, which lets a caller sort the list with Collections.sort. Each level implements
 * Serializable with its own serialVersionUID so the parsed tree can pass whole through Java
 * serialization.
 */
package com.huawei.smarthome.local.faq.model.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.Logger;
import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * FAQ分类响应
 */
public class FaqClassifyResponse extends FaqBaseResponse implements Serializable {
    /**
     * Offset added in Classify.hashCode; with a null code the hash is just 31.
     */
    public static final int PRIME = 31;

    public static final long serialVersionUID = 8211599399697008940L;

    public static final String TAG = FaqClassifyResponse.class.getSimpleName();

    /**
     * Returned by compareTo when the other entry is null or its number cannot be parsed, which
     * ranks the pair as equal.
     */
    public static final int EXCEPTION_RESULT = 0;

    /**
     * 初始化后的结果
     */
    public static final int INIT_RESULT = 1;

    public static final int CATEGORY_CODE_EQUAL = 0;

    public ResponseData mResponseData;

    public ResponseData getResponseData() {
        return this.mResponseData;
    }

    @JSONField(name = "responseData")
    public void setResponseData(ResponseData responseData) {
        this.mResponseData = responseData;
    }

    public static class ResponseData implements Serializable {
        public static final long serialVersionUID = 8211599399697008941L;

        public ArrayList<Classify> mClassifies;

        /**
         * Returns the list as stored, which is null when the JSON had no rList key.
         */
        public ArrayList<Classify> getClassifies() {
            return this.mClassifies;
        }

        @JSONField(name = "rList")
        public void setClassifies(ArrayList<Classify> classifies) {
            this.mClassifies = classifies;
        }

        public static class Classify implements Comparable<Classify>, Serializable {
            /**
             * Codes no longer than this are not ordered numerically.
             */
            public static final int CATEGORY_CODE_MIN_LENGTH = 2;

            public static final long serialVersionUID = 8211599399697008942L;

            /**
             * Same pattern as the literal used in compareTo; changing one does not change the
             * other.
             */
            public static final String NUMBER_REX = "[0-9]*";

            public String mIcon;

            public String mProductCategoryCode;

            public String mProductCategoryName;

            public String mSubClass;

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj == null) {
                    return false;
                }
                if (!(obj instanceof Classify)) {
                    return false;
                }
                Classify other = (Classify) obj;
                // Two null codes count as equal; otherwise String.equals decides, so case and
                // whitespace matter.
                if (this.mProductCategoryCode == null) {
                    if (other.mProductCategoryCode != null) {
                        return false;
                    }
                } else if (!this.mProductCategoryCode.equals(other.mProductCategoryCode)) {
                    return false;
                } else {
                    Logger.warn(true, TAG, new Object[]{"equal() exception"});
                }
                return true;
            }

            public String getIcon() {
                return this.mIcon;
            }

            public String getProductCategoryCode() {
                return this.mProductCategoryCode;
            }

            public String getProductCategoryName() {
                return this.mProductCategoryName;
            }

            public String getSubClass() {
                return this.mSubClass;
            }

            @Override
            public int hashCode() {
                int i = PRIME;
                int hashCode;
                // Matches equals: only the code feeds the hash, so equal entries hash alike; a
                // null code gives 0 + 31 = 31.
                if (this.mProductCategoryCode == null) {
                    hashCode = 0;
                } else {
                    hashCode = this.mProductCategoryCode.hashCode();
                }
                return hashCode + i;
            }

            @JSONField(name = "icon")
            public void setIcon(String icon) {
                this.mIcon = icon;
            }

            @JSONField(name = "productCategoryCode")
            public void setProductCategoryCode(String productCategoryCode) {
                this.mProductCategoryCode = productCategoryCode;
            }

            @JSONField(name = "productCategoryName")
            public void setProductCategoryName(String productCategoryName) {
                this.mProductCategoryName = productCategoryName;
            }

            @JSONField(name = "subClass")
            public void setSubClass(String mSubClass) {
                this.mSubClass = mSubClass;
            }

            @Override
            public int compareTo(@NonNull Classify other) {
                // Guards a null argument despite @NonNull and ranks it equal instead of throwing.
                if (other == null) {
                    return FaqClassifyResponse.EXCEPTION_RESULT;
                }
                boolean isMeet = !TextUtils.isEmpty(this.mProductCategoryCode) && this.mProductCategoryCode.length() > CATEGORY_CODE_MIN_LENGTH;
                boolean otherIsMeet = !TextUtils.isEmpty(other.mProductCategoryCode) && other.mProductCategoryCode.length() > CATEGORY_CODE_MIN_LENGTH;
                if (isMeet && otherIsMeet) {
                    // compare the numeric part after the category code prefix
                    String thisNumberCode = SharedHelpers.suffixFrom(this.mProductCategoryCode, CATEGORY_CODE_MIN_LENGTH);
                    String otherNumberCode = SharedHelpers.suffixFrom(other.mProductCategoryCode, CATEGORY_CODE_MIN_LENGTH);
                    // Compares as numbers, not text: suffixes 12 and 3 give a positive result, so
                    // 3 sorts first, whereas String order would put 12 first. A suffix with any
                    // non-digit falls through to 0.
                    if (thisNumberCode.matches("[0-9]*") && otherNumberCode.matches("[0-9]*")) {
                        // Digit strings too large for an int make parseInt throw; the catch logs
                        // it and treats the pair as equal.
                        try {
                            return Integer.valueOf(Integer.parseInt(thisNumberCode)).compareTo(Integer.valueOf(Integer.parseInt(otherNumberCode)));
                        } catch (NumberFormatException e) {
                            Logger.error(true, FaqClassifyResponse.TAG, new Object[]{"compareTo NumberFormatException"});
                            return FaqClassifyResponse.EXCEPTION_RESULT;
                        }
                    }
                }
                // Zero here means unordered rather than equal. In a stable sort, entries with
                // short or non-numeric codes keep their relative positions, and a compareTo result
                // of 0 does not imply that equals is true.
                return 0;
            }
        }
    }
}
