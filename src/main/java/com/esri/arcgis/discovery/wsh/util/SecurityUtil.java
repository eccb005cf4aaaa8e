package com.esri.arcgis.discovery.wsh.util;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SecurityUtil {

	/**
	 * Returns when the signed-in user is an administrator or a publisher; otherwise answers the
	 * request itself (401 or 403) and throws.
	 */
	public static void isAdministratorOrPublisher(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		if(!request.authenticate(response)) {
			// the container has already sent its challenge
			throw new ServletException("Not signed in.");
		}
		// Either role is enough. sendError commits the response, so callers must not write to it
		// after this throws.
		if(!request.isUserInRole("administrator") && !request.isUserInRole("publisher")) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN);
			throw new ServletException("User " + request.getRemoteUser() + " is neither administrator nor publisher.");
		}
	}

}
