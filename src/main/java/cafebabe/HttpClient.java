package cafebabe;

/**
 * The synchronous cloud client under the other name its callers use; see HttpClient2.
 */
public class HttpClient extends HttpClient2 {
    private HttpClient() {
    }
}
