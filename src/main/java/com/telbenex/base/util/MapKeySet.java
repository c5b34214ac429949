/*
 * Presents the keys of an ArrayMap as a live Set: reads, removal and clear go straight to the map,
 * while add and addAll throw UnsupportedOperationException. Bulk checks and equality go to static
 * helpers on ArrayMap.
 */
package com.telbenex.base.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

final class MapKeySet implements Set {
	final ArrayMap map;

	MapKeySet(ArrayMap map) {
		this.map = map;
	}

	public boolean add(Object object) {
		throw new UnsupportedOperationException();
	}

	public boolean addAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	public void clear() {
		// Clearing the keys empties the whole map, values included.
		map.clearEntries();
	}

	public boolean contains(Object object) {
		return map.indexOfKey(object) >= 0;
	}

	public boolean containsAll(Collection collection) {
		return ArrayMap.containsAllHelper(map.getMap(), collection);
	}

	public boolean equals(Object object) {
		return ArrayMap.equalsSetHelper(this, object);
	}

	/**
	 * Sums key hashes, null counting as 0, so equal key sets hash alike regardless of order.
	 */
	public int hashCode() {
		int result = 0;
		for (int i = map.getSize() - 1; i >= 0; i--) {
			Object obj = map.getEntry(i, 0);
			result += (obj == null ? 0 : obj.hashCode());
		}
		return result;
	}

	public boolean isEmpty() {
		return map.getSize() == 0;
	}

	public Iterator iterator() {
		// Column 0 makes the iterator yield keys; its remove deletes the whole entry.
		return new MapIterator(map, 0);
	}

	public boolean remove(Object object) {
		int index = map.indexOfKey(object);
		if (index >= 0) {
			map.removeAt(index);
			return true;
		} else {
			return false;
		}
	}

	public boolean removeAll(Collection collection) {
		return ArrayMap.removeAllHelper(map.getMap(), collection);
	}

	public boolean retainAll(Collection collection) {
		return ArrayMap.retainAllHelper(map.getMap(), collection);
	}

	public int size() {
		return map.getSize();
	}

	public Object[] toArray() {
		return map.toArrayHelper(0);
	}

	public Object[] toArray(Object[] array) {
		return map.fillArrayHelper(array, 0);
	}

}
