/*
 * The five share targets; Weibo outcomes always report WEIBO.
 */
package com.cyvofen.dict.control.auth.share;

/**
 * The places the share sheet can send to.
 */
public enum ShareChannel {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, WEIBO
}
