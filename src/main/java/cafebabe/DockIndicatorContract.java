package cafebabe;

import android.content.res.Resources;

/**
 * View side of the air detector dock indicator: the city and indoor values it shows, its height
 * and its presenter.
 */
public interface DockIndicatorContract {
    Resources getResources();

    void setCityName(String cityName);

    void setCityPm25Value(Integer pm25);

    void setHumidityValue(int humidity);

    void setSupportCityPm25(int support);

    void setTemperatureValue(int temperature);

    void setViewHeight(int height);

    void setPresenter(BasePresenter presenter);
}
