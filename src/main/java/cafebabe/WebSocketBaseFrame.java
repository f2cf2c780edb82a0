/*
 * Base class for custom WebSocket frames built on Java-WebSocket. It passes the opcode to
 * FramedataImpl1 and overrides isValid so that validation does no checks.
 */
package cafebabe;

import org.java_websocket.enums.Opcode;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.FramedataImpl1;

/**
 * 基础数据帧定义
 *
 */
public abstract class WebSocketBaseFrame extends FramedataImpl1 {
    /**
     * WebSocketBaseFrame
     *
     * @param opcodeValue 操作码信息
     */
    public WebSocketBaseFrame(Opcode opcodeValue) {
        super(opcodeValue);
    }

    @Override
    public void isValid() throws InvalidDataException {
        // 目前不需要做检查
    }
}
