package com.esri.arcgis.discovery.util;

import java.io.File;

/**
 * Folders under the home folder that the system property wsh.home names.
 */
public class PathFinder {

	private static String getDir(String name) {
		// Relative to the working folder when wsh.home is unset, for example ./logs.
		return new File(System.getProperty("wsh.home", "."), name).getPath();
	}

	public static String getDefaultLogHomeDir() {
		return getDir("logs");
	}

	public static String getEtcDir(boolean create) {
		String etcDir = getDir("etc");
		if(create) {
			new File(etcDir).mkdirs();
		}
		return etcDir;
	}

	public static String getDefaultStatsDir() {
		return getDir("stats");
	}

}
