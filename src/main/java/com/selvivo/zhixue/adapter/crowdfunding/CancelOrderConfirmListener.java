/*
 * Runs when the user confirms cancellation in the dialog. It builds the request fields for the
 * order and the current user, signs them with an uppercase MD5 hex digest, and sends the cancel
 * request. The CancelOrderCallback it passes refers back to this listener for the adapter and
 * position.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.content.DialogInterface;

import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.helper.UserDataManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

/**
 * 确认取消订单的点击事件
 * <p/>
 * <ul>
 * <li>{@link CancelOrderConfirmListener#adapter 响应取消订单的Adapter}</li>
 * <li>{@link CancelOrderConfirmListener#orderId 取消订单的订单号}</li>
 * <li>{@link CancelOrderConfirmListener#position 取消订单的项的序号}</li>
 * <ul/>
 */
class CancelOrderConfirmListener implements DialogInterface.OnClickListener {

    final CrowdFundingHistoryAdapter adapter;

    final String orderId;

    final int position;

    CancelOrderConfirmListener(CrowdFundingHistoryAdapter adapter, String orderId, int position) {
        this.adapter = adapter;
        this.orderId = orderId;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HashMap<String, String> map = new HashMap<>();
        map.put("map['orderId']", orderId);
        map.put("map['userId']", UserDataManager.getInstance().getUserInfo().getUserId() + "");

        // 待签名的参数串
        String args = "orderId=" + orderId + "&userId=" + UserDataManager.getInstance().getUserInfo().getUserId() + "&key=YOUR_SIGN_KEY";

        // 签名算法
        StringBuffer sb = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            byte[] out = md.digest(args.getBytes());

            // Each of the 16 digest bytes becomes two lowercase hex digits via byteToHex, giving
            // 32 characters that are uppercased before being put in the map. The signed string
            // lists orderId, userId and a key as name=value pairs joined by &, so changing their
            // order or format changes the digest.
            for (byte b : out) {
                sb.append(CrowdFundingHistoryAdapter.byteToHex(b));
            }

        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, only the stack trace is printed and the request is still
            // sent.
            e.printStackTrace();
        }

        map.put("map['sign']", sb.toString().toUpperCase());
        ApiManager.getInstance().getApi().cancelProjectOrder(map, new CancelOrderCallback(this));
    }
}
