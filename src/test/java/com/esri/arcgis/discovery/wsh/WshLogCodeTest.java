/*
 * Checks that every WshLogCode has message text, then logs one warning and one debug line into a
 * fresh folder and reads both back from the log file.
 */
package com.esri.arcgis.discovery.wsh;

import static org.junit.Assert.*;

import com.esri.arcgis.discovery.logging.Level;
import com.esri.arcgis.discovery.logging.Logger;
import com.esri.arcgis.discovery.logging.LoggerFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class WshLogCodeTest {

	@Test
	public void codesReadTheirMessagesAndReachTheLogFile() throws Exception {
		for(WshLogCode code : WshLogCode.values()) {
			assertFalse(code.name(), code.message().isEmpty());
		}
		// The logs folder does not exist yet; Logger creates it on its first write.
		File logDir = new File(Files.createTempDirectory("wsh").toFile(), "logs");
		Logger logger = LoggerFactory.getSoapLogger(logDir.getPath(), null, null);
		logger.log(Level.WARNING, WshLogCode.ERROR_IN_CLEARING_SOAP_HANDLER_CACHE.params("disk full"));
		logger.debug("Bad request: x");
		List<String> lines = Files.readAllLines(logDir.listFiles()[0].toPath());
		assertEquals(2, lines.size());
		// Date, level, code number 9532, then the message with the parameter filled in.
		assertTrue(lines.get(0).matches(".+ WARNING 9532 .+ disk full"));
		assertTrue(lines.get(1).endsWith("DEBUG Bad request: x"));
	}

}
