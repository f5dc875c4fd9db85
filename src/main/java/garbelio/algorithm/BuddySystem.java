/*
 * Places a request on a power-of-two grid: its length is rounded up to a power of two, and it may
 * start only at a multiple of that size where no allocation starts inside the block.
 */
package garbelio.algorithm;

import util.SortedList;

/**
 * Fügt einen neuen Prozess mittels des Buddy Systems Algorithmus ein.
 */
public class BuddySystem extends GarbeLio {

    public BuddySystem(int memLength) {
        super(memLength);
    }


    @Override
    public boolean add(MemoryAllocation m) {
        // A copy, so allocations can be dropped from its front as the search passes them without
        // touching memory.
        SortedList<MemoryAllocation> ma = (SortedList<MemoryAllocation>) memory.clone();
        int offset = 0;
        int stepSize = (int) Math.pow(2, Math.ceil(Math.log(m.getLength()) / Math.log(2)));
        MemoryAllocation last = null;
        while (offset + m.getLength() <= length()) {
            if (ma.size() <= 0 || ma.first().getOffset() >= offset + stepSize) {
                m.setOffset(offset);
                memory.add(m);
                setLatest(m);
                return true;
            }
            last = null;
            while (ma.size() > 0 && ma.first().getOffset() < offset + stepSize) {
                last = ma.remove(0);
            }
            offset = last.getOffset() + (int) Math.pow(2, Math.ceil(Math.log(last.getLength()) / Math.log(2)));
            // For a 5-long request (step 8) after an allocation 0-3, that allocation's rounded
            // block ends at 4, which is rounded up to 8.
            offset = (int) (Math.ceil((double) offset / stepSize) * stepSize);



        }

        misses++;
        return false;
    }



}
