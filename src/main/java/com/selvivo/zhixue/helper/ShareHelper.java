/*
 * Wraps one Umeng social service that shares to WeChat, WeChat Moments, QQ, QZone and SMS.
 * getInstance must run first. On every call it stores the given activity. On the first call only,
 * it creates the service, its platform list, the shared image and the platform handlers, all kept
 * in static fields. The share methods then fill per-platform content through prepareShareContent
 * and open the share board on the activity passed to them.
 */
package com.selvivo.zhixue.helper;

import android.app.Activity;

import com.selvivo.zhixue.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareHelper {
    private static UMSocialService socialService;
    private static Activity activity;
    private static UMImage shareImage;

    private static ShareHelper instance;

    private ShareHelper() {
    }


    /**
     * A null activity returns null and changes nothing. Otherwise the stored activity is replaced
     * on every call, but the service, image and handlers are built with the first call's activity
     * and are never rebuilt.
     */
    public static ShareHelper getInstance(Activity aty) {
        if (aty == null) {
            return null;
        }
        activity = aty;
        if (socialService == null) {
            socialService = UMServiceFactory.getUMSocialService("");

            // 设置分享的平台
            socialService.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SMS);

            //根据original资源, 创建UMImage对象.
            shareImage = new UMImage(activity, R.drawable.ic_ava_default);

            // 添加微信平台
            UMWXHandler wxHandler = new UMWXHandler(activity, "", "");
            wxHandler.addToSocialSDK();

            // 添加微信朋友圈
            UMWXHandler wxCircleHandler = new UMWXHandler(activity, "", "");
            wxCircleHandler.setToCircle(true);
            wxCircleHandler.addToSocialSDK();

            // 添加QQ分享
            UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, "", "");
            qqSsoHandler.addToSocialSDK();

            QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(activity, "", "");
            qZoneSsoHandler.addToSocialSDK();

            SmsHandler smsHandler = new SmsHandler();
            smsHandler.addToSocialSDK();
        }

        if (instance == null) {
            instance = new ShareHelper();
        }


        return instance;

    }

    /**
     * Sets one content object per platform on the shared service, each with the same shared image
     * and target url. Moments uses message as its title, and QZone gets no title. SMS text is
     * message and url joined with no separator; for example, "Look " and "x/y" give "Look x/y".
     */
    private void prepareShareContent(String title, String message, String url) {

        // 分享到微信
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(message);
        weixinContent.setTitle(title);
        weixinContent.setTargetUrl(url);
        weixinContent.setShareImage(shareImage);
        socialService.setShareMedia(weixinContent);

        // 分享至朋友圈
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(message);
        circleMedia.setShareImage(shareImage);
        circleMedia.setTargetUrl(url);
        circleMedia.setTitle(message);
        socialService.setShareMedia(circleMedia);

        // 设置QQ分享内容
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setTargetUrl(url);
        qqShareContent.setTitle(title);
        qqShareContent.setShareContent(message);
        qqShareContent.setShareImage(shareImage);
        socialService.setShareMedia(qqShareContent);

        // QQ空间
        QZoneShareContent qzone = new QZoneShareContent();
        qzone.setShareContent(message);
        qzone.setTargetUrl(url);
        qzone.setShareImage(shareImage);
        socialService.setShareMedia(qzone);

        SmsShareContent smsShareContent = new SmsShareContent();
        smsShareContent.setShareContent(message + url);
        smsShareContent.setShareImage(shareImage);
        socialService.setShareMedia(smsShareContent);
    }

    //随机选用一条缺省文案
    public void shareText(Activity aty, String name) {
        // Math.random is in [0,1), so rounding gives 0 below 0.5 and 1 otherwise. Each template is
        // chosen about half the time, and the two branches cover every outcome.
        int defaultInt = (int) Math.round(Math.random());
        if (defaultInt == 0)
            prepareShareContent(
                    "",
                    ""
                            + name
                            + "",
                    "");
        else if (defaultInt == 1)
            prepareShareContent(
                    "",
                    ""
                            + name
                            + "",
                    "");
        // The board opens on aty, the argument, not on the activity stored by getInstance.
        socialService.openShare(aty, false);
    }

    /**
     * name becomes the title on the platforms whose content takes one, and message the body.
     */
    public void shareLink(Activity aty, String name, String message, String url) {
        prepareShareContent(name, message, url);
        socialService.openShare(aty, false);
    }

    /**
     * Uses fixed texts with no caller input, then opens the board on aty.
     */
    public void shareDefault(Activity aty) {
        prepareShareContent("", "", "");
        socialService.openShare(aty, false);
    }
}
