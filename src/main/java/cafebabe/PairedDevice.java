package cafebabe;

/**
 * A Bluetooth device paired with the speaker, as the speaker lists it: its name, its id (the MAC
 * address) and its state (1 when connected).
 */
public class PairedDevice {
    public String name;
    public String id;
    public int status;

    public PairedDevice(String name, String id, int status) {
        this.name = name;
        this.id = id;
        this.status = status;
    }
}
