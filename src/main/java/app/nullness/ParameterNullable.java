/*
 * Declares a runtime-retained, documented type-use annotation, also allowed on type parameters,
 * whose ClassReference names NonNullType.
 */
package app.nullness;

import qualifier.ClassReference;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ClassReference(NonNullType.class)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ParameterNullable {
}
