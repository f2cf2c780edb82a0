package cafebabe;

/**
 * View side of the air detector control page: its height and its presenter (as the dock, cube and
 * device image views of the page have them).
 */
public interface AirDetectorView {
    void setViewHeight(int height);

    void setPresenter(BasePresenter presenter);
}
