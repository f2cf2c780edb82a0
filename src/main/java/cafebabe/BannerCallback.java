package cafebabe;

/**
 * A whole-house banner that names its hooks shortly: a(data) for new device data, a(info) for a
 * new banner config, a() to redraw its content and b() to follow a style change.
 */
public interface BannerCallback extends BannerView {
    void a(DeviceGroupBase data);

    void a(BannerInfo bannerInfo);

    void a();

    void b();

    @Override
    default void onBannerDataChange(DeviceGroupBase data) {
        a(data);
    }

    @Override
    default void onBannerConfigChange(BannerInfo bannerInfo) {
        a(bannerInfo);
    }

    @Override
    default void invalidateContent() {
        a();
    }

    @Override
    default void onStyleChanged() {
        b();
    }
}
