/*
 * Builds the body of an award exchange request: the award id plus a nested exchange block. The
 * nested ExchangeEntity is serialized under the key exchange and carries the exchange type and a
 * list of filled-in attribute entries under fillings.
 */
package com.huawei.smarthome.common.entity.lottery.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.lottery.entity.FillingAttrRequestEntity;

import java.util.List;

/**
 * 奖品兑换请求参数
 *
 */
public class AwardExchangeRequest {
    @JSONField(name = "award_id")
    public String mAwardId;
    @JSONField(name = "exchange")
    public ExchangeEntity mExchange;

    @JSONField(name = "award_id")
    public String getAwardId() {
        return mAwardId;
    }

    /**
     * Unannotated, but the property name derived from this getter is exchange, which matches the
     * field key.
     */
    public ExchangeEntity getExchange() {
        return mExchange;
    }

    @JSONField(name = "award_id")
    public void setAwardId(String awardId) {
        mAwardId = awardId;
    }

    public void setExchange(ExchangeEntity exchange) {
        mExchange = exchange;
    }

    /**
     * 兑换参数实体类
     *
     */
    public static class ExchangeEntity {
        @JSONField(name = "exchange_type")
        public String mExchangeType;
        /**
         * The setter stores the caller's list itself, not a copy, so later changes the caller
         * makes to that list show up in what is sent. A null argument is kept as null.
         */
        @JSONField(name = "fillings")
        public List<FillingAttrRequestEntity> mFillings;

        @JSONField(name = "exchange_type")
        public String getExchangeType() {
            return mExchangeType;
        }

        public List<FillingAttrRequestEntity> getFillings() {
            return mFillings;
        }

        @JSONField(name = "exchange_type")
        public void setExchangeType(String exchangeType) {
            mExchangeType = exchangeType;
        }

        public void setFillings(List<FillingAttrRequestEntity> fillings) {
            mFillings = fillings;
        }
    }
}
