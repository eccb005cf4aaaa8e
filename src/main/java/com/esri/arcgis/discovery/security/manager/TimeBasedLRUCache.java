/*
 * Wraps an access-ordered LinkedHashMap behind synchronized methods; entries leave only by
 * eviction, remove or clear.
 */
package com.esri.arcgis.discovery.security.manager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds at most maxSize entries; adding one more drops the least recently used.
 */
public class TimeBasedLRUCache {

	private Map<Object, Object> entries;

	public TimeBasedLRUCache(final int maxSize) {
		// The true flag orders by access, so get counts as a use: with maxSize 2, add a, add b,
		// get a, then add c evicts b.
		entries = new LinkedHashMap<Object, Object>(16, 0.75f, true) {

			protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
				return size() > maxSize;
			}
		};
	}

	public synchronized void add(Object key, Object value) {
		entries.put(key, value);
	}

	public synchronized Object get(Object key) {
		return entries.get(key);
	}

	public synchronized void remove(Object key) {
		entries.remove(key);
	}

	public synchronized void clear() {
		entries.clear();
	}

}
