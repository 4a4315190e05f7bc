// Stand-in for the Umeng social SDK (not served): the share platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SMS
}
