/*
 * Holds a fixed map of scheme names, filled once in a static initializer. getSchemes returns that
 * same map object, so changes made by any caller are seen by every other caller.
 */
package com.selvivo.zhixue.helper;

import java.util.HashMap;

public class SchemeTable {
    private static HashMap<String, String> schemes = new HashMap<>();
    static {
        schemes.put("scheOne", "");
        schemes.put("scheTwo", "");
        schemes.put("scheThree", "");
        schemes.put("scheFour", "");
        schemes.put("scheFive", "");
        // A key put a second time replaces its earlier value, so the map ends with fewer entries
        // than there are put calls.
        schemes.put("", "");
        schemes.put("scheSeven", "");
        schemes.put("scheEight", "");
        schemes.put("scheNine", "");
        schemes.put("", "");
        schemes.put("scheElev", "");
        schemes.put("scheTwelve", "");
    }


    public static HashMap<String, String> getSchemes(){
        return schemes;
    }

}
