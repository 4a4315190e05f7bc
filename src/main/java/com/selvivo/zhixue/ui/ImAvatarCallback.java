/*
 * Fills user avatar data into the contact list's conversation map and then shows the map. The map
 * is keyed by user id and holds pairs whose first element is the conversation; for each avatar
 * returned, the matching pair becomes the conversation plus its avatar data. A new conversation
 * adapter is built over the map and set on the list after a successful reply and after a
 * connection failure.
 */
package com.selvivo.zhixue.ui;

import android.util.Pair;

import com.selvivo.zhixue.adapter.ImConversationAdapter;
import com.selvivo.zhixue.bean.ImUserAvatar;
import com.selvivo.zhixue.bean.ImUserAvatarData;
import com.selvivo.zhixue.view.ToastUtil;
import com.easemob.chat.EMConversation;

import java.util.LinkedHashMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 获取用户头像
 */
class ImAvatarCallback implements Callback<ImUserAvatar> {

    final IMContactListActivity activity;
    /**
     * Raw LinkedHashMap shared with the activity. Its insertion order is the order the adapter
     * receives, and replacing values under existing keys keeps that order.
     */
    final LinkedHashMap avatarMap;

    ImAvatarCallback(IMContactListActivity activity, LinkedHashMap avatarMap) {
        this.activity = activity;
        this.avatarMap = avatarMap;
    }

    public void handleAvatars(ImUserAvatar avatar, Response response) {
        if (avatar != null) {
            if (avatar.getRet() == 0) {
                for (ImUserAvatarData avatarData : avatar.getData()) {
                    String userId = avatarData.getUserId();
                    // Avatars for user ids not in the map are skipped, so no new conversations
                    // appear; users without a returned avatar keep their original pair.
                    if (avatarMap.containsKey(userId)) {
                        EMConversation emConversation = (EMConversation) ((Pair) avatarMap.get(userId)).first;
                        Pair<EMConversation, ImUserAvatarData> pair = new Pair<>(emConversation, avatarData);
                        avatarMap.put(avatarData.getUserId(), pair);
                    }
                }
                activity.conversationAdapter = new ImConversationAdapter(avatarMap, activity);
                activity.conversationList.setAdapter(activity.conversationAdapter);
            } else {
                ToastUtil.show(avatar.getErrmsg());
            }
        } else {
            ToastUtil.show("获取会话列表失败");
        }
    }

    @Override
    public void success(ImUserAvatar imUserAvatar, Response response) {
        handleAvatars(imUserAvatar, response);
    }

    /**
     * On failure the user is told, and the conversations are shown without avatar data.
     */
    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("获取会话列表失败");
        activity.conversationAdapter = new ImConversationAdapter(avatarMap, activity);
        activity.conversationList.setAdapter(activity.conversationAdapter);
    }
}
