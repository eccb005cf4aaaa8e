package com.esri.arcgis.discovery.logging;

public class LoggerFactory {

	// the handler's logger writes only into logDir
	public static Logger getSoapLogger(String logDir, String etcDir, String statsDir) {
		// Each call makes a new Logger, whose lock is not shared.
		return new Logger(logDir);
	}

}
