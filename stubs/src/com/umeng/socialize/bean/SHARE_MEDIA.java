// Stand-in replacement for Umeng social (com.umeng.socialize.bean.SHARE_MEDIA), which Maven
// Central does not serve. The platforms a sign-in or share names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
