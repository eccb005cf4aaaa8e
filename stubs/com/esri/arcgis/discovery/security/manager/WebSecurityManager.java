// Stand-in for the site's security manager: initialize() only counts its reloads.
package com.esri.arcgis.discovery.security.manager;

public class WebSecurityManager {

	public static int initializations;

	public static synchronized void initialize() {
		initializations++;
	}

}
