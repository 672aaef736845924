// Stand-in for Tencent Cloud credentials with a lifetime (com.tencent.qcloud.core.auth.QCloudLifecycleCredentials).
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
}
