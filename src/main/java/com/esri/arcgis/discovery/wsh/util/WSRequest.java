/*
 * Wraps the servlet request and gives its URL as a String for the handler's code.
 */
package com.esri.arcgis.discovery.wsh.util;

import javax.servlet.http.HttpServletRequest;

public class WSRequest {

	private HttpServletRequest request;

	public WSRequest(HttpServletRequest request) {
		this.request = request;
	}

	// the URL without its query string
	public String getRequestURL() {
		return request.getRequestURL().toString();
	}

}
