// Part of the stand-in backend (see BackendServer): crowdfunded study projects, their orders and comments.
package com.selvivo.zhixue.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * queryProject, queryProjectById, attendProject, order/queryOrderById, order/queryOrderByCondition,
 * order/cancelOrder, uploadEvalPic, addEvalution and queryEvaluation. Projects live under
 * "projects", orders under "projectOrders", comments under "projectEvaluations" and uploaded
 * comment pictures under "projectEvalPics". A project's places taken are counted from its orders
 * that are not cancelled (attendState 1).
 */
public class CrowdfundingArea implements Area {

    private static final String[] STATE_NAMES = {"", "众筹中", "进行中", "已取消", "已完成"};
    private static final int THUMB_SIZE = 200;
    private static final int MAX_PICS = 4;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final Random RANDOM = new Random();

    @Override
    public void register(Router router, Store store) {
        router.post("/diy/project/queryProject.json", req -> projectList(store, req));
        router.post("/diy/project/queryProjectById.json", req -> projectDetail(store, req));
        router.post("/diy/project/attendProject.json", req -> attend(store, req));
        router.post("/diy/project/order/queryOrderById.json", req -> orderDetail(store, req));
        router.post("/diy/project/order/queryOrderByCondition.json", req -> orderList(store, req));
        router.post("/diy/project/order/cancelOrder.json", req -> cancelOrder(store, req));
        router.post("/diy/project/uploadEvalPic.json", req -> uploadPic(store, req));
        router.post("/diy/project/addEvalution.json", req -> addComment(store, req));
        router.post("/diy/project/queryEvaluation.json", req -> commentList(store, req));
    }

    /** The places taken in a project: the attendAmount of its orders that are not cancelled. */
    static long attended(Store store, String projectId) {
        long count = 0;
        for (JsonObject order : store.filter("projectOrders", "projectId", projectId)) {
            if (Store.num(order, "attendState", 0) == 1) {
                count += Store.num(order, "attendAmount", 0);
            }
        }
        return count;
    }

    /** page (from 0) and maxResults as the lists send them; null when either is not usable. */
    private static int[] paging(Request req) {
        Long page = Store.parseId(req.field("page"));
        Long max = Store.parseId(req.field("maxResults"));
        if (page == null || max == null || page < 0 || max <= 0) {
            return null;
        }
        return new int[]{page.intValue(), max.intValue()};
    }

    private static <T> List<T> page(List<T> all, int[] paging) {
        int from = Math.min(all.size(), paging[0] * paging[1]);
        int to = Math.min(all.size(), from + paging[1]);
        return all.subList(from, to);
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String field : fields) {
            if (from.has(field)) {
                to.add(field, from.get(field).deepCopy());
            }
        }
    }

    private static String userName(JsonObject user) {
        String name = Store.str(user, "realName");
        return name == null || name.isEmpty() ? Store.str(user, "userName") : name;
    }

    /** The fields a project shows in the list (CrowdFundingListItem), with its places taken and ratio. */
    private static JsonObject projectItem(Store store, Request req, JsonObject project) {
        JsonObject item = new JsonObject();
        copy(project, item, "projectId", "theme", "price", "projectType", "minAmount", "maxAmount", "startTime");
        item.addProperty("cover", req.absolute(Store.str(project, "cover")));
        item.addProperty("thumbCover", req.absolute(Store.str(project, "thumbCover")));
        long taken = attended(store, Store.str(project, "projectId"));
        long max = Store.num(project, "maxAmount", 0);
        item.addProperty("attendAmount", taken);
        item.addProperty("processRatio", max == 0 ? 0 : BigDecimal.valueOf(taken)
                .divide(BigDecimal.valueOf(max), 2, RoundingMode.HALF_UP).doubleValue());
        return item;
    }

    /** Every project, newest raised first (buildTime, then projectId), a page at a time. */
    private Object projectList(Store store, Request req) {
        int[] paging = paging(req);
        if (paging == null) {
            return Reply.fail("分页参数错误");
        }
        List<JsonObject> projects = new ArrayList<>();
        for (JsonElement e : store.list("projects")) {
            projects.add(e.getAsJsonObject());
        }
        projects.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "buildTime"))
                .thenComparingLong(p -> Store.num(p, "projectId", 0)).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject project : page(projects, paging)) {
            data.add(projectItem(store, req, project));
        }
        return Reply.ok(data);
    }

    /**
     * CrowdFundingDetailItem: the list fields plus the texts, the place (addx longitude, addy
     * latitude), the organizer's name, the state's name, and the days of raising: allTime from
     * buildTime to endTime, passedTime of those gone by today.
     */
    private Object projectDetail(Store store, Request req) {
        JsonObject project = store.find("projects", "projectId", req.text("projectId"));
        if (project == null) {
            return Reply.fail("项目不存在");
        }
        JsonObject data = projectItem(store, req, project);
        copy(project, data, "endTime", "addx", "addy", "address", "detail", "characteristic", "conditions",
                "buildUserId");
        int state = (int) Store.num(project, "proState", 1);
        data.addProperty("proStateName", state > 0 && state < STATE_NAMES.length ? STATE_NAMES[state] : "");
        LocalDate built = LocalDate.parse(Store.str(project, "buildTime"));
        LocalDate end = LocalDate.parse(Store.str(project, "endTime").substring(0, 10));
        long all = ChronoUnit.DAYS.between(built, end);
        long passed = Math.max(0, Math.min(all, ChronoUnit.DAYS.between(built, LocalDate.now())));
        data.addProperty("allTime", all);
        data.addProperty("passedTime", passed);
        JsonObject organizer = AccountArea.user(store, Store.str(project, "buildUserId"));
        data.addProperty("userName", organizer == null ? "" : userName(organizer));
        return Reply.ok(data);
    }

    /**
     * Fields map['projectId'], map['userId'], map['attendType'], map['attendAmount']. Creates an
     * unpaid order for that many places while the project is raising and has them free; data is
     * the new attendId.
     */
    private Object attend(Store store, Request req) {
        JsonObject user = AccountArea.user(store, req.field("map['userId']"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject project = store.find("projects", "projectId", req.text("map['projectId']"));
        if (project == null) {
            return Reply.fail("项目不存在");
        }
        if (Store.num(project, "proState", 1) != 1) {
            return Reply.fail("该项目已停止报名");
        }
        Long amount = Store.parseId(req.field("map['attendAmount']"));
        if (amount == null || amount < 1) {
            return Reply.fail("报名人数不正确");
        }
        String projectId = Store.str(project, "projectId");
        long free = Store.num(project, "maxAmount", 0) - attended(store, projectId);
        if (amount > free) {
            return Reply.fail("名额不足，剩余" + Math.max(0, free) + "个");
        }
        BigDecimal fee = new BigDecimal(Store.str(project, "price")).multiply(BigDecimal.valueOf(amount));
        JsonObject order = new JsonObject();
        String attendId = String.valueOf(store.nextId("projectOrders", "attendId"));
        order.addProperty("attendId", attendId);
        order.addProperty("projectId", Store.num(project, "projectId", 0));
        order.addProperty("userId", Store.num(user, "userId", 0));
        order.addProperty("attendType", req.text("map['attendType']"));
        order.addProperty("attendAmount", amount);
        order.addProperty("orderFee", fee);
        order.addProperty("payFee", fee);
        order.addProperty("payState", 0);
        order.addProperty("attendState", 1);
        order.addProperty("submitState", 0);
        order.addProperty("completeState", 0);
        order.addProperty("attendTime", LocalDateTime.now().format(TIME));
        store.list("projectOrders").add(order);
        return Reply.ok(attendId);
    }

    /** An order with its project's fields, as CrowdFundingHistoryItem and CrowdFundingOrderDetailItem read it. */
    private static JsonObject orderItem(Store store, Request req, JsonObject order) {
        JsonObject item = new JsonObject();
        copy(order, item, "attendId", "attendAmount", "projectId", "payState", "submitState", "attendState",
                "completeState", "orderFee", "payFee", "attendTime");
        JsonObject project = store.find("projects", "projectId", Store.str(order, "projectId"));
        if (project != null) {
            copy(project, item, "theme", "price", "startTime", "endTime", "address", "proState");
            item.addProperty("cover", req.absolute(Store.str(project, "cover")));
            item.addProperty("thumbCover", req.absolute(Store.str(project, "thumbCover")));
        }
        JsonObject user = AccountArea.user(store, Store.str(order, "userId"));
        if (user != null) {
            item.addProperty("refUserId", Store.num(user, "userId", 0));
            item.addProperty("refUserid", Store.num(user, "userId", 0));
            item.addProperty("realName", userName(user));
            item.addProperty("userImage", req.absolute(Store.str(user, "userImage")));
        }
        return item;
    }

    private Object orderDetail(Store store, Request req) {
        JsonObject order = store.find("projectOrders", "attendId", req.text("orderId"));
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        return Reply.ok(orderItem(store, req, order));
    }

    /** The orders of map['userId'], cancelled ones too, newest first, a page at a time. */
    private Object orderList(Store store, Request req) {
        int[] paging = paging(req);
        if (paging == null) {
            return Reply.fail("分页参数错误");
        }
        JsonObject user = AccountArea.user(store, req.field("map['userId']"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        List<JsonObject> orders = store.filter("projectOrders", "userId", Store.str(user, "userId"));
        orders.sort(Comparator.comparingLong((JsonObject o) -> Store.num(o, "attendId", 0)).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject order : page(orders, paging)) {
            data.add(orderItem(store, req, order));
        }
        return Reply.ok(data);
    }

    /**
     * Fields map['orderId'], map['userId'] and map['sign']: the upper-case MD5 of
     * "orderId=..&userId=..&key=" + config projectSignKey. An unpaid order is cancelled; a paid one
     * only while its project is still raising, and its payment goes to refund (payState 2).
     */
    private Object cancelOrder(Store store, Request req) throws NoSuchAlgorithmException {
        String orderId = req.text("map['orderId']");
        String userId = req.text("map['userId']");
        String signed = "orderId=" + orderId + "&userId=" + userId + "&key="
                + Store.str(store.config(), "projectSignKey");
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02X", b));
        }
        if (!sign.toString().equals(req.text("map['sign']"))) {
            return Reply.fail("签名错误");
        }
        JsonObject order = store.find("projectOrders", "attendId", orderId);
        if (order == null || !userId.equals(Store.str(order, "userId"))) {
            return Reply.fail("订单不存在");
        }
        if (Store.num(order, "attendState", 0) != 1) {
            return Reply.fail("订单已取消");
        }
        long payState = Store.num(order, "payState", 0);
        JsonObject project = store.find("projects", "projectId", Store.str(order, "projectId"));
        if (payState == 1 && Store.num(project, "proState", 1) == 1) {
            order.addProperty("payState", 2);
        } else if (payState != 0) {
            return Reply.fail("该订单不能取消");
        }
        order.addProperty("attendState", 0);
        return Reply.ok();
    }

    /**
     * The payment endpoints (OrdersArea's getWXPrepayId and order_servlet) also take the attendId
     * of a crowdfunding order as orderId: the confirm screen pays through the same PayManager.
     * Whether the id is one of these orders.
     */
    static boolean isOrder(Store store, String orderId) {
        return store.find("projectOrders", "attendId", orderId) != null;
    }

    /** getWXPrepayId for a crowdfunding order: a prepay id while it is unpaid and not cancelled. */
    static Object wxPrepayId(Store store, String attendId) {
        JsonObject order = store.find("projectOrders", "attendId", attendId);
        if (Store.num(order, "attendState", 0) != 1) {
            return Reply.fail("订单已取消");
        }
        if (Store.num(order, "payState", 0) != 0) {
            return Reply.fail("该订单无需支付");
        }
        String prepayId = "wx" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%08d", RANDOM.nextInt(100000000));
        order.addProperty("prepayId", prepayId);
        return Reply.ok(prepayId);
    }

    /** order_servlet (parentView) for a crowdfunding order: the infoMap fields the Alipay order reads. */
    static Object payOrder(Store store, String attendId) {
        JsonObject order = store.find("projectOrders", "attendId", attendId);
        JsonObject info = new JsonObject();
        info.addProperty("orderId", attendId);
        copy(order, info, "payFee", "payState");
        JsonObject data = new JsonObject();
        data.add("infoMap", info);
        return Reply.ok(data);
    }

    /** A JPEG of the image scaled so that its longer side is at most THUMB_SIZE. */
    private static byte[] thumbnail(BufferedImage image) throws IOException {
        double scale = Math.min(1.0, (double) THUMB_SIZE / Math.max(image.getWidth(), image.getHeight()));
        int w = Math.max(1, (int) Math.round(image.getWidth() * scale));
        int h = Math.max(1, (int) Math.round(image.getHeight() * scale));
        BufferedImage thumb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = thumb.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, w, h, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(thumb, "jpg", out);
        return out.toByteArray();
    }

    /**
     * Multipart part evalPic: an image. Keeps it and a thumbnail; data is one
     * UploadCrowdFundingCommPicBean with both names (for addEvalution) and both URLs.
     */
    private Object uploadPic(Store store, Request req) throws IOException {
        Request.Part part = req.file("evalPic");
        if (part == null || part.bytes.length == 0) {
            return Reply.fail("请选择图片");
        }
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(part.bytes));
        if (image == null) {
            return Reply.fail("图片格式不正确");
        }
        String imagePath = store.saveUpload(part);
        String thumbPath = store.saveUpload(new Request.Part(part.name, "thumb.jpg", "image/jpeg", thumbnail(image)));
        JsonObject pic = new JsonObject();
        pic.addProperty("imageFileName", imagePath.substring(Store.UPLOADS.length()));
        pic.addProperty("thumbFileName", thumbPath.substring(Store.UPLOADS.length()));
        pic.addProperty("imagePath", imagePath);
        pic.addProperty("thumbPath", thumbPath);
        store.list("projectEvalPics").add(pic);

        JsonObject bean = new JsonObject();
        copy(pic, bean, "imageFileName", "thumbFileName");
        bean.addProperty("imageRequestFileName", req.absolute(imagePath));
        bean.addProperty("thumbRequestFileName", req.absolute(thumbPath));
        JsonArray data = new JsonArray();
        data.add(bean);
        return Reply.ok(data);
    }

    /**
     * Fields map['projectId'], map['userId'], map['content'] and, with pictures, map['picUrl']: the
     * imageFileNames of up to four uploaded pictures, comma-separated, each used once.
     */
    private Object addComment(Store store, Request req) {
        JsonObject user = AccountArea.user(store, req.field("map['userId']"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject project = store.find("projects", "projectId", req.text("map['projectId']"));
        if (project == null) {
            return Reply.fail("项目不存在");
        }
        String content = req.text("map['content']");
        if (content.isEmpty()) {
            return Reply.fail("评论内容不能为空");
        }
        JsonArray pics = new JsonArray();
        String picUrl = req.text("map['picUrl']");
        if (!picUrl.isEmpty()) {
            String[] names = picUrl.split(",");
            if (names.length > MAX_PICS) {
                return Reply.fail("最多只能上传" + MAX_PICS + "张图片");
            }
            for (String name : names) {
                JsonObject pic = store.find("projectEvalPics", "imageFileName", name.trim());
                if (pic == null || pic.has("evalId")) {
                    return Reply.fail("图片不存在");
                }
                pics.add(name.trim());
            }
        }
        long evalId = store.nextId("projectEvaluations", "evalId");
        for (JsonElement name : pics) {
            store.find("projectEvalPics", "imageFileName", name.getAsString()).addProperty("evalId", evalId);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("evalId", evalId);
        comment.addProperty("projectId", Store.num(project, "projectId", 0));
        comment.addProperty("userId", Store.num(user, "userId", 0));
        comment.addProperty("content", content);
        comment.addProperty("evalTime", LocalDateTime.now().format(TIME));
        comment.add("pics", pics);
        store.list("projectEvaluations").add(comment);
        return Reply.ok();
    }

    /**
     * The comments of map['projectId'], newest first, a page at a time; picUrl holds each
     * picture's thumbnail URL then its full URL.
     */
    private Object commentList(Store store, Request req) {
        int[] paging = paging(req);
        if (paging == null) {
            return Reply.fail("分页参数错误");
        }
        JsonObject project = store.find("projects", "projectId", req.text("map['projectId']"));
        if (project == null) {
            return Reply.fail("项目不存在");
        }
        List<JsonObject> comments = store.filter("projectEvaluations", "projectId", Store.str(project, "projectId"));
        comments.sort(Comparator.comparingLong((JsonObject c) -> Store.num(c, "evalId", 0)).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject comment : page(comments, paging)) {
            JsonObject item = new JsonObject();
            item.addProperty("projectid", Store.num(comment, "projectId", 0));
            item.addProperty("evalId", Store.str(comment, "evalId"));
            item.addProperty("userId", Store.str(comment, "userId"));
            copy(comment, item, "evalTime", "content");
            JsonObject user = AccountArea.user(store, Store.str(comment, "userId"));
            if (user != null) {
                item.addProperty("realName", userName(user));
                item.addProperty("userImage", req.absolute(Store.str(user, "userImage")));
            }
            JsonArray urls = new JsonArray();
            if (comment.has("pics")) {
                for (JsonElement name : comment.getAsJsonArray("pics")) {
                    JsonObject pic = store.find("projectEvalPics", "imageFileName", name.getAsString());
                    urls.add(req.absolute(Store.str(pic, "thumbPath")));
                    urls.add(req.absolute(Store.str(pic, "imagePath")));
                }
            }
            item.add("picUrl", urls);
            data.add(item);
        }
        return Reply.ok(data);
    }
}
