/*
 * Places a request at the start of the largest gap, taken as the last entry of the length-sorted
 * gap list, or counts a miss if even that gap is too short.
 */
package garbelio.algorithm;

import util.SortedList;

/**
 * Fügt einen neuen Prozess mittels des Worst Fit Algorithmus ein.
 */
public class WorstFit extends GarbeLio {

    public WorstFit(int memSize) {
        super(memSize);
    }


    public boolean add(MemoryAllocation m) {
        int offset = 0;
        SortedList<FreeSpace> space = new SortedList<>();

        for (MemoryAllocation ma : memory) {
            space.add(new FreeSpace(offset, ma.getOffset() - offset));
            offset = ma.getEnd();
        }
        space.add(new FreeSpace(offset, length() - offset));

        // Never empty, since the tail gap is always added; of equal largest gaps, the one with the
        // highest offset comes last.
        if (space.getLast().length() >= m.getLength()) {
            m.setOffset(space.getLast().offset());
            memory.add(m);
            setLatest(m);
            return true;
        }

        misses++;
        return false;
    }


}
