// Stand-in for the WeChat SDK (not served): a request sent to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
