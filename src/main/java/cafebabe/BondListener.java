package cafebabe;

/**
 * Bond listener CompGoerApi keeps for the accessory pages (AccessoryBondListener).
 */
public interface BondListener {
}
