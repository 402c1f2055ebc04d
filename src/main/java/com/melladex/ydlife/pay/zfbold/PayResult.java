/*
 * Splits Alipay's reply on ';' and picks out resultStatus, result and memo by prefix. Any part
 * that starts with none of these prefixes is ignored, and an empty or null reply leaves all three
 * fields null.
 */
package com.melladex.ydlife.pay.zfbold;

import android.text.TextUtils;

/**
 * Alipay's answer to PayTask.pay, e.g. resultStatus={9000};memo={};result={...}, split into its
 * three parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // A value that itself contains ';' is cut at that point. For example, result={a;b} yields
        // "a", and the "b}" piece is ignored.
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus=")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result=")) {
                result = gatValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo=")) {
                memo = gatValue(resultParam, "memo");
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    private String gatValue(String content, String key) {
        String prefix = key + "={";
        // A key without an opening brace, such as memo=abc, yields null.
        if (!content.startsWith(prefix)) {
            return null;
        }
        // Uses the last closing brace, so braces nested inside the value are kept: memo={x{y}}
        // gives x{y}. With no closing brace, the rest of the text after the prefix is returned.
        int end = content.lastIndexOf("}");
        return end >= prefix.length() ? content.substring(prefix.length(), end) : content.substring(prefix.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
