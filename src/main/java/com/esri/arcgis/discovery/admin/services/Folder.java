/*
 * Holds a folder's name, set once at construction and read back.
 */
package com.esri.arcgis.discovery.admin.services;

public class Folder {

	private String name;

	public Folder(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
