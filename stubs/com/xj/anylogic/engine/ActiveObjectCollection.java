/*
 * Stand-in for the AnyLogic runtime: a collection of embedded active objects.
 */
package com.xj.anylogic.engine;

public abstract class ActiveObjectCollection<E> implements Iterable<E> {

	public abstract boolean _add(E object);

	public abstract boolean _remove(E object);

	public abstract E get(int index);

	public abstract int size();

	public boolean isEmpty() {
		return size() == 0;
	}
}
