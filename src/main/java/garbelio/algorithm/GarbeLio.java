/*
 * Base of the placement strategies. Each subclass's add picks an offset for a request, inserts it
 * into the shared offset-sorted allocation list and records it as latest, or raises the miss
 * count.
 */
package garbelio.algorithm;

import util.SortedList;

/**
 * Abstrakte Klasse aller Algorithmen.
 */
public abstract class GarbeLio {


    /**
     * Klasse für den freien, zusammenhängenden Speicher.
     */
    protected class FreeSpace implements Comparable<FreeSpace> {
        private int offset;
        private int length;

        public FreeSpace(int offset, int length) {
            this.offset = offset;
            this.length = length;
        }

        /**
         * Orders gaps by length, so a sorted list of them runs from shortest to longest, and equal
         * lengths compare as 0.
         */
        public int compareTo(FreeSpace f) {
            return length - f.length;
        }

        public int length() {
            return length;
        }

        public int offset() {
            return offset;
        }
    }


    protected int memLength;
    /**
     * Kept in ascending offset order by the allocation's own ordering.
     */
    protected SortedList<MemoryAllocation> memory;
    /**
     * Counts failed add calls; successful ones leave it unchanged.
     */
    protected int misses;
    /**
     * Der Prozess welcher zuletzt eingefügt wurde.
     */
    private MemoryAllocation latest;

    protected GarbeLio(int memLength) {
        this.memLength = memLength;
        memory = new SortedList<>();
    }

    public abstract boolean add(MemoryAllocation m);

    /**
     * Liefert die Memory-Allocations als String Repräsentation.
     */
    public String toString() {
        return memory.toString();
    }


    /**
     * The index counts in offset order, the same order getEntries returns.
     */
    public void remove(int index) {
        memory.remove(index);
    }

    public int size() {
        return memory.size();
    }

    public MemoryAllocation[] getEntries() {
        return memory.toArray(new MemoryAllocation[size()]);
    }

    public int length() {
        return memLength;
    }

    public int getMisses() {
        return misses;
    }

    /**
     * Setzt den zuletzt eingefügten Prozess.
     */
    public void setLatest(MemoryAllocation m) {
        latest = m;
    }

    public MemoryAllocation getLatest() {
        return latest;
    }
}
