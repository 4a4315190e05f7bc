// Part of the stand-in backend (see BackendServer): course orders (reserve, pay, lists, detail,
// cancel, submit, comment) and coupons.
package com.selvivo.zhixue.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * createOrder, getOrder, getCourseOrderList, markOrderSubmitted, cancelOrder, getItemList,
 * addEvaluation, getCouponList and getWxPrepayId. Orders live under "orders" (student userId,
 * teacher tUserId and teachId, course, grade factor, price, fees, states and the booked slots as
 * items of scheTime and schedule); coupons under "coupons"; comment labels under "items" (by
 * codeNo); comments under "evaluations". A teacher's prices are read from the teacher record's
 * "prices" (courses, each with its factorVOList) and "discount".
 */
public class OrdersArea implements Area {

    /** The twelve time slots of a day, in the order the app names them. */
    static final List<String> SLOTS = Arrays.asList("scheOne", "scheTwo", "scheThree", "scheFour",
            "scheFive", "scheSix", "scheSeven", "scheEight", "scheNine", "scheTen", "scheElev",
            "scheTwelve");

    private final Random random = new Random();

    @Override
    public void register(Router router, Store store) {
        router.post("/interface/submitOrder_servlet", req -> createOrder(store, req));
        router.post("/interface/order_servlet", req -> getOrder(store, req));
        router.post("/interface2.0/order/getCourseOrderList.json", req -> orderList(store, req));
        router.post("/interface/alreadySubmit_servlet", req -> markSubmitted(store, req));
        router.post("/interface/cancelOrder_servlet", req -> cancelOrder(store, req));
        router.post("/interface2.0/edu/getItemList.json", req -> itemList(store, req));
        router.post("/interface2.0/order/addEvaluation.json", req -> addEvaluation(store, req));
        router.post("/interface/couponList_servlet", req -> couponList(store, req));
        router.post("/interface2.0/order/pay/getWXPrepayId.json", req -> wxPrepayId(store, req));
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** The slots of other live orders of the teacher on that date (cancelled orders free theirs). */
    private static boolean slotTaken(Store store, String teacherUserId, String date, String slot) {
        for (JsonObject order : store.filter("orders", "tUserId", teacherUserId)) {
            if (Store.num(order, "orderState", 0) == 1) {
                continue;
            }
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (date.equals(Store.str(item, "scheTime")) && slot.equals(Store.str(item, "schedule"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The price entry (courId, courName, factorVOList) of the teacher for the course, or null. */
    private static JsonObject coursePrice(JsonObject teacher, String courId) {
        if (teacher.has("prices")) {
            for (JsonElement e : teacher.getAsJsonArray("prices")) {
                if (courId.equals(Store.str(e.getAsJsonObject(), "courId"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Fields of json (SubmitOrderBean): userId, teachId, courId, factorId, courseAtt, payType, couId, data. */
    private Object createOrder(Store store, Request req) {
        JsonObject so;
        try {
            so = JsonParser.parseString(req.text("json")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.fail("订单数据格式错误");
        }
        JsonObject user = AccountArea.user(store, Store.str(so, "userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (Store.num(user, "isTeacher", 0) == 1) {
            return Reply.fail("老师账号不能预约课程");
        }
        JsonObject teacher = store.find("teachers", "teachId", Store.str(so, "teachId"));
        if (teacher == null) {
            return Reply.fail("该老师不存在");
        }
        JsonObject course = coursePrice(teacher, String.valueOf(Store.num(so, "courId", 0)));
        if (course == null) {
            return Reply.fail("该老师未开设此课程");
        }
        JsonObject factor = null;
        for (JsonElement e : course.getAsJsonArray("factorVOList")) {
            if (Store.num(e.getAsJsonObject(), "id", -1) == Store.num(so, "factorId", 0)) {
                factor = e.getAsJsonObject();
            }
        }
        if (factor == null || !String.valueOf(Store.str(factor, "factorId")).equals(Store.str(so, "courseAtt"))) {
            return Reply.fail("请选择年级");
        }
        String address = Store.str(user, "userAddress");
        if (address == null || address.trim().isEmpty()) {
            return Reply.fail("请设置上课地址");
        }
        long payType = Store.num(so, "payType", 1);
        if (payType != 0 && payType != 1) {
            return Reply.fail("支付方式不正确");
        }

        String teacherUserId = Store.str(teacher, "userId");
        String today = now("yyyy-MM-dd");
        JsonArray items = new JsonArray();
        if (so.has("data") && so.get("data").isJsonArray()) {
            for (JsonElement e : so.getAsJsonArray("data")) {
                JsonObject day = e.getAsJsonObject();
                String date = Store.str(day, "prepareTime");
                if (date == null || date.compareTo(today) < 0 || !day.has("timeBlock")) {
                    return Reply.fail("上课日期不正确");
                }
                for (JsonElement b : day.getAsJsonArray("timeBlock")) {
                    String slot = b.getAsString();
                    if (!SLOTS.contains(slot)) {
                        return Reply.fail("上课时段不正确");
                    }
                    if (slotTaken(store, teacherUserId, date, slot)) {
                        return Reply.fail(date + " 所选时段已被预约，请重新选择");
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("scheTime", date);
                    item.addProperty("schedule", slot);
                    items.add(item);
                }
            }
        }
        if (items.size() == 0) {
            return Reply.fail("请选择上课时段");
        }

        JsonObject coupon = null;
        String couId = Store.str(so, "couId");
        if (couId != null) {
            coupon = store.find("coupons", "couId", couId);
            if (coupon == null || !Store.str(user, "userId").equals(Store.str(coupon, "userId"))
                    || Store.num(coupon, "useState", 0) != 0
                    || today.compareTo(String.valueOf(Store.str(coupon, "coueTime"))) > 0) {
                return Reply.fail("该优惠券不可用");
            }
        }

        // The fee as the reserve screen shows it: hours times price, less the coupon, times the
        // teacher's discount for online payment, never below zero.
        BigDecimal price = new BigDecimal(Store.str(factor, "price"));
        BigDecimal orderFee = price.multiply(BigDecimal.valueOf(items.size()));
        BigDecimal payFee = orderFee;
        if (coupon != null) {
            payFee = payFee.subtract(new BigDecimal(Store.str(coupon, "couFee")));
        }
        String discount = Store.str(teacher, "discount");
        if (payType == 1 && discount != null && new BigDecimal(discount).signum() > 0
                && new BigDecimal(discount).compareTo(BigDecimal.ONE) < 0) {
            payFee = payFee.multiply(new BigDecimal(discount));
        }
        if (payFee.signum() < 0) {
            payFee = BigDecimal.ZERO;
        }
        payFee = payFee.setScale(2, BigDecimal.ROUND_HALF_UP);

        String orderId = String.valueOf(store.nextId("orders", "orderId"));
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", Store.num(user, "userId", 0));
        order.addProperty("tUserId", Store.num(teacher, "userId", 0));
        order.addProperty("teachId", Store.num(teacher, "teachId", 0));
        order.addProperty("courId", Store.num(course, "courId", 0));
        order.addProperty("courname", Store.str(course, "courName"));
        order.addProperty("factorId", Store.num(factor, "id", 0));
        order.addProperty("factorName", Store.str(factor, "factorName"));
        order.addProperty("price", price.intValue());
        order.addProperty("scheNum", items.size());
        order.addProperty("orderFee", orderFee.intValue());
        order.addProperty("payFee", payFee.doubleValue());
        order.addProperty("payType", payType);
        order.addProperty("payState", 0);
        order.addProperty("submitState", 0);
        order.addProperty("completeState", 0);
        order.addProperty("orderState", 0);
        order.addProperty("isCommented", 0);
        order.addProperty("allowance", 0);
        order.addProperty("orderTime", now("yyyy-MM-dd HH:mm:ss"));
        order.addProperty("userAddress", address);
        if (coupon != null) {
            order.addProperty("couId", couId);
            coupon.addProperty("useState", 1);
            coupon.addProperty("orderId", orderId);
            coupon.addProperty("useTime", now("yyyy-MM-dd HH:mm:ss"));
        }
        order.add("items", items);
        store.list("orders").add(order);
        return Reply.ok(orderId);
    }

    /** The user on the other side of the order: the teacher for the student, and the reverse. */
    private static JsonObject otherSide(Store store, JsonObject order, boolean teacherView) {
        return AccountArea.user(store, Store.str(order, teacherView ? "userId" : "tUserId"));
    }

    /** OrderBean data: infoMap (the Order fields), beanList (the slots) and the coupon used. */
    private Object getOrder(Store store, Request req) {
        String method = req.text("method");
        if (!method.equals("parentView") && !method.equals("teacherView")) {
            return Reply.fail("参数错误");
        }
        JsonObject order = store.find("orders", "orderId", req.text("orderId"));
        if (order == null && CrowdfundingArea.isOrder(store, req.text("orderId"))) {
            return CrowdfundingArea.payOrder(store, req.text("orderId"));
        }
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        JsonObject info = new JsonObject();
        for (String field : new String[]{"orderId", "userId", "tUserId", "teachId", "courname", "price",
                "scheNum", "orderFee", "payFee", "payType", "payState", "submitState", "completeState",
                "orderState", "isCommented", "allowance", "orderTime", "userAddress"}) {
            info.add(field, order.get(field).deepCopy());
        }
        JsonObject other = otherSide(store, order, method.equals("teacherView"));
        if (other != null) {
            JsonObject person = AccountArea.userInfo(req, other);
            for (String field : new String[]{"realName", "userMobile", "userImage", "userInfo", "childSex"}) {
                if (person.has(field)) {
                    info.add(field, person.get(field));
                }
            }
        }
        JsonObject teacher = store.find("teachers", "teachId", Store.str(order, "teachId"));
        if (teacher != null) {
            info.addProperty("isAccreditation", Store.num(teacher, "isAccreditation", 0));
        }
        JsonObject data = new JsonObject();
        data.add("infoMap", info);
        data.add("beanList", order.getAsJsonArray("items").deepCopy());
        JsonObject coupon = store.find("coupons", "couId", Store.str(order, "couId"));
        if (coupon != null) {
            data.add("coupon", coupon.deepCopy());
        }
        data.addProperty("orderDesc", Store.str(order, "courname") + " " + Store.str(order, "factorName")
                + " " + Store.num(order, "scheNum", 0) + "小时");
        return Reply.ok(data);
    }

    /**
     * NewOrderListData rows of the user's orders, newest first: isTeacher 1 lists the orders
     * placed with the teacher, 2 the student's own; page (from 0) and maxResults cut the page.
     */
    private Object orderList(Store store, Request req) {
        JsonObject user = AccountArea.user(store, req.field("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        boolean teacherView = req.text("isTeacher").equals("1");
        if (teacherView && Store.num(user, "isTeacher", 0) != 1) {
            return Reply.fail("该用户不是老师");
        }
        Long page = Store.parseId(req.field("page"));
        Long max = Store.parseId(req.field("maxResults"));
        if (page == null || max == null || page < 0 || max <= 0) {
            return Reply.fail("分页参数错误");
        }
        List<JsonObject> orders = store.filter("orders", teacherView ? "tUserId" : "userId", Store.str(user, "userId"));
        orders.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "orderTime"))
                .thenComparingLong(o -> Store.num(o, "orderId", 0)).reversed());
        JsonArray data = new JsonArray();
        for (int i = (int) (page * max); i < orders.size() && i < (page + 1) * max; i++) {
            JsonObject order = orders.get(i);
            JsonObject row = new JsonObject();
            for (String field : new String[]{"orderId", "courname", "factorName", "scheNum", "payFee",
                    "payType", "payState", "submitState", "completeState", "orderState", "isCommented",
                    "allowance", "orderTime"}) {
                row.add(field.equals("courname") ? "courName" : field, order.get(field).deepCopy());
            }
            JsonObject other = otherSide(store, order, teacherView);
            if (other != null) {
                row.addProperty("userId", Store.num(other, "userId", 0));
                row.addProperty("realName", Store.str(other, "realName"));
                String image = Store.str(other, "userImage");
                if (image != null) {
                    row.addProperty("userImage", req.absolute(image));
                }
            }
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** Confirms an order that needs no online payment (offline, or nothing left to pay). */
    private Object markSubmitted(Store store, Request req) {
        JsonObject order = store.find("orders", "orderId", req.text("orderId"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (Store.num(order, "orderState", 0) == 1) {
            return Reply.fail("订单已取消");
        }
        if (Store.num(order, "submitState", 0) == 1) {
            return Reply.fail("订单已提交");
        }
        boolean online = Store.num(order, "payType", 0) == 1;
        if (online && order.get("payFee").getAsDouble() > 0 && Store.num(order, "payState", 0) == 0) {
            return Reply.fail("请先支付订单");
        }
        order.addProperty("submitState", 1);
        if (online) {
            order.addProperty("payState", 1);
        }
        return Reply.ok();
    }

    /** Cancels an order not yet paid or taught; its slots and coupon are freed. */
    private Object cancelOrder(Store store, Request req) {
        JsonObject order = store.find("orders", "orderId", req.text("orderId"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (Store.num(order, "orderState", 0) == 1) {
            return Reply.fail("订单已取消");
        }
        if (Store.num(order, "completeState", 0) == 1) {
            return Reply.fail("订单已完成，不能取消");
        }
        if (Store.num(order, "payType", 0) == 1 && Store.num(order, "payState", 0) == 1) {
            return Reply.fail("订单已支付，请联系客服退款");
        }
        order.addProperty("orderState", 1);
        JsonObject coupon = store.find("coupons", "couId", Store.str(order, "couId"));
        if (coupon != null) {
            coupon.addProperty("useState", 0);
            coupon.remove("orderId");
            coupon.remove("useTime");
        }
        return Reply.ok();
    }

    /** The dictionary items of a codeNo (e.g. evalLabel) in use, by sortNo. */
    private Object itemList(Store store, Request req) {
        String codeNo = req.text("codeNo");
        if (codeNo.isEmpty()) {
            return Reply.fail("参数错误");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : store.filter("items", "codeNo", codeNo)) {
            if ("1".equals(Store.str(item, "isInUse"))) {
                items.add(item);
            }
        }
        items.sort(Comparator.comparingLong(i -> Store.parseId(Store.str(i, "sortNo"))));
        JsonArray data = new JsonArray();
        items.forEach(i -> data.add(i.deepCopy()));
        return Reply.ok(data);
    }

    /** orderId, professional, communicate, keepTime (1-5), content and labelList (1-3 evalLabel itemNo). */
    private Object addEvaluation(Store store, Request req) {
        JsonObject order = store.find("orders", "orderId", req.text("orderId"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (Store.num(order, "orderState", 0) == 1 || Store.num(order, "completeState", 0) == 0) {
            return Reply.fail("课程尚未完成，不能评价");
        }
        if (Store.num(order, "isCommented", 0) > 1) {
            return Reply.fail("该订单已评价");
        }
        JsonObject evaluation = new JsonObject();
        for (String score : new String[]{"professional", "communicate", "keepTime"}) {
            Long value = Store.parseId(req.field(score));
            if (value == null || value < 1 || value > 5) {
                return Reply.fail("评分应为1-5星");
            }
            evaluation.addProperty(score, value);
        }
        List<String> labels = req.fields("labelList");
        if (labels.isEmpty() || labels.size() > 3) {
            return Reply.fail("请选择1-3个标签");
        }
        JsonArray labelList = new JsonArray();
        for (String label : labels) {
            JsonObject item = store.find("items", "itemNo", label);
            if (item == null || !"evalLabel".equals(Store.str(item, "codeNo"))) {
                return Reply.fail("标签不存在");
            }
            labelList.add(label);
        }
        if (req.text("content").length() > 140) {
            return Reply.fail("评价内容不能超过140字");
        }
        evaluation.addProperty("evalId", store.nextId("evaluations", "evalId"));
        evaluation.addProperty("orderId", Store.str(order, "orderId"));
        evaluation.addProperty("userId", Store.num(order, "userId", 0));
        evaluation.addProperty("teacherUserId", Store.num(order, "tUserId", 0));
        evaluation.addProperty("content", req.text("content"));
        evaluation.add("labelList", labelList);
        evaluation.addProperty("evalTime", now("yyyy-MM-dd HH:mm:ss"));
        store.list("evaluations").add(evaluation);
        order.addProperty("isCommented", 2);
        return Reply.ok();
    }

    /** The user's coupons of the useState sent (0 unused: only those not yet expired). */
    private Object couponList(Store store, Request req) {
        JsonObject user = AccountArea.user(store, req.field("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String useState = req.text("useState");
        String today = now("yyyy-MM-dd");
        List<JsonObject> coupons = new ArrayList<>();
        for (JsonObject coupon : store.filter("coupons", "userId", Store.str(user, "userId"))) {
            if (!useState.isEmpty() && !useState.equals(Store.str(coupon, "useState"))) {
                continue;
            }
            if (useState.equals("0") && today.compareTo(String.valueOf(Store.str(coupon, "coueTime"))) > 0) {
                continue;
            }
            coupons.add(coupon);
        }
        coupons.sort(Comparator.comparing(c -> String.valueOf(Store.str(c, "coueTime"))));
        JsonArray data = new JsonArray();
        coupons.forEach(c -> data.add(c.deepCopy()));
        return Reply.ok(data);
    }

    /** A WeChat prepay id for an unpaid online order; WeChat itself is not reached from here. */
    private Object wxPrepayId(Store store, Request req) {
        JsonObject order = store.find("orders", "orderId", req.text("orderId"));
        if (order == null && CrowdfundingArea.isOrder(store, req.text("orderId"))) {
            return CrowdfundingArea.wxPrepayId(store, req.text("orderId"));
        }
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        if (Store.num(order, "orderState", 0) == 1) {
            return Reply.fail("订单已取消");
        }
        if (Store.num(order, "payType", 0) != 1 || Store.num(order, "payState", 0) == 1) {
            return Reply.fail("该订单无需支付");
        }
        // The id is made here from "wx", the local time to the second and eight random zero-padded
        // digits, and a new one replaces the order's prepayId on every call. WeChat Pay itself
        // issues prepay ids only through its unified order call, which this stub never makes.
        String prepayId = String.format("wx%s%08d", now("yyyyMMddHHmmss"), random.nextInt(100000000));
        order.addProperty("prepayId", prepayId);
        return Reply.ok(prepayId);
    }
}
