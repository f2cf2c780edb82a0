/*
 * Checks that a 201 answer whose body is not a string reaches the caller's callback exactly once,
 * with error code -1.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.entity.model.room.RoomInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a room creation reaches the waiting caller (CreateRoomCallback).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CreateRoomCallbackTest {
    @Test
    public void aCreatedAnswerWhoseBodyIsNoTextIsReportedAsAnError() {
        List<Integer> codes = new ArrayList<>();
        // The callback keeps only the error code of each call it gets.
        BaseResultCallback callback = (errorCode, msg, data) -> codes.add(errorCode);
        CreateRoomCallback roomCallback = new CreateRoomCallback("home-1", "Kitchen", callback,
            new RoomInfoEntity(), 0);

        // The body is a plain Object rather than text, so even with status 201 the answer counts
        // as an error.
        roomCallback.onRequestSuccess(201, new Object());

        assertEquals(1, codes.size());
        assertEquals(-1, (int) codes.get(0));
    }
}
