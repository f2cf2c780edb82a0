/*
 * Describes a device service as Serializable beans bound by fastjson: a service id, a service type
 * and a list of characteristics. Each characteristic carries a name, a type, min/max/step and
 * max-length integers, a method, a unit, an enum list, and its own list of child characteristics.
 * This makes the structure a tree of any depth. JSON keys come from @JSONField on every field and
 * its getter and setter. Values are stored as given, with no checks between min, max and step;
 * missing ints stay 0 and missing strings and lists stay null.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * ServiceInfo class.
 */
public class ServiceInfo implements Serializable {
    /**
     * Changing this value breaks reading of ServiceInfo objects serialized earlier.
     */
    public static final long serialVersionUID = 1124155409574101201L;

    @JSONField(name = "serviceId")
    public String mServiceId;

    @JSONField(name = "serviceType")
    public String mServiceType;

    /**
     * Null rather than empty when the JSON has no "characteristics" key.
     */
    @JSONField(name = "characteristics")
    public List<CharacteristicInfo> mCharacteristics;

    @JSONField(name = "serviceId")
    public String getServiceId() {
        return mServiceId;
    }

    @JSONField(name = "serviceId")
    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    @JSONField(name = "serviceType")
    public String getServiceType() {
        return mServiceType;
    }

    @JSONField(name = "serviceType")
    public void setServiceType(String serviceType) {
        this.mServiceType = serviceType;
    }

    @JSONField(name = "characteristics")
    public List<CharacteristicInfo> getCharacteristics() {
        return mCharacteristics;
    }

    /**
     * Stores the caller's list reference as-is, so later changes the caller makes to that list
     * show up here.
     */
    @JSONField(name = "characteristics")
    public void setCharacteristics(List<CharacteristicInfo> mCharacteristics) {
        this.mCharacteristics = mCharacteristics;
    }

    @Override
    public String toString() {
        // Nested characteristics are printed through List.toString, which calls
        // CharacteristicInfo.toString on each element, so the whole tree is written out.
        return "ServiceInfo{"
                + "serviceId='" + mServiceId + '\''
                + ", serviceType='" + mServiceType + '\''
                + ", characteristics=" + mCharacteristics
                + '}';
    }

    /**
     * CharacteristicInfo class.
     */
    public static class CharacteristicInfo implements Serializable {
        /**
         * Serialization identifier for the nested class, kept separate from the outer class's.
         */
        public static final long serialVersionUID = 7322765828337185178L;

        @JSONField(name = "characteristicName")
        public String mCharacteristicName;

        @JSONField(name = "characteristicType")
        public String mCharacteristicType;

        /**
         * Stored as an int, so a fractional JSON bound cannot be held exactly. An absent "min"
         * reads as 0, the same as an explicit 0.
         */
        @JSONField(name = "min")
        public int mMin;

        /**
         * Nothing checks that max is at least min; for example, min 10 and max 5 are both kept as
         * given.
         */
        @JSONField(name = "max")
        public int mMax;

        /**
         * A missing "step" leaves 0, so code that divides a range by this value must handle 0
         * itself.
         */
        @JSONField(name = "step")
        public int mStep;

        /**
         * Defaults to 0 when the JSON has no "maxLength" key.
         */
        @JSONField(name = "maxLength")
        public int mMaxLength;

        @JSONField(name = "method")
        public String mMethod;

        @JSONField(name = "unit")
        public String mUnit;

        /**
         * Holds child characteristics of the same class. Binding recurses as deep as the JSON
         * nests, and leaf nodes keep null here.
         */
        @JSONField(name = "properties")
        public List<CharacteristicInfo> mProperties;

        /**
         * Null when no "enumList" key is present; the element type's structure is not used by this
         * class.
         */
        @JSONField(name = "enumList")
        public List<CommonDbEnumInfo> mEnumList;

        @JSONField(name = "characteristicName")
        public String getCharacteristicName() {
            return mCharacteristicName;
        }

        @JSONField(name = "characteristicName")
        public void setCharacteristicName(String caName) {
            this.mCharacteristicName = caName;
        }

        @JSONField(name = "characteristicType")
        public String getCharacteristicType() {
            return mCharacteristicType;
        }

        @JSONField(name = "characteristicType")
        public void setCharacteristicType(String caType) {
            this.mCharacteristicType = caType;
        }

        @JSONField(name = "min")
        public int getMin() {
            return mMin;
        }

        @JSONField(name = "min")
        public void setMin(int min) {
            this.mMin = min;
        }

        @JSONField(name = "max")
        public int getMax() {
            return mMax;
        }

        @JSONField(name = "max")
        public void setMax(int max) {
            this.mMax = max;
        }

        @JSONField(name = "step")
        public int getStep() {
            return mStep;
        }

        @JSONField(name = "step")
        public void setStep(int step) {
            this.mStep = step;
        }

        @JSONField(name = "maxLength")
        public int getMaxLength() {
            return mMaxLength;
        }

        @JSONField(name = "maxLength")
        public void setMaxLength(int mMaxLength) {
            this.mMaxLength = mMaxLength;
        }

        @JSONField(name = "method")
        public String getMethod() {
            return mMethod;
        }

        @JSONField(name = "method")
        public void setMethod(String method) {
            this.mMethod = method;
        }

        @JSONField(name = "unit")
        public String getUnit() {
            return mUnit;
        }

        @JSONField(name = "unit")
        public void setUnit(String unit) {
            this.mUnit = unit;
        }

        @JSONField(name = "properties")
        public List<CharacteristicInfo> getProperties() {
            return mProperties;
        }

        /**
         * Replaces the whole child list; passing null removes all nested characteristics.
         */
        @JSONField(name = "properties")
        public void setProperties(List<CharacteristicInfo> propList) {
            mProperties = propList;
        }

        @JSONField(name = "enumList")
        public List<CommonDbEnumInfo> getEnumList() {
            return mEnumList;
        }

        @JSONField(name = "enumList")
        public void setEnumList(List<CommonDbEnumInfo> enumList) {
            mEnumList = enumList;
        }

        @Override
        public String toString() {
            // A StringBuilder appends each part in turn; null strings and lists are appended as
            // the text "null".
            StringBuilder builder = new StringBuilder();
            builder.append("CharacteristicInfo{");
            builder.append("characteristicName='");
            builder.append(mCharacteristicName);
            builder.append('\'');
            builder.append(", characteristicType='");
            builder.append(mCharacteristicType);
            builder.append('\'');
            builder.append(", min=");
            builder.append(mMin);
            builder.append(", max=");
            builder.append(mMax);
            builder.append(", step=");
            builder.append(mStep);
            builder.append(", maxLength=");
            builder.append(mMaxLength);
            builder.append(", method='");
            builder.append(mMethod);
            builder.append('\'');
            // mUnit is printed under the label "uint" in this output.
            builder.append(", uint='");
            builder.append(mUnit);
            builder.append('\'');
            // Appending the list calls each child's toString, so one call prints every nested
            // level.
            builder.append(", properties=");
            builder.append(mProperties);
            builder.append(", enumList=");
            builder.append(mEnumList);
            builder.append('}');
            return builder.toString();
        }
    }
}
