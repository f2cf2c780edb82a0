package cafebabe;

/**
 * A listener the push client keeps for its account: when the account is saved, the push
 * connection it belongs to is reconnected.
 */
public interface PushCallback {
}
