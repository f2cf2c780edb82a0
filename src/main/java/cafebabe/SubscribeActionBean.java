package cafebabe;

/**
 * The result of a subscribe-switch request as the pages observe it: the request type (1 a status
 * query, 2 an update), the response code ("E000" for success) and the switch value. The pages
 * read the type also as state and the value also as data; set() fills both names.
 *
 * @param <V> type of the value
 * @param <C> type of the response code
 */
public class SubscribeActionBean<V, C> {
    public int type;

    public int state;

    public C code;

    public V value;

    public V data;

    public void set(int type, C code, V value) {
        this.type = type;
        this.state = type;
        this.code = code;
        this.value = value;
        this.data = value;
    }
}
