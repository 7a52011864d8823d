/*
 * Declares a runtime-retained, documented type-use annotation, also allowed on type parameters,
 * tagged with PlatformMarker and an empty ClassReference list.
 */
package app.nullness;

import qualifier.ClassReference;
import qualifier.PlatformMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@PlatformMarker
@ClassReference({})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface NonNullType {
}
