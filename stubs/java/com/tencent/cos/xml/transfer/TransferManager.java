// Stand-in for the Tencent COS transfer manager (com.tencent.cos.xml.transfer.TransferManager): starts the upload at once.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.object.PutObjectRequest;

public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /** uploadId would resume an earlier multipart upload; uploads are one PUT here, so it is not used. */
    public COSXMLUploadTask upload(PutObjectRequest request, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask();
        service.putObjectAsync(request, task.resultSink());
        return task;
    }
}
