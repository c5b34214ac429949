/*
 * Presents the values of an ArrayMap as a live Collection through column 1: lookups, removal and
 * clear act on the map, add throws, and equals and hashCode come from Object, so two such views
 * compare by identity.
 */
package com.telbenex.base.util;

import java.util.Collection;
import java.util.Iterator;

final class MapValuesCollection implements Collection {
	final ArrayMap map;

	MapValuesCollection(ArrayMap map) {
		this.map = map;
	}

	public boolean add(Object object) {
		throw new UnsupportedOperationException();
	}

	public boolean addAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	public void clear() {
		map.clearEntries();
	}

	public boolean contains(Object object) {
		return map.indexOfValue(object) >= 0;
	}

	/**
	 * An empty collection yields true.
	 */
	public boolean containsAll(Collection collection) {
		Iterator it = collection.iterator();
		while (it.hasNext()) {
			if (!contains(it.next())) {
				return false;
			}
		}
		return true;
	}

	public boolean isEmpty() {
		return map.getSize() == 0;
	}

	public Iterator iterator() {
		return new MapIterator(map, 1);
	}

	public boolean remove(Object object) {
		// Removes a single entry, the one indexOfValue returns, even if the value occurs several
		// times.
		int index = map.indexOfValue(object);
		if (index >= 0) {
			map.removeAt(index);
			return true;
		} else {
			return false;
		}
	}

	public boolean removeAll(Collection collection) {
		boolean changed = false;
		// After a removal i and N step back so the entry now in slot i is checked; e.g. values
		// [a,b,a] with {a}: remove at 0, keep b at 0, remove at 1, leaving [b].
		for (int i = 0, N = map.getSize(); i < N; i++) {
			if (collection.contains(map.getEntry(i, 1))) {
				map.removeAt(i);
				i--;
				N--;
				changed = true;
			}
		}
		return changed;
	}

	public boolean retainAll(Collection collection) {
		boolean changed = false;
		for (int i = 0, N = map.getSize(); i < N; i++) {
			if (!collection.contains(map.getEntry(i, 1))) {
				map.removeAt(i);
				i--;
				N--;
				changed = true;
			}
		}
		return changed;
	}

	public int size() {
		return map.getSize();
	}

	public Object[] toArray() {
		return map.toArrayHelper(1);
	}

	public Object[] toArray(Object[] array) {
		return map.fillArrayHelper(array, 1);
	}

}
