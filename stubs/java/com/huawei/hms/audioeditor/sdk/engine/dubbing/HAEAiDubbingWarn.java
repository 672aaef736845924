// Stand-in for an HMS AI dubbing warning (com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingWarn); the stand-in engine raises none.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingWarn {
}
