package cafebabe;

/**
 * Data of the "accountRefresh" event the home manager reports after the account token was
 * refreshed: the event itself is the news, its data object carries no field (JSON "{}").
 */
public class HomeStatusEntity {
}
