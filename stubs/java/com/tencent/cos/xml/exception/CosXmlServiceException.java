// Stand-in for a Tencent COS server-side failure (com.tencent.cos.xml.exception.CosXmlServiceException): a non-2xx answer.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private final String httpMessage;

    public CosXmlServiceException(int statusCode, String httpMessage) {
        super("HTTP " + statusCode + " " + httpMessage);
        this.httpMessage = httpMessage;
    }

    public String getHttpMessage() {
        return httpMessage;
    }
}
