// Stand-in for the HMS ML Kit speech-recognition listener (com.huawei.hms.mlsdk.asr.MLAsrListener).
package com.huawei.hms.mlsdk.asr;

import android.os.Bundle;

public interface MLAsrListener {
    void onStartListening();

    void onStartingOfSpeech();

    void onVoiceDataReceived(byte[] data, float energy, Bundle bundle);

    void onRecognizingResults(Bundle partialResults);

    void onResults(Bundle results);

    void onError(int error, String errorMessage);

    void onState(int state, Bundle params);
}
