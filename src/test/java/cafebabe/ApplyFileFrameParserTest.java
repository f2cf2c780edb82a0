/*
 * Checks that ApplyFileFrameParser reads a description longer than 127 bytes from a frame built
 * with FrameCodec.encodeFrame.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Device fields read from the accessory's file information frame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ApplyFileFrameParserTest {
    @Test
    public void descriptionLongerThan127BytesIsRead() {
        char[] text = new char[200];
        Arrays.fill(text, 'd');
        ArrayList<Byte> payload = new ArrayList<>();
        payload.add((byte) 1);
        payload.add((byte) 2);
        payload.add((byte) 15);
        // The length byte holds 200, which as a signed Java byte is -56, so the full text comes
        // back only if the parser reads this byte unsigned.
        payload.add((byte) text.length);
        for (char c : text) {
            payload.add((byte) c);
        }
        ArrayList<Byte> frame = new ArrayList<>();
        FrameCodec.encodeFrame(frame, payload);
        // Copies the encoded frame from the boxed list into the byte array the parser takes.
        byte[] bytes = new byte[frame.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = frame.get(i);
        }

        BtInfo info = ApplyFileFrameParser.parseApplyFileInfo(bytes);

        assertEquals(new String(text), info.description);
    }
}
