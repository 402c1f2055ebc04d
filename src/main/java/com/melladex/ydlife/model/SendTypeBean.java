/*
 * Declares nothing beyond what it inherits from BaseBean.
 */
package com.melladex.ydlife.model;

public class SendTypeBean extends BaseBean {
}
