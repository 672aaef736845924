package com.telvitor.cn.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Appends recorded PCM chunks to a file off the caller's thread: addTask queues a chunk,
 * processData wakes the thread, which writes every queued chunk in order. interrupt ends the
 * recording: the thread writes what is still queued and ends.
 */
public class RecordDataThread extends Thread {

    private final File file;
    private final ConcurrentLinkedQueue<byte[]> queue = new ConcurrentLinkedQueue<>();
    private final Object lock = new Object();
    private boolean pending;

    public RecordDataThread(File file) {
        super("RecordDataThread");
        this.file = file;
        // It must not keep the process alive.
        setDaemon(true);
    }

    public void addTask(byte[] data) {
        queue.add(data);
    }

    public void processData() {
        synchronized (lock) {
            pending = true;
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        boolean recording = true;
        while (recording) {
            synchronized (lock) {
                while (!pending) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        recording = false;
                        break;
                    }
                }
                pending = false;
            }
            if (queue.isEmpty()) continue;
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                byte[] data;
                while ((data = queue.poll()) != null) {
                    out.write(data);
                }
            } catch (IOException e) {
                Log.e("RecordDataThread", "write " + file + ": " + e);
            }
        }
    }
}
