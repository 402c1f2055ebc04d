/*
 * Lists the four display modes a grid password view can use.
 */
package com.melladex.ydlife.widget.gridpasswordview;

public enum PasswordType {
    /**
     * 显示数字
     */
    NUMBER,
    /**
     * 显示普通文本
     */
    TEXT,
    /**
     * 显示可见的普通文本
     */
    TEXTVISIBLE,
    /**
     * 显示网络密码
     */
    TEXTWEB;
}
