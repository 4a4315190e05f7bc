// Part of the stand-in backend (see BackendServer): questions and answers, their pictures, the
// collected questions and the recorded requests for a tutor.
package com.selvivo.zhixue.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * getAskItem, getAskList, getAskCollectInfo, getAskInfo, uploadAskPic, submitAsk, submitAnswer,
 * acceptAnswer, getMyAskList, getMyAnswerList, addCollect and addSeekTeacherRequires.
 * <p>
 * Questions and answers live together under "asks" (isAsk "Y" for a question, "N" for an answer,
 * whose refAId names its question); pictures are kept as upload paths and answered as URLs. The
 * points a question offers (one of "askRewardPoints") leave the asker when it is asked and go to
 * the answerer whose answer is accepted. A collected question is a "collections" record (collId,
 * userId, refObjType "ask", refObjId), as the tutors' area keeps them; recorded requests live under
 * "seekTeacherRequires".
 */
public class QuestionsArea implements Area {

    /** The first entry of the course and grade lists: no filter. */
    private static final String ALL = "全部";

    @Override
    public void register(Router router, Store store) {
        router.get("/interface2.0/ask/getAskItem.json", req -> askItem(store));
        router.post("/interface2.0/ask/getAskList.json", req -> askList(store, req));
        router.post("/interface2.0/ask/getAskCollectInfo.json", req -> askDetail(store, req, true));
        router.post("/interface2.0/ask/getAskInfo.json", req -> askDetail(store, req, false));
        router.post("/interface2.0/ask/uploadPic.json", req -> uploadPic(store, req));
        router.post("/interface2.0/ask/submitAsk.json", req -> submitAsk(store, req));
        router.post("/interface2.0/answer/submitAnswer.json", req -> submitAnswer(store, req));
        router.post("/interface2.0/answer/acceptAnswer.json", req -> acceptAnswer(store, req));
        router.post("/interface2.0/ask/getMyAskList.json", req -> myAskList(store, req));
        router.post("/interface2.0/answer/getMyAnswerList.json", req -> myAnswerList(store, req));
        // removeCollect and queryAskCollect, on the same "collections", are the tutors' area's.
        router.post("/interface2.0/account/addCollect.json", req -> addCollect(store, req));
        router.post("/interface2.0/biz/audio/addSeekTeacherRequires.json", req -> seekTeacher(store, req));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** The course of that id, top level or child, or null. */
    private static JsonObject course(Store store, String courId) {
        for (JsonElement e : store.list("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (String.valueOf(courId).equals(Store.str(course, "courId"))) {
                return course;
            }
            if (course.has("children")) {
                for (JsonElement c : course.getAsJsonArray("children")) {
                    if (String.valueOf(courId).equals(Store.str(c.getAsJsonObject(), "courId"))) {
                        return c.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** Every question (isAsk "Y"). */
    private static List<JsonObject> questions(Store store) {
        return store.filter("asks", "isAsk", "Y");
    }

    private static JsonObject question(Store store, String aId) {
        JsonObject ask = store.find("asks", "aId", aId == null ? null : aId.trim());
        return ask != null && "Y".equals(Store.str(ask, "isAsk")) ? ask : null;
    }

    /** The answers to a question, oldest first. */
    private static List<JsonObject> answers(Store store, JsonObject question) {
        List<JsonObject> answers = new ArrayList<>();
        for (JsonObject ask : store.filter("asks", "refAId", Store.str(question, "aId"))) {
            if ("N".equals(Store.str(ask, "isAsk"))) {
                answers.add(ask);
            }
        }
        answers.sort(Comparator.comparingLong(a -> Store.num(a, "aId", 0)));
        return answers;
    }

    /** Whether path names a file kept by the upload endpoint. */
    private static boolean isUpload(Store store, String path) {
        return path.startsWith(Store.UPLOADS) && store.upload(path.substring(Store.UPLOADS.length())) != null;
    }

    /** A question or answer as AskBean reads it: names looked up, pictures as URLs. */
    public static JsonObject askBean(Store store, Request req, JsonObject ask) {
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"aId", "refAId", "refUserId", "title", "content", "contentType",
                "isAsk", "isAccept", "point", "refCourId", "refGradeId", "toUserId", "inputDate"}) {
            if (ask.has(field)) {
                bean.add(field, ask.get(field).deepCopy());
            }
        }
        JsonObject user = AccountArea.user(store, Store.str(ask, "refUserId"));
        if (user != null) {
            bean.addProperty("refUserName", displayName(user));
            bean.addProperty("isTeacher", Store.num(user, "isTeacher", 0));
            if (Store.str(user, "userImage") != null) {
                bean.addProperty("userImage", req.absolute(Store.str(user, "userImage")));
            }
            JsonObject teacher = store.find("teachers", "userId", Store.str(user, "userId"));
            if (teacher != null) {
                bean.addProperty("teachId", Store.num(teacher, "teachId", 0));
            }
        }
        JsonObject toUser = AccountArea.user(store, Store.str(ask, "toUserId"));
        if (toUser != null) {
            bean.addProperty("toUserName", displayName(toUser));
        }
        if ("pic".equals(Store.str(ask, "contentType"))) {
            bean.addProperty("content", req.absolute(Store.str(ask, "content")));
            bean.addProperty("thumbFileName", req.absolute(Store.str(ask, "content")));
        }
        if ("Y".equals(Store.str(ask, "isAsk"))) {
            JsonObject course = course(store, Store.str(ask, "refCourId"));
            if (course != null) {
                bean.addProperty("refCourName", Store.str(course, "courName"));
            }
            JsonObject grade = store.find("grades", "gradeId", Store.str(ask, "refGradeId"));
            if (grade != null) {
                bean.addProperty("refGradeName", Store.str(grade, "gradeName"));
            }
            bean.addProperty("answerCount", answers(store, ask).size());
        }
        return bean;
    }

    private static String displayName(JsonObject user) {
        String name = Store.str(user, "realName");
        return name == null || name.isEmpty() ? Store.str(user, "userName") : name;
    }

    /**
     * The page (0 is the first) of maxResults rows that page and maxResults ask for; null when
     * either is not a usable number.
     */
    private static <T> List<T> page(List<T> all, Request req) {
        Long page = Store.parseId(req.field("page") == null ? "0" : req.field("page"));
        Long max = Store.parseId(req.field("maxResults") == null ? "10" : req.field("maxResults"));
        if (page == null || max == null || page < 0 || max <= 0) {
            return null;
        }
        int from = (int) Math.min(all.size(), page * max);
        int to = (int) Math.min(all.size(), from + max);
        return all.subList(from, to);
    }

    private static JsonArray beans(Store store, Request req, List<JsonObject> asks) {
        JsonArray data = new JsonArray();
        for (JsonObject ask : asks) {
            data.add(askBean(store, req, ask));
        }
        return data;
    }

    private static final Comparator<JsonObject> NEWEST = Comparator
            .comparing((JsonObject a) -> String.valueOf(Store.str(a, "inputDate")))
            .thenComparingLong(a -> Store.num(a, "aId", 0)).reversed();

    /** SingleSelectCourseInfo: the courses and grades (each headed by "全部") and the reward points. */
    private Object askItem(Store store) {
        JsonArray courses = new JsonArray();
        courses.add(item("courId", 0, "courName", ALL));
        for (JsonElement e : store.list("courses")) {
            JsonObject course = e.getAsJsonObject();
            courses.add(item("courId", Store.num(course, "courId", 0), "courName", Store.str(course, "courName")));
        }
        JsonArray grades = new JsonArray();
        grades.add(item("itemNo", "0", "itemName", ALL));
        for (JsonElement e : store.list("grades")) {
            JsonObject grade = e.getAsJsonObject();
            grades.add(item("itemNo", Store.str(grade, "gradeId"), "itemName", Store.str(grade, "gradeName")));
        }
        JsonArray points = new JsonArray();
        for (JsonElement e : store.list("askRewardPoints")) {
            points.add(item("itemNo", e.getAsString(), "itemName", e.getAsString()));
        }
        JsonObject data = new JsonObject();
        data.add("course", courses);
        data.add("grade", grades);
        data.add("rewardPoint", points);
        return Reply.ok(data);
    }

    private static JsonObject item(String idField, Object id, String nameField, String name) {
        JsonObject item = new JsonObject();
        if (id instanceof Number) {
            item.addProperty(idField, (Number) id);
        } else {
            item.addProperty(idField, String.valueOf(id));
        }
        item.addProperty(nameField, name);
        return item;
    }

    /**
     * One page of a module's questions: "1" newest first, "2" most answered first, "3" only those
     * with an accepted answer, newest first. courseValue and gradeValue narrow it ("0" is all).
     */
    private Object askList(Store store, Request req) {
        String module = req.text("module");
        if (!module.equals("1") && !module.equals("2") && !module.equals("3")) {
            return Reply.fail("模块参数错误");
        }
        String courseValue = req.text("courseValue");
        String gradeValue = req.text("gradeValue");
        if (!courseValue.isEmpty() && !courseValue.equals("0") && course(store, courseValue) == null) {
            return Reply.fail("科目不存在");
        }
        if (!gradeValue.isEmpty() && !gradeValue.equals("0") && store.find("grades", "gradeId", gradeValue) == null) {
            return Reply.fail("年级不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ask : questions(store)) {
            if (!courseValue.isEmpty() && !courseValue.equals("0") && !courseValue.equals(Store.str(ask, "refCourId"))) {
                continue;
            }
            if (!gradeValue.isEmpty() && !gradeValue.equals("0") && !gradeValue.equals(Store.str(ask, "refGradeId"))) {
                continue;
            }
            if (module.equals("3") && !"Y".equals(Store.str(ask, "isAccept"))) {
                continue;
            }
            found.add(ask);
        }
        found.sort(NEWEST);
        if (module.equals("2")) {
            found.sort(Comparator.comparingInt((JsonObject a) -> answers(store, a).size()).reversed());
        }
        List<JsonObject> page = page(found, req);
        if (page == null) {
            return Reply.fail("分页参数错误");
        }
        return Reply.ok(beans(store, req, page));
    }

    /**
     * The question followed by its answers, oldest first. With collect, the question carries the
     * collectId of the user sent (0 when not collected or no user was sent).
     */
    private Object askDetail(Store store, Request req, boolean collect) {
        JsonObject question = question(store, req.field("askId"));
        if (question == null) {
            return Reply.fail("问题不存在");
        }
        JsonArray data = new JsonArray();
        JsonObject head = askBean(store, req, question);
        if (collect) {
            JsonObject c = TutorsArea.collection(store, req.text("userId"), "ask", Store.str(question, "aId"));
            head.addProperty("collectId", c == null ? 0 : Store.num(c, "collId", 0));
        }
        data.add(head);
        for (JsonObject answer : answers(store, question)) {
            data.add(askBean(store, req, answer));
        }
        return Reply.ok(data);
    }

    /** UploadPicInfo: keeps the picture sent as "files"; the root name is what a question or answer sends back. */
    private Object uploadPic(Store store, Request req) {
        Request.Part file = req.file("files");
        if (file == null || file.bytes.length == 0) {
            return Reply.fail("请选择要上传的图片");
        }
        if (!file.contentType.startsWith("image/")) {
            return Reply.fail("只能上传图片");
        }
        String path = store.saveUpload(file);
        JsonObject pic = new JsonObject();
        pic.addProperty("imageRootFileName", path);
        pic.addProperty("imageRequestFileName", req.absolute(path));
        pic.addProperty("thumbRequestFileName", req.absolute(path));
        JsonArray data = new JsonArray();
        data.add(pic);
        return Reply.ok(data);
    }

    /** Refusal for the content of a question or answer, or null when it is usable. */
    private static String checkContent(Store store, String contentType, String content) {
        if ("pic".equals(contentType)) {
            return isUpload(store, content) ? null : "图片未上传";
        }
        if ("text".equals(contentType)) {
            return content.isEmpty() ? "内容不能为空" : null;
        }
        return "内容类型错误";
    }

    /**
     * Fields: title, content, contentType, isAsk "Y", point, refCourId, refGradeId, refUserId. The
     * points offered leave the asker's account. Answers the new question's id.
     */
    private Object submitAsk(Store store, Request req) {
        JsonObject user = AccountArea.user(store, req.field("refUserId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!"Y".equals(req.text("isAsk"))) {
            return Reply.fail("提问参数错误");
        }
        String title = req.text("title");
        if (title.isEmpty()) {
            return Reply.fail("标题不能为空");
        }
        String contentType = req.text("contentType");
        String content = req.text("content");
        String refusal = checkContent(store, contentType, content);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        if (course(store, req.text("refCourId")) == null) {
            return Reply.fail("请选择科目");
        }
        if (store.find("grades", "gradeId", req.text("refGradeId")) == null) {
            return Reply.fail("请选择年级");
        }
        Long point = Store.parseId(req.field("point"));
        boolean offered = false;
        for (JsonElement e : store.list("askRewardPoints")) {
            offered |= point != null && e.getAsLong() == point;
        }
        if (!offered) {
            return Reply.fail("悬赏积分不正确");
        }
        long balance = Store.num(user, "point", 0);
        if (point > balance) {
            return Reply.fail("积分不足");
        }
        user.addProperty("point", balance - point);

        long aId = store.nextId("asks", "aId");
        JsonObject ask = new JsonObject();
        ask.addProperty("aId", aId);
        ask.addProperty("isAsk", "Y");
        ask.addProperty("refUserId", Store.num(user, "userId", 0));
        ask.addProperty("title", req.field("title"));
        ask.addProperty("content", content);
        ask.addProperty("contentType", contentType);
        ask.addProperty("point", point);
        ask.addProperty("refCourId", Long.parseLong(req.text("refCourId")));
        ask.addProperty("refGradeId", Long.parseLong(req.text("refGradeId")));
        ask.addProperty("isAccept", "N");
        ask.addProperty("inputDate", now());
        store.list("asks").add(ask);
        return Reply.ok(String.valueOf(aId));
    }

    /** Fields: contentType, content, isAsk "N", refAId (the question), refUserId, toUserId (a reply). */
    private Object submitAnswer(Store store, Request req) {
        JsonObject question = question(store, req.field("refAId"));
        if (question == null) {
            return Reply.fail("问题不存在");
        }
        JsonObject user = AccountArea.user(store, req.field("refUserId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!"N".equals(req.text("isAsk"))) {
            return Reply.fail("回答参数错误");
        }
        String contentType = req.text("contentType");
        String content = req.text("content");
        String refusal = checkContent(store, contentType, content);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        long toUserId = 0;
        if (req.field("toUserId") != null) {
            JsonObject toUser = AccountArea.user(store, req.field("toUserId"));
            if (toUser == null) {
                return Reply.fail("回复的用户不存在");
            }
            toUserId = Store.num(toUser, "userId", 0);
        }
        long aId = store.nextId("asks", "aId");
        JsonObject answer = new JsonObject();
        answer.addProperty("aId", aId);
        answer.addProperty("isAsk", "N");
        answer.addProperty("refAId", Store.num(question, "aId", 0));
        answer.addProperty("refUserId", Store.num(user, "userId", 0));
        answer.addProperty("content", content);
        answer.addProperty("contentType", contentType);
        answer.addProperty("toUserId", toUserId);
        answer.addProperty("isAccept", "N");
        answer.addProperty("inputDate", now());
        store.list("asks").add(answer);
        return Reply.ok(String.valueOf(aId));
    }

    /**
     * Fields: userId (the asker) and answerId. One answer, not the asker's own, is accepted per
     * question; its author receives the points the question offered.
     */
    private Object acceptAnswer(Store store, Request req) {
        JsonObject answer = store.find("asks", "aId", req.text("answerId"));
        if (answer == null || !"N".equals(Store.str(answer, "isAsk"))) {
            return Reply.fail("回答不存在");
        }
        JsonObject question = question(store, Store.str(answer, "refAId"));
        if (question == null) {
            return Reply.fail("问题不存在");
        }
        if (!req.text("userId").equals(Store.str(question, "refUserId"))) {
            return Reply.fail("只有提问者才能采纳回答");
        }
        if ("Y".equals(Store.str(question, "isAccept"))) {
            return Reply.fail("该问题已采纳过回答");
        }
        if (Store.str(answer, "refUserId").equals(Store.str(question, "refUserId"))) {
            return Reply.fail("不能采纳自己的回答");
        }
        answer.addProperty("isAccept", "Y");
        question.addProperty("isAccept", "Y");
        JsonObject answerer = AccountArea.user(store, Store.str(answer, "refUserId"));
        if (answerer != null) {
            answerer.addProperty("point", Store.num(answerer, "point", 0) + Store.num(question, "point", 0));
        }
        return Reply.ok();
    }

    /** One page of the user's own questions, newest first. */
    private Object myAskList(Store store, Request req) {
        JsonObject user = AccountArea.user(store, req.field("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject ask : questions(store)) {
            if (Store.str(user, "userId").equals(Store.str(ask, "refUserId"))) {
                mine.add(ask);
            }
        }
        mine.sort(NEWEST);
        List<JsonObject> page = page(mine, req);
        return page == null ? Reply.fail("分页参数错误") : Reply.ok(beans(store, req, page));
    }

    /**
     * One page of the questions the user answered, the latest answered first; myAcceptFlag is 1
     * where the user's answer was accepted.
     */
    private Object myAnswerList(Store store, Request req) {
        JsonObject user = AccountArea.user(store, req.field("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> mine = store.filter("asks", "refUserId", Store.str(user, "userId"));
        mine.sort(Comparator.comparingLong((JsonObject a) -> Store.num(a, "aId", 0)).reversed());
        Map<String, Boolean> answered = new LinkedHashMap<>();
        for (JsonObject ask : mine) {
            if ("N".equals(Store.str(ask, "isAsk"))) {
                String askId = Store.str(ask, "refAId");
                answered.put(askId, answered.getOrDefault(askId, false) || "Y".equals(Store.str(ask, "isAccept")));
            }
        }
        List<String> ids = page(new ArrayList<>(answered.keySet()), req);
        if (ids == null) {
            return Reply.fail("分页参数错误");
        }
        JsonArray data = new JsonArray();
        for (String askId : ids) {
            JsonObject question = question(store, askId);
            if (question != null) {
                JsonObject bean = askBean(store, req, question);
                bean.addProperty("myAcceptFlag", answered.get(askId) ? 1 : 0);
                data.add(bean);
            }
        }
        return Reply.ok(data);
    }

    /** Fields: refObjType "ask", refObjId (the question) and userId. */
    private Object addCollect(Store store, Request req) {
        if (!"ask".equals(req.text("refObjType"))) {
            return Reply.fail("收藏类型错误");
        }
        if (AccountArea.user(store, req.field("userId")) == null) {
            return Reply.fail("用户不存在");
        }
        if (question(store, req.field("refObjId")) == null) {
            return Reply.fail("问题不存在");
        }
        if (TutorsArea.collection(store, req.text("userId"), "ask", req.text("refObjId")) != null) {
            return Reply.fail("您已收藏过该问题");
        }
        long collId = TutorsArea.addCollection(store, req.text("userId"), "ask", req.text("refObjId"));
        return Reply.ok(String.valueOf(collId));
    }

    /**
     * A recorded request for a tutor: the audio as "files", its length in seconds, refUserId,
     * platform, model and address. The recording is kept and the request stored.
     */
    private Object seekTeacher(Store store, Request req) {
        JsonObject user = AccountArea.user(store, req.field("refUserId"));
        if (user == null) {
            return Reply.fail("请先登录");
        }
        Request.Part audio = req.file("files");
        if (audio == null || audio.bytes.length == 0) {
            return Reply.fail("录音文件为空");
        }
        float length;
        try {
            length = Float.parseFloat(req.text("length"));
        } catch (NumberFormatException e) {
            return Reply.fail("录音时长错误");
        }
        if (length <= 0) {
            return Reply.fail("录音时长错误");
        }
        JsonObject request = new JsonObject();
        request.addProperty("requireId", store.nextId("seekTeacherRequires", "requireId"));
        request.addProperty("refUserId", Store.num(user, "userId", 0));
        request.addProperty("userMobile", Store.str(user, "userMobile"));
        request.addProperty("platform", req.text("platform"));
        request.addProperty("model", req.text("model"));
        request.addProperty("address", req.text("address"));
        request.addProperty("length", length);
        request.addProperty("audio", store.saveUpload(audio));
        request.addProperty("inputDate", now());
        store.list("seekTeacherRequires").add(request);
        return Reply.ok();
    }
}
