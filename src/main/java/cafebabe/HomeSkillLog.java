package cafebabe;

/**
 * The home skill module's log: the app log (Logger3) under the module's own name.
 */
public class HomeSkillLog extends Logger3 {
}
