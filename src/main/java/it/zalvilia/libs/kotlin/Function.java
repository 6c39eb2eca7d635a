/*
 * Empty generic interface that declares no methods, only the result type parameter R.
 */
package it.zalvilia.libs.kotlin;

public interface Function<R> {
}
