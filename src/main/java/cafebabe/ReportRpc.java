package cafebabe;

/**
 * The payment SDK's RPC client of its security gateway, as the report API keeps it.
 */
public interface ReportRpc {
}
