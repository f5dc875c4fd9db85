package garbelio.algorithm;

import java.util.ListIterator;

/**
 * Fügt einen neuen Prozess mittels des Rotating First Fit Algorithmus ein.
 */
public class RotatingFirstFit extends GarbeLio {

    /**
     * Offset near the last placement; the next search starts from the first allocation at or
     * beyond it.
     */
    private int globOffset;

    public RotatingFirstFit(int memLength) {
        super(memLength);
    }


    @Override
    public boolean add(MemoryAllocation m) {
        int offset = 0;
        ListIterator<MemoryAllocation> it = memory.listiterator();
        MemoryAllocation former = null;
        MemoryAllocation current = null;
        int startIndex = 0;

        // Empty memory is handled here because the loop below needs an allocation as former; a
        // request longer than empty memory skips the loop and is a miss.
        if (memory.size() == 0 && length() >= m.getLength()) {
            m.setOffset(0);
            memory.add(m);
            setLatest(m);
            return true;
        } else {
            // Leaves current at the first allocation starting at or past globOffset.
            while (it.hasNext() && (current = it.next()).getOffset() < globOffset) {

                startIndex = it.nextIndex();

            }

            // Size plus one steps are enough to pass the list end once and come back round.
            for (int i = startIndex; !memory.isEmpty() && i < 1 + startIndex + memory.size(); i++) {
                // At the list end the tail gap is tried first, then the search wraps to the start.
                if (!it.hasNext()) {
                    if (!memory.isEmpty() && memLength - memory.getLast().getEnd() >= m.getLength()) {
                        m.setOffset(memory.getLast().getEnd());
                        globOffset = m.getOffset();
                        globOffset %= length();

                        memory.add(m);
                        setLatest(m);
                        return true;
                    }

                    it = memory.listiterator();
                }
                former = current;
                current = it.next();


                offset = current.getEnd();

                int freeSpace = 0;
                // A former offset above current, or the only allocation met again, means the search
                // wrapped, so the gap runs from 0.
                if (former.getOffset() > current.getOffset() || former == current) {
                    freeSpace = current.getOffset() - 0;
                } else {
                    freeSpace = current.getOffset() - former.getEnd();
                }
                if (freeSpace >= m.getLength()) {

                    if (former.getOffset() < current.getOffset()) {
                        m.setOffset(former.getEnd());
                        globOffset = former.getEnd();
                        // An end equal to length() wraps to 0.
                        globOffset %= length();
                    } else {
                        m.setOffset(0);
                        globOffset = 0;
                    }

                    memory.add(m);
                    setLatest(m);


                    return true;
                }
                former = current;
            }

            misses++;
            return false;
        }
    }


}
