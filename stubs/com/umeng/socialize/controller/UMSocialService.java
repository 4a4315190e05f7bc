// Stand-in for the Umeng social SDK (not served): keeps the content set per platform; opening the
// share board shows nothing and only counts the request.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.BaseShareContent;

import java.util.EnumMap;
import java.util.Map;

public class UMSocialService {

    private final SocializeConfig config = new SocializeConfig();
    private final Map<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<>(SHARE_MEDIA.class);
    private int openShareCount;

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

    public void openShare(Activity activity, boolean forceLogin) {
        openShareCount++;
    }

    public int getOpenShareCount() {
        return openShareCount;
    }
}
