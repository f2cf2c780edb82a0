package cafebabe;

/**
 * The parameters a client passes to start a SPEKE negotiation (a JSON object); the service only
 * checks that they are one.
 */
public class SpekeNegotiateParam {
}
