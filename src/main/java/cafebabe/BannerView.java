package cafebabe;

/**
 * A banner of the whole-house page: it shows the data of its banner type and follows the style and
 * configuration changes. Banners without blur or without a config of that form ignore those calls.
 */
public interface BannerView {
    void onBannerDataChange(DeviceGroupBase data);

    void onStyleChanged();

    String getBannerType();

    default void onBannerConfigChange(BannerConfigTable configTable) {
    }

    default void onBannerConfigChange(BannerInfo bannerInfo) {
    }

    default void updateBlurView() {
    }

    default void invalidateContent() {
    }
}
