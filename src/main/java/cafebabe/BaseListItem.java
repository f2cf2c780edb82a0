package cafebabe;

/**
 * The data of one card in the skill card list; each card kind has its own subclass.
 */
public class BaseListItem {
}
