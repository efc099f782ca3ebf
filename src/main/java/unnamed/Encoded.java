/*
 * Runtime-retained annotation with one boolean flag, encoded, defaulting to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface Encoded
{
    boolean encoded() default false;
}
