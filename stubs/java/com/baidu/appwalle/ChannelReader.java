// Stand-in for Baidu's channel reader (com.baidu.appwalle), which is served by no registry here.
package com.baidu.appwalle;

import android.content.Context;

public final class ChannelReader {

    private ChannelReader() {
    }

    /**
     * The channel the app was installed from. A build made here carries no channel block, so the channel is
     * the setting {@code app.channel}, or null when it is not set.
     */
    public static String get(Context context) {
        return System.getProperty("app.channel");
    }
}
