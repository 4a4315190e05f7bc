// Stand-in for the Umeng social SDK (not served): a platform handler; there is no platform client
// here, so adding it to the SDK changes nothing.
package com.umeng.socialize.sso;

public abstract class UMSsoHandler {
    public void addToSocialSDK() {
    }
}
