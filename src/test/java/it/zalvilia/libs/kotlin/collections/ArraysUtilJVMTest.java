/*
 * Checks that ArraysUtilJVM.asList writes through to its array and, like Arrays.asList, refuses to
 * grow.
 */
package it.zalvilia.libs.kotlin.collections;

import static org.junit.jupiter.api.Assertions.*;

class ArraysUtilJVMTest {
    @org.junit.jupiter.api.Test
    void asListIsBackedByTheArrayAndFixedSize() {
        String[] array = {"a"};
        ArraysUtilJVM.asList(array).set(0, "b");
        assertEquals("b", array[0]);
        assertThrows(UnsupportedOperationException.class, () -> ArraysUtilJVM.asList(array).add("c"));
    }
}
