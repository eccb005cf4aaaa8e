// Stand-in for the site's system manager: the system properties are the JSON object in site.json.
package com.esri.arcgis.discovery.admin;

import com.esri.arcgis.discovery.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class SystemManager {

	private File siteFile;

	SystemManager(File siteFile) {
		this.siteFile = siteFile;
	}

	public JSONObject getProperties() throws IOException {
		return new JSONObject(new String(Files.readAllBytes(siteFile.toPath()), StandardCharsets.UTF_8));
	}

}
