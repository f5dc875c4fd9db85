package garbelio.algorithm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GarbeLioTest {

    /**
     * One sequence for every algorithm. In 128 units the fit algorithms place 10, 20, 10, 25, 5,
     * 13 and 31 one after another (0..114), then lose the 20, the 25 and the 13, which leaves
     * gaps 10..30 (20), 40..65 (25), 70..83 (13) and the tail 114..128 (14). Returns the offsets
     * of a 12 and a 15 placed next; a 30 then fits nowhere.
     */
    private static int[] place(GarbeLio g) {
        for (int length : new int[]{10, 20, 10, 25, 5, 13, 31}) {
            g.add(new MemoryAllocation(length));
        }
        g.remove(1);
        g.remove(2);
        g.remove(3);
        MemoryAllocation twelve = new MemoryAllocation(12);
        MemoryAllocation fifteen = new MemoryAllocation(15);
        assertTrue(g.add(twelve));
        assertTrue(g.add(fifteen));
        assertSame(fifteen, g.getLatest());

        String memory = g.toString();
        int misses = g.getMisses();
        assertFalse(g.add(new MemoryAllocation(30)));
        assertEquals(misses + 1, g.getMisses());
        assertEquals(memory, g.toString());
        assertSame(fifteen, g.getLatest());
        return new int[]{twelve.getOffset(), fifteen.getOffset()};
    }

    @Test
    public void firstFitTakesTheLowestGapThatFits() {
        assertArrayEquals(new int[]{10, 40}, place(new FirstFit(128)));
    }

    @Test
    public void bestFitTakesTheSmallestGapThatFits() {
        assertArrayEquals(new int[]{70, 10}, place(new BestFit(128)));
    }

    @Test
    public void worstFitTakesTheLargestGap() {
        assertArrayEquals(new int[]{40, 10}, place(new WorstFit(128)));
    }

    @Test
    public void rotatingFirstFitGoesOnAfterItsLastPlacementAndWraps() {
        // The 31 was placed last, at 83, so the 12 goes to the tail and the 15 wraps to 10.
        assertArrayEquals(new int[]{114, 10}, place(new RotatingFirstFit(128)));
    }

    @Test
    public void rotatingFirstFitWrapsPastItsOnlyAllocationAndMissesOnEmptyMemory() {
        RotatingFirstFit g = new RotatingFirstFit(20);
        g.add(new MemoryAllocation(10));
        g.add(new MemoryAllocation(10));
        g.remove(0);
        assertTrue(g.add(new MemoryAllocation(5)));
        assertEquals("[Mem[#5: 0 - 5], Mem[#10: 10 - 20]]", g.toString());

        g = new RotatingFirstFit(10);
        assertFalse(g.add(new MemoryAllocation(20)));
        assertEquals(1, g.getMisses());
        assertEquals(0, g.size());
    }

    @Test
    public void buddySystemPlacesInAlignedPowerOfTwoBlocks() {
        // Blocks 16 at 0, 32 at 32, 16 at 16, 32 at 64, 8 at 96, 16 at 112; the 31 misses. The
        // removals take the blocks at 16, 64 and 112, so the 12 takes the 16-block at 16 and the
        // 15 the first free 16-block, at 64.
        assertArrayEquals(new int[]{16, 64}, place(new BuddySystem(128)));
    }

    @Test
    public void buddySystemMissesWhereTheAllocationWouldEndPastMemory() {
        BuddySystem g = new BuddySystem(500);
        assertFalse(g.add(new MemoryAllocation(600)));
        assertTrue(g.add(new MemoryAllocation(200)));
        assertFalse(g.add(new MemoryAllocation(250)));
        assertEquals(2, g.getMisses());
        assertEquals("[Mem[#200: 0 - 200]]", g.toString());
    }
}
