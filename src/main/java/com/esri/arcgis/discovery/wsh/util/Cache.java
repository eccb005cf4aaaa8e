/*
 * Holds process-wide static caches for the web service handler: services, tile readers, globe
 * layer IDs, folders, service lookup names, anonymous-service flags, secure-service authentication
 * keys, portal user privileges and free-form properties. Callers fill them through the put and add
 * methods and read them back by key. clearAll empties all of them, for instance when AdminServlet
 * handles cache/clear. Anonymous flags expire on their own after ten minutes.
 */
package com.esri.arcgis.discovery.wsh.util;

import com.esri.arcgis.discovery.admin.SiteManager;
import com.esri.arcgis.discovery.admin.services.Folder;
import com.esri.arcgis.discovery.admin.services.Service;
import com.esri.arcgis.discovery.cache.TileReader;
import com.esri.arcgis.discovery.json.JSONArray;
import com.esri.arcgis.discovery.security.manager.TimeBasedLRUCache;
import com.esri.arcgis.discovery.util.Args;
import com.esri.arcgis.discovery.util.ExpiringMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Cache {
	
	/**
	 * These maps are concurrent, so requests may put and get entries while clearAll runs.
	 */
	private static Map<String, Service> services = new ConcurrentHashMap<String, Service>();
	
	private static Map<String, TileReader> tileReaders = new ConcurrentHashMap<String, TileReader>();
	
	private static Map<String, Integer> globeLayerIDs = new ConcurrentHashMap<String, Integer>();
	
	private static Map<String, Folder> folders = new ConcurrentHashMap<String, Folder>();
	
	/**
	 * Entries live 10 * 60 * 1000 = 600000 ms, which is ten minutes.
	 */
	private static ExpiringMap<String, Boolean> anonymousServices = new ExpiringMap<String, Boolean>(10 * 60 * 1000, null);
	
	private static Map<String, String> serviceLookupNames = new ConcurrentHashMap<String, String>();
	
	/**
	 * The default of 200000 entries applies unless the static block reads a site setting.
	 */
	private static int MAX_CACHE_SIZE_FOR_SECURE_SERVICES = 200000;
	
	private static TimeBasedLRUCache authenticationInfoForSecureService;
	
	private static TimeBasedLRUCache portalUserPrivileges;
	

	/**
	 * This is a synchronized HashMap rather than a ConcurrentHashMap, so null values are accepted.
	 * getProperty then returns null both for a missing name and for a stored null.
	 */
	private static Map<String, Object> properties = Collections.synchronizedMap(new HashMap<String, Object>());
	
	static {
		// the site's system properties may override the default cache size
		try {
			// Any failure, such as no site manager or a missing CacheSizeForSecureTileRequests
			// property, leaves the size at 200000.
			MAX_CACHE_SIZE_FOR_SECURE_SERVICES = SiteManager.getInstance().getSystemManager().getProperties().getInt("CacheSizeForSecureTileRequests");
		} catch (Exception e) {
			MAX_CACHE_SIZE_FOR_SECURE_SERVICES = 200000;
		}
		// Both LRU caches are created once, with the same size limit.
		authenticationInfoForSecureService = new TimeBasedLRUCache(MAX_CACHE_SIZE_FOR_SECURE_SERVICES);
		portalUserPrivileges = new TimeBasedLRUCache(MAX_CACHE_SIZE_FOR_SECURE_SERVICES);
	}
	
	public static void addToAnonymousServices(String fqsn) {
		// Only the key's presence matters, since isServiceAnonymous tests for a non-null value.
		anonymousServices.put(fqsn, Boolean.TRUE);
	}
	
	public static void addToAuthenticationInfoForSecureService(String key) {
		authenticationInfoForSecureService.add(key, Boolean.TRUE);
	}
	
	public static void removeFromAuthenticationInfoForSecureService(String key) {
		authenticationInfoForSecureService.remove(key);
	}
	
	public static void putUserPrivileges(String username, JSONArray privileges) {
		portalUserPrivileges.add(username, privileges);
	}
	
	public static JSONArray getUserPrivileges(String username) {
		// The cast holds because putUserPrivileges is the only method that adds to this private
		// cache.
		return (JSONArray)portalUserPrivileges.get(username);
	}
	
	public static boolean isAuthenticationInfoForSecureServiceAvailable(String key) {
		return authenticationInfoForSecureService.get(key) != null;
	}
	
	public static void removeFromAnonymousServices(String fqsn) {
		anonymousServices.remove(fqsn);
	}
	
	public static boolean isServiceAnonymous(String fqsn) {
		return anonymousServices.get(fqsn) != null;
	}
	
	public static String getServiceLookupName(String fqsn) {
		// ConcurrentHashMap rejects null keys, so a null fqsn throws NullPointerException, and the
		// same applies to the other getters backed by these maps.
		return serviceLookupNames.get(fqsn);
	}
	
	public static void putServiceLookupName(String fqsn, String lookupName) {
		Args.checkForNull(fqsn, lookupName);
		serviceLookupNames.put(fqsn, lookupName);
	}
	
	public static void putFolder(Folder folder) {
		Args.checkForNull(folder);
		// Folders are keyed by name, so a second folder with the same name replaces the first.
		folders.put(folder.getName(), folder);
	}
	
	public static Folder getFolder(String folderName) {
		return folders.get(folderName);
	}
	
	public static void putLayerID(String name, Integer id) {
		Args.checkForNull(name, id);
		globeLayerIDs.put(name, id);
	}
	
	public static Integer getLayerID(String name) {
		return globeLayerIDs.get(name);
	}
	
	public static void putTileReader(String name, TileReader tileReader) {
		Args.checkForNull(name, tileReader);
		tileReaders.put(name, tileReader);
	}
	
	public static TileReader getTileReader(String name) {
		return tileReaders.get(name);
	}
	
	public static void putService(String name, Service service) {
		Args.checkForNull(name, service);
		services.put(name, service);
	}
	
	public static Service getService(String name) {
		return services.get(name);
	}
	
	public static Object getProperty(String name) {
		return properties.get(name);
	}
	
	public static void setProperty(String name, Object value) {
		properties.put(name, value);
	}
	
	public static void clearAll() {
		services.clear();
		globeLayerIDs.clear();
		folders.clear();
		anonymousServices.clear();
		authenticationInfoForSecureService.clear();
		properties.clear();
		serviceLookupNames.clear();
		portalUserPrivileges.clear();
		// Each reader is asked to clear its own cache before the map drops it. Exceptions are
		// swallowed so that one failing reader does not stop the rest.
		for(TileReader tr : tileReaders.values()) {
			try {
				tr.clearCache();
			} catch (Exception e) {
				// keep clearing the remaining readers
			}
		}
		tileReaders.clear();
	}
	
	public static void shutdown() {
		// Only the expiring map is shut down, since it is the only cache here with a shutdown
		// method.
		anonymousServices.shutdown();
	}

}
