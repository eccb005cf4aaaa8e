package com.esri.arcgis.discovery.logging.impl;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class LogCodeImpl {

	private int value;

	private String name;

	/**
	 * Kept per thread so concurrent requests keep their own parameters; params must run before
	 * message on the same thread.
	 */
	private ThreadLocal<Object[]> params = new ThreadLocal<Object[]>();

	public LogCodeImpl(int value, String name) {
		this.value = value;
		this.name = name;
	}

	public int value() {
		return value;
	}

	public void params(Object... params) {
		this.params.set(params);
	}

	// the bundle's text for this code, with this thread's stored parameters filled in
	public String message(ResourceBundle bundle) {
		return MessageFormat.format(bundle.getString(name), params.get());
	}

}
