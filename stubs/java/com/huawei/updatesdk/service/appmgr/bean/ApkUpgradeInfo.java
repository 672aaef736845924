// Stand-in for HMS JOS's update description (com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo); never produced here.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
