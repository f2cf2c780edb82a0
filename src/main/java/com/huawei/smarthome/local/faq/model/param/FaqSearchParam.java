/*
 * Full FAQ search request that adds brand, model, knowledge type, paging, sort, release channel
 * and site code to the base search fields; fastjson writes each under the key on its getter. The
 * keys mix styles: snake_case such as external_model and knowledge_type_id sits beside camelCase
 * pageNo, pageSize and siteCode. Each name must therefore match what the server reads. Country and
 * language come from FaqSearchBaseParam's setters, not from the region config.
 */
package com.huawei.smarthome.local.faq.model.param;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Faq搜索参数
 */
public class FaqSearchParam extends FaqSearchBaseParam {
    public String mBrand;

    public String mExternalModel;

    public String mKnowledgeType;

    public String mKnowledgeTypeId;

    /**
     * Page number and page size travel as strings under pageNo and pageSize; the caller converts
     * them, and no range is checked here.
     */
    public String mPageNo;

    public String mPageSize;

    public String mProductFeatures;

    public String mReleaseChannel;

    public String mSearchContent;

    /**
     * Written as siteCode, a separate key from the site key inherited from FaqSearchBaseParam, so
     * both can appear in one request.
     */
    public String mSiteCode;

    public String mSort;

    @JSONField(name = "brand")
    public String getBrand() {
        return this.mBrand;
    }

    @JSONField(name = "external_model")
    public String getExternalModel() {
        return this.mExternalModel;
    }

    @JSONField(name = "knowledge_type")
    public String getKnowledgeType() {
        return this.mKnowledgeType;
    }

    @JSONField(name = "knowledge_type_id")
    public String getKnowledgeTypeId() {
        return this.mKnowledgeTypeId;
    }

    @JSONField(name = "pageNo")
    public String getPageNo() {
        return this.mPageNo;
    }

    @JSONField(name = "pageSize")
    public String getPageSize() {
        return this.mPageSize;
    }

    /**
     * Written under the key produce_features; that key, not the method name, is what the server
     * receives, so keep it as it stands when renaming.
     */
    @JSONField(name = "produce_features")
    public String getProductFeatures() {
        return this.mProductFeatures;
    }

    @JSONField(name = "release_channel")
    public String getReleaseChannel() {
        return this.mReleaseChannel;
    }

    @JSONField(name = "q")
    public String getSearchContent() {
        return this.mSearchContent;
    }

    @JSONField(name = "siteCode")
    public String getSiteCode() {
        return this.mSiteCode;
    }

    @JSONField(name = "sort")
    public String getSort() {
        return this.mSort;
    }

    public void setBrand(String brand) {
        this.mBrand = brand;
    }

    public void setExternalModel(String externalModel) {
        this.mExternalModel = externalModel;
    }

    public void setKnowledgeType(String knowledgeType) {
        this.mKnowledgeType = knowledgeType;
    }

    public void setKnowledgeTypeId(String knowledgeTypeId) {
        this.mKnowledgeTypeId = knowledgeTypeId;
    }

    public void setPageNo(String pageNo) {
        this.mPageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.mPageSize = pageSize;
    }

    public void setProductFeatures(String productFeatures) {
        this.mProductFeatures = productFeatures;
    }

    public void setReleaseChannel(String releaseChannel) {
        this.mReleaseChannel = releaseChannel;
    }

    public void setSearchContent(String searchContent) {
        this.mSearchContent = searchContent;
    }

    public void setSiteCode(String siteCode) {
        this.mSiteCode = siteCode;
    }

    public void setSort(String sort) {
        this.mSort = sort;
    }

}
