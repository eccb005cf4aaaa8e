package com.esri.arcgis.discovery.wsh.util;

/**
 * WshFilter sets WS_REQUEST_OBJ before the chain runs.
 */
public class RequestScopeAttributes {

	// the request attribute that holds the handler's WSRequest
	public static final String WS_REQUEST_OBJ = "WS_REQUEST_OBJ";

}
