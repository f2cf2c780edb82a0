/*
 * Models one award record parsed by fastjson from snake_case keys. It holds an id, name, type and
 * subtype, spec id, unit and detail URL, description, face value, count, ticket type, pictures,
 * item picture, product key and a list of exchange relations. Each exchange relation names an
 * exchange type and lists attribute dictionaries under required_attrs, each with an id, key, name,
 * privacy level and value type. In the two outer classes both the field and its accessors carry
 * the JSON key, the innermost class annotates only its fields, and mExchangeCode carries none. No
 * logic runs beyond storing and returning values.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 奖券详情实体类
 *
 */
public class AwardDetailEntity {
    /**
     * award_id holds the award's key as text. None of the string fields in this class are parsed
     * or checked.
     */
    @JSONField(name = "award_id")
    public String mAwardId;

    @JSONField(name = "award_name")
    public String mAwardName;

    /**
     * The type and the subtype below are raw strings, and no set of allowed values is enforced
     * here.
     */
    @JSONField(name = "award_type")
    public String mAwardType;

    /**
     * The spec id, unit and detail URL are held as separate text, with no link enforced between
     * them.
     */
    @JSONField(name = "award_spec_id")
    public String mAwardSpecId;

    @JSONField(name = "award_spec_unit")
    public String mAwardSpecUnit;

    /**
     * The URL is kept as a string under award_spec_detail_url and is not validated.
     */
    @JSONField(name = "award_spec_detail_url")
    public String mAwardSpecDetailUrl;

    /**
     * The description under award_description is kept as is, with no length limit or formatting
     * applied here.
     */
    @JSONField(name = "award_description")
    public String mAwardDescription;

    @JSONField(name = "award_sub_type")
    public String mAwardSubType;

    /**
     * The face value is held as a String, so no numeric parsing happens here. A caller converting
     * it must handle text that is not a number.
     */
    @JSONField(name = "face_value")
    public String mFaceValue;

    /**
     * A primitive int under num, so a missing key leaves 0, and a zero count looks the same as an
     * absent one.
     */
    @JSONField(name = "num")
    public int mNum;

    @JSONField(name = "ticket_type")
    public String mTicketType;

    /**
     * A list bound to pic_info, which is null when the key is missing. The getter returns this
     * same list reference.
     */
    @JSONField(name = "pic_info")
    public List<PictureInfoEntity> mPictureInfoList;

    /**
     * A single picture value under item_picture, separate from the pic_info list, and the two are
     * not kept in sync.
     */
    @JSONField(name = "item_picture")
    public String mItemPicture;

    @JSONField(name = "product_key")
    public String mProductKey;

    /**
     * Each entry is an ExchangeRelationEntity below, which in turn holds the attribute list for
     * that exchange type.
     */
    @JSONField(name = "award_spec_exchange_relation")
    public List<ExchangeRelationEntity> mExchangeRelationList;

    public String mExchangeCode;

    /**
     * 属性“awardDescription”的getter方法
     *
     * @return 属性“awardDescription”的值
     */
    @JSONField(name = "award_description")
    public String getAwardDescription() {
        return mAwardDescription;
    }

    /**
     * 属性“awardId”的getter方法
     *
     * @return 属性“awardId”的值
     */
    @JSONField(name = "award_id")
    public String getAwardId() {
        return mAwardId;
    }

    /**
     * 属性“awardName”的getter方法
     *
     * @return 属性“awardName”的值
     */
    @JSONField(name = "award_name")
    public String getAwardName() {
        return mAwardName;
    }

    /**
     * 属性“awardSpecDetailUrl”的getter方法
     *
     * @return 属性“awardSpecDetailUrl”的值
     */
    @JSONField(name = "award_spec_detail_url")
    public String getAwardSpecDetailUrl() {
        return mAwardSpecDetailUrl;
    }

    /**
     * 属性“awardSpecId”的getter方法
     *
     * @return 属性“awardSpecId”的值
     */
    @JSONField(name = "award_spec_id")
    public String getAwardSpecId() {
        return mAwardSpecId;
    }

    /**
     * 属性“awardSpecUnit”的getter方法
     *
     * @return 属性“awardSpecUnit”的值
     */
    @JSONField(name = "award_spec_unit")
    public String getAwardSpecUnit() {
        return mAwardSpecUnit;
    }

    /**
     * 属性“awardSubType”的getter方法
     *
     * @return 属性“awardSubType”的值
     */
    @JSONField(name = "award_sub_type")
    public String getAwardSubType() {
        return mAwardSubType;
    }

    /**
     * 属性“awardType”的getter方法
     *
     * @return 属性“awardType”的值
     */
    @JSONField(name = "award_type")
    public String getAwardType() {
        return mAwardType;
    }

    /**
     * 属性“exchangeCode”的getter方法
     *
     * @return 属性“exchangeCode”的值
     */
    public String getExchangeCode() {
        // Returns whatever was last stored in mExchangeCode, either by the setter or by direct
        // assignment.
        return mExchangeCode;
    }

    /**
     * 属性“exchangeRelationList”的getter方法
     *
     * @return 属性“exchangeRelationList”的值
     */
    @JSONField(name = "award_spec_exchange_relation")
    public List<ExchangeRelationEntity> getExchangeRelationList() {
        return mExchangeRelationList;
    }

    /**
     * 属性“faceValue”的getter方法
     *
     * @return 属性“faceValue”的值
     */
    @JSONField(name = "face_value")
    public String getFaceValue() {
        return mFaceValue;
    }

    /**
     * 属性“itemPicture”的getter方法
     *
     * @return 属性“itemPicture”的值
     */
    @JSONField(name = "item_picture")
    public String getItemPicture() {
        return mItemPicture;
    }

    /**
     * 属性“num”的getter方法
     *
     * @return 属性“num”的值
     */
    @JSONField(name = "num")
    public int getNum() {
        // Returns the stored count, which is 0 when num was absent.
        return mNum;
    }

    /**
     * 属性“pictureInfoList”的getter方法
     *
     * @return 属性“pictureInfoList”的值
     */
    @JSONField(name = "pic_info")
    public List<PictureInfoEntity> getPictureInfoList() {
        // Returns the same list reference as the field, not a copy.
        return mPictureInfoList;
    }

    /**
     * 属性“productKey”的getter方法
     *
     * @return 属性“productKey”的值
     */
    @JSONField(name = "product_key")
    public String getProductKey() {
        return mProductKey;
    }

    /**
     * 属性“ticketType”的getter方法
     *
     * @return 属性“ticketType”的值
     */
    @JSONField(name = "ticket_type")
    public String getTicketType() {
        return mTicketType;
    }

    /**
     * 属性“awardDescription”的setter方法
     *
     * @param awardDescription 属性“awardDescription”的值
     */
    @JSONField(name = "award_description")
    public void setAwardDescription(String awardDescription) {
        mAwardDescription = awardDescription;
    }

    /**
     * 属性“awardId”的setter方法
     *
     * @param awardId 属性“awardId”的值
     */
    @JSONField(name = "award_id")
    public void setAwardId(String awardId) {
        mAwardId = awardId;
    }

    /**
     * 属性“awardName”的setter方法
     *
     * @param awardName 属性“awardName”的值
     */
    @JSONField(name = "award_name")
    public void setAwardName(String awardName) {
        mAwardName = awardName;
    }

    /**
     * 属性“awardSpecDetailUrl”的setter方法
     *
     * @param awardSpecDetailUrl 属性“awardSpecDetailUrl”的值
     */
    @JSONField(name = "award_spec_detail_url")
    public void setAwardSpecDetailUrl(String awardSpecDetailUrl) {
        mAwardSpecDetailUrl = awardSpecDetailUrl;
    }

    /**
     * 属性“awardSpecId”的setter方法
     *
     * @param awardSpecId 属性“awardSpecId”的值
     */
    @JSONField(name = "award_spec_id")
    public void setAwardSpecId(String awardSpecId) {
        // Replaces the spec id only, so the unit and detail URL keep their old values.
        mAwardSpecId = awardSpecId;
    }

    /**
     * 属性“awardSpecUnit”的setter方法
     *
     * @param awardSpecUnit 属性“awardSpecUnit”的值
     */
    @JSONField(name = "award_spec_unit")
    public void setAwardSpecUnit(String awardSpecUnit) {
        mAwardSpecUnit = awardSpecUnit;
    }

    /**
     * 属性“awardSubType”的setter方法
     *
     * @param awardSubType 属性“awardSubType”的值
     */
    @JSONField(name = "award_sub_type")
    public void setAwardSubType(String awardSubType) {
        mAwardSubType = awardSubType;
    }

    /**
     * 属性“awardType”的setter方法
     *
     * @param awardType 属性“awardType”的值
     */
    @JSONField(name = "award_type")
    public void setAwardType(String awardType) {
        mAwardType = awardType;
    }

    /**
     * 属性“exchangeCode”的setter方法
     *
     * @param exchangeCode 属性“exchangeCode”的值
     */
    public void setExchangeCode(String exchangeCode) {
        mExchangeCode = exchangeCode;
    }

    /**
     * 属性“exchangeRelationList”的setter方法
     *
     * @param exchangeRelationList 属性“exchangeRelationList”的值
     */
    @JSONField(name = "award_spec_exchange_relation")
    public void setExchangeRelationList(List<ExchangeRelationEntity> exchangeRelationList) {
        // Stores the list reference as given, so later changes to the caller's list show here.
        mExchangeRelationList = exchangeRelationList;
    }

    /**
     * 属性“faceValue”的setter方法
     *
     * @param faceValue 属性“faceValue”的值
     */
    @JSONField(name = "face_value")
    public void setFaceValue(String faceValue) {
        // Stores the face value text as is, and no number format is required.
        mFaceValue = faceValue;
    }

    /**
     * 属性“itemPicture”的setter方法
     *
     * @param itemPicture 属性“itemPicture”的值
     */
    @JSONField(name = "item_picture")
    public void setItemPicture(String itemPicture) {
        mItemPicture = itemPicture;
    }

    /**
     * 属性“num”的setter方法
     *
     * @param num 属性“num”的值
     */
    @JSONField(name = "num")
    public void setNum(int num) {
        // Any int is accepted, including negatives, and no range is checked.
        mNum = num;
    }

    /**
     * 属性“pictureInfoList”的setter方法
     *
     * @param pictureInfoList 属性“pictureInfoList”的值
     */
    @JSONField(name = "pic_info")
    public void setPictureInfoList(List<PictureInfoEntity> pictureInfoList) {
        mPictureInfoList = pictureInfoList;
    }

    /**
     * 属性“productKey”的setter方法
     *
     * @param productKey 属性“productKey”的值
     */
    @JSONField(name = "product_key")
    public void setProductKey(String productKey) {
        mProductKey = productKey;
    }

    /**
     * 属性“ticketType”的setter方法
     *
     * @param ticketType 属性“ticketType”的值
     */
    @JSONField(name = "ticket_type")
    public void setTicketType(String ticketType) {
        mTicketType = ticketType;
    }

    /**
     * 兑换关系结构实体
     *
     */
    public static class ExchangeRelationEntity {
        /**
         * The exchange type id is kept as text under exchange_type_id.
         */
        @JSONField(name = "exchange_type_id")
        public String mExchangeTypeId;

        @JSONField(name = "exchange_type_name")
        public String mExchangeTypeName;

        /**
         * A list of AttributeDictionary entries under required_attrs, which is null when the key
         * is absent.
         */
        @JSONField(name = "required_attrs")
        public List<AttributeDictionary> mRequiredAttrs;

        /**
         * 属性“exchangeTypeId”的getter方法
         *
         * @return 属性“exchangeTypeId”的值
         */
        @JSONField(name = "exchange_type_id")
        public String getExchangeTypeId() {
            return mExchangeTypeId;
        }

        /**
         * 属性“exchangeTypeName”的getter方法
         *
         * @return 属性“exchangeTypeName”的值
         */
        @JSONField(name = "exchange_type_name")
        public String getExchangeTypeName() {
            return mExchangeTypeName;
        }

        /**
         * 属性“requiredAttrs”的getter方法
         *
         * @return 属性“requiredAttrs”的值
         */
        @JSONField(name = "required_attrs")
        public List<AttributeDictionary> getRequiredAttrs() {
            // Returns the stored list reference itself.
            return mRequiredAttrs;
        }

        /**
         * 属性“exchangeTypeId”的setter方法
         *
         * @param exchangeTypeId 属性“exchangeTypeId”的值
         */
        @JSONField(name = "exchange_type_id")
        public void setExchangeTypeId(String exchangeTypeId) {
            // Sets the id only, leaving exchange_type_name unchanged.
            mExchangeTypeId = exchangeTypeId;
        }

        /**
         * 属性“exchangeTypeName”的setter方法
         *
         * @param exchangeTypeName 属性“exchangeTypeName”的值
         */
        @JSONField(name = "exchange_type_name")
        public void setExchangeTypeName(String exchangeTypeName) {
            mExchangeTypeName = exchangeTypeName;
        }

        /**
         * 属性“requiredAttrs”的setter方法
         *
         * @param requiredAttrs 属性“requiredAttrs”的值
         */
        @JSONField(name = "required_attrs")
        public void setRequiredAttrs(List<AttributeDictionary> requiredAttrs) {
            // Accepts null, which getRequiredAttrs then returns.
            mRequiredAttrs = requiredAttrs;
        }

        /**
         * 属性字典
         *
         */
        public static class AttributeDictionary {
            @JSONField(name = "id")
            public String mId;

            /**
             * The attribute key is text under key, and nothing here ties it to the id or name.
             */
            @JSONField(name = "key")
            public String mKey;

            /**
             * The attribute name sits under the JSON key name, separate from the key above.
             */
            @JSONField(name = "name")
            public String mName;

            /**
             * The privacy level stays raw text under privacy_level, and no levels are interpreted
             * in this class.
             */
            @JSONField(name = "privacy_level")
            public String mPrivacyLevel;

            /**
             * The value type is raw text under value_type, and nothing here converts values
             * according to it.
             */
            @JSONField(name = "value_type")
            public String mValueType;

            /**
             * 属性“id”的getter方法
             *
             * @return 属性“id”的值
             */
            public String getId() {
                return mId;
            }

            /**
             * 属性“key”的getter方法
             *
             * @return 属性“key”的值
             */
            public String getKey() {
                return mKey;
            }

            /**
             * 属性“name”的getter方法
             *
             * @return 属性“name”的值
             */
            public String getName() {
                return mName;
            }

            /**
             * 属性“privacyLevel”的getter方法
             *
             * @return 属性“privacyLevel”的值
             */
            public String getPrivacyLevel() {
                return mPrivacyLevel;
            }

            /**
             * 属性“valueType”的getter方法
             *
             * @return 属性“valueType”的值
             */
            public String getValueType() {
                return mValueType;
            }

            /**
             * 属性“id”的setter方法
             *
             * @param id 属性“id”的值
             */
            public void setId(String id) {
                mId = id;
            }

            /**
             * 属性“key”的setter方法
             *
             * @param key 属性“key”的值
             */
            public void setKey(String key) {
                mKey = key;
            }

            /**
             * 属性“name”的setter方法
             *
             * @param name 属性“name”的值
             */
            public void setName(String name) {
                mName = name;
            }

            /**
             * 属性“privacyLevel”的setter方法
             *
             * @param privacyLevel 属性“privacyLevel”的值
             */
            public void setPrivacyLevel(String privacyLevel) {
                mPrivacyLevel = privacyLevel;
            }

            /**
             * 属性“valueType”的setter方法
             *
             * @param valueType 属性“valueType”的值
             */
            public void setValueType(String valueType) {
                // Stores the value type as given, with no check against any list of types.
                mValueType = valueType;
            }
        }
    }
}
