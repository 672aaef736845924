// Stand-in for Tencent COS client settings (com.tencent.cos.xml.CosXmlServiceConfig); uploads go to system property app.uploadUrl, so region and scheme are not used.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    private CosXmlServiceConfig() {
    }

    public static class Builder {

        public Builder setRegion(String region) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
