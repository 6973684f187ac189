// Stand-in for the Weibo Android SDK 4.x class com.sina.weibo.sdk.api.WeiboMultiMessage (not served by any
// registry here): the field the app sets.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
}
