/*
 * Keeps one SingletonHolder2, created at class load, in a public static field.
 */
package cafebabe;

public class SingletonHolder2 {
    public static SingletonHolder2 instance = new SingletonHolder2();
}
