package cafebabe;

/**
 * The legend view of the air detector statistics page, as its presenter drives it.
 */
public interface StatViewHolder {
    void setViewHeight(int height);

    /**
     * Shows the legend of the given pollutant.
     */
    void setViewMode(String mode);

    void setStatMode(int mode);

    /**
     * Hands the view to its presenter, which keeps it to update it later.
     */
    void setPresenter(DeviceCommandSink presenter);
}
