/*
 * Something whose cache can be cleared; CacheTest supplies readers as lambdas.
 */
package com.esri.arcgis.discovery.cache;

public interface TileReader {

	void clearCache();

}
