/*
 * A log code: the number and message text a Logger writes for an event.
 */
package com.esri.arcgis.discovery.logging;

public interface LogCode {

	int value();

	String message();

}
