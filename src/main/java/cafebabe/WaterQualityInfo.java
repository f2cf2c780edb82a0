package cafebabe;

/**
 * Values the water banner shows; a null value hides its row.
 */
public class WaterQualityInfo {
    public String temperature;

    public String softWaterQuantity;

    public String purifiedWaterQuantity;
}
