// Part of the stand-in backend (see BackendServer): one area of endpoints.
package com.selvivo.zhixue.backend;

/** One area of the app's endpoints, registering its paths on the router. */
public interface Area {
    void register(Router router, Store store);
}
