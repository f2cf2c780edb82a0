package cafebabe;

import android.content.Context;

import com.huawei.smarthome.encyclopedia.view.EncyclopediaCategoryDialog;

/**
 * The encyclopedia's category dialog on a page: its select handler takes a picked category back
 * to that page (EncyclopediaCategoryClickListener switches the page to it).
 */
public class CategoryDialogController {
    public final Context context;

    public CategoryDialogController(Context context) {
        this.context = context;
    }

    /**
     * The dialog adapter's select listener; outer is the controller of the page it belongs to.
     */
    public class CategorySelectHandler implements EncyclopediaCategoryDialog.OnCategorySelectListener {
        public final CategoryDialogController outer = CategoryDialogController.this;
    }
}
