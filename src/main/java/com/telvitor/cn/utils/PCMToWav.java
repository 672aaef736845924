package com.telvitor.cn.utils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wraps raw PCM (little-endian, signed) in a WAV (RIFF) header.
 */
public class PCMToWav {

    /**
     * Format of the recorder's PCM: 16 kHz, 16 bits, mono (2 bytes a sample frame).
     */
    private static final int RECORD_SAMPLE_RATE = 16000;
    private static final int RECORD_BITS = 16;
    private static final int RECORD_BLOCK_ALIGN = 2;

    /**
     * Converts a recording into a WAV named wavFileName in the temp directory and returns its path,
     * or null when it could not be written.
     */
    public static String pcmToWav(String pcmPath, String wavFileName) {
        String wavPath = FileUtil.INSTANCE.createTempAudioFile(wavFileName);
        return convertWaveFile(pcmPath, wavPath, RECORD_SAMPLE_RATE, RECORD_BITS, RECORD_BLOCK_ALIGN);
    }

    /**
     * Writes wavPath from the PCM at pcmPath.
     *
     * @param sampleRate    samples per second of each channel
     * @param bitsPerSample bits of one sample of one channel
     * @param blockAlign    bytes of one sample frame (all channels); the channel count is
     *                      blockAlign * 8 / bitsPerSample, so (16000, 16, 2) is 16 kHz 16-bit mono
     * @return wavPath, or null when the PCM can't be read or the WAV can't be written
     */
    public static String convertWaveFile(String pcmPath, String wavPath, int sampleRate, int bitsPerSample, int blockAlign) {
        File pcm = new File(pcmPath);
        long dataLength = pcm.length();
        int channels = blockAlign * 8 / bitsPerSample;
        try (InputStream in = new BufferedInputStream(new FileInputStream(pcm));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(wavPath))) {
            out.write(header(dataLength, sampleRate, channels, bitsPerSample, blockAlign));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("PCMToWav", "convert " + pcmPath + " -> " + wavPath + ": " + e);
            return null;
        }
        return wavPath;
    }

    private static byte[] header(long dataLength, int sampleRate, int channels, int bits, int blockAlign) {
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, (int) (36 + dataLength));
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);                        // size of the fmt chunk
        putShort(h, 20, 1);                       // PCM
        putShort(h, 22, channels);
        putInt(h, 24, sampleRate);
        putInt(h, 28, sampleRate * blockAlign);   // byte rate
        putShort(h, 32, blockAlign);
        putShort(h, 34, bits);
        putAscii(h, 36, "data");
        putInt(h, 40, (int) dataLength);
        return h;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }

    private static void putInt(byte[] b, int at, int v) {
        putShort(b, at, v);
        putShort(b, at + 2, v >> 16);
    }
}
