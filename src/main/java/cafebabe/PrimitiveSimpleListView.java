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

    void offsetGroupChildrenTopAndBottom();

    PrimitiveSimplePresenter getPresenter();

    void setMinSupportedDevicesNum();
}
