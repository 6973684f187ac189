/*
 * A non-instantiable holder of nested data types for the web screens; LittleClassInfo carries a
 * page's type, title and path as public fields.
 */
package com.cyvofen.dict.control.webview;

public final class WebContract {

    private WebContract() {}

    /**
     * A page of the little class: only type "little_class" opens; path is relative to the base URL.
     */
    public static class LittleClassInfo {
        public String type;
        public String title;
        public String path;
    }
}
