// Stand-in for the Umeng social SDK (not served): the SMS handler (see UMSsoHandler).
package com.umeng.socialize.sso;

public class SmsHandler extends UMSsoHandler {
}
