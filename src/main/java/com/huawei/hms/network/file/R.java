package com.huawei.hms.network.file;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int huawei_module_network_services = 2130903040;
    }

    public static final class string {
        private string() {}

        public static final int networkkit_httpdns_domain = 2131820799;

        public static final int spec_ip_0 = 2131820815;

        public static final int spec_ip_1 = 2131820816;

        public static final int spec_ip_2 = 2131820817;
    }
}
