/*
 * Holds a product id and a base-config string as a Serializable, Cloneable record whose fields and
 * accessors carry the same fastjson names, so the JSON keys stay id, productId and
 * pluginBaseConfig whichever side fastjson binds. toString passes the config through
 * SecurityHelper.maskSensitive, and clone falls back to a hand copy when Object.clone does not
 * give back this type.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import cafebabe.Logger;
import cafebabe.SecurityHelper;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Plugin config table
 *
 */
public class PluginConfigTable implements Serializable, Cloneable {
    /**
     * Fixed so serialized instances keep matching this class; a different value makes earlier
     * serialized data fail to load.
     */
    public static final long serialVersionUID = 3229437275156182296L;
    public static final String TAG = PluginConfigTable.class.getSimpleName();

    @JSONField(name = "id")
    public int mId;

    @JSONField(name = "productId")
    public String mProductId;

    @JSONField(name = "pluginBaseConfig")
    public String mPluginBaseConfig;

    /**
     * getId
     *
     * @return id
     */
    @JSONField(name = "id")
    public int getId() {
        return mId;
    }

    /**
     * getPluginBaseConfig
     *
     * @return PluginBaseConfig
     */
    @JSONField(name = "pluginBaseConfig")
    public String getPluginBaseConfig() {
        return mPluginBaseConfig;
    }

    /**
     * getProductId
     *
     * @return ProductId
     */
    @JSONField(name = "productId")
    public String getProductId() {
        return mProductId;
    }

    /**
     * setId
     *
     * @param id id
     */
    @JSONField(name = "id")
    public void setId(int id) {
        mId = id;
    }

    /**
     * setPluginBaseConfig
     *
     * @param pluginBaseConfig pluginBaseConfig
     */
    @JSONField(name = "pluginBaseConfig")
    public void setPluginBaseConfig(String pluginBaseConfig) {
        mPluginBaseConfig = pluginBaseConfig;
    }

    /**
     * setProductId
     *
     * @param productId productId
     */
    @JSONField(name = "productId")
    public void setProductId(String productId) {
        mProductId = productId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PluginInfoTable{");
        builder.append("id=");
        builder.append(mId);
        builder.append('\'');
        builder.append(", productId='");
        builder.append(mProductId);
        builder.append('\'');
        builder.append(", pluginBaseConfig='");
        // Only the config string is masked; id and productId are written as they are.
        builder.append(SecurityHelper.maskSensitive(mPluginBaseConfig));
        builder.append('\'');

        return builder.toString();
    }

    @Override
    public PluginConfigTable clone() {
        // A shallow copy is enough because every field is an int or a String, neither of which can
        // be changed through the copy.
        Object clone = null;
        try {
            clone = super.clone();
            if (clone instanceof PluginConfigTable) {
                return (PluginConfigTable) clone;
            }
        } catch (CloneNotSupportedException exception) {
            Logger.error(true, TAG, "CloneNotSupportedException");
        }

        // Reached only when super.clone threw or returned another type; a field added to the class
        // must be copied here too, or this path leaves it at its default.
        PluginConfigTable pluginConfigTable = new PluginConfigTable();
        pluginConfigTable.mId = mId;
        pluginConfigTable.mProductId = mProductId;
        pluginConfigTable.mPluginBaseConfig = mPluginBaseConfig;

        return pluginConfigTable;
    }
}
