/*
 * Checks that EntityFiller.fillEntity copies map values into an object's fields by key. This
 * includes a field named with an m prefix that its key lacks.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class EntityFillerTest {
    public static class Model {
        private String mode;

        /**
         * The map key name is expected to land in this field, although the field is called mName.
         */
        private String mName;

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setName(String name) {
            this.mName = name;
        }
    }

    @Test
    public void fillsAFieldWhoseOwnNameBeginsWithM() {
        Map<String, Object> map = new HashMap<>();
        map.put("mode", "auto");
        map.put("name", "hub");
        Model model = new Model();
        EntityFiller.fillEntity(map, model);
        // The test reads Model's private fields directly, which Java allows because Model is
        // nested in this class.
        assertEquals("auto", model.mode);
        assertEquals("hub", model.mName);
    }
}
