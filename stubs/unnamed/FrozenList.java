/*
 * Read-only list over the array the collection's toArray gives.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

/** Stand-in for the immutable list that the Play billing client uses. */
public final class FrozenList<E> extends AbstractList<E> {
    public static final FrozenList EMPTY = new FrozenList(new Object[0]);

    private final Object[] items;

    private FrozenList(Object[] items) {
        this.items = items;
    }

    public static <E> FrozenList<E> copyOf(Collection<? extends E> items) {
        return new FrozenList<>(items.toArray());
    }

    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
