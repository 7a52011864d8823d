/*
 * Declares a runtime-retained, documented type-use annotation, also allowed on type parameters,
 * whose ClassReferenceTarget names NonNullType.
 */
package app.nullness;

import qualifier.ClassReferenceTarget;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ClassReferenceTarget(NonNullType.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface NullnessQualifier {
}
