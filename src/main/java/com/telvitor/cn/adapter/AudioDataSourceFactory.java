/*
 * Builds a new LocalAudioSource whenever paging asks for one and publishes it through LiveData, so
 * observers can reach the latest source.
 */
package com.telvitor.cn.adapter;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.telvitor.cn.entity.LocalAudio;

public class AudioDataSourceFactory extends DataSource.Factory<Integer, LocalAudio> {
    private MutableLiveData<LocalAudioSource> dataSourceLiveData = new MutableLiveData<>();

    public MutableLiveData<LocalAudioSource> getDataSourceLiveData() {
        return dataSourceLiveData;
    }

    @Override
    public DataSource<Integer, LocalAudio> create() {
        LocalAudioSource source = new LocalAudioSource();
        // postValue lets create() run off the main thread; observers see the new source only after
        // the main thread dispatches it.
        dataSourceLiveData.postValue(source);
        return source;
    }
}
