/*
 * Walks one column of an ArrayMap entry by entry, column 0 for keys and 1 for values, and can
 * remove the last returned entry.
 */
package com.telbenex.base.util;

import java.util.Iterator;

final class MapIterator implements Iterator {
	int index;
	final ArrayMap map;
	boolean canRemove;
	final int column;
	int size;

	MapIterator(ArrayMap map, int column) {
		this.map = map;
		canRemove = false;
		this.column = column;
		size = map.getSize();
	}

	public boolean hasNext() {
		return index < size;
	}

	public Object next() {
		Object object = map.getEntry(index, column);
		index++;
		canRemove = true;
		return object;
	}

	public void remove() {
		if (!canRemove) {
			throw new IllegalStateException();
		}
		// Steps back and shrinks the bound so the entry now at this index is read next; a second
		// remove without next throws.
		index--;
		size--;
		canRemove = false;
		map.removeAt(index);
	}

}
