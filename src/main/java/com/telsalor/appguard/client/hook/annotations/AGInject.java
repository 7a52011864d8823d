/*
 * Declares a class-level annotation, retained at runtime, that carries one Class value for
 * reflection to read.
 */
package com.telsalor.appguard.client.hook.annotations;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类型注入
 */
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface AGInject {
  // There is no default, so every use must name exactly one class.
  Class<?> value();
}
