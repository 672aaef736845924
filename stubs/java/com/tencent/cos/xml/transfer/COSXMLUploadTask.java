// Stand-in for a Tencent COS upload task (com.tencent.cos.xml.transfer.COSXMLUploadTask): hands its outcome to the listener, even one set after it finished.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.util.function.Consumer;

public class COSXMLUploadTask {
    private CosXmlResultListener listener;
    /** The finished outcome, kept until a listener takes it. */
    private Consumer<CosXmlResultListener> outcome;

    COSXMLUploadTask() {
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        Consumer<CosXmlResultListener> deliver;
        synchronized (this) {
            this.listener = listener;
            deliver = listener == null ? null : outcome;
            if (deliver != null) {
                outcome = null;
            }
        }
        if (deliver != null) {
            deliver.accept(listener);
        }
    }

    CosXmlResultListener resultSink() {
        return new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTaskResult taskResult = new COSXMLUploadTaskResult();
                // Only accessUrl is copied into the task result. The SDK's result also carries the
                // HTTP status code, message and headers, which stay unset in this stub.
                taskResult.accessUrl = result.accessUrl;
                finish(l -> l.onSuccess(request, taskResult));
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                finish(l -> l.onFail(request, clientException, serviceException));
            }
        };
    }

    private void finish(Consumer<CosXmlResultListener> call) {
        CosXmlResultListener l;
        synchronized (this) {
            l = listener;
            if (l == null) {
                outcome = call;
                return;
            }
        }
        call.accept(l);
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
