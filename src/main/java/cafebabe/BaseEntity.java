package cafebabe;

/**
 * Base of the entities that carry an error (or event) code, as AbstractBaseEntity sets it.
 */
public abstract class BaseEntity {
    public int errorCode;
}
