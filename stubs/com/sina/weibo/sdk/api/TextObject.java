// Stand-in for the Weibo Android SDK 4.x class com.sina.weibo.sdk.api.TextObject (not served by any registry
// here): the fields the app sets.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String title;
    public String text;
}
