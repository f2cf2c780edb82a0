package cafebabe;

/**
 * The banner configuration row under the name the banner views use.
 */
public class BannerConfigTable extends com.huawei.smarthome.common.db.dbtable.devicetable.BannerConfigTable {
}
