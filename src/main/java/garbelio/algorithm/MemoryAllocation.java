/*
 * Describes one allocated block by start, length and exclusive end. The start stays 0 until a
 * strategy sets it, and blocks order by start, so the shared list stays sorted by address.
 */
package garbelio.algorithm;

/**
 * Klasse für einen zusammenhängenden Speicherplatz mit dessen Startadresse, Endadresse und Länge.
 */
public class MemoryAllocation implements Comparable<MemoryAllocation> {
    private int offset;
    private int length;

    public MemoryAllocation(int length) {
        this.length = length;
    }


    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLength() {
        return length;
    }

    public int getEnd() {
        return offset + length;
    }

    public int compareTo(MemoryAllocation ma) {
        return offset - ma.offset;
    }

    public String toString() {
        // For example, length 4 at offset 8 prints Mem[#4: 8 - 12].
        return "Mem[#" + getLength() + ": " + getOffset() + " - " + getEnd() + "]";
    }
}
