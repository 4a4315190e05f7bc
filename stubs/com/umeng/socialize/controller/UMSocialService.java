// Stand-in for the Umeng social SDK (not served): keeps the content set per platform; opening the
// share board lists the configured platforms, and choosing one hands that platform's content to
// the device's own sharing (SMS for SMS, a send chooser for the others).
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {

    private final SocializeConfig config = new SocializeConfig();
    private final Map<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<>(SHARE_MEDIA.class);

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareMedia(BaseShareContent content) {
        contents.put(content.getTargetPlatform(), content);
    }

    public BaseShareContent getShareContent(SHARE_MEDIA media) {
        return contents.get(media);
    }

    /** Shows the share board: one row per configured platform. */
    public void openShare(final Activity activity, boolean forceLogin) {
        final List<SHARE_MEDIA> platforms = config.getPlatforms();
        String[] labels = new String[platforms.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(platforms.get(i));
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(activity, platforms.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Hands the content set for the platform on: its text, then its link unless the text has it. */
    private void share(Activity activity, SHARE_MEDIA media) {
        BaseShareContent content = contents.get(media);
        String text = content == null || content.getShareContent() == null ? "" : content.getShareContent();
        String url = content == null ? null : content.getTargetUrl();
        if (!TextUtils.isEmpty(url) && !text.contains(url)) {
            text = text + " " + url;
        }
        Intent intent;
        if (media == SHARE_MEDIA.SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text);
        } else {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            if (content != null && !TextUtils.isEmpty(content.getTitle())) {
                send.putExtra(Intent.EXTRA_SUBJECT, content.getTitle());
            }
            intent = Intent.createChooser(send, label(media));
        }
        activity.startActivity(intent);
    }

    private static String label(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return "微信";
            case WEIXIN_CIRCLE:
                return "微信朋友圈";
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            default:
                return "短信";
        }
    }
}
