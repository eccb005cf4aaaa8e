package com.esri.arcgis.discovery.logging;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Date;

/**
 * Appends one line per event to wsh.log in its log folder.
 */
public class Logger {

	private File logFile;

	public Logger(String logDir) {
		logFile = new File(logDir, "wsh.log");
	}

	public void log(Level level, LogCode code) {
		write(level + " " + code.value() + " " + code.message());
	}

	public void debug(String message) {
		write("DEBUG " + message);
	}

	/**
	 * Synchronized so that lines from one Logger's threads don't interleave.
	 */
	private synchronized void write(String line) {
		// Recreates a missing log folder before every write.
		logFile.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(logFile, true)) {
			// Each line is the date, a space, the text and the platform line separator.
			writer.write(new Date() + " " + line + System.lineSeparator());
		} catch (IOException e) {
			// a log line that cannot be written is dropped
		}
	}

}
