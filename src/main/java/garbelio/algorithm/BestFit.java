/*
 * Places a request in the smallest gap that holds it, or counts a miss when none does. Gaps are
 * read off the offset-ordered allocations, including the tail up to the memory length, kept in a
 * list sorted by length, and scanned from the shortest.
 */
package garbelio.algorithm;

import java.util.ListIterator;

import util.SortedList;

/**
 * Fügt einen neuen Prozess mittels des Best Fit Algorithmus ein.
 */
public class BestFit extends GarbeLio {

    public BestFit(int memLength) {
        super(memLength);
    }


    @Override
    public boolean add(MemoryAllocation m) {
        ListIterator<MemoryAllocation> it = memory.listiterator();
        int offset = 0;

        SortedList<FreeSpace> space = new SortedList<>();

        while (it.hasNext()) {
            MemoryAllocation current = it.next();
            space.add(new FreeSpace(offset, current.getOffset() - offset));
            offset = current.getEnd();
        }
        space.add(new FreeSpace(offset, length() - offset));

        // Equal lengths keep offset order, so with gaps of 6 at 4 and 6 at 20, a 5-long request
        // lands at 4.
        for (FreeSpace f : space) {
            if (f.length() >= m.getLength()) {
                m.setOffset(f.offset());
                memory.add(m);
                setLatest(m);
                return true;
            }
        }

        misses++;
        return false;
    }


}
