// Stand-in for Tencent Cloud temporary session credentials (com.tencent.qcloud.core.auth.SessionQCloudCredentials): the upload sends the session token; the stand-in target signs nothing, so id, key and expiry are not used.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String token;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long expiredTime) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
