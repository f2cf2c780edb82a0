package cafebabe;

import com.huawei.smarthome.common.entity.entity.address.CityBean;
import com.huawei.smarthome.score.view.AddressSelectorDialogFragment;

import java.util.ArrayList;

/**
 * Shared state of the address chooser: the chooser dialog once it is built, the loaded province
 * and city lists the selector's tabs go back to, and the callback told the chosen address.
 */
public class SceneAddressHost {
    private static final SceneAddressHost INSTANCE = new SceneAddressHost();

    public AddressSelectorDialogFragment fragment;

    public ArrayList<CityBean> provinces = new ArrayList<>();

    public ArrayList<CityBean> cities = new ArrayList<>();

    /**
     * Gets 0 and the chosen address when the user finishes picking.
     */
    public BaseResultCallback addressChooseCallback;

    public static SceneAddressHost getInstance() {
        return INSTANCE;
    }
}
