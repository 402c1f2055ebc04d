// Stand-in replacement for Umeng social (com.umeng.socialize.UMAuthListener), which Maven Central
// does not serve. Answers of UMShareAPI.getPlatformInfo and deleteOauth, on the main thread.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    /** action: 1 = authorisation deleted (data null), 2 = profile read (data = the account). */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
