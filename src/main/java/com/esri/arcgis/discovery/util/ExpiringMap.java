/*
 * Keeps each value in an Entry stamped with its expiry time in a ConcurrentHashMap; get hides
 * expired entries at once, while the scheduled purger removes them later.
 */
package com.esri.arcgis.discovery.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

/**
 * Entries are gone timeToLiveMillis after they were put; a background thread purges them until
 * shutdown, telling the expiry listener (null for none) of each.
 */
public class ExpiringMap<K, V> {

	private Map<K, Entry<V>> entries = new ConcurrentHashMap<K, Entry<V>>();

	private long timeToLiveMillis;

	/**
	 * Daemon thread, so a purger that is never shut down does not keep the JVM running.
	 */
	private ScheduledExecutorService purger = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread thread = new Thread(r, "ExpiringMap purger");
		thread.setDaemon(true);
		return thread;
	});

	public ExpiringMap(long timeToLiveMillis, BiConsumer<K, V> expiryListener) {
		this.timeToLiveMillis = timeToLiveMillis;
		// The first sweep runs one time-to-live after construction, then again one time-to-live
		// after each sweep ends.
		purger.scheduleWithFixedDelay(() -> entries.forEach((key, entry) -> {
			// Two-argument remove succeeds only if the key still maps to this same entry, so a
			// value re-put meanwhile is kept and not reported as expired.
			if(entry.isExpired() && entries.remove(key, entry) && expiryListener != null) {
				expiryListener.accept(key, entry.value);
			}
		}), timeToLiveMillis, timeToLiveMillis, TimeUnit.MILLISECONDS);
	}

	public void put(K key, V value) {
		entries.put(key, new Entry<V>(value, System.currentTimeMillis() + timeToLiveMillis));
	}

	public V get(K key) {
		Entry<V> entry = entries.get(key);
		// Checks expiry itself, so an expired value reads as null between sweeps and after
		// shutdown.
		return entry == null || entry.isExpired() ? null : entry.value;
	}

	public void remove(K key) {
		entries.remove(key);
	}

	public void clear() {
		entries.clear();
	}

	public void shutdown() {
		purger.shutdownNow();
	}

	private static class Entry<V> {

		private V value;

		private long expiresAt;

		private Entry(V value, long expiresAt) {
			this.value = value;
			this.expiresAt = expiresAt;
		}

		private boolean isExpired() {
			return System.currentTimeMillis() >= expiresAt;
		}

	}

}
