// Ad SDK stand-in (not rebuilt): the words of the adapter log.
package com.anythink.core.b.a;

public class d {
    public static class e {
        public static final String c = "show";
        public static final String d = "click";
        public static final String e = "close";
        public static final String f = "success";
    }
}
