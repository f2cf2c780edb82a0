/*
 * Entity base whose constructor only records the given error code in the inherited errorCode
 * field.
 */
package cafebabe;

public abstract class AbstractBaseEntity extends BaseEntity
{
    public AbstractBaseEntity(int errorCode)
    {
        this.errorCode = errorCode;
    }
}
