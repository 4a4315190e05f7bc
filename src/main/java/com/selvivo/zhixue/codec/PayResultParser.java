package com.selvivo.zhixue.codec;

/**
 * 支付宝支付结果解析
 *
 * The Alipay SDK returns its result as one string such as
 * "resultStatus={9000};memo={};result={...}". Each part's value is the text between "={" and its
 * closing "}". A part that is missing leaves its field null.
 */
public class PayResultParser {

    public String resultStatus;
    public String result;
    public String memo;

    public PayResultParser(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Parts are split only where a new "key={" starts, so a ';' inside a value is kept.
        for (String part : rawResult.split(";(?=\\w+=\\{)")) {
            int start = part.indexOf("={");
            int end = part.lastIndexOf("}");
            if (start < 0 || end < start + 2) {
                continue;
            }
            String key = part.substring(0, start).trim();
            String value = part.substring(start + 2, end);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            } else if (key.equals("memo")) {
                memo = value;
            }
        }
    }
}
