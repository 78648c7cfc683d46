// Stand-in for the Baidu Map SDK initializer. The map renderer is not rebuilt here, so there is
// nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
