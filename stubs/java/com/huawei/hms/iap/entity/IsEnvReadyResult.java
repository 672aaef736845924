// Stand-in for the HMS IAP environment check result (com.huawei.hms.iap.entity.IsEnvReadyResult); the check never succeeds here.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
