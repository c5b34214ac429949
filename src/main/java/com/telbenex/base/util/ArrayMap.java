/*
 * Stores key and value pairs in insertion order in one flat array, two slots per entry. Keys and
 * values are found by a linear scan with Objects.equals, so nulls are allowed and each lookup
 * takes time in proportion to the size. put and removeAt keep the entries packed from slot 0. The
 * package-level helpers serve the key-set and values views, and the entry set walks keys through a
 * MapIterator.
 */
package com.telbenex.base.util;

import java.lang.reflect.Array;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A map kept in one array, entry by entry: the key in column 0 and the value in column 1. Its key
 * set and values are live views.
 */
public class ArrayMap extends AbstractMap implements Map {
	/**
	 * Eight slots hold four entries; every slot from size * 2 on is kept null.
	 */
	private Object[] entries = new Object[8];
	private int size;

	int getSize() {
		return size;
	}

	/**
	 * Entry 3's value is at slot (3 << 1) + 1 = 7.
	 */
	Object getEntry(int index, int column) {
		return entries[(index << 1) + column];
	}

	int indexOfKey(Object key) {
		return indexOf(key, 0);
	}

	int indexOfValue(Object value) {
		return indexOf(value, 1);
	}

	/**
	 * Returns the first match, so with duplicate values the lowest index wins.
	 */
	private int indexOf(Object object, int column) {
		for (int i = 0; i < size; i++) {
			if (Objects.equals(object, getEntry(i, column))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Removes the entry at index; later entries shift down one place.
	 */
	Object removeAt(int index) {
		Object value = getEntry(index, 1);
		// Example: size 3, removing index 0 copies (3 - 0 - 1) << 1 = 4 slots, from 2..5 down to
		// 0..3; the now unused last pair is then nulled.
		System.arraycopy(entries, (index + 1) << 1, entries, index << 1, (size - index - 1) << 1);
		size--;
		entries[size << 1] = null;
		entries[(size << 1) + 1] = null;
		return value;
	}

	void clearEntries() {
		// Clearing resets the capacity to eight slots instead of nulling the old array.
		entries = new Object[8];
		size = 0;
	}

	Map getMap() {
		return this;
	}

	Object[] toArrayHelper(int column) {
		Object[] array = new Object[size];
		for (int i = 0; i < size; i++) {
			array[i] = getEntry(i, column);
		}
		return array;
	}

	/**
	 * Follows the Collection.toArray(T[]) rule: a too-small array is replaced by one with the same
	 * component type, and a larger one gets null just past the last element.
	 */
	Object[] fillArrayHelper(Object[] array, int column) {
		if (array.length < size) {
			array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
		}
		for (int i = 0; i < size; i++) {
			array[i] = getEntry(i, column);
		}
		if (array.length > size) {
			array[size] = null;
		}
		return array;
	}

	static boolean containsAllHelper(Map map, Collection collection) {
		for (Object key : collection) {
			if (!map.containsKey(key)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * True only if the size changed, that is, only if some key was present.
	 */
	static boolean removeAllHelper(Map map, Collection collection) {
		int oldSize = map.size();
		for (Object key : collection) {
			map.remove(key);
		}
		return oldSize != map.size();
	}

	static boolean retainAllHelper(Map map, Collection collection) {
		int oldSize = map.size();
		// Removes through the iterator so the walk stays valid while entries shift down.
		for (Iterator it = map.keySet().iterator(); it.hasNext(); ) {
			if (!collection.contains(it.next())) {
				it.remove();
			}
		}
		return oldSize != map.size();
	}

	static boolean equalsSetHelper(Set set, Object object) {
		if (set == object) {
			return true;
		}
		if (object instanceof Set) {
			Set other = (Set) object;
			return set.size() == other.size() && set.containsAll(other);
		}
		return false;
	}

	@Override
	public int size() {
		return size;
	}

	@Override
	public boolean containsKey(Object key) {
		return indexOfKey(key) >= 0;
	}

	@Override
	public Object get(Object key) {
		int index = indexOfKey(key);
		return index >= 0 ? getEntry(index, 1) : null;
	}

	@Override
	public Object put(Object key, Object value) {
		// An existing key keeps its position; only its value is swapped, and the old value is
		// returned.
		int index = indexOfKey(key);
		if (index >= 0) {
			Object old = getEntry(index, 1);
			entries[(index << 1) + 1] = value;
			return old;
		}
		// Grows by doubling when every slot is used: the fifth entry turns 8 slots into 16.
		if ((size << 1) == entries.length) {
			Object[] grown = new Object[entries.length << 1];
			System.arraycopy(entries, 0, grown, 0, entries.length);
			entries = grown;
		}
		entries[size << 1] = key;
		entries[(size << 1) + 1] = value;
		size++;
		return null;
	}

	@Override
	public Object remove(Object key) {
		int index = indexOfKey(key);
		return index >= 0 ? removeAt(index) : null;
	}

	@Override
	public void clear() {
		clearEntries();
	}

	@Override
	public Set keySet() {
		// A new view object each call; views read and change this map directly.
		return new MapKeySet(this);
	}

	@Override
	public Collection values() {
		return new MapValuesCollection(this);
	}

	@Override
	public Set entrySet() {
		return new AbstractSet() {
			@Override
			public Iterator iterator() {
				final Iterator keys = new MapIterator(ArrayMap.this, 0);
				return new Iterator() {
					public boolean hasNext() {
						return keys.hasNext();
					}

					public Object next() {
						Object key = keys.next();
						// Builds an AbstractMap.SimpleEntry, so setValue on it changes only the
						// entry, not this map; get scans the keys a second time.
						return new SimpleEntry(key, get(key));
					}

					public void remove() {
						keys.remove();
					}
				};
			}

			@Override
			public int size() {
				return size;
			}
		};
	}
}
