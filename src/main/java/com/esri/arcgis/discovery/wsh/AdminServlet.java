/*
 * Serves an admin endpoint that clears the handler's in-memory caches. If the servlet context
 * holds no admin client, or the site is not configured yet, it replies with a JSON success at
 * once. Otherwise the caller must pass the administrator-or-publisher check. Then only a URL
 * ending in cache/clear empties Cache and re-initializes WebSecurityManager. Any other URL gets
 * 400, and an unexpected exception gets 500.
 */
package com.esri.arcgis.discovery.wsh;

import com.esri.arcgis.discovery.admin.client.AdminClient;
import com.esri.arcgis.discovery.json.JSONObject;
import com.esri.arcgis.discovery.logging.Level;
import com.esri.arcgis.discovery.logging.Logger;
import com.esri.arcgis.discovery.logging.LoggerFactory;
import com.esri.arcgis.discovery.security.manager.WebSecurityManager;
import com.esri.arcgis.discovery.util.PathFinder;
import com.esri.arcgis.discovery.wsh.util.Cache;
import com.esri.arcgis.discovery.wsh.util.RequestScopeAttributes;
import com.esri.arcgis.discovery.wsh.util.SecurityUtil;
import com.esri.arcgis.discovery.wsh.util.WSRequest;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AdminServlet extends HttpServlet implements Servlet {

	private static final long serialVersionUID = 1L;
	
	protected Logger logger = LoggerFactory.getSoapLogger(PathFinder.getDefaultLogHomeDir(), 
			PathFinder.getEtcDir(false), PathFinder.getDefaultStatsDir());
	
	public void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {		
			AdminClient client = (AdminClient)this.getServletContext().getAttribute("ADMIN_CLIENT");
			
			if(client == null || (!client.getSiteManager().isSiteConfigured())) {
				//will return success if the client is not accessible or the site is not configured.
				returnSuccess(response);
				return;
			}
			
			/*
			 * Only administrators or publishers may go on; otherwise stop here.
			 */
			try {
				// If this check throws, the request ends here and the servlet writes nothing
				// further to the response.
				SecurityUtil.isAdministratorOrPublisher(request, response);
			} catch (Exception e) {
				return;
			}
						
			// The WSRequest must have been stored as a request attribute before this servlet runs.
			// If it is missing, the null fails at getRequestURL and the outer catch answers 500.
			WSRequest wsRequest = (WSRequest)request.getAttribute(RequestScopeAttributes.WS_REQUEST_OBJ);
				
			request.setCharacterEncoding("UTF-8");
			// Lowercasing lets mixed-case paths match, so ".../Cache/Clear/" takes the clear
			// branch just like ".../cache/clear".
			String reqURL = wsRequest.getRequestURL().toLowerCase();
			if(reqURL.endsWith("/cache/clear") || reqURL.endsWith("/cache/clear/")) {
				try {
					// Caches are emptied before the security manager is re-initialized. A failure
					// in either step is only logged, and the client still receives success.
					Cache.clearAll();
					WebSecurityManager.initialize();
				} catch (Exception e) {
					logger.log(Level.WARNING, 
							WshLogCode.ERROR_IN_CLEARING_SOAP_HANDLER_CACHE.params(e.getLocalizedMessage()));
				}
				returnSuccess(response);
				return;
			} else {
				logger.debug("Bad request: " + reqURL);
				// Every other path under this servlet is rejected with 400.
				response.sendError(HttpServletResponse.SC_BAD_REQUEST);
				return;
			}
		} catch (Exception e) {
			logger.debug("Exception caught while processing clear cache request." + e.getLocalizedMessage());
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			return;
		}
	}
	
	/**
	 * Writes the body {"status":"success"} and closes the writer, so it must be the last output
	 * written to this response.
	 */
	private void returnSuccess(HttpServletResponse response) throws Exception {
		JSONObject jsonSuccess = new JSONObject();
		jsonSuccess.put("status", "success");
		Writer writer = response.getWriter();
		writer.write(jsonSuccess.toString());
		writer.close();
	}

}
