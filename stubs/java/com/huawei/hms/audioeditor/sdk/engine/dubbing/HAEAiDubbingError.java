// Stand-in for an HMS AI dubbing error (com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingError).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingError {
    private final int errorId;
    private final String errorMsg;

    HAEAiDubbingError(int errorId, String errorMsg) {
        this.errorId = errorId;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return errorId + ": " + errorMsg;
    }
}
