package cafebabe;

import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTable;

/**
 * 第三方平台信息：数据库记录及由其扩展数据解析出的各项能力
 */
public class ThirdPartyInfo {
    public ThirdPartyInfoTable thirdPartyInfoTable;
    public String authActionClassName;
    public String authClassName;
    public String configNetClassName;
    public String deleteDeviceClassName;
    public String className;
    public String pluginClass;
    public String appId;
    public boolean enabled;
    public boolean isSupportChangeRoom;
    public boolean isSupportProdDisplay;
    public boolean isSupportCategory;
    public boolean hidden;
    public boolean isPlaceholder;

    /**
     * A platform is listed only with a positive status; 0 or less means it is offline.
     */
    public static boolean isStatusValid(int status) {
        return status > 0;
    }

    public String getThirdPartyId() {
        return thirdPartyInfoTable == null ? "" : thirdPartyInfoTable.getThirdPartyId();
    }

    /**
     * The access token of a platform is stored under its third-party id, so that id is the open
     * id.
     */
    public String getOpenId() {
        return getThirdPartyId();
    }

    public String getName() {
        return thirdPartyInfoTable == null ? "" : thirdPartyInfoTable.getBrandName();
    }

    public String getCompanyName() {
        return thirdPartyInfoTable == null ? "" : thirdPartyInfoTable.getAppName();
    }

    public String getTitle() {
        return thirdPartyInfoTable == null ? "" : thirdPartyInfoTable.getAppName();
    }

    public String getDescription() {
        return thirdPartyInfoTable == null ? "" : thirdPartyInfoTable.getDescription();
    }

    public String getPlatform() {
        return thirdPartyInfoTable == null ? "" : thirdPartyInfoTable.getPlatform();
    }

    public String getPackageName() {
        return thirdPartyInfoTable == null ? "" : thirdPartyInfoTable.getPackageName();
    }

    public String getLogoUrl() {
        return thirdPartyInfoTable == null ? "" : thirdPartyInfoTable.getAppLogo();
    }

    public String getIconUrl() {
        return thirdPartyInfoTable == null ? "" : thirdPartyInfoTable.getLogo();
    }

    /**
     * Status 1 means the platform is open for use; other valid statuses list it as not yet open.
     */
    public boolean isOpen() {
        return thirdPartyInfoTable != null && thirdPartyInfoTable.getThirdPartyStatus() == 1;
    }

    public boolean isUsed() {
        return isOpen();
    }
}
