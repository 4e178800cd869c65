// Ad SDK stand-in (not rebuilt): tracking upload (bookkeeping).
package com.anythink.core.b.g;

import android.content.Context;

import com.anythink.core.b.c.b;

public class m {
    public static void a(Context context, b trackingInfo) {
    }
}
