/*
 * Marker annotation with no members, kept at runtime so reflection can see it, and allowed on
 * methods only.
 */
package cafebabe;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodMarker
{
}
