/*
 * Lazily created singleton that splits a message's data into 450-character chunks. Each chunk gets
 * an "id-index#" header and is passed as one byte array to BluetoothSender.
 */
package cafebabe;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 消息发送单例类
 *
 */
public class MessageSender {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile MessageSender instance = null;

    public static final Object lock = new Object();

    /**
     * 单例方法
     *
     * @return 消息发送类实例
     */
    public static MessageSender getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // Second check inside the lock stops two threads that both saw null from creating
                // two instances.
                if (instance == null) {
                    instance = new MessageSender();
                }
            }
        }
        return instance;
    }

    /**
     * 发送字符串到目的端
     * 根据最大消息负载，将字符串分包发送，
     * 格式如：指令id-序号#实际内容
     *
     * @param message 需发送的消息
     */
    public void sendDataToDevice(DeviceMessage message) {
        if (message == null) {
            return;
        }

        String data = message.data;
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // 单包数据最大长度为450字节
        int messageMaxLength = 450;
        // For 1000 characters: group 2 and extra 100, so total is 3 and the chunks span 0-450,
        // 450-900 and 900-1000. For exactly 900 characters, total is 2.
        int group = data.length() / messageMaxLength;
        // 最后一包可能需要单独发送
        int extra = data.length() % messageMaxLength;
        // 计算总组数
        int total = extra != 0 ? group + 1 : group;
        // Capacity of 480 leaves room for the header before the 450-character body.
        try (ByteArrayOutputStream buffer = new ByteArrayOutputStream(messageMaxLength + 30)) {
            for (int index = 1; index <= total; index++) {
                // ISO_8859_1 writes one byte per character; characters outside that set are
                // replaced by getBytes.
                buffer.write((message.id + "-" + index + "#").getBytes(Charset.forName("ISO_8859_1")));
                String substring =
                        data.substring((index - 1) * messageMaxLength, index == total ? data.length() : index * messageMaxLength);
                buffer.write(substring.getBytes(Charset.forName("ISO_8859_1")));
                BluetoothSender.send(buffer.toByteArray());
                // reset empties the buffer so each packet carries only its own header and chunk.
                buffer.reset();
            }
        } catch (IOException exception) {
            // An IOException ends the loop, so chunks after the failing one are not sent.
            Logger.log(true, "nx2", "sendDataToDevice failed");
        }
    }
}
