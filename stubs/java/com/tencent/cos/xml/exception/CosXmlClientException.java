// Stand-in for a Tencent COS client-side failure (com.tencent.cos.xml.exception.CosXmlClientException).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
