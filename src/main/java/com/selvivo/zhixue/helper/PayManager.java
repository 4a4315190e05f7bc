/*
 * Drives two payment flows. For WeChat, requestWeChatPay asks the server for a prepay id, and
 * WeChatPrepayCallback passes it to sendWeChatRequest, which builds, signs and sends a PayReq
 * through the WeChat SDK. For Alipay, requestAlipayOrder fetches the order, and
 * AlipayOrderCallback calls payByAlipay. That method builds and RSA-signs an order string, then
 * starts AlipayThread, whose result comes back through handler to PayHandler. PayHandler reads
 * payType to choose the success event.
 */
package com.selvivo.zhixue.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.codec.RsaSigner;
import com.selvivo.zhixue.view.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PayManager {
    Context context;
    /**
     * Handler's no-argument constructor binds to the current thread's Looper, so a PayManager must
     * be created on a thread that has one, and Alipay results are handled on that thread.
     */
    Handler handler = new PayHandler(this);

    int payType;

    //微信
    String orderInfo;
    PayReq payRequest;
    /**
     * Recreated by each sendWeChatRequest call; signParams appends to it, so signParams must not
     * run before sendWeChatRequest has set it.
     */
    StringBuffer signLog;




    public PayManager(Context c, int type){
        context = c;
        payType = type;
    }

    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Joins each pair as name=value& in list order, appends the key= entry, digests the bytes with
     * Digest.digestHex and upper-cases the hex. For pairs a=1 and b=2, the digested text starts
     * "a=1&b=2&key=". Nothing is sorted here, so the caller's order is the signed order.
     */
    private String signParams(List<NameValuePair> spres) {

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < spres.size(); i++) {
            builder.append(spres.get(i).getName());
            builder.append('=');
            builder.append(spres.get(i).getValue());
            builder.append('&');
        }

        // key
        builder.append("key=");
        builder.append("");

        signLog.append("sign str" + "\n" + builder.toString() + "\n\n");
        String res = Digest.digestHex(builder.toString().getBytes());
        res = res.toUpperCase();
        Log.e("orion", res);
        return res;
    }


    /**
     * The pairs below are added in alphabetical order of their names, and that is the order
     * signParams signs them in.
     */
    void sendWeChatRequest(String orderInfo) {

        payRequest = new PayReq();
        signLog = new StringBuffer();

        PayReq req = payRequest;
        req.appId = "";
        req.partnerId = "";
        req.prepayId = orderInfo;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = createNonceStr();
        req.timeStamp = String.valueOf(getTimestamp());

        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

        req.sign = signParams(signParams);


        signLog.append("sign\n" + req.sign + "\n\n");

        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "");
        msgApi.registerApp("");

        msgApi.sendReq(req);

        // The install check runs after sendReq, so the request has already been sent when the
        // toast reports that WeChat is missing.
        if (!isWeChatInstalled()) {
            ToastUtil.show("您没有安装微信");
        }
    }

    /**
     * Builds key="value" pairs joined by &. For example, trade number A1 and fee 0.01 give
     * ...&out_trade_no="A1"&...&total_fee="0.01"&... Values are inserted as given, without
     * escaping.
     */
    private String buildAlipayOrder(String outTradeNo, String totalFee, String title, String body, String url) {
        StringBuilder orderInfo = new StringBuilder();
        orderInfo.append("partner=")
                .append("\"").append("").append("\"")
                .append("&out_trade_no=").append("\"").append(outTradeNo).append("\"")
                .append("&subject=").append("\"").append(title).append("\"")
                .append("&body=").append("\"").append(body).append("\"")
                .append("&total_fee=").append("\"").append(totalFee).append("\"")
                .append("&notify_url=").append("\"").append("").append(url)
                .append("\"").append("&service=").append("\"mobile.securitypay.pay")
                .append("\"").append("&_input_charset=").append("\"UTF-8")
                .append("\"").append("&payment_type=").append("\"1")
                .append("\"").append("&seller_id=").append("\"").append("")
                .append("\"").append("&it_b_pay=").append("\"1m").append("\"");

        return new String(orderInfo);
    }


    /**
     * A NameNotFoundException leaves packageInfo null, so the method returns false exactly when
     * the package lookup fails.
     */
    private boolean isWeChatInstalled() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return (packageInfo != null);
    }

    /**
     * Digests the decimal form of a random int from 0 to 9999, so there are at most 10000 distinct
     * nonces.
     */
    private String createNonceStr() {
        Random random = new Random();
        return Digest.digestHex(
                String.valueOf(random.nextInt(10000)).getBytes());
    }

    private long getTimestamp() {
        // Integer division truncates milliseconds to whole seconds; for example, 1999 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }


    public void requestWeChatPay(final String orderId, String title) {
        ApiManager.getInstance().getApi().getWxPrepayId(orderId, title, new WeChatPrepayCallback(this));
    }

    public void requestAlipayOrder(final String orderId, final String title, String body, String notifyUrl) {
        ApiManager.getInstance().getApi().getOrder("parentView", orderId, new AlipayOrderCallback(this, orderId, title, body, notifyUrl));
    }

    /**
     * A null signature becomes empty; otherwise it is encoded with the one-argument
     * URLEncoder.encode, which uses the platform default charset. The final text is the order info
     * followed by &sign="..."&sign_type="RSA".
     */
    public void payByAlipay(String outTradeNo, String totalFee, String title, String body, String notifyUrl) {
        final String orderInfo = buildAlipayOrder(outTradeNo, totalFee, title, body, notifyUrl);
        String sign = RsaSigner.sign(orderInfo, "");
        sign = sign == null ? "" : URLEncoder.encode(sign);
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

        new AlipayThread(this, payInfo, outTradeNo).start();
    }
}
