/*
 * Binds a device profile received as JSON. It holds identity strings for the product, model,
 * device type and manufacturer in base and English forms, UI and plugin hints, integer flags, and
 * lists of services, quick menus and supported device types. Nested AuthInfo and UriInfo objects
 * are held by reference, and UriInfo chooses between a generic and an Android-specific link when
 * read. Fields are public and accessors neither copy nor check, so lists handed in or out are
 * shared with the caller. The whole object graph implements Serializable so a profile can pass
 * through Java serialization.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.io.Serializable;
import java.util.List;

public class DeviceProfile implements Serializable {
    /**
     * The voiceControl value that means voice control is supported; isSupportVoiceControl compares
     * against the same value, 1.
     */
    public static final int SUPPORT_VOICE_CONTROL_VALUE = 1;
    /**
     * Fixed so stored serialized profiles keep reading back; changing it breaks deserialization of
     * older data.
     */
    public static final long serialVersionUID = -6445505403206209160L;

    /**
     * Integer flags such as this one, autoUpdate and voiceControl are primitive, so an absent key
     * reads as 0.
     */
    @JSONField(name = "allowToDetail")
    public int mAllowToDetail;

    /**
     * Null when the JSON has no authInfo object; getAuthInfo then returns null.
     */
    @JSONField(name = "authInfo")
    public AuthInfo mAuthInfo;

    @JSONField(name = "autoUpdate")
    public int mAutoUpdate;

    @JSONField(name = "deviceModel")
    public String mDeviceModel;

    @JSONField(name = "deviceName")
    public String mDeviceName;

    @JSONField(name = "deviceNameEn")
    public String mDeviceNameEn;

    @JSONField(name = "deviceTypeId")
    public String mDeviceTypeId;

    @JSONField(name = "deviceTypeName")
    public String mDeviceTypeName;

    @JSONField(name = "deviceTypeNameEn")
    public String mDeviceTypeNameEn;

    @JSONField(name = "manufacturerId")
    public String mManufacturerId;

    @JSONField(name = "manufacturerName")
    public String mManufacturerName;

    @JSONField(name = "manufacturerNameEn")
    public String mManufacturerNameEn;

    @JSONField(name = "offeringCode")
    public String mOfferingCode;

    @JSONField(name = "pageType")
    public String mPageType;

    @JSONField(name = "pluginTag")
    public String mPluginTag;

    /**
     * The JSON key is prodId while the Java names say productId. Renaming the field or its
     * accessors keeps binding only if the annotation value stays prodId.
     */
    @JSONField(name = "prodId")
    public String mProductId;

    @JSONField(name = "protocolType")
    public String mProtocolType;

    /**
     * Key is lower-case quickmenu, matching getQuickmenu and setQuickmenu rather than the field
     * name.
     */
    @JSONField(name = "quickmenu")
    public List<QuickMenuInfo> mQuickMenus;

    @JSONField(name = "services")
    public List<ServiceInfo> mServices;

    /**
     * Unannotated field. Its JSON key, supportANC, comes only from the annotations on
     * getSupportAnc and setSupportAnc, so those two must keep that exact case.
     */
    public int mSupportAnc;

    /**
     * Bound to the supportDevType key; the field name differs from both the key and the accessors,
     * so search by key when tracing it.
     */
    @JSONField(name = "supportDevType")
    public List<String> mSupportList;

    @JSONField(name = "uiType")
    public String mUiType;

    /**
     * Null when the JSON has no uriInfo object, so callers reading the link through getUriInfo
     * must check for null first.
     */
    @JSONField(name = "uriInfo")
    public UriInfo mUriInfo;

    @JSONField(name = "voiceControl")
    public int mVoiceControl;

    /**
     * Static nested holder for a profile's link. It has its own serialVersionUID because Java
     * serialization checks each class in the graph.
     */
    public static class UriInfo implements Serializable {
        public static final long serialVersionUID = 3377010754836169417L;

        @JSONField(name = "secure")
        public String mSecure;

        @JSONField(name = "uri")
        public String mUri;

        @JSONField(name = "uriAndroid")
        public String mUriAndroid;

        /**
         * secure is kept as a string and is not parsed or interpreted here.
         */
        @JSONField(name = "secure")
        public String getSecure() {
            return this.mSecure;
        }

        @JSONField(name = "uri")
        public String getUri() {
            // Prefers the Android link: a non-empty uriAndroid wins, and a null or empty one falls
            // back to uri. For example, uriAndroid null with uri "a" returns "a", while uriAndroid
            // "b" returns "b" whatever uri holds. Because this getter carries the uri key,
            // serializing writes the preferred link under uri.
            if (!TextUtils.isEmpty(this.mUriAndroid)) {
                return this.mUriAndroid;
            }
            return this.mUri;
        }

        @JSONField(name = "uriAndroid")
        public String getUriAndroid() {
            // Returns the raw stored value, without the fallback that getUri applies.
            return this.mUriAndroid;
        }

        @JSONField(name = "secure")
        public void setSecure(String secure) {
            this.mSecure = secure;
        }

        @JSONField(name = "uri")
        public void setUri(String uri) {
            this.mUri = uri;
        }

        @JSONField(name = "uriAndroid")
        public void setUriAndroid(String uriAndroid) {
            this.mUriAndroid = uriAndroid;
        }

        @Override
        public String toString() {
            // uriAndroid passes through Log.fuzzy before printing, while uri and secure are
            // printed as stored.
            StringBuilder sb = new StringBuilder("UriInfo{");
            sb.append("uri='");
            sb.append(this.mUri);
            sb.append('\'');
            sb.append(", secure='");
            sb.append(this.mSecure);
            sb.append('\'');
            sb.append(", uriAndroid='");
            sb.append(Log.fuzzy(this.mUriAndroid));
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    @JSONField(name = "allowToDetail")
    public int getAllowToDetail() {
        return this.mAllowToDetail;
    }

    @JSONField(name = "authInfo")
    public AuthInfo getAuthInfo() {
        return this.mAuthInfo;
    }

    @JSONField(name = "autoUpdate")
    public int getAutoUpdate() {
        return this.mAutoUpdate;
    }

    @JSONField(name = "deviceModel")
    public String getDeviceModel() {
        return this.mDeviceModel;
    }

    @JSONField(name = "deviceName")
    public String getDeviceName() {
        return this.mDeviceName;
    }

    @JSONField(name = "deviceNameEn")
    public String getDeviceNameEn() {
        return this.mDeviceNameEn;
    }

    @JSONField(name = "deviceTypeId")
    public String getDeviceTypeId() {
        return this.mDeviceTypeId;
    }

    @JSONField(name = "deviceTypeName")
    public String getDeviceTypeName() {
        return this.mDeviceTypeName;
    }

    @JSONField(name = "deviceTypeNameEn")
    public String getDeviceTypeNameEn() {
        return this.mDeviceTypeNameEn;
    }

    @JSONField(name = "manufacturerId")
    public String getManufacturerId() {
        return this.mManufacturerId;
    }

    @JSONField(name = "manufacturerName")
    public String getManufacturerName() {
        return this.mManufacturerName;
    }

    @JSONField(name = "manufacturerNameEn")
    public String getManufacturerNameEn() {
        return this.mManufacturerNameEn;
    }

    @JSONField(name = "offeringCode")
    public String getOfferingCode() {
        return this.mOfferingCode;
    }

    @JSONField(name = "pageType")
    public String getPageType() {
        return this.mPageType;
    }

    @JSONField(name = "pluginTag")
    public String getPluginTag() {
        return this.mPluginTag;
    }

    @JSONField(name = "prodId")
    public String getProductId() {
        return this.mProductId;
    }

    @JSONField(name = "protocolType")
    public String getProtocolType() {
        return this.mProtocolType;
    }

    @JSONField(name = "quickmenu")
    public List<QuickMenuInfo> getQuickmenu() {
        return this.mQuickMenus;
    }

    @JSONField(name = "services")
    public List<ServiceInfo> getServices() {
        return this.mServices;
    }

    @JSONField(name = "supportANC")
    public int getSupportAnc() {
        return this.mSupportAnc;
    }

    @JSONField(name = "supportDevType")
    public List<String> getSupportDevType() {
        return this.mSupportList;
    }

    @JSONField(name = "uiType")
    public String getUiType() {
        return this.mUiType;
    }

    @JSONField(name = "uriInfo")
    public UriInfo getUriInfo() {
        return this.mUriInfo;
    }

    @JSONField(name = "voiceControl")
    public int getVoiceControl() {
        return this.mVoiceControl;
    }

    /**
     * True only when voiceControl is exactly 1; any other value, including the default 0 for a
     * missing key, means not supported.
     */
    public boolean isSupportVoiceControl() {
        return this.mVoiceControl == 1;
    }

    @JSONField(name = "allowToDetail")
    public void setAllowToDetail(int allowToDetail) {
        this.mAllowToDetail = allowToDetail;
    }

    @JSONField(name = "authInfo")
    public void setAuthInfo(AuthInfo authInfo) {
        this.mAuthInfo = authInfo;
    }

    @JSONField(name = "autoUpdate")
    public void setAutoUpdate(int autoUpdate) {
        this.mAutoUpdate = autoUpdate;
    }

    @JSONField(name = "deviceModel")
    public void setDeviceModel(String deviceModel) {
        this.mDeviceModel = deviceModel;
    }

    @JSONField(name = "deviceName")
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    @JSONField(name = "deviceNameEn")
    public void setDeviceNameEn(String deviceNameEn) {
        this.mDeviceNameEn = deviceNameEn;
    }

    @JSONField(name = "deviceTypeId")
    public void setDeviceTypeId(String deviceTypeId) {
        this.mDeviceTypeId = deviceTypeId;
    }

    @JSONField(name = "deviceTypeName")
    public void setDeviceTypeName(String deviceTypeName) {
        this.mDeviceTypeName = deviceTypeName;
    }

    @JSONField(name = "deviceTypeNameEn")
    public void setDeviceTypeNameEn(String deviceTypeNameEn) {
        this.mDeviceTypeNameEn = deviceTypeNameEn;
    }

    @JSONField(name = "manufacturerId")
    public void setManufacturerId(String manufacturerId) {
        this.mManufacturerId = manufacturerId;
    }

    @JSONField(name = "manufacturerName")
    public void setManufacturerName(String manufacturerName) {
        this.mManufacturerName = manufacturerName;
    }

    @JSONField(name = "manufacturerNameEn")
    public void setManufacturerNameEn(String manufacturerNameEn) {
        this.mManufacturerNameEn = manufacturerNameEn;
    }

    @JSONField(name = "offeringCode")
    public void setOfferingCode(String offeringCode) {
        this.mOfferingCode = offeringCode;
    }

    @JSONField(name = "pageType")
    public void setPageType(String pageType) {
        this.mPageType = pageType;
    }

    @JSONField(name = "pluginTag")
    public void setPluginTag(String pluginTag) {
        this.mPluginTag = pluginTag;
    }

    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    @JSONField(name = "protocolType")
    public void setProtocolType(String protocolType) {
        this.mProtocolType = protocolType;
    }

    @JSONField(name = "quickmenu")
    public void setQuickmenu(List<QuickMenuInfo> quickmenu) {
        this.mQuickMenus = quickmenu;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this profile; the
     * same holds for the other list setters.
     */
    @JSONField(name = "services")
    public void setServices(List<ServiceInfo> services) {
        this.mServices = services;
    }

    @JSONField(name = "supportANC")
    public void setSupportAnc(int supportAnc) {
        this.mSupportAnc = supportAnc;
    }

    @JSONField(name = "supportDevType")
    public void setSupportDevType(List<String> supportDevType) {
        this.mSupportList = supportDevType;
    }

    @JSONField(name = "uiType")
    public void setUiType(String uiType) {
        this.mUiType = uiType;
    }

    @JSONField(name = "uriInfo")
    public void setUriInfo(UriInfo uriInfo) {
        this.mUriInfo = uriInfo;
    }

    @JSONField(name = "voiceControl")
    public void setVoiceControl(int voiceControl) {
        this.mVoiceControl = voiceControl;
    }

    @Override
    public String toString() {
        // Prints the identity fields, then services, quick menus, uriInfo and authInfo through
        // their own toString, then the integer flags, offeringCode and pluginTag. pageType,
        // supportDevType and supportANC are left out of the string.
        StringBuilder sb = new StringBuilder("DeviceProfile{");
        sb.append("prodId='");
        sb.append(this.mProductId);
        sb.append('\'');
        sb.append(", deviceModel='");
        sb.append(this.mDeviceModel);
        sb.append('\'');
        sb.append(", deviceTypeId='");
        sb.append(this.mDeviceTypeId);
        sb.append('\'');
        sb.append(", deviceTypeName='");
        sb.append(this.mDeviceTypeName);
        sb.append('\'');
        sb.append(", deviceTypeNameEn='");
        sb.append(this.mDeviceTypeNameEn);
        sb.append('\'');
        sb.append(", deviceName='");
        sb.append(this.mDeviceName);
        sb.append('\'');
        sb.append(", deviceNameEn='");
        sb.append(this.mDeviceNameEn);
        sb.append('\'');
        sb.append(", manufacturerId='");
        sb.append(this.mManufacturerId);
        sb.append('\'');
        sb.append(", manufacturerName='");
        sb.append(this.mManufacturerName);
        sb.append('\'');
        sb.append(", manufacturerNameEn='");
        sb.append(this.mManufacturerNameEn);
        sb.append('\'');
        sb.append(", protocolType='");
        sb.append(this.mProtocolType);
        sb.append('\'');
        sb.append(", services='");
        sb.append(this.mServices);
        sb.append('\'');
        sb.append(", quickmenu='");
        sb.append(this.mQuickMenus);
        sb.append('\'');
        sb.append(", uiType='");
        sb.append(this.mUiType);
        sb.append('\'');
        sb.append(", uriInfo='");
        sb.append(this.mUriInfo);
        sb.append('\'');
        sb.append(", authInfo=");
        // authInfo prints through AuthInfo.toString, which passes its appId and scope through
        // Log.fuzzy.
        sb.append(this.mAuthInfo);
        sb.append('\'');
        sb.append(", autoUpdate='");
        sb.append(this.mAutoUpdate);
        sb.append('\'');
        sb.append(", voiceControl='");
        sb.append(this.mVoiceControl);
        sb.append('\'');
        sb.append(", allowToDetail='");
        sb.append(this.mAllowToDetail);
        sb.append('\'');
        sb.append(", offeringCode='");
        sb.append(this.mOfferingCode);
        sb.append('\'');
        sb.append('}');
        sb.append(", pluginTag='");
        sb.append(this.mPluginTag);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
