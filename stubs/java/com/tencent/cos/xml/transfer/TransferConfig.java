// Stand-in for Tencent COS transfer settings (com.tencent.cos.xml.transfer.TransferConfig): the defaults, one PUT per file.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
