// Stand-in for the WeChat SDK (not served): there is no WeChat app to hand requests to, so a
// request is accepted (sendReq answers true) and goes no further: nothing is ever paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return true;
            }
        };
    }
}
