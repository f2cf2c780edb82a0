/*
 * Mutable bean for one product ability row, with one field per column of the ability table and a
 * getter and setter pair for each, which ProductAbilityManager uses to build rows and to read them
 * back. toString prints every field as name='value', using SPLIT as the closing quote.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

/**
 * product capability table
 *
 */
public class ProductAbilityTable {
    /**
     * The closing quote after each value in toString; the opening quote is already part of each
     * label literal.
     */
    public static final char SPLIT = '\'';

    // product id
    public String mProdId;

    // product ability order
    public int mOrder;

    // product ability id
    public String mAbilityId;

    // grant template type
    public String mTemplateType;

    // grant Template Content
    public String mTemplateContent;

    // grant template id
    public String mTemplateId;

    // grant template url
    public String mUrl;

    // card template signature
    public String mTemplateIntegritySign;

    // minimum version supported by the platform
    public int mMinPlatformVer;

    public String getAbilityId() {
        return mAbilityId;
    }

    /**
     * When read back from the table this is 0 unless the stored value came back as a Long.
     */
    public int getMinPlatformVer() {
        return mMinPlatformVer;
    }

    /**
     * getAbility sorts template contents by this value when reading them from the table.
     */
    public int getOrder() {
        return mOrder;
    }

    /**
     * Together with the ability id this forms the row key; both must be non-empty for the row to
     * be stored.
     */
    public String getProdId() {
        return mProdId;
    }

    public String getTemplateContent() {
        return mTemplateContent;
    }

    public String getTemplateId() {
        return mTemplateId;
    }

    public String getTemplateIntegritySign() {
        return mTemplateIntegritySign;
    }

    public String getTemplateType() {
        return mTemplateType;
    }

    /**
     * A null url stops the row from being stored, but an empty url is accepted.
     */
    public String getUrl() {
        return mUrl;
    }

    public void setAbilityId(String abilityId) {
        mAbilityId = abilityId;
    }

    public void setMinPlatformVer(int minPlatformVer) {
        mMinPlatformVer = minPlatformVer;
    }

    public void setOrder(int order) {
        mOrder = order;
    }

    public void setProdId(String prodId) {
        mProdId = prodId;
    }

    public void setTemplateContent(String templateContent) {
        mTemplateContent = templateContent;
    }

    public void setTemplateId(String templateId) {
        mTemplateId = templateId;
    }

    public void setTemplateIntegritySign(String templateIntegritySign) {
        mTemplateIntegritySign = templateIntegritySign;
    }

    public void setTemplateType(String templateType) {
        mTemplateType = templateType;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProductAbilityTable{");
        sb.append("prodId='").append(mProdId).append(SPLIT);
        // The integer fields are quoted like the strings, so order 3 prints as order='3'.
        sb.append(", order='").append(mOrder).append(SPLIT);
        sb.append(", abilityId='").append(mAbilityId).append(SPLIT);
        sb.append(", templateType='").append(mTemplateType).append(SPLIT);
        // The full template content is printed, so the resulting string can be as long as the
        // stored template.
        sb.append(", templateContent='").append(mTemplateContent).append(SPLIT);
        sb.append(", templateId='").append(mTemplateId).append(SPLIT);
        sb.append(", url='").append(mUrl).append(SPLIT);
        sb.append(", templateIntegritySign='").append(mTemplateIntegritySign).append(SPLIT);
        sb.append(", minPlatformVer='").append(mMinPlatformVer).append(SPLIT);
        sb.append('}');
        return sb.toString();
    }
}
