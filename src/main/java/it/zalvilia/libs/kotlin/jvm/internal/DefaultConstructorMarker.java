/*
 * A final class with only a private constructor, so outside code cannot instantiate it.
 */
package it.zalvilia.libs.kotlin.jvm.internal;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
