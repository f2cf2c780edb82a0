/*
 * Holds a prize's delivery options: a mail block whose filled-in fields come from FillingsEntity,
 * a self-help block holding an exchange code, and a list of exchange type strings. Fastjson binds
 * the keys through @JSONField, and any block missing from the input stays null.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 收货方式物流信息
 */
public class ExchangeEntity {
    /**
     * The key is spelled mailling here and in the nested mailling_fillings, and input must use
     * that exact spelling to fill the field.
     */
    @JSONField(name = "mailling")
    public MailEntity mMail;

    @JSONField(name = "self_help")
    public SelfHelpEntity mSelfHelp;

    /**
     * Raw type strings, with no set of allowed values checked.
     */
    @JSONField(name = "exchange_types")
    public List<String> mExchangeTypes;

    public List<String> getExchangeTypes() {
        return mExchangeTypes;
    }

    /**
     * 获取物流信息
     *
     * @return 物流信息
     */
    @JSONField(name = "mailling")
    public MailEntity getMail() {
        return mMail;
    }

    public SelfHelpEntity getSelfHelp() {
        return mSelfHelp;
    }

    public void setExchangeTypes(List<String> exchangeTypes) {
        this.mExchangeTypes = exchangeTypes;
    }

    /**
     * 设置物流信息
     *
     * @param mail 物流信息
     */
    @JSONField(name = "mailling")
    public void setMail(MailEntity mail) {
        this.mMail = mail;
    }

    public void setSelfHelp(SelfHelpEntity selfHelp) {
        this.mSelfHelp = selfHelp;
    }

    /**
     * 物流实体
     */
    public static class MailEntity {
        @JSONField(name = "mailling_fillings")
        public FillingsEntity mMailFillings;

        /**
         * 获取物流信息
         *
         * @return 物流信息
         */
        @JSONField(name = "mailling_fillings")
        public FillingsEntity getMailFillings() {
            return mMailFillings;
        }

        /**
         * 设置信息
         *
         * @param mailFillings 物流信息
         */
        @JSONField(name = "mailling_fillings")
        public void setMailFillings(FillingsEntity mailFillings) {
            this.mMailFillings = mailFillings;
        }
    }

    /**
     * Static nested type holding only the code read from exchange_code.
     */
    public static class SelfHelpEntity {
        @JSONField(name = "exchange_code")
        public String mExchangeCode;

        public String getExchangeCode() {
            return mExchangeCode;
        }

        public void setExchangeCode(String exchangeCode) {
            this.mExchangeCode = exchangeCode;
        }
    }
}
