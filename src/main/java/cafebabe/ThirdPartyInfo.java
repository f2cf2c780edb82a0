package cafebabe;

import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTable;

/**
 * 第三方平台信息：数据库记录及由其扩展数据解析出的各项能力
 */
public class ThirdPartyInfo {
    public ThirdPartyInfoTable infoTable;
    public String authActionClassName;
    public String configNetClassName;
    public String deleteDeviceClassName;
    public String appId;
    public boolean enabled;
    public boolean isSupportChangeRoom;
    public boolean isSupportProdDisplay;
    public boolean hidden;
    public boolean isPlaceholder;
    /**
     * The platform row is marked new; its device list shows the new flag.
     */
    public boolean showNewFlag;
    /**
     * Page where devices of the platform are added; empty hides the add-device entries.
     */
    public String addDeviceUrl;
    /**
     * Id of the platform's cloud; empty when its devices cannot be set up from the app.
     */
    public String cloudId;

    /**
     * A platform is listed only with a positive status; 0 or less means it is offline.
     */
    public static boolean isStatusValid(int status) {
        return status > 0;
    }

    public String getThirdPartyId() {
        return infoTable == null ? "" : infoTable.getThirdPartyId();
    }

    /**
     * The access token of a platform is stored under its third-party id, so that id is the open
     * id.
     */
    public String getOpenId() {
        return getThirdPartyId();
    }

    public String getName() {
        return infoTable == null ? "" : infoTable.getBrandName();
    }

    public String getCompanyName() {
        return infoTable == null ? "" : infoTable.getAppName();
    }

    public String getTitle() {
        return infoTable == null ? "" : infoTable.getAppName();
    }

    public String getDescription() {
        return infoTable == null ? "" : infoTable.getDescription();
    }

    public String getPlatform() {
        return infoTable == null ? "" : infoTable.getPlatform();
    }

    public String getPackageName() {
        return infoTable == null ? "" : infoTable.getPackageName();
    }

    public String getLogoUrl() {
        return infoTable == null ? "" : infoTable.getAppLogo();
    }

    public String getIconUrl() {
        return infoTable == null ? "" : infoTable.getLogo();
    }

    /**
     * Status 1 means the platform is open for use; other valid statuses list it as not yet open.
     */
    public boolean isOpen() {
        return infoTable != null && infoTable.getThirdPartyStatus() == 1;
    }

    public boolean isUsed() {
        return isOpen();
    }
}
