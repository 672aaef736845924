// Stands in for the cloud text-to-speech engine and the audio check of the audit service: WAV speech from text, audio recognition.
package stub.server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

final class Audio {
    static final int RATE = 16000;
    /** First two formants (Hz) of the vowels a, e, i, o, u. */
    private static final int[][] VOWELS = {{730, 1090}, {530, 1840}, {270, 2290}, {570, 840}, {300, 870}};

    private Audio() {
    }

    /**
     * Speech-like PCM (16 kHz, 16-bit, mono, little-endian) for text: a voiced syllable per letter or digit, its tone
     * and vowel taken from the character, at the voice's pitch (Hz) and speed; pauses at spaces and punctuation.
     */
    static byte[] speak(String text, double pitch, double speed) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        text.codePoints().forEach(cp -> {
            if (!Character.isLetterOrDigit(cp)) {
                silence(out, ("。.!！?？;；".indexOf(cp) >= 0 ? 0.3 : 0.12) / speed);
                return;
            }
            Character.UnicodeScript script = Character.UnicodeScript.of(cp);
            boolean syllabic = script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                    || script == Character.UnicodeScript.KATAKANA || script == Character.UnicodeScript.HANGUL;
            int n = (int) ((syllabic ? 0.24 : 0.1) / speed * RATE);
            double f0 = pitch * Math.pow(2, (cp % 5 - 2) / 12.0);
            int[] formant = VOWELS[(cp / 5) % VOWELS.length];
            int harmonics = (int) (4000 / f0);
            double[] amp = new double[harmonics + 1];
            double sum = 0;
            for (int k = 1; k <= harmonics; k++) {
                double f = k * f0;
                amp[k] = Math.exp(-Math.pow((f - formant[0]) / 150, 2)) + 0.6 * Math.exp(-Math.pow((f - formant[1]) / 250, 2)) + 0.15 / k;
                sum += amp[k];
            }
            double phase = 0;
            for (int i = 0; i < n; i++) {
                phase += 2 * Math.PI * f0 * (1 + 0.05 * Math.sin(Math.PI * i / n)) / RATE;
                double s = 0;
                for (int k = 1; k <= harmonics; k++) s += amp[k] * Math.sin(k * phase);
                double env = Math.min(1, i / (0.015 * RATE)) * Math.min(1, (n - i) / (0.04 * RATE));
                sample(out, 0.7 * s / sum * env);
            }
        });
        return out.toByteArray();
    }

    /** pcm repeated (with a pause between repeats) to exactly the given length in seconds, fading out at the end. */
    static byte[] fit(byte[] pcm, int seconds) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int total = seconds * RATE * 2;
        while (out.size() < total && pcm.length > 0) {
            out.write(pcm, 0, Math.min(pcm.length, total - out.size()));
            silence(out, Math.min(0.4, (total - out.size()) / 2.0 / RATE));
        }
        byte[] b = out.toByteArray();
        ByteBuffer buf = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        int fade = Math.min(b.length / 2, RATE / 20);
        for (int i = 0; i < fade; i++) {
            int at = b.length - 2 * (i + 1);
            buf.putShort(at, (short) (buf.getShort(at) * i / fade));
        }
        return b;
    }

    /** A WAV file (RIFF, PCM 16 kHz 16-bit mono) around pcm. */
    static byte[] wav(byte[] pcm) {
        ByteBuffer b = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put(ascii("RIFF")).putInt(36 + pcm.length).put(ascii("WAVE")).put(ascii("fmt ")).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put(ascii("data")).putInt(pcm.length).put(pcm);
        return b.array();
    }

    /** The kind of audio file b holds ("wav", "mp3", "ogg", ...), or null when it is no audio file. */
    static String kind(byte[] b) {
        if (b == null || b.length < 12) return null;
        if (at(b, 0, "RIFF") && at(b, 8, "WAVE")) return wavHasSound(b) ? "wav" : null;
        if (at(b, 0, "ID3") || (b[0] & 0xFF) == 0xFF && (b[1] & 0xE0) == 0xE0) return "mp3";
        if (at(b, 0, "OggS")) return "ogg";
        if (at(b, 4, "ftyp")) return "m4a";
        if (at(b, 0, "#!AMR")) return "amr";
        if (at(b, 0, "fLaC")) return "flac";
        return null;
    }

    /** A RIFF/WAVE file with a sane "fmt " chunk and a non-empty "data" chunk. */
    private static boolean wavHasSound(byte[] b) {
        ByteBuffer buf = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        boolean fmt = false;
        for (int p = 12; p + 8 <= b.length; ) {
            int size = buf.getInt(p + 4);
            if (size < 0) return false;
            if (at(b, p, "fmt ") && size >= 16) {
                int channels = buf.getShort(p + 10), rate = buf.getInt(p + 12), bits = buf.getShort(p + 22);
                fmt = channels >= 1 && channels <= 8 && rate >= 8000 && rate <= 192000 && bits % 8 == 0 && bits >= 8 && bits <= 32;
            } else if (at(b, p, "data")) {
                return fmt && size > 0 && p + 8 < b.length;
            }
            p += 8 + size + (size & 1);
        }
        return false;
    }

    private static boolean at(byte[] b, int off, String s) {
        byte[] t = ascii(s);
        if (off + t.length > b.length) return false;
        for (int i = 0; i < t.length; i++) if (b[off + i] != t[i]) return false;
        return true;
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static void silence(ByteArrayOutputStream out, double seconds) {
        for (int i = (int) (seconds * RATE); i > 0; i--) sample(out, 0);
    }

    private static void sample(ByteArrayOutputStream out, double v) {
        int s = (int) Math.round(Math.max(-1, Math.min(1, v)) * 32767);
        out.write(s & 0xFF);
        out.write((s >> 8) & 0xFF);
    }
}
