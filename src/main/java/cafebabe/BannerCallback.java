package cafebabe;

/**
 * A whole-house banner that names its hooks shortly: showDeviceGroup(data) for new device data, showBannerInfo(info) for a
 * new banner config, redrawBannerContent() to redraw its content and applyBannerStyle() to follow a style change.
 */
public interface BannerCallback extends BannerView {
    void showDeviceGroup(DeviceGroupBase data);

    void showBannerInfo(BannerInfo bannerInfo);

    void redrawBannerContent();

    void applyBannerStyle();

    @Override
    default void onBannerDataChange(DeviceGroupBase data) {
        showDeviceGroup(data);
    }

    @Override
    default void onBannerConfigChange(BannerInfo bannerInfo) {
        showBannerInfo(bannerInfo);
    }

    @Override
    default void invalidateContent() {
        redrawBannerContent();
    }

    @Override
    default void onStyleChanged() {
        applyBannerStyle();
    }
}
