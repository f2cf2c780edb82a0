package cafebabe;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.homepage.classify.ClassifyView;

/**
 * Scrolling of the main device list: the device action menu was placed at a card, so it is
 * closed once the user starts to scroll the list away from it.
 */
public class MainScrollListener extends RecyclerView.OnScrollListener {
    private final ClassifyView classifyView;

    public MainScrollListener(ClassifyView classifyView) {
        this.classifyView = classifyView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            classifyView.dismissPopWindow();
        }
    }
}
