// Stand-in for Tencent Cloud's credential provider base (com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider).
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider {

    protected abstract QCloudLifecycleCredentials fetchNewCredentials();

    /** Asks the subclass for fresh credentials (one upload per service here, so nothing is cached). */
    public QCloudLifecycleCredentials getCredentials() {
        QCloudLifecycleCredentials credentials = fetchNewCredentials();
        if (credentials == null) {
            throw new IllegalStateException("no credentials");
        }
        return credentials;
    }
}
