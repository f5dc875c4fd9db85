/*
 * Keeps elements in ascending natural order on a linked list. Only add looks for a position, while
 * removals, reads and iterators go straight to the list, and changes made through an iterator are
 * not re-sorted.
 */
package util;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Liste die für jedes einfügen, den entsprechenden Index berechnet um die
 * Sotiertheit zu erzeugen.
 */
public class SortedList<T extends Comparable<T>> implements Iterable<T> {
    LinkedList<T> list;

    public SortedList() {
        list = new LinkedList<>();
    }

    /**
     * Scans for the first element greater than the entry and steps back to insert before it, or
     * appends when there is none, so equal elements keep insertion order: adding 3 to [1, 3, 5]
     * puts it after the old 3.
     */
    public void add(T entry) {
        ListIterator<T> it;
        T t;
        for (it = list.listIterator(0); it.hasNext(); ) {
            t = it.next();
            if (t.compareTo(entry) > 0) {
                it.previous();
                break;
            }
        }
        synchronized (list) {
            it.add(entry);
        }
    }

    public T getLast() {
        return list.getLast();
    }

    public T last() {
        return getLast();
    }

    public T getFirst() {
        return list.getFirst();
    }

    public T first() {
        return getFirst();
    }

    /**
     * Matches by equals rather than by the ordering.
     */
    public boolean remove(T entry) {
        synchronized (list) {
            return list.remove(entry);
        }
    }

    public T remove(int index) {
        synchronized (list) {
            return list.remove(index);
        }
    }

    public Iterator<T> iterator() {
        return list.iterator();
    }

    public ListIterator<T> listiterator() {
        return list.listIterator();
    }

    public T get(int i) {
        return list.get(i);
    }

    public int size() {
        return list.size();
    }

    public String toString() {
        return list.toString();
    }

    /**
     * Copies the linked list but shares its elements, so removals from the copy leave this list
     * unchanged.
     */
    public Object clone() {
        SortedList<T> newList = new SortedList<T>();
        newList.list = (LinkedList<T>) this.list.clone();
        return newList;
    }

    public <T> T[] toArray(T[] a) {
        synchronized (list) {
            return list.toArray(a);
        }
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
