/*
 * Declares a field annotation that holds a method's parameter types as Class objects; runtime
 * retention lets reflection read it.
 */
package com.ag.reflect;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法参数签名
 */
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface AGMethodParams {
  // Class literals must name types visible at compile time, unlike the string form used by
  // AGMethodReflectParams.
  Class<?>[] value();
}
