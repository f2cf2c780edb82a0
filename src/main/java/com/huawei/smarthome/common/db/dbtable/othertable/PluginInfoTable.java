/*
 * Carries the description of one plugin, its identity, version, package and launch details, status
 * values and market display data, as a Serializable, Cloneable record that fastjson reads and
 * writes. Each public field and its getter and setter carry the same @JSONField name, so the JSON
 * key is the same whether fastjson goes through the field or the accessor. For productId and
 * installStatus that key differs from the Java name. The accessors only read or assign, with no
 * checks or copying. toString lists every field for logs, and clone returns a shallow copy with a
 * hand-written fallback that names every field.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import cafebabe.Logger;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Plugin info table
 *
 */
public class PluginInfoTable implements Serializable, Cloneable {
    /**
     * Fixed so serialized instances keep matching this class as fields change; a different value
     * makes previously serialized objects fail to deserialize.
     */
    public static final long serialVersionUID = 7673047969154598365L;
    /**
     * Log tag used only when Object.clone fails in clone.
     */
    public static final String TAG = PluginInfoTable.class.getSimpleName();

    /**
     * Primitive int, so an absent JSON key leaves 0 rather than null.
     */
    @JSONField(name = "id")
    public int mId;

    /**
     * Serialized under proId, not productId; JSON on both sides must use the short key, which
     * differs from the key PluginConfigTable uses for its product id.
     */
    @JSONField(name = "proId")
    public String mProductId;

    /**
     * Serialized under isInstalled but held as an int status, so the JSON value is a number, 0
     * when absent.
     */
    @JSONField(name = "isInstalled")
    public int mInstallStatus;

    /**
     * Kept apart from versionCode and versionName; nothing in this class ties the three together
     * or checks that they agree.
     */
    @JSONField(name = "version")
    public String mVersion;

    /**
     * Boxed Integer, unlike the int fields, so it stays null when JSON omits it; assigning that
     * null to an int, as with int code = getVersionCode(), throws NullPointerException.
     */
    @JSONField(name = "versionCode")
    public Integer mVersionCode;

    @JSONField(name = "fileName")
    public String mFileName;

    @JSONField(name = "packageName")
    public String mPackageName;

    @JSONField(name = "pluginName")
    public String mPluginName;

    @JSONField(name = "launcherClassName")
    public String mLauncherClassName;

    /**
     * Also a nullable Integer, so the same null unboxing rule as versionCode applies.
     */
    @JSONField(name = "pluginStatus")
    public Integer mPluginStatus;

    @JSONField(name = "signDigest")
    public String mSignDigest;

    @JSONField(name = "pluginPath")
    public String mPluginPath;

    @JSONField(name = "appVersionMatch")
    public String mAppVersionMatch;

    @JSONField(name = "launcherParams")
    public String mLauncherParams;

    @JSONField(name = "offlineClassName")
    public String mOfflineClassName;

    @JSONField(name = "offlineParams")
    public String mOfflineParams;

    @JSONField(name = "binderAction")
    public String mBinderAction;

    @JSONField(name = "accessMethods")
    public String mAccessMethods;

    @JSONField(name = "accessProperties")
    public String mAccessProperties;

    @JSONField(name = "securityBinderAction")
    public String mSecurityBinderAction;

    /**
     * Kept as a raw string; this class never parses it, and the same holds for the other text
     * fields.
     */
    @JSONField(name = "pluginData")
    public String mPluginData;

    @JSONField(name = "pluginGreyRule")
    public String mPluginGreyRule;

    /**
     * Primitive int like id and installStatus, so it reads 0 when not set.
     */
    @JSONField(name = "virtualMachineDigits")
    public int mVirtualMachineDigits;

    @JSONField(name = "pluginIconUrl")
    public String mPluginIconUrl;

    @JSONField(name = "pluginAppMarketName")
    public String mPluginAppMarketName;

    @JSONField(name = "newFeatures")
    public String mNewFeatures;

    @JSONField(name = "versionName")
    public String mVersionName;

    /**
     * Nullable Long, so a missing size stays null, and toString prints it as null.
     */
    @JSONField(name = "packageSize")
    public Long mPackageSize;

    /**
     * get accessMethods
     *
     * @return accessMethods
     */
    @JSONField(name = "accessMethods")
    public String getAccessMethods() {
        // Accessors below are plain field reads and writes; because the fields are public, code
        // can also read or change them without going through these methods.
        return mAccessMethods;
    }

    /**
     * get accessProperties
     *
     * @return accessProperties
     */
    @JSONField(name = "accessProperties")
    public String getAccessProperties() {
        return mAccessProperties;
    }

    /**
     * get appVersionMatch
     *
     * @return appVersionMatch
     */
    @JSONField(name = "appVersionMatch")
    public String getAppVersionMatch() {
        return mAppVersionMatch;
    }

    /**
     * get binderAction
     *
     * @return binderAction
     */
    @JSONField(name = "binderAction")
    public String getBinderAction() {
        return mBinderAction;
    }

    /**
     * get fileName
     *
     * @return fileName
     */
    @JSONField(name = "fileName")
    public String getFileName() {
        return mFileName;
    }

    /**
     * get id
     *
     * @return id
     */
    @JSONField(name = "id")
    public int getId() {
        return mId;
    }

    /**
     * get isInstalled
     *
     * @return isInstalled
     */
    @JSONField(name = "isInstalled")
    public int getInstallStatus() {
        // Named after the Java field but annotated isInstalled, so getter, setter and field all
        // map one JSON key.
        return mInstallStatus;
    }

    /**
     * get launcherClassName
     *
     * @return launcherClassName
     */
    @JSONField(name = "launcherClassName")
    public String getLauncherClassName() {
        return mLauncherClassName;
    }

    /**
     * get launcherParams
     *
     * @return launcherParams
     */
    @JSONField(name = "launcherParams")
    public String getLauncherParams() {
        return mLauncherParams;
    }

    /**
     * get new features
     *
     * @return new features
     */
    @JSONField(name = "newFeatures")
    public String getNewFeatures() {
        return mNewFeatures;
    }

    /**
     * get offlineClassName
     *
     * @return offlineClassName
     */
    @JSONField(name = "offlineClassName")
    public String getOfflineClassName() {
        return mOfflineClassName;
    }

    /**
     * get offlineParams
     *
     * @return offlineParams
     */
    @JSONField(name = "offlineParams")
    public String getOfflineParams() {
        return mOfflineParams;
    }

    /**
     * get packageName
     *
     * @return packageName
     */
    @JSONField(name = "packageName")
    public String getPackageName() {
        return mPackageName;
    }

    /**
     * get packageSize
     *
     * @return packageSize
     */
    @JSONField(name = "packageSize")
    public Long getPackageSize() {
        return mPackageSize;
    }

    /**
     * get pluginAppMarketName
     *
     * @return pluginAppMarketName
     */
    @JSONField(name = "pluginAppMarketName")
    public String getPluginAppMarketName() {
        return mPluginAppMarketName;
    }

    /**
     * get pluginData
     *
     * @return pluginData
     */
    @JSONField(name = "pluginData")
    public String getPluginData() {
        return mPluginData;
    }

    /**
     * get pluginGreyRule
     *
     * @return pluginGreyRule
     */
    @JSONField(name = "pluginGreyRule")
    public String getPluginGreyRule() {
        return mPluginGreyRule;
    }

    /**
     * get pluginIconUrl
     *
     * @return pluginIconUrl
     */
    @JSONField(name = "pluginIconUrl")
    public String getPluginIconUrl() {
        return mPluginIconUrl;
    }

    /**
     * get pluginName
     *
     * @return pluginName
     */
    @JSONField(name = "pluginName")
    public String getPluginName() {
        return mPluginName;
    }

    /**
     * get pluginPath
     *
     * @return pluginPath
     */
    @JSONField(name = "pluginPath")
    public String getPluginPath() {
        return mPluginPath;
    }

    /**
     * get pluginStatus
     *
     * @return pluginStatus
     */
    @JSONField(name = "pluginStatus")
    public Integer getPluginStatus() {
        return mPluginStatus;
    }

    /**
     * get productId
     *
     * @return productId
     */
    @JSONField(name = "proId")
    public String getProductId() {
        // Annotated proId to match the field, so serializing through the getter still emits proId
        // rather than productId.
        return mProductId;
    }

    /**
     * get securityBinderAction
     *
     * @return securityBinderAction
     */
    @JSONField(name = "securityBinderAction")
    public String getSecurityBinderAction() {
        return mSecurityBinderAction;
    }

    /**
     * get signDigest
     *
     * @return signDigest
     */
    @JSONField(name = "signDigest")
    public String getSignDigest() {
        return mSignDigest;
    }

    /**
     * get version
     *
     * @return version
     */
    @JSONField(name = "version")
    public String getVersion() {
        return mVersion;
    }

    /**
     * get versionCode
     *
     * @return versionCode
     */
    @JSONField(name = "versionCode")
    public Integer getVersionCode() {
        // May return null when the code was never set.
        return mVersionCode;
    }

    /**
     * get versionName
     *
     * @return versionName
     */
    @JSONField(name = "versionName")
    public String getVersionName() {
        return mVersionName;
    }

    /**
     * get virtualMachineDigits
     *
     * @return virtualMachineDigits
     */
    @JSONField(name = "virtualMachineDigits")
    public int getVirtualMachineDigits() {
        return mVirtualMachineDigits;
    }

    /**
     * set accessMethods
     *
     * @param accessMethods accessMethods
     */
    @JSONField(name = "accessMethods")
    public void setAccessMethods(String accessMethods) {
        mAccessMethods = accessMethods;
    }

    /**
     * set accessProperties
     *
     * @param accessProperties accessProperties
     */
    @JSONField(name = "accessProperties")
    public void setAccessProperties(String accessProperties) {
        mAccessProperties = accessProperties;
    }

    /**
     * set appVersionMatch
     *
     * @param appVersionMatch appVersionMatch
     */
    @JSONField(name = "appVersionMatch")
    public void setAppVersionMatch(String appVersionMatch) {
        mAppVersionMatch = appVersionMatch;
    }

    /**
     * set binderAction
     *
     * @param binderAction binderAction
     */
    @JSONField(name = "binderAction")
    public void setBinderAction(String binderAction) {
        mBinderAction = binderAction;
    }

    /**
     * set fileName
     *
     * @param fileName fileName
     */
    @JSONField(name = "fileName")
    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    /**
     * set id
     *
     * @param id id
     */
    @JSONField(name = "id")
    public void setId(int id) {
        mId = id;
    }

    /**
     * set isInstalled
     *
     * @param installStatus installStatus
     */
    @JSONField(name = "isInstalled")
    public void setInstallStatus(int installStatus) {
        // Stores any int as given; no range is enforced.
        mInstallStatus = installStatus;
    }

    /**
     * set launcherClassName
     *
     * @param launcherClassName launcherClassName
     */
    @JSONField(name = "launcherClassName")
    public void setLauncherClassName(String launcherClassName) {
        mLauncherClassName = launcherClassName;
    }

    /**
     * set launcherParams
     *
     * @param launcherParams launcherParams
     */
    @JSONField(name = "launcherParams")
    public void setLauncherParams(String launcherParams) {
        mLauncherParams = launcherParams;
    }

    /**
     * set newFeatures
     *
     * @param newFeatures newFeatures
     */
    @JSONField(name = "newFeatures")
    public void setNewFeatures(String newFeatures) {
        mNewFeatures = newFeatures;
    }

    /**
     * set offlineClassName
     *
     * @param offlineClassName offlineClassName
     */
    @JSONField(name = "offlineClassName")
    public void setOfflineClassName(String offlineClassName) {
        mOfflineClassName = offlineClassName;
    }

    /**
     * set offlineParams
     *
     * @param offlineParams offlineParams
     */
    @JSONField(name = "offlineParams")
    public void setOfflineParams(String offlineParams) {
        mOfflineParams = offlineParams;
    }

    /**
     * set packageName
     *
     * @param packageName packageName
     */
    @JSONField(name = "packageName")
    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    /**
     * set packageSize
     *
     * @param packageSize packageSize
     */
    @JSONField(name = "packageSize")
    public void setPackageSize(Long packageSize) {
        // Accepts null, which clears the size rather than setting 0.
        mPackageSize = packageSize;
    }

    /**
     * set pluginAppMarketName
     *
     * @param pluginAppMarketName pluginAppMarketName
     */
    @JSONField(name = "pluginAppMarketName")
    public void setPluginAppMarketName(String pluginAppMarketName) {
        mPluginAppMarketName = pluginAppMarketName;
    }

    /**
     * set pluginData
     *
     * @param pluginData pluginData
     */
    @JSONField(name = "pluginData")
    public void setPluginData(String pluginData) {
        mPluginData = pluginData;
    }

    /**
     * set pluginGreyRule
     *
     * @param pluginGreyRule pluginGreyRule
     */
    @JSONField(name = "pluginGreyRule")
    public void setPluginGreyRule(String pluginGreyRule) {
        mPluginGreyRule = pluginGreyRule;
    }

    /**
     * set pluginIconUrl
     *
     * @param pluginIconUrl pluginIconUrl
     */
    @JSONField(name = "pluginIconUrl")
    public void setPluginIconUrl(String pluginIconUrl) {
        mPluginIconUrl = pluginIconUrl;
    }

    /**
     * set pluginName
     *
     * @param pluginName pluginName
     */
    @JSONField(name = "pluginName")
    public void setPluginName(String pluginName) {
        mPluginName = pluginName;
    }

    /**
     * set pluginPath
     *
     * @param pluginPath pluginPath
     */
    @JSONField(name = "pluginPath")
    public void setPluginPath(String pluginPath) {
        mPluginPath = pluginPath;
    }

    /**
     * set pluginStatus
     *
     * @param pluginStatus pluginStatus
     */
    @JSONField(name = "pluginStatus")
    public void setPluginStatus(Integer pluginStatus) {
        // Accepts null, which clears the status rather than setting 0.
        mPluginStatus = pluginStatus;
    }

    /**
     * set productId
     *
     * @param productId productId
     */
    @JSONField(name = "proId")
    public void setProductId(String productId) {
        // Annotated proId, matching the field and getter, so all three bind the same key.
        mProductId = productId;
    }

    /**
     * set securityBinderAction
     *
     * @param securityBinderAction securityBinderAction
     */
    @JSONField(name = "securityBinderAction")
    public void setSecurityBinderAction(String securityBinderAction) {
        mSecurityBinderAction = securityBinderAction;
    }

    /**
     * set signDigest
     *
     * @param signDigest signDigest
     */
    @JSONField(name = "signDigest")
    public void setSignDigest(String signDigest) {
        mSignDigest = signDigest;
    }

    /**
     * set version
     *
     * @param version version
     */
    @JSONField(name = "version")
    public void setVersion(String version) {
        mVersion = version;
    }

    /**
     * set versionCode
     *
     * @param versionCode versionCode
     */
    @JSONField(name = "versionCode")
    public void setVersionCode(Integer versionCode) {
        mVersionCode = versionCode;
    }

    /**
     * set versionName
     *
     * @param versionName versionName
     */
    @JSONField(name = "versionName")
    public void setVersionName(String versionName) {
        mVersionName = versionName;
    }

    /**
     * set virtualMachineDigits
     *
     * @param virtualMachineDigits virtualMachineDigits
     */
    @JSONField(name = "virtualMachineDigits")
    public void setVirtualMachineDigits(int virtualMachineDigits) {
        // Stores any int as given with no range check.
        mVirtualMachineDigits = virtualMachineDigits;
    }

    /**
     * Builds a readable dump of every field in declaration order for logs; unlike
     * PluginConfigTable no value is masked, and nulls print as null through StringBuilder.append.
     * A field added to the class has to be appended here to show up in the output.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PluginInfoTable{");
        builder.append("id=").append(mId).append('\'');
        // Labels use the Java names, so productId and installStatus appear under names that differ
        // from their JSON keys proId and isInstalled.
        builder.append(", productId='").append(mProductId).append('\'');
        builder.append(", installStatus=").append(mInstallStatus).append('\'');
        builder.append(", version='").append(mVersion).append('\'');
        builder.append(", versionCode=").append(mVersionCode).append('\'');
        builder.append(", fileName='").append(mFileName).append('\'');
        builder.append(", packageName='").append(mPackageName).append('\'');
        builder.append(", pluginName='").append(mPluginName).append('\'');
        builder.append(", launcherClassName='").append(mLauncherClassName).append('\'');
        builder.append(", pluginStatus=").append(mPluginStatus).append('\'');
        builder.append(", signDigest='").append(mSignDigest).append('\'');
        builder.append(", pluginPath='").append(mPluginPath).append('\'');
        builder.append(", appVersionMatch='").append(mAppVersionMatch).append('\'');
        builder.append(", launcherParams='").append(mLauncherParams).append('\'');
        builder.append(", offlineClassName='").append(mOfflineClassName).append('\'');
        builder.append(", offlineParams='").append(mOfflineParams).append('\'');
        builder.append(", binderAction='").append(mBinderAction).append('\'');
        builder.append(", accessMethods='").append(mAccessMethods).append('\'');
        builder.append(", accessProperties='").append(mAccessProperties).append('\'');
        builder.append(", securityBinderAction='").append(mSecurityBinderAction).append('\'');
        builder.append(", pluginData='").append(mPluginData).append('\'');
        builder.append(", pluginGreyRule='").append(mPluginGreyRule).append('\'');
        builder.append(", virtualMachineDigits='").append(mVirtualMachineDigits).append('\'');
        builder.append(", pluginIconUrl='").append(mPluginIconUrl).append('\'');
        builder.append(", pluginAppMarketName='").append(mPluginAppMarketName).append('\'');
        builder.append(", newFeatures='").append(mNewFeatures).append('\'');
        builder.append(", versionName='").append(mVersionName).append('\'');
        builder.append(", packageSize='").append(mPackageSize).append('\'');
        builder.append("}");

        return builder.toString();
    }

    @Override
    public PluginInfoTable clone() {
        // Object.clone gives a field-by-field shallow copy; since every field is a primitive, a
        // String or an immutable boxed number, the copy shares nothing that can be changed through
        // either object.
        Object clone = null;
        try {
            clone = super.clone();
            // The instanceof check guards the cast, so a super.clone result of another type drops
            // to the manual copy instead of throwing ClassCastException.
            if (clone instanceof PluginInfoTable) {
                return (PluginInfoTable) clone;
            }
        } catch (CloneNotSupportedException exception) {
            // The failure is logged and swallowed, and the method goes on to the manual copy, so
            // clone never passes an error to callers.
            Logger.error(true, TAG, "CloneNotSupportedException");
        }

        // Hand copy used when super.clone could not produce the copy; it lists every field, so a
        // field added to the class but not here would come back at its default, 0 or null, on this
        // path only.
        PluginInfoTable pluginInfoTable = new PluginInfoTable();
        pluginInfoTable.mId = mId;
        pluginInfoTable.mProductId = mProductId;
        pluginInfoTable.mInstallStatus = mInstallStatus;
        pluginInfoTable.mVersion = mVersion;
        pluginInfoTable.mVersionCode = mVersionCode;
        pluginInfoTable.mFileName = mFileName;
        pluginInfoTable.mPackageName = mPackageName;
        pluginInfoTable.mPluginName = mPluginName;
        pluginInfoTable.mLauncherClassName = mLauncherClassName;
        pluginInfoTable.mPluginStatus = mPluginStatus;
        pluginInfoTable.mSignDigest = mSignDigest;
        pluginInfoTable.mPluginPath = mPluginPath;
        pluginInfoTable.mAppVersionMatch = mAppVersionMatch;
        pluginInfoTable.mLauncherParams = mLauncherParams;
        pluginInfoTable.mOfflineClassName = mOfflineClassName;
        pluginInfoTable.mOfflineParams = mOfflineParams;
        pluginInfoTable.mBinderAction = mBinderAction;
        pluginInfoTable.mAccessMethods = mAccessMethods;
        pluginInfoTable.mAccessProperties = mAccessProperties;
        pluginInfoTable.mSecurityBinderAction = mSecurityBinderAction;
        pluginInfoTable.mPluginData = mPluginData;
        pluginInfoTable.mPluginGreyRule = mPluginGreyRule;
        // A primitive, so it is copied by value like id and installStatus.
        pluginInfoTable.mVirtualMachineDigits = mVirtualMachineDigits;

        pluginInfoTable.mPluginIconUrl = mPluginIconUrl;
        pluginInfoTable.mPluginAppMarketName = mPluginAppMarketName;
        pluginInfoTable.mNewFeatures = mNewFeatures;
        pluginInfoTable.mVersionName = mVersionName;
        // Copied as a reference, which is enough because Long instances cannot be changed.
        pluginInfoTable.mPackageSize = mPackageSize;
        return pluginInfoTable;
    }
}
