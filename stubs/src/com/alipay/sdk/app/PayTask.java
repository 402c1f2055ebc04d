// Stand-in replacement for the Alipay SDK (com.alipay.sdk.app.PayTask), which Maven Central does
// not serve. No payment can be made here: pay() always answers that the user cancelled, so no
// order is ever paid through it.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** What pay() answers; only a test in this package may set another answer. */
    static String answer = "resultStatus={6001};memo={用户取消};result={}";

    public PayTask(Activity activity) {
    }

    /** Blocking, like the real call (the app calls it on a worker thread). */
    public String pay(String orderInfo, boolean showPayLoading) {
        return answer;
    }

    public String getVersion() {
        return "standin";
    }
}
