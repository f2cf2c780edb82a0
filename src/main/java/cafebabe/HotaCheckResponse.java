package cafebabe;

import com.huawei.smarthome.ble.jsentity.HotaCheckResult;

/**
 * The answer of a firmware check, as the checker parses it: the same body as {@link HotaCheckResult}.
 */
public class HotaCheckResponse extends HotaCheckResult {
}
