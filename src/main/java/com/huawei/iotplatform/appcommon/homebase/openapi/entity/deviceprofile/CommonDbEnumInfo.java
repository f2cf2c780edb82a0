/*
 * Binds one enumerated choice of an attribute: its integer value, descriptions under the descCh
 * and descEn keys, and a list of related fields. Each RelatedField names an sid and carries a list
 * of Attribute objects, which may hold enum lists again. A profile's attribute tree therefore
 * nests through these two classes. Values are copied in and out by plain accessors with no checks.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CommonDbEnumInfo implements Serializable {
    /**
     * Fixed so stored serialized forms keep reading back; changing it breaks deserialization of
     * older data.
     */
    public static final long serialVersionUID = 4962986546132000788L;

    @JSONField(name = "descCh")
    public String mDescCh;

    @JSONField(name = "descEn")
    public String mDescEn;

    /**
     * Primitive int, so a missing enumVal key reads as 0 and cannot be told apart from a real 0.
     */
    @JSONField(name = "enumVal")
    public int mEnumVal;

    /**
     * Null when the key is absent; callers walking related fields must check before iterating.
     */
    @JSONField(name = "relatedFields")
    public List<RelatedField> mRelatedFields;

    @JSONField(name = "descCh")
    public String getDescCh() {
        return this.mDescCh;
    }

    @JSONField(name = "descEn")
    public String getDescEn() {
        return this.mDescEn;
    }

    @JSONField(name = "enumVal")
    public int getEnumVal() {
        return this.mEnumVal;
    }

    @JSONField(name = "relatedFields")
    public List<RelatedField> getRelatedFields() {
        return this.mRelatedFields;
    }

    @JSONField(name = "descCh")
    public void setDescCh(String descCh) {
        this.mDescCh = descCh;
    }

    @JSONField(name = "descEn")
    public void setDescEn(String descEn) {
        this.mDescEn = descEn;
    }

    @JSONField(name = "enumVal")
    public void setEnumVal(int enumVal) {
        this.mEnumVal = enumVal;
    }

    @JSONField(name = "relatedFields")
    public void setRelatedFields(List<RelatedField> relatedFields) {
        this.mRelatedFields = relatedFields;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CommonDbEnumInfo{");
        sb.append("enumVal=");
        sb.append(this.mEnumVal);
        sb.append(", descEn='");
        sb.append(this.mDescEn);
        sb.append('\'');
        sb.append(", descCh='");
        sb.append(this.mDescCh);
        sb.append('\'');
        sb.append(", relatedFields=");
        sb.append(this.mRelatedFields);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Static nested, so it can be created and deserialized without an enclosing CommonDbEnumInfo.
     * It needs its own Serializable and serialVersionUID because Java serialization checks every
     * object in the graph.
     */
    public static class RelatedField implements Serializable {
        public static final long serialVersionUID = 3601877869008626901L;

        @JSONField(name = "attributes")
        public List<Attribute> mAttributes;

        @JSONField(name = "sid")
        public String mSid;

        @JSONField(name = "attributes")
        public List<Attribute> getAttributes() {
            return this.mAttributes;
        }

        @JSONField(name = "sid")
        public String getSid() {
            return this.mSid;
        }

        @JSONField(name = "attributes")
        public void setAttributes(List<Attribute> attributes) {
            this.mAttributes = attributes;
        }

        @JSONField(name = "sid")
        public void setSid(String sid) {
            this.mSid = sid;
        }

        @Override
        public String toString() {
            // Prints the attributes list through each Attribute's toString, so nested enum lists
            // are printed in full.
            StringBuilder sb = new StringBuilder("RelatedField{");
            sb.append("sid='");
            sb.append(this.mSid);
            sb.append('\'');
            sb.append(", attributes=");
            sb.append(this.mAttributes);
            sb.append('}');
            return sb.toString();
        }
    }
}
