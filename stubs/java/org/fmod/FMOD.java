// Stand-in for FMOD's Java glue (org.fmod.FMOD), which ships only in FMOD's own SDK download.
package org.fmod;

import android.content.Context;

public class FMOD {

    private static Context context;

    /** Hands the application context to the sound engine; call before the engine is used. */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Releases the context given to {@link #init}. */
    public static void close() {
        context = null;
    }
}
