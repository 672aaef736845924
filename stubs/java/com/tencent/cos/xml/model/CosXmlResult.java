// Stand-in for a Tencent COS result (com.tencent.cos.xml.model.CosXmlResult): the URL the object is served at.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
