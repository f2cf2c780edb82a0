package cafebabe;

/**
 * View side of the air detector statistics that shows the maximum, minimum and average of the
 * data: it follows the chart mode and the pollutant shown.
 */
public interface IndicatorListener {
    void setPresenter(DeviceCommandSink presenter);

    void setStatMode(int mode);

    void setViewMode(String mode);

    void setViewHeight(int height);

    void setIndicator(float max, float min, float avg);
}
