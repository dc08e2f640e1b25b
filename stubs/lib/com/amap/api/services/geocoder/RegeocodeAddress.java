// Stand-in for AMap search (com.amap.api.services; the served SDK asks AMap's servers, which can't be reached from here): the address found by a reverse geocode.
package com.amap.api.services.geocoder;

public final class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public final String getFormatAddress() {
        return formatAddress;
    }
}
