/*
 * Checks the natural ordering of AiLifeHomeEntity. Homes sort by name under a Chinese-aware
 * collation, and equal names fall back to home id order. An empty name is replaced by the account
 * name, and a home with neither sorts after named ones. Comparing with null puts the null last.
 * The static compare treats null and empty as equal and does not follow raw code-point order.
 */
package com.huawei.smarthome.common.entity.home;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AiLifeHomeEntityTest {
    private static AiLifeHomeEntity home(String id, String name, String account) {
        AiLifeHomeEntity home = new AiLifeHomeEntity();
        home.setHomeId(id);
        home.setName(name);
        home.setHwAccountName(account);
        return home;
    }

    /**
     * Sorts copies of the given homes with their own compareTo and returns the ids in the
     * resulting order.
     */
    private static List<String> sortedIds(AiLifeHomeEntity... homes) {
        List<AiLifeHomeEntity> list = new ArrayList<>(Arrays.asList(homes));
        Collections.sort(list);
        List<String> ids = new ArrayList<>();
        for (AiLifeHomeEntity each : list) {
            ids.add(each.getHomeId());
        }
        return ids;
    }

    @Test
    public void homesSortByChineseCollatedNameThenByIdAndNamelessOnesGoLast() {
        // 北 (bei) comes before 上 (shang) in pinyin, though its code point is higher.
        assertEquals(Arrays.asList("h2", "h1"), sortedIds(home("h1", "上海", null), home("h2", "北京", null)));
        // equal names are ordered by home id
        assertEquals(Arrays.asList("a", "b"), sortedIds(home("b", "Home", null), home("a", "Home", null)));
        // a home without a name or account name goes after a named one
        assertEquals(Arrays.asList("named", "blank"), sortedIds(home("blank", "", ""), home("named", "Zoo", null)));
        // The same result with the inputs swapped shows the order comes from the comparison, not
        // from input position.
        assertEquals(Arrays.asList("named", "blank"), sortedIds(home("named", "Zoo", null), home("blank", "", "")));
        // With both names and account names null, the tie falls to the ids, so x1 comes first.
        assertEquals(Arrays.asList("x1", "x2"), sortedIds(home("x2", null, null), home("x1", null, null)));
    }

    @Test
    public void anUnnamedHomeSortsUnderItsAccountNameAndNullSortsLast() {
        AiLifeHomeEntity byAccount = home("acc", "", "Mia");
        assertEquals(Arrays.asList("l", "acc", "z"),
            sortedIds(home("z", "Zed", null), byAccount, home("l", "Lea", null)));
        // An empty name takes the account name, so "Mia" is compared with "Mia". Ids match, and
        // the other home's account name is ignored because it has a name.
        assertEquals(0, byAccount.compareTo(home("acc", "Mia", "other")));
        // A home compared with null answers -1, so non-null homes go first.
        assertEquals(-1, byAccount.compareTo(null));
        assertEquals(0, AiLifeHomeEntity.compare(null, ""));
        // A raw code-point comparison would put "B" (66) before "a" (97). The static compare puts
        // "a" first.
        assertTrue(AiLifeHomeEntity.compare("a", "B") < 0);
    }
}
