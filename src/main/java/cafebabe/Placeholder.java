package cafebabe;

/**
 * Class with no members.
 */
public class Placeholder {
    // Empty placeholder class
}
