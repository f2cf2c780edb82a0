package cafebabe;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The deep link a dispatcher method handles: the link's scheme, host and path, and the query
 * parameters (name and, where given, the value) the link must carry.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DeepLinkRoute {
    String route();

    MethodTag[] params() default {};
}
