/*
 * Checks that SortedList keeps allocations ascending by offset and keeps those with equal offsets
 * in the order they were added.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import garbelio.algorithm.MemoryAllocation;

public class SortedListTest {

    @Test
    public void keepsAscendingOrderAndEqualElementsInInsertionOrder() {
        SortedList<MemoryAllocation> list = new SortedList<>();
        // Allocations compare by offset only, so the lengths tell equal elements apart.
        int[][] offsetAndLength = {{5, 1}, {1, 2}, {5, 3}, {3, 4}, {1, 5}, {9, 6}, {5, 7}};
        for (int[] ol : offsetAndLength) {
            MemoryAllocation m = new MemoryAllocation(ol[1]);
            m.setOffset(ol[0]);
            list.add(m);
        }
        // The three allocations at offset 5, with lengths 1, 3 and 7, were added in that order and
        // stay in it.
        assertEquals("[Mem[#2: 1 - 3], Mem[#5: 1 - 6], Mem[#4: 3 - 7], Mem[#1: 5 - 6], "
                + "Mem[#3: 5 - 8], Mem[#7: 5 - 12], Mem[#6: 9 - 15]]", list.toString());
    }
}
