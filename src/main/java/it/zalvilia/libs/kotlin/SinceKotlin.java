/*
 * Annotation with one required version element; lacking @Retention, it cannot be read by
 * reflection.
 */
package it.zalvilia.libs.kotlin;

public @interface SinceKotlin {
    String version();
}
