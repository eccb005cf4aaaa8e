/*
 * Rejects null arguments, naming the first null one's index in the message.
 */
package com.esri.arcgis.discovery.util;

public class Args {

	public static void checkForNull(Object... args) {
		for(int i = 0; i < args.length; i++) {
			if(args[i] == null) {
				throw new IllegalArgumentException("Argument " + i + " is null.");
			}
		}
	}

}
