package cafebabe;

/**
 * Work that may throw a checked exception; TaskRunnable runs it and reports what it throws.
 */
public interface CheckedTask {
    void execute() throws Exception;
}
