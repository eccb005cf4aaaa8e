package com.esri.arcgis.discovery.admin.services;

// a service of the site, as the handler's cache holds it
public class Service {
}
