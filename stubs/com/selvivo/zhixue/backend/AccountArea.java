// Part of the stand-in backend (see BackendServer): accounts (SMS codes, register, login, passwords, points).
package com.selvivo.zhixue.backend;

import com.google.gson.JsonObject;

import java.util.Random;

/**
 * sendValidationCode, registerUser, login, resetPassword, updatePassword, getUserPoint,
 * getInviteCode and getTeacherById. Users live under "users" (the UserInfo fields plus password,
 * point and inviteCode); a teacher's own fields live under "teachers", keyed by userId.
 */
public class AccountArea implements Area {

    private static final String PHONE = "^1[0-9]{10}$";

    /** The UserInfo fields a user record answers with; password, point and inviteCode stay here. */
    private static final String[] USER_FIELDS = {
            "childSex", "cityId", "cityName", "isOpenMobile", "isTeacher", "price", "realName",
            "userAddress", "userId", "userImage", "userInfo", "userMobile", "userName",
            "userRemarks", "userSex", "volidateMent", "volidatePhoto", "volidatePhotof",
            "volidateState"};

    /** The TeaInfo fields a teacher record answers with (schName and gradeName are looked up). */
    private static final String[] TEACHER_FIELDS = {
            "bank", "bankNumber", "courId", "gradeId", "isAccreditation", "professional", "schId",
            "teachAlipay", "teachId", "teachLevel", "teachTime", "teacherPrice"};

    private static final String[] PICTURE_FIELDS = {"userImage", "volidatePhoto", "volidatePhotof"};

    private final Random random = new Random();

    @Override
    public void register(Router router, Store store) {
        router.post("/interface/validation_servlet", req -> sendCode(store, req));
        router.post("/interface/regist_servlet", req -> registerUser(store, req));
        router.post("/interface/LoginServlet", req -> login(store, req));
        router.post("/interface/resetPassword_servlet", req -> resetPassword(store, req));
        router.post("/interface/updatePasswd_servlet", req -> updatePassword(store, req));
        router.post("/interface2.0/account/getUserPoint.json", req -> userPoint(store, req));
        router.post("/interface2.0/account/getInviteCode.json", req -> inviteCode(store, req));
        router.post("/interface2.0/account/teacher/getTeacherById.json", req -> teacherById(store, req));
    }

    /** The user whose id was sent, or null. */
    public static JsonObject user(Store store, String userId) {
        return store.find("users", "userId", userId == null ? null : userId.trim());
    }

    /** The user as UserInfo reads it: its public fields, pictures as absolute URLs. */
    public static JsonObject userInfo(Request req, JsonObject user) {
        JsonObject info = new JsonObject();
        for (String field : USER_FIELDS) {
            if (user.has(field)) {
                info.add(field, user.get(field).deepCopy());
            }
        }
        for (String field : PICTURE_FIELDS) {
            String picture = Store.str(info, field);
            if (picture != null) {
                info.addProperty(field, req.absolute(picture));
            }
        }
        return info;
    }

    /** The teacher as TeaInfo reads it, with the names of its school and grade. */
    public static JsonObject teacherInfo(Store store, JsonObject teacher) {
        JsonObject info = new JsonObject();
        for (String field : TEACHER_FIELDS) {
            if (teacher.has(field)) {
                info.add(field, teacher.get(field).deepCopy());
            }
        }
        JsonObject school = store.find("schools", "schId", Store.str(teacher, "schId"));
        if (school != null) {
            info.addProperty("schName", Store.str(school, "schName"));
        }
        JsonObject grade = store.find("grades", "gradeId", Store.str(teacher, "gradeId"));
        if (grade != null) {
            info.addProperty("gradeName", Store.str(grade, "gradeName"));
        }
        return info;
    }

    /** Refusal message for a phone number, or null when it is usable. */
    private static String checkPhone(String mobile) {
        if (mobile.isEmpty()) {
            return "手机号不能为空";
        }
        if (!mobile.matches(PHONE)) {
            return "手机号格式不正确";
        }
        return null;
    }

    /** Refusal message for a new password, or null when it is usable. */
    private static String checkPassword(String password) {
        if (password.isEmpty()) {
            return "密码不能为空";
        }
        if (password.length() < 6 || password.length() > 16) {
            return "密码长度应为6-16位";
        }
        return null;
    }

    private Object sendCode(Store store, Request req) {
        String mobile = req.text("userMobile");
        String refusal = checkPhone(mobile);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        store.sendSmsCode(mobile);
        return Reply.ok();
    }

    /** Fields: userMobile, userPasswd, validation, isTeacher (0 student, 1 teacher), cityId. */
    private Object registerUser(Store store, Request req) {
        String mobile = req.text("userMobile");
        String password = req.text("userPasswd");
        String code = req.text("validation");
        String role = req.field("isTeacher") == null ? "0" : req.text("isTeacher");
        String refusal = checkPhone(mobile);
        if (refusal == null) {
            refusal = checkPassword(password);
        }
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        if (!role.equals("0") && !role.equals("1")) {
            return Reply.fail("用户角色不正确");
        }
        if (code.isEmpty()) {
            return Reply.fail("验证码不能为空");
        }
        if (store.find("users", "userMobile", mobile) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!store.useSmsCode(mobile, code)) {
            return Reply.fail("验证码错误");
        }
        JsonObject city = store.find("cities", "cityId", req.text("cityId"));
        if (city == null) {
            city = store.find("cities", "cityId", Store.str(store.config(), "defaultCityId"));
        }

        long userId = store.nextId("users", "userId");
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("userName", mobile);
        user.addProperty("userMobile", mobile);
        user.addProperty("password", password);
        user.addProperty("isTeacher", Integer.parseInt(role));
        user.addProperty("realName", "");
        user.addProperty("isOpenMobile", 0);
        user.addProperty("volidateState", -1);
        if (city != null) {
            user.addProperty("cityId", Store.num(city, "cityId", 0));
            user.addProperty("cityName", Store.str(city, "cityName"));
        }
        user.addProperty("point", Store.num(store.config(), "newUserPoint", 0));
        store.list("users").add(user);

        if (role.equals("1")) {
            JsonObject teacher = new JsonObject();
            teacher.addProperty("userId", userId);
            teacher.addProperty("teachId", store.nextId("teachers", "teachId"));
            teacher.addProperty("isAccreditation", 0);
            teacher.addProperty("teachLevel", 1);
            teacher.addProperty("teacherPrice", 0);
            teacher.addProperty("dealTimes", 0);
            store.list("teachers").add(teacher);
        }
        return Reply.ok(String.valueOf(userId));
    }

    /** Fields: userName (the phone) and userPasswd. Answers LoginResult: user, and teacher for a teacher. */
    private Object login(Store store, Request req) {
        String mobile = req.text("userName");
        String password = req.text("userPasswd");
        if (mobile.isEmpty()) {
            return Reply.fail("用户名不能为空");
        }
        if (password.isEmpty()) {
            return Reply.fail("密码不能为空");
        }
        JsonObject user = store.find("users", "userMobile", mobile);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!password.equals(Store.str(user, "password"))) {
            return Reply.fail("密码错误");
        }
        JsonObject data = new JsonObject();
        data.add("user", userInfo(req, user));
        if (Store.num(user, "isTeacher", 0) == 1) {
            JsonObject teacher = store.find("teachers", "userId", Store.str(user, "userId"));
            if (teacher != null) {
                data.add("teacher", teacherInfo(store, teacher));
            }
        }
        return Reply.ok(data);
    }

    /** Forgot password: userMobile, validation and newPassword. */
    private Object resetPassword(Store store, Request req) {
        String mobile = req.text("userMobile");
        String password = req.text("newPassword");
        String code = req.text("validation");
        String refusal = checkPhone(mobile);
        if (refusal == null) {
            refusal = checkPassword(password);
        }
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        if (code.isEmpty()) {
            return Reply.fail("验证码不能为空");
        }
        JsonObject user = store.find("users", "userMobile", mobile);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (!store.useSmsCode(mobile, code)) {
            return Reply.fail("验证码错误");
        }
        user.addProperty("password", password);
        return Reply.ok();
    }

    /** Fields: userId, oldPasswd and newPasswd. */
    private Object updatePassword(Store store, Request req) {
        JsonObject user = user(store, req.field("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!req.text("oldPasswd").equals(Store.str(user, "password"))) {
            return Reply.fail("原密码错误");
        }
        String refusal = checkPassword(req.text("newPasswd"));
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        user.addProperty("password", req.text("newPasswd"));
        return Reply.ok();
    }

    /** UserPointInfo: the user's id and points. */
    private Object userPoint(Store store, Request req) {
        JsonObject user = user(store, req.field("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", Store.num(user, "userId", 0));
        data.addProperty("point", Store.num(user, "point", 0));
        return Reply.ok(data);
    }

    /** The user's invite code as data; made once (six letters and digits, unique) and kept. */
    private Object inviteCode(Store store, Request req) {
        JsonObject user = user(store, req.field("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String code = Store.str(user, "inviteCode");
        if (code == null) {
            String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            do {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
                }
                code = sb.toString();
            } while (store.find("users", "inviteCode", code) != null);
            user.addProperty("inviteCode", code);
        }
        return Reply.ok(code);
    }

    /** NewPersonalInfoData: accreditation and the level icons earned by the hours taught. */
    private Object teacherById(Store store, Request req) {
        String userId = req.text("userId");
        JsonObject teacher = store.find("teachers", "userId", userId);
        if (teacher == null) {
            return Reply.fail("该用户不是老师");
        }
        JsonObject data = new JsonObject();
        data.addProperty("isAccreditation", Store.num(teacher, "isAccreditation", 0));
        JsonObject level = store.teacherLevel(Store.num(teacher, "dealTimes", 0));
        if (level != null) {
            data.addProperty("iconType", Store.str(level, "iconType"));
            data.addProperty("iconCount", Store.num(level, "iconCount", 0));
        } else {
            data.addProperty("iconCount", 0);
        }
        return Reply.ok(data);
    }
}
