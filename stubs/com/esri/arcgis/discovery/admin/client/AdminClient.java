// Stand-in for the site's admin client: it hands out the stand-in SiteManager.
package com.esri.arcgis.discovery.admin.client;

import com.esri.arcgis.discovery.admin.SiteManager;

public class AdminClient {

	public SiteManager getSiteManager() {
		return SiteManager.getInstance();
	}

}
