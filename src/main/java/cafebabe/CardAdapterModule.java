package cafebabe;

/**
 * Marks a card adapter of the scene pages (the mine page's card provider); nothing is called
 * through it.
 */
public interface CardAdapterModule {
}
