/*
 * Starts the web app from src/main/webapp in an embedded Jetty server with a Basic-auth login
 * realm and drives the admin servlet over HTTP. Before site.json exists, any admin path succeeds;
 * once it exists, cache clearing needs an administrator or publisher, empties the cache and
 * reloads the security manager, while unknown commands are refused and logged.
 */
package com.esri.arcgis.discovery.wsh;

import static org.junit.Assert.*;

import com.esri.arcgis.discovery.security.manager.WebSecurityManager;
import com.esri.arcgis.discovery.util.PathFinder;
import com.esri.arcgis.discovery.wsh.util.Cache;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.Test;

public class AdminServletTest {

	/**
	 * Port 0 lets the system pick a free port; get reads the one actually bound.
	 */
	private Server server = new Server(0);

	private HttpURLConnection get(String path, String credentials) throws Exception {
		int port = ((ServerConnector)server.getConnectors()[0]).getLocalPort();
		HttpURLConnection connection = (HttpURLConnection)new URL("http://localhost:" + port + "/wsh/admin" + path).openConnection();
		if(credentials != null) {
			// Credentials are user:password text, Base64-encoded as Basic authentication requires.
			connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes()));
		}
		return connection;
	}

	private void assertSuccess(HttpURLConnection connection) throws Exception {
		assertEquals(200, connection.getResponseCode());
		assertEquals("{\"status\":\"success\"}", new String(connection.getInputStream().readAllBytes()));
	}

	@Test
	public void clearsCachesForAdministratorsAndPublishersOfAConfiguredSite() throws Exception {
		server.addBean(new HashLoginService("wsh", "stubs/realm.properties"));
		server.setHandler(new WebAppContext("src/main/webapp", "/wsh"));
		server.start();
		// getEtcDir(true) creates the etc folder so site.json can be written into it.
		File siteFile = new File(PathFinder.getEtcDir(true), "site.json");
		try {
			// With no site.json the site is not configured, so even an unknown path answers
			// success.
			assertSuccess(get("/anything", null));

			Files.write(siteFile.toPath(), "{}".getBytes());
			Cache.putLayerID("layer", 1);
			HttpURLConnection anonymous = get("/cache/clear", null);
			assertEquals(401, anonymous.getResponseCode());
			assertTrue(anonymous.getHeaderField("WWW-Authenticate").toLowerCase().startsWith("basic"));
			assertEquals(401, get("/cache/clear", "admin:wrong").getResponseCode());
			assertEquals(403, get("/cache/clear", "viewer:viewer").getResponseCode());
			// The three refused calls must leave the cached layer ID in place.
			assertEquals(Integer.valueOf(1), Cache.getLayerID("layer"));

			int initializations = WebSecurityManager.initializations;
			assertSuccess(get("/cache/clear", "admin:admin"));
			assertNull(Cache.getLayerID("layer"));
			assertEquals(initializations + 1, WebSecurityManager.initializations);
			// Path matching ignores case and a trailing slash.
			assertSuccess(get("/Cache/Clear/", "publisher:publisher"));

			assertEquals(400, get("/cache/other", "admin:admin").getResponseCode());
			File log = new File(PathFinder.getDefaultLogHomeDir(), "wsh.log");
			assertTrue(new String(Files.readAllBytes(log.toPath())).contains("Bad request: http://localhost"));
		} finally {
			siteFile.delete();
			server.stop();
		}
	}

}
