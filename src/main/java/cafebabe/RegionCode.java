package cafebabe;

/**
 * The cloud region a country or a connect URL belongs to (DEFAULT when neither tells).
 */
public enum RegionCode {
    CN, DE, RU, SG, DEFAULT
}
