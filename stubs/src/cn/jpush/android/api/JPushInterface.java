// Stand-in replacement for JPush (cn.jpush.android.api.JPushInterface), which Maven Central does
// not serve. No push service is reached: the device has no registration, so its id is "".
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
