/*
 * Declares a runtime-retained field annotation that names parameter types as strings rather than
 * Class literals.
 */
package com.ag.reflect;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法参数类型全路径
 */
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface AGMethodReflectParams {
  // Strings name a type without a compile-time dependency on it, so the referenced classes need
  // not be on the build path.
  String[] value();
}
