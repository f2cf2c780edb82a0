/*
 * Plain holder for type, mode, success flag and a response.
 */
package cafebabe;

public class OtaDeviceData {
    public byte type;
    public byte mode;
    public boolean success;
    public Object response;
}
