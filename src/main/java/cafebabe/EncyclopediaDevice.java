package cafebabe;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;

import java.util.List;

/**
 * One product found by a device search, with the search keywords it matched.
 */
public class EncyclopediaDevice {
    public MainHelpEntity mainHelpEntity;

    public List<String> keywords;
}
