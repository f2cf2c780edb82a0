package cafebabe;

/**
 * The clothes hanger page's button factory: the "clothesHanger" buttons of ControlButtonFactory2
 * (1 drying, 2 air dry, 3 disinfect, 4 lighting).
 */
public class ControlButtonCreator extends ControlButtonFactory2 {
}
