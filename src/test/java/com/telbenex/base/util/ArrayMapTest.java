/*
 * Exercises ArrayMap's keySet and values views. Every removal through a view, its iterator or its
 * bulk methods must change the map, and adds must throw. Equality, hashing and toArray must follow
 * the Set and Collection contracts. Maps are compared with equals after each step, and insertion
 * order is expected to hold.
 */
package com.telbenex.base.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ArrayMapTest {
	/**
	 * Takes alternating keys and values; an odd count would index past the end of the array.
	 */
	private static ArrayMap map(Object... keysAndValues) {
		ArrayMap map = new ArrayMap();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	@Test
	public void keySetIsALiveView() {
		ArrayMap map = map("a", 1, "b", 2, "c", 3, "d", 4);
		Set keys = map.keySet();
		assertTrue(keys.contains("b"));
		assertFalse(keys.contains("z"));
		assertTrue(keys.containsAll(Arrays.asList("a", "d")));
		assertTrue(keys.remove("b"));
		assertFalse(keys.remove("b"));
		assertFalse(map.containsKey("b"));
		assertTrue(keys.removeAll(Arrays.asList("a", "z")));
		assertEquals(map("c", 3, "d", 4), map);
		assertTrue(keys.retainAll(Arrays.asList("d")));
		assertFalse(keys.retainAll(Arrays.asList("d")));
		assertEquals(map("d", 4), map);
		keys.clear();
		assertTrue(map.isEmpty());
		assertTrue(keys.isEmpty());
	}

	@Test
	public void keySetEqualsAndHashesLikeASetOfItsKeys() {
		// A null key counts as a key, so the set must match a HashSet holding null.
		ArrayMap map = map("a", 1, "b", 2, null, 3);
		Set expected = new HashSet(Arrays.asList(null, "b", "a"));
		assertEquals(expected, map.keySet());
		assertEquals(map.keySet(), expected);
		assertEquals(expected.hashCode(), map.keySet().hashCode());
		assertNotEquals(map.keySet(), new HashSet(Arrays.asList("a", "b")));
		// A List with the same elements is unequal, because Set equality needs another Set.
		assertNotEquals(map.keySet(), Arrays.asList(null, "a", "b"));
	}

	@Test
	public void valuesAreALiveView() {
		ArrayMap map = map("a", 1, "b", 2, "c", 1, "d", 3);
		Collection values = map.values();
		assertTrue(values.contains(3));
		assertTrue(values.containsAll(Arrays.asList(1, 2)));
		assertFalse(values.containsAll(Arrays.asList(1, 5)));
		// Only the first entry with value 1, "a", goes; "c" keeps its 1.
		assertTrue(values.remove(1));
		assertEquals("one matching entry only", map("b", 2, "c", 1, "d", 3), map);
		values.clear();
		assertEquals(0, map.size());
	}

	@Test
	public void removeAllAndRetainAllOnValuesCheckEveryShiftedEntry() {
		ArrayMap map = map("a", 1, "b", 1, "c", 2, "d", 1, "e", 3);
		// "a" and "b" are adjacent matches. Once "a" is removed, "b" shifts into its slot, and it
		// must still be checked rather than skipped.
		assertTrue(map.values().removeAll(Arrays.asList(1)));
		assertEquals(map("c", 2, "e", 3), map);
		assertFalse(map.values().removeAll(Arrays.asList(9)));

		map = map("a", 1, "b", 1, "c", 2, "d", 2, "e", 3);
		assertTrue(map.values().retainAll(Arrays.asList(2)));
		assertEquals(map("c", 2, "d", 2), map);
		// A second retainAll that removes nothing returns false.
		assertFalse(map.values().retainAll(Arrays.asList(2)));
	}

	@Test
	public void iteratorRemoveWritesThroughAndOnlyOnceANext() {
		ArrayMap map = map("a", 1, "b", 2, "c", 3);
		Iterator it = map.keySet().iterator();
		try {
			// Calling remove before any next, or twice after one next, throws
			// IllegalStateException.
			it.remove();
			fail();
		} catch (IllegalStateException expected) {
		}
		assertEquals("a", it.next());
		it.remove();
		try {
			it.remove();
			fail();
		} catch (IllegalStateException expected) {
		}
		assertEquals("b", it.next());
		assertEquals("c", it.next());
		assertFalse(it.hasNext());
		assertEquals(map("b", 2, "c", 3), map);

		Iterator values = map.values().iterator();
		assertEquals(2, values.next());
		values.remove();
		assertEquals(3, values.next());
		assertFalse(values.hasNext());
		assertEquals(map("c", 3), map);
	}

	@Test
	public void toArrayInBothForms() {
		ArrayMap map = map("a", 1, "b", 2);
		assertArrayEquals(new Object[]{"a", "b"}, map.keySet().toArray());
		assertArrayEquals(new Object[]{1, 2}, map.values().toArray());
		// A zero-length array is too small, so a new String[] is made. A larger array is filled in
		// place, with the slot after the last element set to null and the trailing 9 left
		// untouched.
		Object[] small = map.keySet().toArray(new String[0]);
		assertEquals(String[].class, small.getClass());
		assertArrayEquals(new String[]{"a", "b"}, small);
		Integer[] large = {9, 9, 9, 9};
		assertSame(large, map.values().toArray(large));
		assertArrayEquals(new Integer[]{1, 2, null, 9}, large);
	}

	@Test
	public void addingThroughTheViewsThrows() {
		ArrayMap map = map("a", 1);
		List<Runnable> adds = Arrays.asList(() -> map.keySet().add("b"), () -> map.keySet().addAll(Arrays.asList("b")),
				() -> map.values().add(2), () -> map.values().addAll(Arrays.asList(2)));
		// Each add must throw UnsupportedOperationException and leave the map unchanged.
		for (Runnable add : adds) {
			try {
				add.run();
				fail();
			} catch (UnsupportedOperationException expected) {
			}
		}
		assertEquals(map("a", 1), map);
	}
}
