/*
 * This package's JSON array type, adding nothing to org.json's JSONArray.
 */
package com.esri.arcgis.discovery.json;

public class JSONArray extends org.json.JSONArray {
}
