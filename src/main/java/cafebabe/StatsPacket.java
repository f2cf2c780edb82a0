/*
 * Plain holder for six int values, with no behaviour of its own.
 */
package cafebabe;

public class StatsPacket {
    public int value1;
    public int value2;
    public int value3;
    public int value4;
    public int value5;
    public int value6;
}
