package cafebabe;

import com.huawei.smarthome.homepage.classify.simple.PrimitiveSimpleAdapter;

/**
 * View side of the primitive simple list, driven through its presenter and adapter.
 */
public interface PrimitiveSimpleListView {
    void setLayoutMode(int mode);

    /**
     * Start and end are passed to the implementation with no order check here.
     */
    void setRange(int start, int end);

    void setAdapter(PrimitiveSimpleAdapter adapter);

    void setItemOffset(int position, int offset);

    void notifyDataChanged();

    /**
     * Only a view that lays out group cards moves their children; a plain grid has none.
     */
    default void offsetGroupChildrenTopAndBottom() {
    }

    PrimitiveSimplePresenter getPresenter();

    /**
     * Only a view with a minimum of supported devices keeps one; a plain grid has none.
     */
    default void setMinSupportedDevicesNum() {
    }

    /**
     * Redraws the view after its adapter's data changed.
     */
    void refresh();

    /**
     * The adapter position the view is bound to and its span; a view that does not lay out by
     * position ignores it.
     */
    default void bindPosition(int position, int spanSize) {
    }

    /**
     * The position within its parent card the view is bound to; ignored by views that do not
     * need it.
     */
    default void bindSubPosition(int parentPosition, int position) {
    }
}
