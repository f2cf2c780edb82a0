package com.huawei.hilink.framework.kit.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 枚举类型属性下的枚举值信息
 */
public class EnumInfo implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 4962986546132000788L;

    /**
     * 枚举值
     */
    @JSONField(name = "enumVal")
    public int mEnumValue;

    /**
     * 枚举值中文描述
     */
    @JSONField(name = "descCh")
    public String mChineseDesc;

    /**
     * 枚举值英文描述
     */
    @JSONField(name = "descEn")
    public String mEnglishDesc;

    /**
     * 联动字段
     */
    @JSONField(name = "relatedFields")
    public List<RelatedField> mRelatedFields;

    /**
     * get Enumeration
     *
     * @return Enumeration
     */
    @JSONField(name = "enumVal")
    public int getEnumValue() {
        // A missing "enumVal" key leaves this at 0, which cannot be told apart from a real enum
        // value of 0.
        return mEnumValue;
    }

    /**
     * get Chinese description of enumerated values
     *
     * @return Chinese description of enumerated values
     */
    @JSONField(name = "descCh")
    public String getChineseDesc() {
        // The Chinese and English descriptions are separate keys, and either may be null on its
        // own.
        return mChineseDesc;
    }

    /**
     * get English description of enumerated values
     *
     * @return English description of enumerated values
     */
    @JSONField(name = "descEn")
    public String getEnglishDesc() {
        return mEnglishDesc;
    }

    /**
     * get linked field
     *
     * @return linked field
     */
    @JSONField(name = "relatedFields")
    public List<RelatedField> getRelatedFields() {
        // The list is returned as held and may be null when the enum value has no linked fields.
        return mRelatedFields;
    }

    /**
     * set Enumeration
     *
     * @param enumValue Enumeration
     */
    @JSONField(name = "enumVal")
    public void setEnumValue(int enumValue) {
        mEnumValue = enumValue;
    }

    /**
     * set Chinese description of enumerated values
     *
     * @param chineseDesc Chinese description of enumerated values
     */
    @JSONField(name = "descCh")
    public void setChineseDesc(String chineseDesc) {
        mChineseDesc = chineseDesc;
    }

    /**
     * set English description of enumerated values
     *
     * @param englishDesc English description of enumerated values
     */
    @JSONField(name = "descEn")
    public void setEnglishDesc(String englishDesc) {
        mEnglishDesc = englishDesc;
    }

    /**
     * set linked field
     *
     * @param relatedFields linked field
     */
    @JSONField(name = "relatedFields")
    public void setRelatedFields(List<RelatedField> relatedFields) {
        mRelatedFields = relatedFields;
    }

    @Override
    public String toString() {
        // Prints nested RelatedField entries through their own toString; null fields show as
        // "null".
        return "EnumInfo{" + "mEnumValue=" + mEnumValue + ", mChineseDesc='" + mChineseDesc + '\''
            + ", mEnglishDesc='" + mEnglishDesc + '\'' + ", mRelatedFields=" + mRelatedFields + '}';
    }
}
