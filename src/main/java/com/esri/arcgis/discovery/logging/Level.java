/*
 * Log severities; WARNING is the only one, written by name into log lines.
 */
package com.esri.arcgis.discovery.logging;

public enum Level {
	WARNING,
}
