package cafebabe;

/**
 * The room name that a client of the core service asks to create, as the cloud takes it.
 */
public final class RoomNameConverter {
    private RoomNameConverter() {
    }

    /**
     * The name as the client sent it, without surrounding blanks; "" for none.
     */
    public static String convert(String roomName) {
        return roomName == null ? "" : roomName.trim();
    }
}
