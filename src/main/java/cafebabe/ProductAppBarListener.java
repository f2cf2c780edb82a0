package cafebabe;

import com.huawei.smarthome.encyclopedia.activity.ProductH5Activity;

/**
 * The product page's app bar: its back icon acts as the back key, which the page hands to the web
 * content or its history first (see AppBarListener).
 */
public class ProductAppBarListener extends AppBarListener {
    public ProductAppBarListener(ProductH5Activity activity) {
        super(activity);
    }
}
