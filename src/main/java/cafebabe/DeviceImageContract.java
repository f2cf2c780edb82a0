package cafebabe;

import android.content.res.Resources;

/**
 * View side of the air detector device image: its height, its display mode and its presenter.
 */
public interface DeviceImageContract {
    Resources getResources();

    void setViewHeight(int height);

    void setViewMode(String mode);

    void setPresenter(BasePresenter presenter);
}
