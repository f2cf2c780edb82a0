package cafebabe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One query parameter of a {@link DeepLinkRoute}: its name and, where given, the value the link
 * must carry for it (empty: any value).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface MethodTag {
    String name();

    String value() default "";
}
