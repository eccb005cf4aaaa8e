package com.esri.arcgis.discovery.logging.impl;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class LogCodeImpl {

	private int value;

	private String name;

	private Object[] params;

	public LogCodeImpl(int value, String name) {
		this.value = value;
		this.name = name;
	}

	public int value() {
		return value;
	}

	public void params(Object... params) {
		this.params = params;
	}

	// the bundle's text for this code, with the stored parameters filled in
	public String message(ResourceBundle bundle) {
		return MessageFormat.format(bundle.getString(name), params);
	}

}
