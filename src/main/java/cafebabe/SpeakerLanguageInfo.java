package cafebabe;

/**
 * One language a speaker offers, as its settings reply lists it.
 */
public class SpeakerLanguageInfo {
}
