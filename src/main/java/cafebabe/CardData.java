package cafebabe;

/**
 * The content of a HiCar card, which a card create or update request carries to the car.
 */
public interface CardData {
}
