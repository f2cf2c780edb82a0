/*
 * Holds an AI scene's id, title, description, value, mode and enabled flag as public fields.
 */
package cafebabe;

public class AiSceneInfo {
    public String description;
    public boolean enabled;
    public String id;
    public String mode = "defalut";
    public String title;
    public String value;
}
