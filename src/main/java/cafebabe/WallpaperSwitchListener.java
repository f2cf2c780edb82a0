package cafebabe;

/**
 * Listens to the wallpaper preview pages; WallpaperFragmentCallback is the one the pages report
 * their load results to.
 */
public interface WallpaperSwitchListener {
}
