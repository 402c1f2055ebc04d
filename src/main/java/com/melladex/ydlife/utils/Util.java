/*
 * Shows AlertDialog prompts whose button taps come back to the caller as Handler messages carrying
 * the caller's what, arg1 and obj, so the caller reacts in handleMessage rather than in a
 * listener. The two-button variants share showTwo and differ only in message text size. The
 * one-button prompt cannot be dismissed without its button. It also offers a confirm-then-dial
 * prompt and an MD5 hex digest.
 */
package com.melladex.ydlife.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.TextView;

import java.security.MessageDigest;

/**
 * Prompt dialogs that answer through a Handler, a dial prompt and MD5.
 */
public class Util {

    /**
     * Two-button prompt. A tap sends Message(what, arg1, arg2, obj) with arg2 1 for the left button
     * and 2 for the right one.
     */
    public static void hintTwo(Context context, String title, String msg, String leftBtn, String rightBtn,
                               Handler handler, int what, Object obj, int arg1) {
        showTwo(context, title, msg, leftBtn, rightBtn, handler, what, obj, arg1, false);
    }

    /**
     * Same as hintTwo, with a larger message text.
     */
    public static void hintTwoBigDesc(Context context, String title, String msg, String leftBtn, String rightBtn,
                                      Handler handler, int what, Object obj, int arg1) {
        showTwo(context, title, msg, leftBtn, rightBtn, handler, what, obj, arg1, true);
    }

    /**
     * The left label goes on the negative button and the right on the positive one, and arg2
     * records which was tapped. The dialog stays cancelable, so back dismisses it without sending
     * any message.
     */
    private static void showTwo(Context context, String title, String msg, String leftBtn, String rightBtn,
                                final Handler handler, final int what, final Object obj, final int arg1, boolean bigDesc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null, empty or "null" title is left off, so the dialog shows no title.
        if (!StringUtil.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        builder.setNegativeButton(leftBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.obtainMessage(what, arg1, 1, obj).sendToTarget();
            }
        });
        builder.setPositiveButton(rightBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.obtainMessage(what, arg1, 2, obj).sendToTarget();
            }
        });
        AlertDialog dialog = builder.show();
        // The message view is looked up after show() because the dialog builds its views only
        // then; 18sp is the larger size.
        if (bigDesc) {
            TextView message = (TextView) dialog.findViewById(android.R.id.message);
            if (message != null) {
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
        }
    }

    /**
     * One-button prompt; the tap sends Message(what, arg1, arg2, obj).
     */
    public static void hintOne(Context context, String msg, String btn, final Handler handler, final int what,
                               final Object obj, final int arg1, final int arg2) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
                    }
                })
                .show();
    }

    /**
     * Asks first, then opens the dialer with the number.
     */
    public static void dialPhoneDialog(final Context context, final String phone, String prompt) {
        new AlertDialog.Builder(context)
                .setTitle(prompt)
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only fills the number into the dialer; the user still places
                        // the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // NEW_TASK lets the dialer start from a context that is not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text.
     */
    public static String string2MD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0–255 so %02x prints two digits: byte -1
                // becomes 255, printed as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions from the digest and encoding lookups are rethrown unchecked, so
            // callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
