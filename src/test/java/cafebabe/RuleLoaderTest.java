/*
 * Checks that RuleLoader reports a single failure code of -1 to its callback when the rule reply
 * carries an empty rule text.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.home.HiLinkRuleEntityModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class RuleLoaderTest {
    @Test
    public void ruleReplyWithoutRuleTextReportsFailure() {
        // A stored last user id and current home id are put in place before the loader is built
        // and fed a reply.
        DataBaseApi.setInternalStorage("last_id", "user1");
        DataBaseApi.setCurrentHomeId("home1");
        List<Integer> codes = new ArrayList<>();
        RuleLoader loader = new RuleLoader("rule1", (code, msg, data) -> codes.add(code), 0);

        HiLinkRuleEntityModel reply = new HiLinkRuleEntityModel();
        reply.setRule("");
        // onResponse is called directly, so the list holds only the codes reported for this one
        // reply.
        loader.onResponse(reply);

        assertEquals(List.of(-1), codes);
    }
}
