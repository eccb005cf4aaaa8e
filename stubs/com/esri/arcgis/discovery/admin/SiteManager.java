// Stand-in for the site's manager: the site is configured while site.json exists in the etc folder.
package com.esri.arcgis.discovery.admin;

import com.esri.arcgis.discovery.util.PathFinder;

import java.io.File;

public class SiteManager {

	private static final SiteManager instance = new SiteManager();

	public static SiteManager getInstance() {
		return instance;
	}

	File getSiteFile() {
		return new File(PathFinder.getEtcDir(false), "site.json");
	}

	public boolean isSiteConfigured() {
		return getSiteFile().exists();
	}

	public SystemManager getSystemManager() {
		return new SystemManager(getSiteFile());
	}

}
