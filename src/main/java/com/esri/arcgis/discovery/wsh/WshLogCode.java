/*
 * Defines the numeric message IDs used by this handler's logging. Each constant wraps a
 * LogCodeImpl built from its number and its own name. message() resolves the text from the
 * com.esri.arcgis.discovery.wsh.message bundle. params() attaches arguments and returns the
 * constant, so the result can be passed straight to a logger.
 */
package com.esri.arcgis.discovery.wsh;

import com.esri.arcgis.discovery.logging.LogCode;
import com.esri.arcgis.discovery.logging.impl.LogCodeImpl;

import java.util.ResourceBundle;

/**
 * <code>WshLogCode</code> provides messageIDs for all log
 * messages.
 */
public enum WshLogCode implements LogCode {

    AUTHORIZATION_FAILED(9501),
    LOGGED_IN_USER(9502),
    SERVICE_NOT_FOUND(9503),
    LOOKING_UP_SERVICE(9504),
    UNABLE_TO_REACH_SERVER_FRAMEWORK(9505),
    UNABLE_TO_REACH_SERVER_DIRECTORY(9506),
    MISSING_INDEX_FOLDER_OR_SERVICE_NAME(9507),
    MISSING_REQUEST(9508),
	UNEXPECTED_ERROR(9509),
    AUTHENTICATION_FAILED(9510),
    SERVICE_WAIT_TIMEOUT(9511),
    INVALID_REQUEST(9512),
	FOLDER_DOES_NOT_EXIST(9513),
	MISSING_HANDLER_PROP_FILE(9514),
	MISSING_FILE(9515),
	MISSING_TILE(9516),
	ERROR_TILE_INFO_REQUEST(9517),
	ERROR_CACHE_DIR_NOT_CONFIGURED(9518),
	UNSUPPORTED_CACHE_FORMAT(9519),
	MISSING_PARAMETER(9520),
	REQUEST_NULL(9521),
	UNCONFIGURED_AGS_SITE(9522),
	FOLDER_NOT_FOUND(9523),
	UNAUTHORIZED_USER(9524),
	NO_USER(9525),
	RESPONDING_NO_USER(9526),
	/**
	 * The value 9533 is out of order, but every number from 9501 to 9533 is used exactly once, so
	 * the next free ID is 9534.
	 */
	RESPONDING_USER(9533),
	ERROR_HANDLING_REQUEST(9527),
	ERROR_HANDLING_REQUEST_WITH_REASON(9528),
	MISSING_LOCAL_CACHE_DIR(9529),
	ERROR_CLOUD_STORE_NOT_FOUND(9530),
	ERROR_CLOUD_STORE_PROPERTY_NOT_FOUND(9531),
	ERROR_IN_CLEARING_SOAP_HANDLER_CACHE(9532),
	;
    
    private LogCodeImpl logCode;

    WshLogCode(int value) {
        // toString() is not overridden, so it yields the constant name, for example
        // "MISSING_TILE".
        logCode = new LogCodeImpl(value, toString());
    }

    public int value() {
        return logCode.value();
    }

    public String message() {
        // The bundle is a static field, so it is only initialized after all constants are built.
        // Constructors must not use it, but message() runs later and can.
        return logCode.message(resourceBundle);
    }

    /**
     * Stores the arguments in this constant's LogCodeImpl for the calling thread alone and returns
     * the shared constant, so concurrent callers of the same code keep their own parameters.
     */
    public LogCode params(Object... params) {
        logCode.params(params);
        // Returning the constant allows calls like logger.log(level, CODE.params(x)).
        return this;
    }

    private static final ResourceBundle resourceBundle = ResourceBundle
            .getBundle("com.esri.arcgis.discovery.wsh.message");
}
