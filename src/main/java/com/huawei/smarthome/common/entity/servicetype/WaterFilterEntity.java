/*
 * Holds a water purifier filter's number, remaining days and remaining-life level as ints.
 * fastjson reads them through the @JSONField names, and parseJsonData fills them from an org.json
 * object. The key constants match those annotation names, and parsing keeps any field whose key is
 * missing.
 */
package com.huawei.smarthome.common.entity.servicetype;

import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONObject;

/**
 * 净水机
 *
 */
public class WaterFilterEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 1600093204731306765L;

    public static final String FILTER_NUMBER = "filterNumber";

    public static final String LEFT_LIFE = "leftLife";

    public static final String LEFT_LIFE_PERCENT = "leftLifePercent";

    /**
     * 滤芯编号-滤芯二维码"F-"后面的数字。默认值为0，表示"未知"或"恢复默认滤芯"
     */
    @JSONField(name = "filterNumber")
    public int mFilterNumber;

    /**
     * 滤芯剩余使用天数
     */
    @JSONField(name = "leftLife")
    public int mLeftLife;

    /**
     * 剩余1-10，表示百分之10-100剩余，表示剩余10%滤芯需要更换；0：滤芯剩余失效
     */
    @JSONField(name = "leftLifePercent")
    public int mLeftLifePercent;

    /**
     * 滤芯编号-滤芯二维码"F-"后面的数字。默认值为0，表示"未知"或"恢复默认滤芯"
     *
     * @return 滤芯编号
     */
    @JSONField(name = "filterNumber")
    public int getFilterNumber() {
        // Zero serves both as unset and as the restored default filter, so a fresh object and one
        // reset on the device look the same.
        return mFilterNumber;
    }

    /**
     * 滤芯剩余使用天数
     *
     * @return 滤芯剩余使用天数
     */
    @JSONField(name = "leftLife")
    public int getLeftLife() {
        return mLeftLife;
    }

    /**
     * 剩余1-10，表示百分之10-100剩余，表示剩余10%滤芯需要更换；0：滤芯剩余失效
     *
     * @return 剩余使用天数百分比
     */
    @JSONField(name = "leftLifePercent")
    public int getLeftLifePercent() {
        // A stored level turns into a percentage when multiplied by ten, so 3 means 30%. Neither
        // the setter nor the parser limits it to 0 to 10.
        return mLeftLifePercent;
    }

    /**
     * 设置滤芯编号
     *
     * @param filterNumber 滤芯编号
     */
    @JSONField(name = "filterNumber")
    public void setFilterNumber(int filterNumber) {
        this.mFilterNumber = filterNumber;
    }

    /**
     * 设置剩余使用天数
     *
     * @param leftLife 剩余使用天数
     */
    @JSONField(name = "leftLife")
    public void setLeftLife(int leftLife) {
        // Remaining days and the life level are stored separately, so nothing keeps them
        // consistent after separate updates.
        this.mLeftLife = leftLife;
    }

    /**
     * 设置剩余使用天数百分比
     *
     * @param leftLifePercent 剩余使用天数百分比
     */
    @JSONField(name = "leftLifePercent")
    public void setLeftLifePercent(int leftLifePercent) {
        this.mLeftLifePercent = leftLifePercent;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        // A null object leaves all three fields as they were, and the method still returns this
        // for chaining.
        if (jsonObject != null) {
            //滤芯编号-滤芯二维码"F-"后面的数字。默认值为0，表示"未知"或"恢复默认滤芯"
            mFilterNumber = jsonObject.optInt(FILTER_NUMBER, mFilterNumber);
            //滤芯剩余使用天数
            mLeftLife = jsonObject.optInt(LEFT_LIFE, mLeftLife);
            //剩余1-10，表示百分之10-100剩余，表示剩余10%滤芯需要更换；0：滤芯剩余失效;
            mLeftLifePercent = jsonObject.optInt(LEFT_LIFE_PERCENT, mLeftLifePercent);
        }
        return this;
    }
}
