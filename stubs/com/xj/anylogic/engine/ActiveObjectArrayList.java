/*
 * Stand-in for the AnyLogic runtime: embedded active objects kept in the order they were added.
 */
package com.xj.anylogic.engine;

import java.util.ArrayList;
import java.util.Iterator;

public class ActiveObjectArrayList<E> extends ActiveObjectCollection<E> {

	private final ArrayList<E> objects = new ArrayList<>();

	public boolean _add(E object) {
		return objects.add(object);
	}

	public boolean _remove(E object) {
		return objects.remove(object);
	}

	public E get(int index) {
		return objects.get(index);
	}

	public int size() {
		return objects.size();
	}

	public Iterator<E> iterator() {
		return objects.iterator();
	}
}
