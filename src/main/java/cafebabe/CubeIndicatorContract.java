package cafebabe;

/**
 * The air detector's cube indicator as its presenter drives it: battery and charging state, the
 * HCHO and PM2.5 readings, and the height the page gives the view.
 */
public interface CubeIndicatorContract {
    void setBatteryValue(int batteryLevel);

    void setCharging(boolean isCharging);

    void setHchoValue(int hchoValue);

    void setPm25Value(int pm25);

    void setViewHeight(int height);

    void setPresenter(BasePresenter presenter);
}
