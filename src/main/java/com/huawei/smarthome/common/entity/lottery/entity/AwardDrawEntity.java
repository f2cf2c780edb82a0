/*
 * Holds one prize record that fastjson reads from or writes to JSON, with each snake_case key
 * bound to a public field by @JSONField. The same key is repeated on the field and on its getter
 * and setter, so changing a key means editing all three, or the field and the bean property would
 * map to different names. Every value except the nested exchange object is kept as a raw String.
 * Nothing here parses, checks or defaults a value, and a key missing from the input leaves its
 * field null.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 奖品信息实体
 */
public class AwardDrawEntity {
    /**
     * Prize identifier kept as text, with no format enforced.
     */
    @JSONField(name = "award_id")
    public String mAwardId;

    @JSONField(name = "award_name")
    public String mAwardName;

    @JSONField(name = "award_description")
    public String mAwardDescription;

    @JSONField(name = "award_spec_detail_url")
    public String mAwardSpecDetailUrl;

    @JSONField(name = "award_spec_unit")
    public String mAwardSpecUnit;

    @JSONField(name = "award_sub_type")
    public String mAwardSubType;

    @JSONField(name = "award_spec_id")
    public String mAwardSpecId;

    @JSONField(name = "award_type")
    public String mAwardType;

    /**
     * Face value stays a String, so any numeric use needs parsing by the caller, which must cope
     * with null or non-numeric text.
     */
    @JSONField(name = "face_value")
    public String mFaceValue;

    /**
     * Exchange status is kept as the raw String received, and no set of allowed values is checked
     * here.
     */
    @JSONField(name = "exchange_status")
    public String mExchangeStatus;

    /**
     * The Java name differs from the JSON key award_hcoin_id, so search by the key when tracing
     * this value through the program.
     */
    @JSONField(name = "award_hcoin_id")
    public String mAwardCoinId;

    /**
     * Win time stays a String with no parsing or time zone handling. The key here is won_time,
     * while AwardRecordEntity uses win_time for its own time.
     */
    @JSONField(name = "won_time")
    public String mWonTime;

    /**
     * Nested object carrying mail, self-help and exchange type data. It stays null when the
     * exchange key is missing, so readers must null-check it before going into it.
     */
    @JSONField(name = "exchange")
    public ExchangeEntity mExchange;

    /**
     * 获取奖品抽奖码
     *
     * @return 抽奖码
     */
    @JSONField(name = "award_hcoin_id")
    public String getAwardCoinId() {
        // The getter annotation keeps this value under award_hcoin_id when serialized, instead of
        // a name derived from the method name.
        return mAwardCoinId;
    }

    /**
     * 获取奖品描述
     *
     * @return 描述
     */
    @JSONField(name = "award_description")
    public String getAwardDescription() {
        return mAwardDescription;
    }

    /**
     * 获取奖品id
     *
     * @return 奖品id
     */
    @JSONField(name = "award_id")
    public String getAwardId() {
        return mAwardId;
    }

    /**
     * 获取奖品名字
     *
     * @return 奖品名
     */
    @JSONField(name = "award_name")
    public String getAwardName() {
        return mAwardName;
    }

    /**
     * 获得奖品url
     *
     * @return 详情url
     */
    @JSONField(name = "award_spec_detail_url")
    public String getAwardSpecDetailUrl() {
        return mAwardSpecDetailUrl;
    }

    /**
     * 获得奖品规格id
     *
     * @return 奖品规格id
     */
    @JSONField(name = "award_spec_id")
    public String getAwardSpecId() {
        return mAwardSpecId;
    }

    /**
     * 获得奖品单位
     *
     * @return 单位
     */
    @JSONField(name = "award_spec_unit")
    public String getAwardSpecUnit() {
        return mAwardSpecUnit;
    }

    /**
     * 获得奖品子类型
     *
     * @return 子类型
     */
    @JSONField(name = "award_sub_type")
    public String getAwardSubType() {
        return mAwardSubType;
    }

    /**
     * 获得奖品类型
     *
     * @return 类型
     */
    @JSONField(name = "award_type")
    public String getAwardType() {
        return mAwardType;
    }

    /**
     * 获得奖品的交换信息
     *
     * @return 交换信息
     */
    @JSONField(name = "exchange")
    public ExchangeEntity getExchange() {
        return mExchange;
    }

    /**
     * 获的奖品的交换状态
     *
     * @return 交换状态
     */
    @JSONField(name = "exchange_status")
    public String getExchangeStatus() {
        return mExchangeStatus;
    }

    /**
     * 获的奖品的面额
     *
     * @return 面额
     */
    @JSONField(name = "face_value")
    public String getFaceValue() {
        return mFaceValue;
    }

    /**
     * 获取奖品中奖时间
     *
     * @return 中奖时间
     */
    @JSONField(name = "won_time")
    public String getWonTime() {
        return mWonTime;
    }

    /**
     * 设置抽奖码
     *
     * @param awardCoinId 抽奖码
     */
    @JSONField(name = "award_hcoin_id")
    public void setAwardCoinId(String awardCoinId) {
        // The setter is annotated with award_hcoin_id as well, so a value set through the setter
        // lands in the same field as one set through the field annotation.
        this.mAwardCoinId = awardCoinId;
    }

    /**
     * 设置奖品描述
     *
     * @param awardDescription 描述
     */
    @JSONField(name = "award_description")
    public void setAwardDescription(String awardDescription) {
        this.mAwardDescription = awardDescription;
    }

    /**
     * 设置Id
     *
     * @param awardId 奖品id
     */
    @JSONField(name = "award_id")
    public void setAwardId(String awardId) {
        this.mAwardId = awardId;
    }

    /**
     * 设置奖品名字
     *
     * @param awardName 奖品名字
     */
    @JSONField(name = "award_name")
    public void setAwardName(String awardName) {
        this.mAwardName = awardName;
    }

    /**
     * 设置奖品详情url
     *
     * @param awardSpecDetailUrl url
     */
    @JSONField(name = "award_spec_detail_url")
    public void setAwardSpecDetailUrl(String awardSpecDetailUrl) {
        this.mAwardSpecDetailUrl = awardSpecDetailUrl;
    }

    /**
     * 设置奖品规格id
     *
     * @param awardSpecId 奖品规格id
     */
    @JSONField(name = "award_spec_id")
    public void setAwardSpecId(String awardSpecId) {
        this.mAwardSpecId = awardSpecId;
    }

    /**
     * 设置规格单位
     *
     * @param awardSpecUnit 规格单位
     */
    @JSONField(name = "award_spec_unit")
    public void setAwardSpecUnit(String awardSpecUnit) {
        this.mAwardSpecUnit = awardSpecUnit;
    }

    /**
     * 设置奖品子类型
     *
     * @param awardSubType 子类型
     */
    @JSONField(name = "award_sub_type")
    public void setAwardSubType(String awardSubType) {
        this.mAwardSubType = awardSubType;
    }

    /**
     * 设置奖品类型
     *
     * @param awardType 奖品类型
     */
    @JSONField(name = "award_type")
    public void setAwardType(String awardType) {
        this.mAwardType = awardType;
    }

    /**
     * 设置奖品的交换条件
     *
     * @param exchange 交换对象
     */
    @JSONField(name = "exchange")
    public void setExchange(ExchangeEntity exchange) {
        this.mExchange = exchange;
    }

    /**
     * 设置交换状态
     *
     * @param exchangeStatus 状态
     */
    @JSONField(name = "exchange_status")
    public void setExchangeStatus(String exchangeStatus) {
        this.mExchangeStatus = exchangeStatus;
    }

    /**
     * 设置奖品面额
     *
     * @param faceValue 奖品面额
     */
    @JSONField(name = "face_value")
    public void setFaceValue(String faceValue) {
        this.mFaceValue = faceValue;
    }

    /**
     * 设置获奖时间
     *
     * @param wonTime 时间
     */
    @JSONField(name = "won_time")
    public void setWonTime(String wonTime) {
        // Stores the text as given, with no check of its format.
        this.mWonTime = wonTime;
    }
}
