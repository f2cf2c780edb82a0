/*
 * Holds one row of the service-ability table as public fields with getters and setters.
 * AbilityDbManager fills it from query maps and turns it back into ContentValues. toString prints
 * every field but masks the subtype list through LogMasker.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

import cafebabe.LogMasker;

/**
 * 运营服务表实体
 */
public class AbilityTable {

    /**
     * Not set by AbilityDbManager's row conversion, which never reads _id.
     */
    public int mId;

    public int mTypeId;

    public String mTypeName;

    public String mDescribe;

    /**
     * Holds plain text: AbilityDbManager decrypts it when reading and encrypts it when writing.
     */
    public String mAbilityList;

    public String mSubTypeList;

    public String getAbilityList() {
        return mAbilityList;
    }

    public String getDescribe() {
        return mDescribe;
    }

    public int getId() {
        return mId;
    }

    public String getSubTypeList() {
        return mSubTypeList;
    }

    public int getTypeId() {
        return mTypeId;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public void setAbilityList(String abilityList) {
        this.mAbilityList = abilityList;
    }

    public void setDescribe(String describe) {
        this.mDescribe = describe;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setSubTypeList(String subTypeList) {
        this.mSubTypeList = subTypeList;
    }

    public void setTypeId(int typeId) {
        this.mTypeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.mTypeName = typeName;
    }

    @Override
    public String toString() {
        // Only mSubTypeList goes through LogMasker; mAbilityList and the other fields appear as
        // they are.
        return "AbilityTable{"
            + " mId='" + mId + '\''
            + ", mTypeId='" + mTypeId + '\''
            + ", mTypeName='" + mTypeName + '\''
            + ", mDescribe='" + mDescribe + '\''
            + ", mAbilityList='" + mAbilityList + '\''
            + ", mSubTypeList='" + LogMasker.maskSensitive(mSubTypeList) + '\''
            + '}';
    }
}
