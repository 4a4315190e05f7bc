// Stand-in for the AMap location SDK (not served): a location fix with its place names.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    AMapLocException exception = new AMapLocException(AMapLocException.ERROR_CODE_NONE);
    String city;
    String district;
    String street;
    String address;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }
}
