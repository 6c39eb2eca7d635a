package it.zalvilia.libs.kotlin.jvm.internal;

import it.zalvilia.libs.kotlin.SinceKotlin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Denotes that the annotated annotation is a container for repeatable annotations and can contain several of
 * these annotations as its arguments.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
@SinceKotlin(version = "1.6")
public @interface RepeatableContainer {
}
