package cafebabe;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.huawei.smarthome.homepage.homepagelist.category.DeviceCategoryList;

/**
 * The drag listener of a category's card list: it holds the list's touch helper, through which
 * the adapter starts dragging a card.
 */
public class CategoryItemDragListener implements DeviceCategoryList.ItemDragListener {
    public final DeviceCategoryList categoryList;

    public final ItemTouchHelper itemTouchHelper;

    public CategoryItemDragListener(DeviceCategoryList categoryList, ItemTouchHelper itemTouchHelper) {
        this.categoryList = categoryList;
        this.itemTouchHelper = itemTouchHelper;
    }
}
