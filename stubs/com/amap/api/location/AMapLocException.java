// Stand-in for the AMap location SDK (not served): the outcome of a location fix.
package com.amap.api.location;

public class AMapLocException {

    public static final int ERROR_CODE_NONE = 0;
    /** The fix could not name a city. */
    public static final int ERROR_CODE_NO_CITY = 1;

    private final int errorCode;

    AMapLocException(int errorCode) {
        this.errorCode = errorCode;
    }

    /** 0 when the fix succeeded. */
    public int getErrorCode() {
        return errorCode;
    }
}
