/*
 * Exercises the static Cache: storing by key, refusing nulls, and clearAll emptying every map and
 * calling each tile reader; ExpiringMap and TimeBasedLRUCache are also checked on their own.
 */
package com.esri.arcgis.discovery.wsh.util;

import static org.junit.Assert.*;

import com.esri.arcgis.discovery.admin.services.Folder;
import com.esri.arcgis.discovery.json.JSONArray;
import com.esri.arcgis.discovery.security.manager.TimeBasedLRUCache;
import com.esri.arcgis.discovery.util.ExpiringMap;

import java.util.concurrent.CompletableFuture;

import org.junit.Test;

public class CacheTest {

	@Test
	public void storesByKeyAndRefusesNulls() {
		Folder folder = new Folder("maps");
		Cache.putFolder(folder);
		assertSame(folder, Cache.getFolder("maps"));
		try {
			// A null value must throw IllegalArgumentException and leave nothing stored under the
			// key.
			Cache.putLayerID("layer", null);
			fail();
		} catch (IllegalArgumentException e) {
			assertNull(Cache.getLayerID("layer"));
		}
		Cache.addToAnonymousServices("s");
		assertTrue(Cache.isServiceAnonymous("s"));
		Cache.removeFromAnonymousServices("s");
		assertFalse(Cache.isServiceAnonymous("s"));
	}

	@Test
	public void clearAllEmptiesEveryCacheAndCallsEveryReader() {
		// An array, so the lambdas can count calls.
		int[] calls = new int[1];
		for(String name : new String[] {"a", "b"}) {
			// Each reader waits on another thread's putTileReader, so clearAll must not hold a
			// lock that putTileReader needs while calling readers; each reader also throws, so
			// clearAll must go on to the next reader and not pass the exception out.
			Cache.putTileReader(name, () -> {
				// another request adds a reader while clearAll runs
				CompletableFuture.runAsync(() -> Cache.putTileReader(name + "2", () -> {})).join();
				calls[0]++;
				throw new IllegalStateException();
			});
		}
		Cache.putServiceLookupName("s", "s.MapServer");
		Cache.addToAuthenticationInfoForSecureService("key");
		Cache.putUserPrivileges("user", new JSONArray());
		Cache.clearAll();
		assertEquals(2, calls[0]);
		assertNull(Cache.getTileReader("a"));
		assertNull(Cache.getServiceLookupName("s"));
		assertFalse(Cache.isAuthenticationInfoForSecureServiceAvailable("key"));
		assertNull(Cache.getUserPrivileges("user"));
	}

	@Test
	public void expiringMapAndLRUCacheDropEntries() throws Exception {
		ExpiringMap<String, Boolean> map = new ExpiringMap<String, Boolean>(50, null);
		map.put("s", true);
		assertTrue(map.get("s"));
		// With the purger stopped, the null below comes from get's own expiry check after 50 ms.
		map.shutdown();
		Thread.sleep(100);
		assertNull(map.get("s"));

		TimeBasedLRUCache cache = new TimeBasedLRUCache(2);
		cache.add("a", 1);
		cache.add("b", 2);
		cache.get("a");
		cache.add("c", 3);
		assertEquals(1, cache.get("a"));
		assertNull(cache.get("b"));
	}

}
