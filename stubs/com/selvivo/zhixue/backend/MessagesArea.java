// Part of the stand-in backend (see BackendServer): messages (chat profiles, private messages).
package com.selvivo.zhixue.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * getImUserInfo and publishPrivateMessage. Chat user names are user ids; the private messages the
 * app publishes are kept under "privateMessages".
 */
public class MessagesArea implements Area {

    @Override
    public void register(Router router, Store store) {
        router.post("/interface2.0/biz/im/getUserInfo.json", req -> userInfo(store, req));
        router.post("/interface2.0/biz/im/publishPrivateMessage.json", req -> publish(store, req));
    }

    /**
     * ImUserAvatarData of each known user id sent (userId repeated), in the order sent: the real
     * name as nickName (the user name when it is empty) and the picture as an absolute URL.
     */
    private Object userInfo(Store store, Request req) {
        if (req.fields("userId").isEmpty()) {
            return Reply.fail("用户ID不能为空");
        }
        JsonArray data = new JsonArray();
        for (String userId : req.fields("userId")) {
            JsonObject user = AccountArea.user(store, userId);
            if (user == null) {
                continue;
            }
            String name = Store.str(user, "realName");
            JsonObject bean = new JsonObject();
            bean.addProperty("userId", Store.str(user, "userId"));
            bean.addProperty("nickName", name == null || name.isEmpty() ? Store.str(user, "userName") : name);
            bean.addProperty("userImage", req.absolute(Store.str(user, "userImage")));
            data.add(bean);
        }
        return Reply.ok(data);
    }

    /**
     * Fields map['targetType'] (users), map['toUserId'], map['msgType'] (txt), map['msgContent']
     * and map['fromUserId']. Answers data "true" once kept.
     */
    private Object publish(Store store, Request req) {
        String from = req.text("map['fromUserId']");
        String to = req.text("map['toUserId']");
        String content = req.text("map['msgContent']");
        if (!"users".equals(req.text("map['targetType']"))) {
            return Reply.fail("消息对象类型不正确");
        }
        if (!"txt".equals(req.text("map['msgType']"))) {
            return Reply.fail("消息类型不正确");
        }
        if (AccountArea.user(store, from) == null) {
            return Reply.fail("发送用户不存在");
        }
        if (AccountArea.user(store, to) == null) {
            return Reply.fail("接收用户不存在");
        }
        if (content.isEmpty()) {
            return Reply.fail("消息内容不能为空");
        }
        JsonObject message = new JsonObject();
        message.addProperty("msgId", store.nextId("privateMessages", "msgId"));
        message.addProperty("fromUserId", Long.parseLong(from));
        message.addProperty("toUserId", Long.parseLong(to));
        message.addProperty("msgType", "txt");
        message.addProperty("msgContent", content);
        message.addProperty("createTime", System.currentTimeMillis());
        store.list("privateMessages").add(message);
        return Reply.ok("true");
    }
}
