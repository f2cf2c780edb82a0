package cafebabe;

/**
 * A whole-house banner group that names its hooks after data, theme and config changes.
 */
public interface BannerGroupCallback extends BannerView {
    void onDataChanged(DeviceGroupBase data);

    void onThemeChanged();

    void onBannerConfigChanged(BannerConfig bannerConfig);

    void invalidateCards();

    @Override
    default void onBannerDataChange(DeviceGroupBase data) {
        onDataChanged(data);
    }

    @Override
    default void onStyleChanged() {
        onThemeChanged();
    }

    @Override
    default void invalidateContent() {
        invalidateCards();
    }
}
