package cafebabe;

/**
 * A handler that ServiceContainer keeps for routes of a kind (the score tasks' "duola_jump" links
 * go to it); each kind's handler class has its own route entry.
 */
public interface RouteHandler {
}
