package cafebabe;

/**
 * One room card of the lights-and-curtains banner: the room name and how many lights, curtains
 * and offline devices it holds.
 */
public class BannerItem {
    public String name;

    public int lightCount;

    public int curtainCount;

    public int offlineCount;
}
