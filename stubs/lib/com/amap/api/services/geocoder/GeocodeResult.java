// Stand-in for AMap search (com.amap.api.services; the served SDK asks AMap's servers, which can't be reached from here): the answer of a geocode (an address to points), which nothing here asks for.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
