// Part of the stand-in backend (see BackendServer): tutors (tutor list, schools, subjects, teacher detail, comments, collections).
package com.selvivo.zhixue.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * getTeacherListByCondition, getCourseList, school_servlet, getTeacherDetail, getParentEvalInfo,
 * getParentEvalList, getTeacherPrice, getClassStateByUserId, getTeacherMobile, the teacher
 * collections (generalCollection_servlet, cancelCollection_servlet, getCollectTeacher) and the
 * question collections (queryAskCollect, removeCollect).
 *
 * Data: a teacher's courses and prices are its "prices" (courId, courName, factorVOList);
 * comments live under "evaluations" (teacherUserId, userId, professional, communicate, keepTime,
 * content, labelList of "items" itemNo, evalTime); collections under "collections" (collId,
 * userId, refObjType "teacher" or "ask", refObjId). A teacher's free slots come from "schedules"
 * (userId, classDate, scheOne..scheTwelve) and, for days without one, from its weekSlots: per
 * weekday (0 Sunday) twelve digits, 0 free; a slot a live order holds is 2. A course id xyy is subject x at level yy (1 primary,
 * 2 junior, 3 senior school).
 */
public class TutorsArea implements Area {

    private static final String[] LEVELS = {"", "小学", "初中", "高中"};
    private static final String[] SLOTS = {"scheOne", "scheTwo", "scheThree", "scheFour", "scheFive", "scheSix",
            "scheSeven", "scheEight", "scheNine", "scheTen", "scheElev", "scheTwelve"};

    @Override
    public void register(Router router, Store store) {
        router.postUnlessServed("/interface2.0/account/getTeacherListByCondition.json", req -> teacherList(store, req));
        router.getUnlessServed("/interface2.0/edu/getCourseList.json", req -> courseList(store, req));
        router.postUnlessServed("/interface/school_servlet", req -> schoolList(store, req));
        router.postUnlessServed("/interface2.0/account/teacher/getTeacherDetail.json", req -> teacherDetail(store, req));
        router.postUnlessServed("/interface2.0/account/teacher/getParentEvalInfo.json", req -> evalInfo(store, req));
        router.postUnlessServed("/interface2.0/account/teacher/getParentEvalList.json", req -> evalList(store, req));
        router.postUnlessServed("/interface2.0/account/teacher/getTeacherPrice.json", req -> teacherPrice(store, req));
        router.postUnlessServed("/interface2.0/account/teacher/getClassStateByUserId.json", req -> classState(store, req));
        router.postUnlessServed("/interface2.0/account/teacher/getTeacherMobile.json", req -> teacherMobile(store, req));
        router.postUnlessServed("/interface/generalCollection_servlet", req -> collectTeacher(store, req));
        router.postUnlessServed("/interface/cancelCollection_servlet", req -> cancelCollection(store, req));
        router.postUnlessServed("/interface2.0/account/getCollectTeacher.json", req -> collectedTeachers(store, req));
        router.postUnlessServed("/interface2.0/account/queryAskCollect.json", req -> collectedAsks(store, req));
        router.postUnlessServed("/interface2.0/account/removeCollect.json", req -> removeCollect(store, req));
    }

    private static JsonObject teacherOf(Store store, String userId) {
        return store.find("teachers", "userId", userId == null ? null : userId.trim());
    }

    /** The teacher's courses with their prices (its "prices"), by course id. */
    private static List<JsonObject> prices(JsonObject teacher) {
        List<JsonObject> list = new ArrayList<>();
        if (teacher.has("prices")) {
            for (JsonElement e : teacher.getAsJsonArray("prices")) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingLong(c -> Store.num(c, "courId", 0)));
        return list;
    }

    /** The ids of the courses a teacher gives: those of its prices, else its own courId. */
    private static List<Long> courseIds(Store store, JsonObject teacher) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject course : prices(teacher)) {
            ids.add(Store.num(course, "courId", 0));
        }
        Long own = Store.parseId(Store.str(teacher, "courId"));
        if (ids.isEmpty() && own != null) {
            ids.add(own);
        }
        return ids;
    }

    /** A collection record of the user for the object, or null. */
    static JsonObject collection(Store store, String userId, String type, String objId) {
        for (JsonObject c : store.filter("collections", "userId", userId)) {
            if (type.equals(Store.str(c, "refObjType")) && String.valueOf(objId).equals(Store.str(c, "refObjId"))) {
                return c;
            }
        }
        return null;
    }

    /** Adds a collection record of the user for the object (both ids numeric); answers its collId. */
    static long addCollection(Store store, String userId, String type, String objId) {
        long collId = store.nextId("collections", "collId");
        JsonObject c = new JsonObject();
        c.addProperty("collId", collId);
        c.addProperty("userId", Long.parseLong(userId));
        c.addProperty("refObjType", type);
        c.addProperty("refObjId", Long.parseLong(objId));
        store.list("collections").add(c);
        return collId;
    }

    private static String pictureOf(Request req, JsonObject record, String field) {
        String picture = Store.str(record, field);
        return picture == null ? null : req.absolute(picture);
    }

    /** Kilometres between two points (longitude x, latitude y), one decimal; "未知" without both. */
    private static String distance(double x1, double y1, JsonObject teacher) {
        if ((x1 == 0 && y1 == 0) || !teacher.has("addx") || !teacher.has("addy")) {
            return "未知";
        }
        double x2 = teacher.get("addx").getAsDouble();
        double y2 = teacher.get("addy").getAsDouble();
        double dLat = Math.toRadians(y2 - y1);
        double dLng = Math.toRadians(x2 - x1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(y1))
                * Math.cos(Math.toRadians(y2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return String.format(Locale.ROOT, "%.1f", 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** A teacher as PaihangDataBean reads it, seen by the viewer (whose collection id it carries). */
    private static JsonObject listEntry(Store store, Request req, JsonObject teacher, String viewerId, double x, double y) {
        JsonObject user = AccountArea.user(store, Store.str(teacher, "userId"));
        JsonObject e = new JsonObject();
        e.addProperty("userId", Store.num(teacher, "userId", 0));
        e.addProperty("teachId", Store.str(teacher, "teachId"));
        e.addProperty("realName", Store.str(user, "realName"));
        e.addProperty("userSex", Store.num(user, "userSex", 0));
        e.addProperty("userImage", pictureOf(req, user, "userImage"));
        JsonObject school = store.find("schools", "schId", Store.str(teacher, "schId"));
        e.addProperty("schName", Store.str(school, "schName"));
        e.addProperty("teacherPrice", String.valueOf(Store.num(teacher, "teacherPrice", 0)));
        long dealTimes = Store.num(teacher, "dealTimes", 0);
        e.addProperty("dealTimes", dealTimes);
        e.addProperty("teachLevel", Store.num(teacher, "teachLevel", 0));
        JsonObject level = store.teacherLevel(dealTimes);
        e.addProperty("iconType", level == null ? "" : Store.str(level, "iconType"));
        e.addProperty("iconCount", Store.num(level, "iconCount", 0));
        TreeSet<Long> levels = new TreeSet<>();
        List<String> icons = new ArrayList<>();
        for (long courId : courseIds(store, teacher)) {
            if (courId % 100 >= 1 && courId % 100 <= 3) {
                levels.add(courId % 100);
            }
            String icon = pictureOf(req, store.find("courses", "courId", String.valueOf(courId / 100)), "icon");
            if (icon != null && !icons.contains(icon)) {
                icons.add(icon);
            }
        }
        List<String> coaches = new ArrayList<>();
        for (long l : levels) {
            coaches.add(LEVELS[(int) l]);
        }
        e.addProperty("coachName", String.join(",", coaches));
        e.addProperty("courName", String.join(",", icons));
        e.addProperty("distance", distance(x, y, teacher));
        JsonObject coll = viewerId == null ? null
                : collection(store, viewerId, "teacher", Store.str(teacher, "userId"));
        e.addProperty("collId", Store.num(coll, "collId", 0));
        if (teacher.has("promoteName")) {
            e.addProperty("promoteName", Store.str(teacher, "promoteName"));
        }
        return e;
    }

    private static double coordinate(Request req, String field) {
        try {
            return Double.parseDouble(req.text(field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One page of records; null when page or maxResults is not a usable number. */
    private static <T> List<T> page(List<T> all, String pageText, String maxText, long defMax) {
        Long page = pageText == null || pageText.trim().isEmpty() ? Long.valueOf(0) : Store.parseId(pageText);
        Long max = maxText == null || maxText.trim().isEmpty() ? Long.valueOf(defMax) : Store.parseId(maxText);
        if (page == null || max == null || page < 0 || max <= 0) {
            return null;
        }
        long from = page * max;
        return from >= all.size() ? new ArrayList<>() : all.subList((int) from, (int) Math.min(all.size(), from + max));
    }

    /**
     * Fields: cityId, page (from 0), maxResults, teachLevel / teacherPrice ("desc", "asc" or ""),
     * schId, coachId (1 to 3 a school level, 4 or "" all), courId (a subject or a course), userId,
     * userAddx and userAddy. Level order is by the hours taught.
     */
    private Object teacherList(Store store, Request req) {
        String cityId = req.text("cityId");
        if (store.find("cities", "cityId", cityId) == null) {
            return Reply.fail("该城市暂未开通");
        }
        String schId = req.text("schId");
        String coachId = req.text("coachId");
        Long courId = req.text("courId").isEmpty() ? null : Store.parseId(req.text("courId"));
        if (!req.text("courId").isEmpty() && courId == null) {
            return Reply.fail("课程参数错误");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement el : store.list("teachers")) {
            JsonObject teacher = el.getAsJsonObject();
            JsonObject user = AccountArea.user(store, Store.str(teacher, "userId"));
            if (user == null || !cityId.equals(Store.str(user, "cityId"))) {
                continue;
            }
            if (!schId.isEmpty() && !schId.equals(Store.str(teacher, "schId"))) {
                continue;
            }
            boolean levelOk = coachId.isEmpty() || coachId.equals("4");
            boolean courseOk = courId == null;
            for (long c : courseIds(store, teacher)) {
                levelOk |= String.valueOf(c % 100).equals(coachId);
                courseOk |= courId != null && (c == courId || c / 100 == courId);
            }
            if (levelOk && courseOk) {
                found.add(teacher);
            }
        }
        String levelOrder = req.text("teachLevel");
        String priceOrder = req.text("teacherPrice");
        Comparator<JsonObject> order;
        if (levelOrder.isEmpty() && !priceOrder.isEmpty()) {
            order = Comparator.comparingLong(t -> Store.num(t, "teacherPrice", 0));
            if (priceOrder.equals("desc")) {
                order = order.reversed();
            }
        } else {
            order = Comparator.comparingLong(t -> Store.num(t, "dealTimes", 0));
            if (!levelOrder.equals("asc")) {
                order = order.reversed();
            }
        }
        found.sort(order.thenComparingLong(t -> Store.num(t, "userId", 0)));
        List<JsonObject> shown = page(found, req.field("page"), req.field("maxResults"), 10);
        if (shown == null) {
            return Reply.fail("分页参数错误");
        }
        String viewer = req.field("userId") == null ? null : req.text("userId");
        double x = coordinate(req, "userAddx");
        double y = coordinate(req, "userAddy");
        JsonArray data = new JsonArray();
        for (JsonObject teacher : shown) {
            data.add(listEntry(store, req, teacher, viewer, x, y));
        }
        return Reply.ok(data);
    }

    /** The course tree of the seed: subjects with their children, icons as absolute URLs. */
    private Object courseList(Store store, Request req) {
        JsonArray data = new JsonArray();
        for (JsonElement el : store.list("courses")) {
            JsonObject course = el.getAsJsonObject().deepCopy();
            if (course.has("icon")) {
                course.addProperty("icon", pictureOf(req, course, "icon"));
            }
            data.add(course);
        }
        return Reply.ok(data);
    }

    /**
     * Fields: cityId, pageNum (from 1), countNum. Each school of the city with its teachers'
     * count, their comments' count and their majors; the totals of the city beside.
     */
    private Object schoolList(Store store, Request req) {
        String cityId = req.text("cityId");
        if (store.find("cities", "cityId", cityId) == null) {
            return Reply.fail("该城市暂未开通");
        }
        List<JsonObject> schools = store.filter("schools", "cityId", cityId);
        schools.sort(Comparator.comparingLong(s -> Store.num(s, "schId", 0)));
        Long pageNum = Store.parseId(req.field("pageNum"));
        if (pageNum == null || pageNum < 1) {
            return Reply.fail("分页参数错误");
        }
        List<JsonObject> shown = page(schools, String.valueOf(pageNum - 1), req.field("countNum"), 10);
        if (shown == null) {
            return Reply.fail("分页参数错误");
        }
        int cityTeachers = 0;
        for (JsonObject school : schools) {
            cityTeachers += store.filter("teachers", "schId", Store.str(school, "schId")).size();
        }
        JsonArray list = new JsonArray();
        for (JsonObject school : shown) {
            List<JsonObject> teachers = store.filter("teachers", "schId", Store.str(school, "schId"));
            int comments = 0;
            TreeSet<String> majors = new TreeSet<>();
            for (JsonObject teacher : teachers) {
                comments += store.filter("evaluations", "teacherUserId", Store.str(teacher, "userId")).size();
                if (Store.str(teacher, "professional") != null) {
                    majors.add(Store.str(teacher, "professional"));
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("schId", Store.num(school, "schId", 0));
            item.addProperty("schName", Store.str(school, "schName"));
            String image = pictureOf(req, school, "schImage");
            item.addProperty("schImage", image == null ? "" : image);
            item.addProperty("teamDesc", String.join("、", majors));
            item.addProperty("teachNum", String.valueOf(teachers.size()));
            item.addProperty("teacherNum", teachers.size());
            item.addProperty("commNum", comments);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("schoolList", list);
        data.addProperty("schoolNum", schools.size());
        data.addProperty("teacherNum", cityTeachers);
        return Reply.ok(data);
    }

    /**
     * Fields: teacherUserId, and userId of the viewer when logged in (its collection id comes
     * back as collId). answercount and r (share accepted) count the teacher's answers under
     * "asks" (isAsk "N", refUserId, isAccept "Y").
     */
    private Object teacherDetail(Store store, Request req) {
        JsonObject teacher = teacherOf(store, req.text("teacherUserId"));
        JsonObject user = teacher == null ? null : AccountArea.user(store, Store.str(teacher, "userId"));
        if (user == null) {
            return Reply.fail("该老师不存在");
        }
        String teacherUserId = Store.str(teacher, "userId");
        JsonObject d = new JsonObject();
        d.addProperty("userId", Store.num(teacher, "userId", 0));
        d.addProperty("teachId", Store.num(teacher, "teachId", 0));
        d.addProperty("teachLevel", Store.num(teacher, "teachLevel", 0));
        d.addProperty("gradeId", Store.str(teacher, "gradeId"));
        d.addProperty("isAccreditation", Store.num(teacher, "isAccreditation", 0));
        d.addProperty("professionalName", Store.str(teacher, "professional"));
        d.addProperty("discount", teacher.has("discount") ? teacher.get("discount").getAsDouble() : 1.0);
        long dealTimes = Store.num(teacher, "dealTimes", 0);
        d.addProperty("dealTimes", dealTimes);
        JsonObject level = store.teacherLevel(dealTimes);
        d.addProperty("iconType", level == null ? "" : Store.str(level, "iconType"));
        d.addProperty("iconCount", Store.num(level, "iconCount", 0));
        for (String field : new String[]{"realName", "userName", "userInfo"}) {
            d.addProperty(field, Store.str(user, field));
        }
        d.addProperty("userSex", Store.num(user, "userSex", 0));
        d.addProperty("userImage", pictureOf(req, user, "userImage"));
        d.addProperty("isOpenMobile", Store.num(user, "isOpenMobile", 0));
        if (Store.num(user, "isOpenMobile", 0) == 1) {
            d.addProperty("userMobile", Store.str(user, "userMobile"));
        }
        d.addProperty("schName", Store.str(store.find("schools", "schId", Store.str(teacher, "schId")), "schName"));
        int answers = 0;
        int accepted = 0;
        for (JsonObject answer : store.filter("asks", "refUserId", teacherUserId)) {
            if ("N".equals(Store.str(answer, "isAsk"))) {
                answers++;
                if ("Y".equals(Store.str(answer, "isAccept"))) {
                    accepted++;
                }
            }
        }
        d.addProperty("answercount", answers);
        d.addProperty("r", answers == 0 ? 0.0 : (double) accepted / answers);
        JsonArray expert = new JsonArray();
        for (JsonObject course : prices(teacher)) {
            JsonObject e = new JsonObject();
            e.addProperty("courImage", pictureOf(req, course, "courImage"));
            String desc = Store.str(course, "desc");
            e.addProperty("desc", Store.str(course, "courName") + (desc == null || desc.isEmpty() ? "" : "：" + desc));
            expert.add(e);
        }
        d.add("expertCourse", expert);
        if (req.field("userId") != null) {
            JsonObject coll = collection(store, req.text("userId"), "teacher", teacherUserId);
            if (coll != null) {
                d.addProperty("collId", Store.str(coll, "collId"));
            }
        }
        return Reply.ok(d);
    }

    /** The teacher's comments, newest first. */
    private static List<JsonObject> evaluations(Store store, String teacherUserId) {
        List<JsonObject> list = store.filter("evaluations", "teacherUserId", teacherUserId);
        list.sort(Comparator.comparing((JsonObject e) -> String.valueOf(Store.str(e, "evalTime"))).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject e) -> Store.num(e, "evalId", 0)).reversed()));
        return list;
    }

    private static double score(JsonObject evaluation) {
        return (num(evaluation, "professional") + num(evaluation, "communicate") + num(evaluation, "keepTime")) / 3;
    }

    private static double num(JsonObject record, String field) {
        JsonElement e = record.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }

    /**
     * Field userId (the teacher). The average of each score over its comments (evalScore the
     * average of the three) and each label with the number of comments giving it, most first.
     */
    private Object evalInfo(Store store, Request req) {
        JsonObject teacher = teacherOf(store, req.text("userId"));
        if (teacher == null) {
            return Reply.fail("该用户不是老师");
        }
        List<JsonObject> list = evaluations(store, Store.str(teacher, "userId"));
        double professional = 0, communicate = 0, keepTime = 0;
        Map<String, Integer> labels = new LinkedHashMap<>();
        for (JsonObject e : list) {
            professional += num(e, "professional");
            communicate += num(e, "communicate");
            keepTime += num(e, "keepTime");
            if (e.has("labelList")) {
                for (JsonElement label : e.getAsJsonArray("labelList")) {
                    labels.merge(label.getAsString(), 1, Integer::sum);
                }
            }
        }
        int n = Math.max(1, list.size());
        JsonObject score = new JsonObject();
        score.addProperty("professional", round1(professional / n));
        score.addProperty("communicate", round1(communicate / n));
        score.addProperty("keepTime", round1(keepTime / n));
        score.addProperty("evalScore", round1((professional + communicate + keepTime) / 3 / n));
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(labels.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray labelArray = new JsonArray();
        for (Map.Entry<String, Integer> entry : sorted) {
            JsonObject label = new JsonObject();
            JsonObject item = store.find("items", "itemNo", entry.getKey());
            label.addProperty("labelName", item == null ? entry.getKey() : Store.str(item, "itemName"));
            label.addProperty("refLabelId", entry.getKey());
            label.addProperty("num", entry.getValue());
            label.addProperty("refUserId", Store.num(teacher, "userId", 0));
            labelArray.add(label);
        }
        JsonObject data = new JsonObject();
        data.add("score", score);
        data.add("label", labelArray);
        return Reply.ok(data);
    }

    /** Fields: userId (the teacher), page (from 0), maxResults. One page of its comments and their total. */
    private Object evalList(Store store, Request req) {
        JsonObject teacher = teacherOf(store, req.text("userId"));
        if (teacher == null) {
            return Reply.fail("该用户不是老师");
        }
        List<JsonObject> all = evaluations(store, Store.str(teacher, "userId"));
        List<JsonObject> shown = page(all, req.field("page"), req.field("maxResults"), 10);
        if (shown == null) {
            return Reply.fail("分页参数错误");
        }
        JsonArray result = new JsonArray();
        for (JsonObject e : shown) {
            JsonObject c = new JsonObject();
            JsonObject student = AccountArea.user(store, Store.str(e, "userId"));
            String name = Store.str(student, "realName");
            if (name == null || name.isEmpty()) {
                name = student != null ? Store.str(student, "userName") : Store.str(e, "userName");
            }
            c.addProperty("userId", Store.num(e, "userId", 0));
            c.addProperty("userName", name);
            c.addProperty("teacherUserId", Store.num(teacher, "userId", 0));
            c.addProperty("commContent", Store.str(e, "content"));
            c.addProperty("evaTime", Store.str(e, "evalTime"));
            c.addProperty("evalScore", round1(score(e)));
            result.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("result", result);
        data.addProperty("totalCount", all.size());
        return Reply.ok(data);
    }

    /** Field userId (the teacher): its courses, each with its prices by factor. */
    private Object teacherPrice(Store store, Request req) {
        JsonObject teacher = teacherOf(store, req.text("userId"));
        if (teacher == null) {
            return Reply.fail("该用户不是老师");
        }
        JsonArray data = new JsonArray();
        for (JsonObject course : prices(teacher)) {
            JsonObject c = new JsonObject();
            c.addProperty("courId", Store.num(course, "courId", 0));
            c.addProperty("courName", Store.str(course, "courName"));
            c.add("factorVOList", course.has("factorVOList") ? course.get("factorVOList").deepCopy() : new JsonArray());
            data.add(c);
        }
        return Reply.ok(data);
    }

    /**
     * Field userId (the teacher): its 28 days from today, each with its twelve slots (0 free) and
     * state 0 when a slot is free, from "schedules" or else its weekSlots.
     */
    private Object classState(Store store, Request req) {
        JsonObject teacher = teacherOf(store, req.text("userId"));
        if (teacher == null) {
            return Reply.fail("该用户不是老师");
        }
        String userId = Store.str(teacher, "userId");
        JsonObject week = teacher.has("weekSlots") ? teacher.getAsJsonObject("weekSlots") : new JsonObject();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        day.setTime(new Date());
        JsonArray data = new JsonArray();
        for (int i = 0; i < 28; i++) {
            String date = format.format(day.getTime());
            JsonObject saved = null;
            for (JsonObject s : store.filter("schedules", "userId", userId)) {
                if (date.equals(Store.str(s, "classDate"))) {
                    saved = s;
                }
            }
            String pattern = Store.str(week, String.valueOf(day.get(Calendar.DAY_OF_WEEK) - 1));
            JsonObject entry = new JsonObject();
            entry.addProperty("classDate", date);
            boolean free = false;
            for (int s = 0; s < SLOTS.length; s++) {
                long state = saved != null ? Store.num(saved, SLOTS[s], 1)
                        : pattern != null && pattern.length() > s ? pattern.charAt(s) - '0' : 1;
                if (state == 0 && booked(store, userId, date, SLOTS[s])) {
                    state = 2;
                }
                entry.addProperty(SLOTS[s], state);
                free |= state == 0;
            }
            entry.addProperty("state", free ? 0 : 1);
            data.add(entry);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return Reply.ok(data);
    }

    /** Whether a live order of the teacher ("orders": tUserId, orderState 1 cancelled) holds the slot. */
    private static boolean booked(Store store, String teacherUserId, String date, String slot) {
        for (JsonObject order : store.filter("orders", "tUserId", teacherUserId)) {
            if (Store.num(order, "orderState", 0) != 1 && order.has("items")) {
                for (JsonElement e : order.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    if (date.equals(Store.str(item, "scheTime")) && slot.equals(Store.str(item, "schedule"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Field userId (the teacher): its mobile, only when it made it public. */
    private Object teacherMobile(Store store, Request req) {
        JsonObject teacher = teacherOf(store, req.text("userId"));
        JsonObject user = teacher == null ? null : AccountArea.user(store, Store.str(teacher, "userId"));
        if (user == null) {
            return Reply.fail("该老师不存在");
        }
        if (Store.num(user, "isOpenMobile", 0) != 1) {
            return Reply.fail("该老师未公开手机号");
        }
        return Reply.ok(Store.str(user, "userMobile"));
    }

    /** Fields: method "parentToTeacher", userId, teachId. Answers the new collection id. */
    private Object collectTeacher(Store store, Request req) {
        if (!"parentToTeacher".equals(req.text("method"))) {
            return Reply.fail("不支持的收藏类型");
        }
        if (AccountArea.user(store, req.text("userId")) == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject teacher = store.find("teachers", "teachId", req.text("teachId"));
        if (teacher == null) {
            return Reply.fail("该老师不存在");
        }
        String teacherUserId = Store.str(teacher, "userId");
        if (collection(store, req.text("userId"), "teacher", teacherUserId) != null) {
            return Reply.fail("您已收藏过该老师");
        }
        long collId = addCollection(store, req.text("userId"), "teacher", teacherUserId);
        return Reply.ok(String.valueOf(collId));
    }

    /** Fields: method "parentCancelTeacher", collId. */
    private Object cancelCollection(Store store, Request req) {
        if (!"parentCancelTeacher".equals(req.text("method"))) {
            return Reply.fail("不支持的收藏类型");
        }
        JsonObject c = store.find("collections", "collId", req.text("collId"));
        if (c == null || !"teacher".equals(Store.str(c, "refObjType"))) {
            return Reply.fail("收藏记录不存在");
        }
        store.list("collections").remove(c);
        return Reply.ok();
    }

    /** The user's collections of a type, newest first. */
    private static List<JsonObject> collectionsOf(Store store, String userId, String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.filter("collections", "userId", userId)) {
            if (type.equals(Store.str(c, "refObjType"))) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject c) -> Store.num(c, "collId", 0)).reversed());
        return list;
    }

    /** Fields: userId, page (from 0), maxResults. The collected teachers, newest first. */
    private Object collectedTeachers(Store store, Request req) {
        String userId = req.text("userId");
        if (AccountArea.user(store, userId) == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> shown = page(collectionsOf(store, userId, "teacher"), req.field("page"), req.field("maxResults"), 10);
        if (shown == null) {
            return Reply.fail("分页参数错误");
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : shown) {
            JsonObject teacher = teacherOf(store, Store.str(c, "refObjId"));
            if (teacher != null) {
                data.add(listEntry(store, req, teacher, userId, 0, 0));
            }
        }
        return Reply.ok(data);
    }

    /**
     * Fields: userId, page (from 0), maxResults. The collected questions (records under "asks",
     * keyed by aId), newest collection first, each with its collectId.
     */
    private Object collectedAsks(Store store, Request req) {
        String userId = req.text("userId");
        if (AccountArea.user(store, userId) == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> shown = page(collectionsOf(store, userId, "ask"), req.field("page"), req.field("maxResults"), 10);
        if (shown == null) {
            return Reply.fail("分页参数错误");
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : shown) {
            JsonObject ask = store.find("asks", "aId", Store.str(c, "refObjId"));
            if (ask != null) {
                JsonObject bean = QuestionsArea.askBean(store, req, ask);
                bean.addProperty("collectId", Store.num(c, "collId", 0));
                data.add(bean);
            }
        }
        return Reply.ok(data);
    }

    /** Fields: userId, refObjId, refObjType. Drops that collection of the user. */
    private Object removeCollect(Store store, Request req) {
        JsonObject c = collection(store, req.text("userId"), req.text("refObjType"), req.text("refObjId"));
        if (c == null) {
            return Reply.fail("收藏记录不存在");
        }
        store.list("collections").remove(c);
        return Reply.ok();
    }
}
