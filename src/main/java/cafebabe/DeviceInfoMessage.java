/*
 * Holds a message of ten optional fields, each paired with a has-flag, and converts it to and from
 * a tagged wire format. mergeFrom reads tags until it hits 0 or a tag it cannot skip, and it
 * stores each known field and sets its flag. getSerializedSize and writeTo both look only at the
 * flags, so a field counts only when its flag is true. getSerializedSize stores its total in
 * cachedSize, which getCachedSize reuses.
 */
package cafebabe;

import java.io.IOException;

public final class DeviceInfoMessage extends BaseMessage {

    /**
     * 重写父类的方法
     *
     * @param reader 输入流读取器
     * @return DeviceInfoMessage
     * @throws IOException 异常
     */
    @Override
    public BaseMessage mergeFrom(InputReader reader) throws IOException {
        // The loop ends only through a return: on tag 0, or when skipField reports it could not
        // skip an unknown tag.
        while (true) {
            // Tags follow the protobuf layout, field number shifted left by 3 plus wire type; for
            // example 18 = 2 << 3 | 2 is field 2, length-delimited, and 80 = 10 << 3 | 0 is field
            // 10, varint.
            int tag = reader.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.code = reader.readInt32();
                    this.hasCode = true;
                    break;
                case 18:
                    this.name = reader.readString();
                    this.hasName = true;
                    break;
                case 26:
                    this.title = reader.readString();
                    this.hasTitle = true;
                    break;
                case 34:
                    this.summary = reader.readString();
                    this.hasSummary = true;
                    break;
                case 40:
                    this.count = reader.readInt32();
                    this.hasCount = true;
                    break;
                case 50:
                    this.label = reader.readString();
                    this.hasLabel = true;
                    break;
                case 58:
                    this.url = reader.readString();
                    this.hasUrl = true;
                    break;
                case 66:
                    this.icon = reader.readString();
                    this.hasIcon = true;
                    break;
                case 74:
                    // A fresh NestedMessage is filled and replaces any earlier extra, so a
                    // repeated field 9 keeps only the last occurrence instead of merging.
                    NestedMessage nestedMessage = new NestedMessage();
                    reader.readMessage(nestedMessage);
                    this.hasExtra = true;
                    this.extra = nestedMessage;
                    break;
                case 80:
                    this.level = reader.readInt32();
                    this.hasLevel = true;
                    break;
                default:
                    // Unknown tags are skipped so that newer senders' fields do not stop the parse
                    // of the known ones.
                    if (reader.skipField(tag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * 重写父类的方法
     *
     * @return 序列化的长度
     */
    @Override
    public int getSerializedSize() {
        int size = 0;
        if (this.hasCode) {
            // Field 1 is sized with one call for the value and a separate call for field number 1,
            // matching writeTo, which writes tag 8 and the value as two calls.
            size = 0 + com.xiaomi.push.c.b(this.code) + com.xiaomi.push.c.a_9(1);
        }
        if (this.hasName) {
            size += com.xiaomi.push.c.a_10(2, this.name);
        }
        if (this.hasTitle) {
            size += com.xiaomi.push.c.a_10(3, this.title);
        }
        if (this.hasSummary) {
            size += com.xiaomi.push.c.a_10(4, this.summary);
        }
        if (this.hasCount) {
            size += com.xiaomi.push.c.a(5, this.count);
        }
        if (this.hasLabel) {
            size += com.xiaomi.push.c.a_10(6, this.label);
        }
        if (this.hasUrl) {
            size += com.xiaomi.push.c.a_10(7, this.url);
        }
        if (this.hasIcon) {
            size += com.xiaomi.push.c.a_10(8, this.icon);
        }
        if (this.hasExtra) {
            size += com.xiaomi.push.c.a(9, this.extra);
        }
        if (this.hasLevel) {
            size += com.xiaomi.push.c.a(10, this.level);
        }
        // cachedSize is refreshed on every call, so getCachedSize returns this total until this
        // method runs again.
        this.cachedSize = size;
        return size;
    }

    /**
     * 序列化
     *
     * @param writer 输出流适配器
     */
    @Override
    public void writeTo(com.xiaomi.push.c writer) {
        if (this.hasCode) {
            // Writes raw tag 8, which is field 1 as a varint, the same tag mergeFrom expects.
            writer.b_4(8);
            writer.b_4(this.code);
        }
        if (this.hasName) {
            writer.a(2, this.name);
        }
        if (this.hasTitle) {
            writer.a(3, this.title);
        }
        if (this.hasSummary) {
            writer.a(4, this.summary);
        }
        if (this.hasCount) {
            writer.a_6(5, this.count);
        }
        if (this.hasLabel) {
            writer.a(6, this.label);
        }
        if (this.hasUrl) {
            writer.a(7, this.url);
        }
        if (this.hasIcon) {
            writer.a(8, this.icon);
        }
        if (this.hasExtra) {
            writer.a_8(9, this.extra);
        }
        if (this.hasLevel) {
            writer.a_6(10, this.level);
        }
    }

    @Override
    public int getCachedSize() {
        // cachedSize starts at -1, so the first call computes it; later field changes are not seen
        // until getSerializedSize is called again.
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }
    /**
     * Only mergeFrom sets these flags here; a field assigned without its flag is neither sized nor
     * written.
     */
    public boolean hasCode;
    public boolean hasCount;
    public boolean hasExtra;
    public boolean hasIcon;
    public boolean hasLabel;
    public boolean hasLevel;
    public boolean hasName;
    public boolean hasSummary;
    public boolean hasTitle;
    public boolean hasUrl;
    public int code = 0;
    public int count = 0;
    public int level = 0;
    /**
     * -1 marks the size as not yet computed.
     */
    public int cachedSize = -1;
    public String icon = "";
    public String label = "";
    public String name = "";
    public String summary = "";
    public String title = "";
    public String url = "";
    public NestedMessage extra = null;
}
