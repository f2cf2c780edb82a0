package cafebabe;

/**
 * A whole-house banner that takes its config as a {@link BannerConfig} and redraws its layout on
 * request.
 */
public interface BannerViewCallback extends BannerView {
    void updateBannerConfig(BannerConfig bannerConfig);

    void invalidateLayout();

    @Override
    default void invalidateContent() {
        invalidateLayout();
    }
}
