// Stand-in for Minecraft 1.17's DefaultedList (intermediary class_2371): a fixed-size list that clears back to
// its default.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> elements;
    private final E initial;

    private class_2371(int size, E initial) {
        this.elements = new ArrayList<>(Collections.nCopies(size, initial));
        this.initial = initial;
    }

    public static <E> class_2371<E> method_10213(int size, E initial) {
        return new class_2371<>(size, initial);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public E set(int index, E element) {
        // Accepts null here; Minecraft's DefaultedList rejects a null element.
        return elements.set(index, element);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void clear() {
        Collections.fill(elements, initial);
    }
}
