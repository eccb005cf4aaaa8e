/*
 * init runs once before any doFilter, so the context attribute exists by the first request; the
 * filter keeps no state of its own.
 */
package com.esri.arcgis.discovery.wsh;

import com.esri.arcgis.discovery.admin.client.AdminClient;
import com.esri.arcgis.discovery.wsh.util.RequestScopeAttributes;
import com.esri.arcgis.discovery.wsh.util.WSRequest;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Hands the handler's servlets what they read: the admin client in the servlet context and a
 * WSRequest on each request.
 */
public class WshFilter implements Filter {

	public void init(FilterConfig config) throws ServletException {
		// Servlets look this client up under the ADMIN_CLIENT key; one instance serves every
		// request.
		config.getServletContext().setAttribute("ADMIN_CLIENT", new AdminClient());
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		// Set before chain.doFilter so servlets further down the chain can read it.
		request.setAttribute(RequestScopeAttributes.WS_REQUEST_OBJ, new WSRequest((HttpServletRequest)request));
		chain.doFilter(request, response);
	}

	public void destroy() {
	}

}
