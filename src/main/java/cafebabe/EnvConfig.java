package cafebabe;

/**
 * The push server environment the client talks to: 1 the production servers, 2 the sandbox, 3 a
 * local test server. The app ships for production, so it stays 1.
 */
public class EnvConfig {
    public static int currentEnv = 1;
}
