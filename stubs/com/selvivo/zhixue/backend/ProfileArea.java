// Part of the stand-in backend (see BackendServer): the teacher's and user's own profile (personal
// info, ID photos, courses, schedule, income, address, feedback).
package com.selvivo.zhixue.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * updateTeacherInfo, modifyTeacherInfo, uploadPhoto, uploadTeacherCardPhoto, getDictionary and
 * getGradeDictionary, the teacher's courses (getTeacherCourseList, addTeacherCourse and
 * deleteTeacherCourse), saveCoursePrepare (the schedule), getTeacherBalance, getUserAddress,
 * modifyAddress and submitFeedback. A teacher's courses are its "prices" (courId, courName, desc,
 * factorVOList), made of the factors of the course tree under "courses"; the days of a schedule
 * live under "schedules" (userId, classDate, scheOne..scheTwelve), which TutorsArea's
 * getClassState reads back; earnings under "incomes" (userId, orderId, amount), addresses under
 * "addresses" and feedback under "feedback".
 */
public class ProfileArea implements Area {

    /** The phone numbers NewEditPersonalInfoAcitivity accepts. */
    private static final String PHONE = "^(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";

    /** The most courses a teacher may offer. */
    private static final int MAX_COURSES = 3;

    /** How many days ahead a schedule reaches (today included). */
    private static final int SCHEDULE_DAYS = 28;

    /** The twelve slot fields of a schedule day; 0 free, 1 not offered, 2 booked. */
    static final String[] SLOTS = {
            "scheOne", "scheTwo", "scheThree", "scheFour", "scheFive", "scheSix",
            "scheSeven", "scheEight", "scheNine", "scheTen", "scheElev", "scheTwelve"};

    @Override
    public void register(Router router, Store store) {
        // Each path unless another area serves it already (getUserAddress serves orders too).
        router.postUnlessServed("/interface/updateTeacherInfo_servlet", req -> updateInfo(store, req));
        router.postUnlessServed("/interface2.0/account/teacher/modifyTeacherInfo.json", req -> modifyInfo(store, req));
        router.postUnlessServed("/interface/photoUpload_servlet", req -> uploadAvatar(store, req));
        router.postUnlessServed("/interface/teacherCardPhoto_servlet", req -> uploadCardPhotos(store, req));
        router.postUnlessServed("/interface/selectDictionary_servlet", req -> dictionary(store, req));
        router.postUnlessServed("/interface2.0/account/teacher/getTeacherCourseList.json", req -> courseList(store, req));
        router.postUnlessServed("/interface2.0/account/teacher/addTeacherCourse.json", req -> addCourse(store, req));
        router.postUnlessServed("/interface2.0/account/teacher/deleteTeacherCourse.json", req -> deleteCourse(store, req));
        router.postUnlessServed("/interface/coursePrepare_servlet", req -> saveSchedule(store, req));
        router.postUnlessServed("/interface2.0/account/getTeacherBalance.json", req -> balance(store, req));
        router.postUnlessServed("/interface2.0/account/getUserAddress.json", req -> address(store, req));
        router.postUnlessServed("/interface2.0/account/modifyAddress.json", req -> modifyAddress(store, req));
        router.postUnlessServed("/interface2.0/account/feedback.json", req -> feedback(store, req));
    }

    private static JsonObject teacherOfUser(Store store, String userId) {
        return store.find("teachers", "userId", userId == null ? null : userId.trim());
    }

    /**
     * method toUser (userId with realName, userSex or userInfo) or toTeacher (teachId with
     * professional, schId, gradeId, or teachAlipay, bankNumber and bank).
     */
    private Object updateInfo(Store store, Request req) {
        String method = req.text("method");
        if (method.equals("toUser")) {
            JsonObject user = AccountArea.user(store, req.field("userId"));
            if (user == null) {
                return Reply.fail("用户不存在");
            }
            if (req.field("realName") != null) {
                String name = req.text("realName");
                if (name.length() < 2 || !name.matches("^[a-zA-Z0-9\\u4E00-\\u9FA5]+$")) {
                    return Reply.fail("姓名格式不正确");
                }
                user.addProperty("realName", name);
            }
            if (req.field("userSex") != null) {
                String sex = req.text("userSex");
                if (!sex.equals("0") && !sex.equals("1")) {
                    return Reply.fail("性别不正确");
                }
                user.addProperty("userSex", Integer.parseInt(sex));
            }
            if (req.field("userInfo") != null) {
                if (req.text("userInfo").length() > 500) {
                    return Reply.fail("个人简介不能超过500字");
                }
                user.addProperty("userInfo", req.text("userInfo"));
            }
            return Reply.ok();
        }
        if (method.equals("toTeacher")) {
            JsonObject teacher = store.find("teachers", "teachId", req.text("teachId"));
            if (teacher == null) {
                return Reply.fail("该用户不是老师");
            }
            if (req.field("professional") != null) {
                if (req.text("professional").isEmpty()) {
                    return Reply.fail("专业不能为空");
                }
                teacher.addProperty("professional", req.text("professional"));
            }
            if (req.field("schId") != null) {
                JsonObject school = store.find("schools", "schId", req.text("schId"));
                if (school == null) {
                    return Reply.fail("学校不存在");
                }
                teacher.addProperty("schId", Store.num(school, "schId", 0));
            }
            if (req.field("gradeId") != null) {
                JsonObject grade = store.find("grades", "gradeId", req.text("gradeId"));
                if (grade == null) {
                    return Reply.fail("年级不存在");
                }
                teacher.addProperty("gradeId", Store.num(grade, "gradeId", 0));
            }
            if (req.field("teachAlipay") != null || req.field("bankNumber") != null) {
                String alipay = req.text("teachAlipay");
                String bankNumber = req.text("bankNumber");
                String bank = req.text("bank");
                if (alipay.isEmpty() && bankNumber.isEmpty()) {
                    return Reply.fail("请至少输入支付宝帐号或银行卡号和银行");
                }
                if (bankNumber.isEmpty() != bank.isEmpty()) {
                    return Reply.fail("银行卡号和所在银行必须同时输入");
                }
                if (!bankNumber.isEmpty() && !bankNumber.matches("^[0-9]{16}|[0-9]{19}$")) {
                    return Reply.fail("银行卡号不正确");
                }
                if (!alipay.isEmpty()) {
                    teacher.addProperty("teachAlipay", alipay);
                }
                if (!bankNumber.isEmpty()) {
                    teacher.addProperty("bankNumber", bankNumber);
                    teacher.addProperty("bank", bank);
                }
            }
            return Reply.ok();
        }
        return Reply.fail("未知的修改方式");
    }

    /** userId with userMobile (a new, unused number) and/or isOpenMobile (0 or 1). */
    private Object modifyInfo(Store store, Request req) {
        JsonObject user = AccountArea.user(store, req.field("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String mobile = null;
        if (req.field("userMobile") != null) {
            mobile = req.text("userMobile");
            if (!mobile.matches(PHONE)) {
                return Reply.fail("手机号格式不正确");
            }
            JsonObject owner = store.find("users", "userMobile", mobile);
            if (owner != null && owner != user) {
                return Reply.fail("该手机号已被使用");
            }
        }
        String open = null;
        if (req.field("isOpenMobile") != null) {
            open = req.text("isOpenMobile");
            if (!open.equals("0") && !open.equals("1")) {
                return Reply.fail("电话公开设置不正确");
            }
        }
        if (mobile != null) {
            user.addProperty("userMobile", mobile);
        }
        if (open != null) {
            user.addProperty("isOpenMobile", Integer.parseInt(open));
        }
        return Reply.ok();
    }

    /** userId and file: the new avatar, answered as ImageBean's path. */
    private Object uploadAvatar(Store store, Request req) {
        JsonObject user = AccountArea.user(store, req.field("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        Request.Part file = req.file("file");
        if (file == null || file.bytes.length == 0) {
            return Reply.fail("请选择图片");
        }
        String path = store.saveUpload(file);
        user.addProperty("userImage", path);
        JsonObject reply = Reply.ok();
        reply.addProperty("path", req.absolute(path));
        return reply;
    }

    /** userId, realName, file1 (front) and file2 (back): kept, and the check starts (state 0). */
    private Object uploadCardPhotos(Store store, Request req) {
        JsonObject user = AccountArea.user(store, req.field("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        Request.Part front = req.file("file1");
        Request.Part back = req.file("file2");
        if (front == null || front.bytes.length == 0) {
            return Reply.fail("请上传身份证正面图像");
        }
        if (back == null || back.bytes.length == 0) {
            return Reply.fail("请上传身份证反面图像");
        }
        user.addProperty("volidatePhoto", store.saveUpload(front));
        user.addProperty("volidatePhotof", store.saveUpload(back));
        user.addProperty("volidateState", 0);
        JsonObject data = new JsonObject();
        data.addProperty("volidatePhoto", req.absolute(Store.str(user, "volidatePhoto")));
        data.addProperty("volidatePhotof", req.absolute(Store.str(user, "volidatePhotof")));
        return Reply.ok(data);
    }

    /** method school (the schools of cityId) or grade (every grade, by sortNo then id). */
    private Object dictionary(Store store, Request req) {
        String method = req.text("method");
        JsonArray data = new JsonArray();
        if (method.equals("school")) {
            for (JsonObject school : store.filter("schools", "cityId", req.text("cityId"))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("schId", Store.num(school, "schId", 0));
                bean.addProperty("schName", Store.str(school, "schName"));
                data.add(bean);
            }
            return Reply.ok(data);
        }
        if (method.equals("grade")) {
            List<JsonObject> grades = new ArrayList<>();
            for (JsonElement e : store.list("grades")) {
                grades.add(e.getAsJsonObject());
            }
            grades.sort(Comparator.comparingLong((JsonObject g) -> Store.num(g, "sortNo", 0))
                    .thenComparingLong(g -> Store.num(g, "gradeId", 0)));
            for (JsonObject grade : grades) {
                JsonObject bean = new JsonObject();
                bean.addProperty("gradeId", Store.num(grade, "gradeId", 0));
                bean.addProperty("gradeName", Store.str(grade, "gradeName"));
                data.add(bean);
            }
            return Reply.ok(data);
        }
        return Reply.fail("未知的字典");
    }

    /** The course of the tree (a subject or one of its children) with that id, or null. */
    static JsonObject course(Store store, long courId) {
        for (JsonElement e : store.list("courses")) {
            JsonObject subject = e.getAsJsonObject();
            if (Store.num(subject, "courId", -1) == courId) {
                return subject;
            }
            if (subject.has("children")) {
                for (JsonElement c : subject.getAsJsonArray("children")) {
                    if (Store.num(c.getAsJsonObject(), "courId", -1) == courId) {
                        return c.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject factor(JsonObject course, long id) {
        if (course != null && course.has("factorVOList")) {
            for (JsonElement e : course.getAsJsonArray("factorVOList")) {
                if (Store.num(e.getAsJsonObject(), "id", -1) == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The teacher's courses with their prices: its "prices" (courId, courName, desc, factorVOList). */
    private static JsonArray prices(JsonObject teacher) {
        if (!teacher.has("prices")) {
            teacher.add("prices", new JsonArray());
        }
        return teacher.getAsJsonArray("prices");
    }

    /** The "from" price the tutor list shows and sorts by: the lowest of its course prices, 0 with none. */
    private static void updateTeacherPrice(JsonObject teacher) {
        long lowest = 0;
        for (JsonElement course : prices(teacher)) {
            for (JsonElement factor : course.getAsJsonObject().getAsJsonArray("factorVOList")) {
                long price = Store.num(factor.getAsJsonObject(), "price", 0);
                if (lowest == 0 || price < lowest) {
                    lowest = price;
                }
            }
        }
        teacher.addProperty("teacherPrice", lowest);
    }

    /** The teacher's courses as NewCourseListData, icons from the course tree. */
    private Object courseList(Store store, Request req) {
        JsonObject teacher = teacherOfUser(store, req.field("userId"));
        if (teacher == null) {
            return Reply.fail("该用户不是老师");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : teacher.has("prices") ? teacher.getAsJsonArray("prices") : new JsonArray()) {
            JsonObject bean = e.getAsJsonObject().deepCopy();
            JsonObject subject = store.find("courses", "courId", String.valueOf(Store.num(bean, "courId", 0) / 100));
            if (Store.str(subject, "icon") != null) {
                bean.addProperty("courImage", req.absolute(Store.str(subject, "icon")));
            }
            data.add(bean);
        }
        return Reply.ok(data);
    }

    /**
     * json: NewConfirmCourseSettingsBean (userId, courId, desc, factorVOList of the tree's factor
     * id and a price). A course the teacher already gives is replaced; a new one is refused past
     * three.
     */
    private Object addCourse(Store store, Request req) {
        JsonObject settings;
        try {
            settings = JsonParser.parseString(req.text("json")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.fail("课程数据格式不正确");
        }
        JsonObject teacher = teacherOfUser(store, Store.str(settings, "userId"));
        if (teacher == null) {
            return Reply.fail("该用户不是老师");
        }
        long courId = Store.num(settings, "courId", 0);
        JsonObject course = course(store, courId);
        if (course == null || !course.has("factorVOList")) {
            return Reply.fail("请选择科目");
        }
        JsonArray sent = settings.has("factorVOList") ? settings.getAsJsonArray("factorVOList") : new JsonArray();
        if (sent.size() == 0) {
            return Reply.fail("请选择相应年级");
        }
        JsonArray factors = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject vo = e.getAsJsonObject();
            JsonObject factor = factor(course, Store.num(vo, "id", -1));
            if (factor == null) {
                return Reply.fail("年级不属于该科目");
            }
            long price = Store.num(vo, "price", 0);
            if (price <= 0 || price > 400) {
                return Reply.fail("请选择相应的价格");
            }
            JsonObject saved = factor.deepCopy();
            saved.addProperty("price", price);
            factors.add(saved);
        }
        String desc = Store.str(settings, "desc") == null ? "" : Store.str(settings, "desc").trim();
        if (desc.length() > 50) {
            return Reply.fail("课程简介不能超过50字");
        }
        JsonArray prices = prices(teacher);
        JsonObject existing = null;
        for (JsonElement e : prices) {
            if (Store.num(e.getAsJsonObject(), "courId", 0) == courId) {
                existing = e.getAsJsonObject();
            }
        }
        if (existing == null) {
            if (prices.size() >= MAX_COURSES) {
                return Reply.fail("您最多只能添加三门课程");
            }
            existing = new JsonObject();
            existing.addProperty("courId", courId);
            existing.addProperty("courName", Store.str(course, "courName"));
            prices.add(existing);
        }
        existing.addProperty("desc", desc);
        existing.add("factorVOList", factors);
        updateTeacherPrice(teacher);
        return Reply.ok();
    }

    private Object deleteCourse(Store store, Request req) {
        JsonObject teacher = teacherOfUser(store, req.field("userId"));
        if (teacher == null) {
            return Reply.fail("该用户不是老师");
        }
        JsonArray prices = prices(teacher);
        for (int i = 0; i < prices.size(); i++) {
            if (req.text("courId").equals(Store.str(prices.get(i).getAsJsonObject(), "courId"))) {
                prices.remove(i);
                updateTeacherPrice(teacher);
                return Reply.ok();
            }
        }
        return Reply.fail("该课程不存在");
    }

    /**
     * json: a list of NewMyScheObject (classDate, teachId, twelve slots), each day within the
     * coming 28. Each day replaces the stored one: 0 free, 1 not offered.
     */
    private Object saveSchedule(Store store, Request req) {
        JsonArray days;
        try {
            days = JsonParser.parseString(req.text("json")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("课程数据格式不正确");
        }
        LocalDate today = LocalDate.now();
        List<JsonObject> checked = new ArrayList<>();
        for (JsonElement e : days) {
            JsonObject day = e.getAsJsonObject();
            JsonObject teacher = store.find("teachers", "teachId", Store.str(day, "teachId"));
            if (teacher == null) {
                return Reply.fail("该用户不是老师");
            }
            LocalDate date;
            try {
                date = LocalDate.parse(Store.str(day, "classDate"));
            } catch (RuntimeException ex) {
                return Reply.fail("日期格式不正确");
            }
            if (date.isBefore(today) || !date.isBefore(today.plusDays(SCHEDULE_DAYS))) {
                return Reply.fail("只能安排今天起" + SCHEDULE_DAYS + "天内的课程");
            }
            day.addProperty("userId", Store.num(teacher, "userId", 0));
            checked.add(day);
        }
        for (JsonObject day : checked) {
            JsonObject stored = null;
            for (JsonObject d : store.filter("schedules", "userId", Store.str(day, "userId"))) {
                if (Store.str(d, "classDate").equals(Store.str(day, "classDate"))) {
                    stored = d;
                }
            }
            if (stored == null) {
                stored = new JsonObject();
                stored.addProperty("userId", Store.num(day, "userId", 0));
                stored.addProperty("classDate", Store.str(day, "classDate"));
                store.list("schedules").add(stored);
            }
            for (String slot : SLOTS) {
                // A booked slot (2) was free when booked; the orders keep it booked.
                long value = Store.num(day, slot, 1);
                stored.addProperty(slot, value == 0 || value == 2 ? 0 : 1);
            }
        }
        return Reply.ok();
    }

    /** The sum of the teacher's earnings, as text with two decimals. */
    private Object balance(Store store, Request req) {
        if (teacherOfUser(store, req.field("userId")) == null) {
            return Reply.fail("该用户不是老师");
        }
        double sum = 0;
        for (JsonObject income : store.filter("incomes", "userId", req.text("userId"))) {
            sum += income.get("amount").getAsDouble();
        }
        return Reply.ok(String.format(Locale.ROOT, "%.2f", sum));
    }

    /** AddressData of the user; no data when none was saved. */
    private Object address(Store store, Request req) {
        if (AccountArea.user(store, req.field("userId")) == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject address = store.find("addresses", "userId", req.text("userId"));
        if (address == null) {
            return Reply.ok();
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"city", "district", "street", "detail"}) {
            data.addProperty(field, Store.str(address, field));
        }
        return Reply.ok(data);
    }

    /** userId, city, district, street and detail, none blank; also the user's userAddress. */
    private Object modifyAddress(Store store, Request req) {
        JsonObject user = AccountArea.user(store, req.field("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String[] fields = {"city", "district", "street", "detail"};
        String[] names = {"所在城市", "所在区县", "所在街道", "详细地址"};
        for (int i = 0; i < fields.length; i++) {
            if (req.text(fields[i]).isEmpty()) {
                return Reply.fail("请输入" + names[i]);
            }
        }
        JsonObject address = store.find("addresses", "userId", req.text("userId"));
        if (address == null) {
            address = new JsonObject();
            address.addProperty("userId", Store.num(user, "userId", 0));
            store.list("addresses").add(address);
        }
        StringBuilder whole = new StringBuilder();
        for (String field : fields) {
            address.addProperty(field, req.text(field));
            whole.append(req.text(field));
        }
        user.addProperty("userAddress", whole.toString());
        return Reply.ok();
    }

    /** userId, content (1 to 500 characters) and model: kept under "feedback". */
    private Object feedback(Store store, Request req) {
        if (AccountArea.user(store, req.field("userId")) == null) {
            return Reply.fail("用户不存在");
        }
        String content = req.text("content");
        if (content.isEmpty()) {
            return Reply.fail("请填写您的反馈内容");
        }
        if (content.length() > 500) {
            return Reply.fail("反馈内容不能超过500字");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("feedbackId", store.nextId("feedback", "feedbackId"));
        entry.addProperty("userId", req.text("userId"));
        entry.addProperty("content", content);
        entry.addProperty("model", req.text("model"));
        store.list("feedback").add(entry);
        return Reply.ok();
    }
}
