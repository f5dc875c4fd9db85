/*
 * Places a request at the start of the lowest gap that holds it. It checks the gap before each
 * allocation in offset order, then the tail up to the memory length, and counts a miss when
 * nothing fits.
 */
package garbelio.algorithm;

import java.util.ListIterator;
import java.util.Random;

/**
 * Fügt einen neuen Prozess mittels des First Fit Algorithmus ein.
 */
public class FirstFit extends GarbeLio {

    Random rand = new Random();

    public FirstFit(int memSize) {
        super(memSize);
    }


    @Override
    public boolean add(MemoryAllocation m) {
        int offset = 0;
        ListIterator<MemoryAllocation> it = memory.listiterator();
        MemoryAllocation former = null;

        while (it.hasNext()) {
            MemoryAllocation current = it.next();

            // After the loop this is the end of the last allocation, or 0 with empty memory, which
            // is what the tail check needs.
            offset = current.getEnd();
            int freeSpace = 0;
            if (former == null) {
                freeSpace = current.getOffset() - 0;
            } else {
                freeSpace = current.getOffset() - former.getEnd();
            }
            // With allocations 0-4 and 10-12, a 5-long request sees gaps of 0 and 6 and starts at
            // 4.
            if (freeSpace >= m.getLength()) {
                if (former != null) {
                    m.setOffset(former.getEnd());
                } else {
                    m.setOffset(0);
                }

                memory.add(m);
                setLatest(m);
                return true;
            }
            former = current;
        }

        if (memLength - offset >= m.getLength()) {
            m.setOffset(offset);
            memory.add(m);
            setLatest(m);
            return true;
        }

        misses++;
        return false;
    }


}
