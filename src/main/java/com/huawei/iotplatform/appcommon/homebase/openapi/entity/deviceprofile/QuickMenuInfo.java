/*
 * Holds the quick-menu part of a device profile as a tree of Serializable beans that fastjson
 * binds to and from JSON, with JSON keys fixed by @JSONField on fields and on their accessors. The
 * top level groups a switch description, a list of content entries, an accessory block, an
 * extended-content block, an ANC integer and offline information. The nested static classes have
 * no logic beyond get/set and toString, and nothing is validated. Values absent from the JSON keep
 * Java defaults: null for objects and lists, 0 for ints.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * QuickMenu information.
 */
public class QuickMenuInfo implements Serializable {
    /**
     * Java serialization compares this value when reading a stored instance, so changing it makes
     * previously serialized QuickMenuInfo objects unreadable.
     */
    public static final long serialVersionUID = -1012347476159146915L;

    /**
     * The same key is repeated on the field, getter and setter so that fastjson uses "switchInfo"
     * whether it reads the public field or goes through the accessors.
     */
    @JSONField(name = "switchInfo")
    public SwitchInfo mSwitchInfo;

    /**
     * Stays null, not empty, when the JSON has no "content" key, so callers iterating it must
     * check for null first.
     */
    @JSONField(name = "content")
    public List<ContentInfo> mContent;

    /**
     * Carries the same type, battery and connection keys as ContentExtend, plus an ANC value.
     */
    @JSONField(name = "accessoryInfo")
    public AccessoryInfo mAccessoryInfo;

    /**
     * Its JSON keys are the same type/battery/connection set that AccessoryInfo uses, so the same
     * JSON fragment binds to either class.
     */
    @JSONField(name = "contentEx")
    public ContentExtend mContentEx;

    public int mAnc;

    /**
     * The getter and setter below use the same "offlineInfo" key, so serialized output stays
     * consistent with the field mapping.
     */
    @JSONField(name = "offlineInfo")
    public OfflineInfo mOfflineInfo;

    @JSONField(name = "switchInfo")
    public SwitchInfo getSwitchInfo() {
        return mSwitchInfo;
    }

    @JSONField(name = "switchInfo")
    public void setSwitchInfo(SwitchInfo mSwitchInfo) {
        this.mSwitchInfo = mSwitchInfo;
    }

    @JSONField(name = "content")
    public List<ContentInfo> getContent() {
        return mContent;
    }

    @JSONField(name = "content")
    public void setContent(List<ContentInfo> mContent) {
        this.mContent = mContent;
    }

    @JSONField(name = "accessoryInfo")
    public AccessoryInfo getAccessoryInfo() {
        return mAccessoryInfo;
    }

    @JSONField(name = "accessoryInfo")
    public void setAccessoryInfo(AccessoryInfo mAccessoryInfo) {
        this.mAccessoryInfo = mAccessoryInfo;
    }

    @JSONField(name = "contentEx")
    public ContentExtend getContentEx() {
        return mContentEx;
    }

    @JSONField(name = "contentEx")
    public void setContentEx(ContentExtend mContentEx) {
        this.mContentEx = mContentEx;
    }

    /**
     * The upper-case key "ANC" is set here, and the setter carries it too, so reads and writes use
     * the same key.
     */
    @JSONField(name = "ANC")
    public int getAnc() {
        return mAnc;
    }

    @JSONField(name = "ANC")
    public void setAnc(int mAnc) {
        this.mAnc = mAnc;
    }

    @JSONField(name = "offlineInfo")
    public OfflineInfo getOfflineInfo() {
        return mOfflineInfo;
    }

    /**
     * Replaces the whole offline block; passing null clears it.
     */
    @JSONField(name = "offlineInfo")
    public void setOfflineInfo(OfflineInfo offlineInfo) {
        mOfflineInfo = offlineInfo;
    }

    @Override
    public String toString() {
        // Prints only switch, content, accessory and extended content; ANC and offline information
        // are left out of this text. Null members print as "null".
        return "QuickMenuInfo{" +
                "switchInfo=" + mSwitchInfo +
                ", content=" + mContent +
                ", accessoryInfo=" + mAccessoryInfo +
                ", contentEx=" + mContentEx +
                '}';
    }

    /**
     * SwitchInfo class.
     */
    public static class SwitchInfo implements Serializable {
        /**
         * Serialization identifier for SwitchInfo; changing it makes earlier serialized SwitchInfo
         * data unreadable.
         */
        public static final long serialVersionUID = 2808376635120719165L;

        @JSONField(name = "path")
        public String mPath;

        /**
         * Typed as Object so whatever value fastjson produces for "on" is kept as-is: a number, a
         * string or a parsed JSON object. Callers must inspect the runtime type before using it.
         */
        @JSONField(name = "on")
        public Object mOn;

        /**
         * Same untyped handling as mOn, for the "off" key.
         */
        @JSONField(name = "off")
        public Object mOff;

        @JSONField(name = "path")
        public String getPath() {
            return mPath;
        }

        @JSONField(name = "path")
        public void setPath(String mPath) {
            this.mPath = mPath;
        }

        @JSONField(name = "on")
        public Object getOn() {
            return mOn;
        }

        @JSONField(name = "on")
        public void setOn(Object mOn) {
            this.mOn = mOn;
        }

        @JSONField(name = "off")
        public Object getOff() {
            return mOff;
        }

        @JSONField(name = "off")
        public void setOff(Object mOff) {
            this.mOff = mOff;
        }

        @Override
        public String toString() {
            // mOn and mOff are printed through their own toString, so a JSON object value appears
            // in its JSON text form.
            return "SwitchInfo{" +
                    "path='" + mPath + '\'' +
                    ", on=" + mOn +
                    ", off=" + mOff +
                    '}';
        }
    }

    /**
     * ContentInfo class.
     */
    public static class ContentInfo implements Serializable {
        public static final long serialVersionUID = 8557603946042460583L;

        /**
         * A null mText stays null after binding; toString then prints the literal text "null"
         * inside the quotes.
         */
        @JSONField(name = "text")
        public String mText;

        @JSONField(name = "icon")
        public String mIcon;

        /**
         * Kept as a raw string; nothing in this class interprets it or checks it against the
         * conditions list.
         */
        @JSONField(name = "logic")
        public String mLogic;

        /**
         * Null when the JSON has no "conditions" key. Each element's toString is used when this
         * entry is printed.
         */
        @JSONField(name = "conditions")
        public List<ConditionInfo> mConditions;

        @JSONField(name = "text")
        public String getText() {
            return mText;
        }

        @JSONField(name = "text")
        public void setText(String text) {
            mText = text;
        }

        @JSONField(name = "icon")
        public String getIcon() {
            return mIcon;
        }

        @JSONField(name = "icon")
        public void setIcon(String mIcon) {
            this.mIcon = mIcon;
        }

        @JSONField(name = "logic")
        public String getLogic() {
            return mLogic;
        }

        @JSONField(name = "logic")
        public void setLogic(String mLogic) {
            this.mLogic = mLogic;
        }

        @JSONField(name = "conditions")
        public List<ConditionInfo> getConditions() {
            return mConditions;
        }

        @JSONField(name = "conditions")
        public void setConditions(List<ConditionInfo> conditions) {
            mConditions = conditions;
        }

        @Override
        public String toString() {
            return "ContentInfo{" +
                    "text='" + mText + '\'' +
                    ", icon='" + mIcon + '\'' +
                    ", logic='" + mLogic + '\'' +
                    ", conditions=" + mConditions +
                    '}';
        }
    }

    /**
     * ContentExtend class
     */
    public static class ContentExtend implements Serializable {
        public static final long serialVersionUID = 3108662149654825684L;

        @JSONField(name = "type")
        public String mType;

        /**
         * Plain int, so a missing "battery" key reads as 0 and cannot be told apart from a
         * reported 0.
         */
        @JSONField(name = "battery")
        public int mBattery;

        /**
         * Same 0 default as battery when "connection" is absent.
         */
        @JSONField(name = "connection")
        public int mConnection;

        @JSONField(name = "type")
        public String getType() {
            return mType;
        }

        @JSONField(name = "type")
        public void setType(String type) {
            mType = type;
        }

        @JSONField(name = "battery")
        public int getBattery() {
            return mBattery;
        }

        @JSONField(name = "battery")
        public void setBattery(int battery) {
            mBattery = battery;
        }

        @JSONField(name = "connection")
        public int getConnection() {
            return mConnection;
        }

        @JSONField(name = "connection")
        public void setConnection(int connection) {
            mConnection = connection;
        }

        @Override
        public String toString() {
            // Builds the same shape as the other toString methods, for example
            // ContentExtend{type='x', battery=50, connection=1} for type "x", battery 50 and
            // connection 1.
            StringBuilder sb = new StringBuilder();
            sb.append("ContentExtend{");
            sb.append("type='").append(mType).append('\'');
            sb.append(", battery=").append(mBattery);
            sb.append(", connection=").append(mConnection);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * AccessoryInfo class
     */
    public static class AccessoryInfo implements Serializable {
        public static final long serialVersionUID = 3107441147586827623L;

        @JSONField(name = "type")
        public String mType;

        @JSONField(name = "battery")
        public int mBattery;

        @JSONField(name = "connection")
        public int mConnection;

        public int mAnc;

        @JSONField(name = "type")
        public String getType() {
            return mType;
        }

        @JSONField(name = "type")
        public void setType(String type) {
            mType = type;
        }

        @JSONField(name = "battery")
        public int getBattery() {
            return mBattery;
        }

        @JSONField(name = "battery")
        public void setBattery(int battery) {
            mBattery = battery;
        }

        @JSONField(name = "connection")
        public int getConnection() {
            return mConnection;
        }

        @JSONField(name = "connection")
        public void setConnection(int connection) {
            mConnection = connection;
        }

        /**
         * Uses the same "ANC" key as the top-level QuickMenuInfo getter, so the value can sit at
         * either level of the JSON.
         */
        @JSONField(name = "ANC")
        public int getAnc() {
            return mAnc;
        }

        @JSONField(name = "ANC")
        public void setAnc(int anc) {
            mAnc = anc;
        }

        @Override
        public String toString() {
            // ANC is not included in this output, so two accessories that differ only in ANC print
            // identically.
            StringBuilder sb = new StringBuilder();
            sb.append("AccessoryInfo{");
            sb.append("type='").append(mType).append('\'');
            sb.append(", battery=").append(mBattery);
            sb.append(", connection=").append(mConnection);
            sb.append('}');
            return sb.toString();
        }
    }
}
