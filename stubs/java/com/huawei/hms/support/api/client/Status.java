// Stand-in for the HMS result status (com.huawei.hms.support.api.client.Status); no resolution screen exists here.
package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.IntentSender;

public class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** HMS Core (sign-in, payment screens) is not installed here, so no status can be resolved by the user. */
    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("no resolution for status " + statusCode);
    }

    @Override
    public String toString() {
        return statusCode + ": " + statusMessage;
    }
}
