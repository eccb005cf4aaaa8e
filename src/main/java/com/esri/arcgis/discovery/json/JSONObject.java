/*
 * org.json object under this package's name; the string constructor parses JSON text.
 */
package com.esri.arcgis.discovery.json;

public class JSONObject extends org.json.JSONObject {

	public JSONObject() {
	}

	public JSONObject(String source) {
		super(source);
	}

}
