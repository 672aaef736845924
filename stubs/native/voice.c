/*
 * Stand-in for the native sound engine behind com.telvitor.cn.fmod.FmodSound (libvoice.so), which
 * wraps FMOD in the real app. Plain C, no audio device:
 *
 * - saveSound(src, type, savePath) reads src (a RIFF/WAVE file of 16-bit PCM, mono or stereo),
 *   applies the effect of type and writes a WAV of the same rate and channels to savePath. It
 *   returns 0 on success, 1 when src can't be read (or a path is null), 2 when src is not such a
 *   WAV, 3 when savePath can't be written, 4 for a speed or pitch not above 0, 5 when out of
 *   memory.
 * - playSound / playSoundWithBack play nothing: they mark the engine playing and block for the
 *   length the effect gives the sound (or until stopPlay), as FMOD's play loop does; pausePlay /
 *   resumePlay hold and release that clock; isPlaying reports the state. A file that saveSound
 *   would refuse does not start playing.
 *
 * Effects: pitch p scales every frequency (resampling), speed s scales the tempo (an overlap-add
 * time stretch), so the output has length / s frames. Types (CommonChangeFragment / DataExt):
 *   1000 原声 original  p 1.0  s 1.0      1009 变快 fast        p 1.0  s 1.6
 *   1001 搞笑 funny     p 1.5  s 1.25     1010 萌妹 cute girl   p 1.4  s 1.0
 *   1002 大叔 uncle     p 0.75 s 1.0      1011 御姐 mature woman p 1.2  s 1.0
 *   1003 萝莉 lolita    p 1.6  s 1.0      1012 阿姨 aunt        p 1.1  s 0.9
 *   1004 机器人 robot   p 1.0  s 1.0, ring-modulated at 50 Hz
 *   1005 空灵 ethereal  p 1.0  s 1.0, an echo every 250 ms at half strength
 *   1007 惊悚 horror    p 0.7  s 0.9, a 6 Hz tremolo
 *   1008 变慢 slow      p 1.0  s 0.6      1013 小哥哥 young man p 0.9  s 1.0
 *   1014 小学生 schoolchild p 1.3 s 1.1   1015 小黄人 minion   p 1.8  s 1.3
 *   999  custom: the values last given to setSpeed / setPitch (both 1.0 at start).
 * Any other type (1006, the type-2 voice ids) is the original sound.
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define CUSTOM 999
#define FX_NONE 0
#define FX_ROBOT 1
#define FX_ECHO 2
#define FX_TREMOLO 3

typedef struct {
    int type;
    float pitch, speed;
    int fx;
} Effect;

static const Effect EFFECTS[] = {
    {1001, 1.5f, 1.25f, FX_NONE}, {1002, 0.75f, 1.0f, FX_NONE}, {1003, 1.6f, 1.0f, FX_NONE},
    {1004, 1.0f, 1.0f, FX_ROBOT}, {1005, 1.0f, 1.0f, FX_ECHO}, {1007, 0.7f, 0.9f, FX_TREMOLO},
    {1008, 1.0f, 0.6f, FX_NONE}, {1009, 1.0f, 1.6f, FX_NONE}, {1010, 1.4f, 1.0f, FX_NONE},
    {1011, 1.2f, 1.0f, FX_NONE}, {1012, 1.1f, 0.9f, FX_NONE}, {1013, 0.9f, 1.0f, FX_NONE},
    {1014, 1.3f, 1.1f, FX_NONE}, {1015, 1.8f, 1.3f, FX_NONE},
};

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static float custom_speed = 1.0f, custom_pitch = 1.0f;
static int playing, paused;
static long generation; /* bumped by every play and stop: an older play loop sees it and ends */

static Effect effect_of(int type) {
    Effect e = {type, 1.0f, 1.0f, FX_NONE};
    size_t i;
    if (type == CUSTOM) {
        pthread_mutex_lock(&lock);
        e.pitch = custom_pitch;
        e.speed = custom_speed;
        pthread_mutex_unlock(&lock);
        return e;
    }
    for (i = 0; i < sizeof EFFECTS / sizeof EFFECTS[0]; i++)
        if (EFFECTS[i].type == type) return EFFECTS[i];
    return e;
}

/* ------------------------------------------------------------------ WAV files */

typedef struct {
    int channels, rate;
    long frames;
    int16_t *samples; /* interleaved */
} Wav;

static unsigned rd16(const unsigned char *p) { return p[0] | p[1] << 8; }
static uint32_t rd32(const unsigned char *p) { return rd16(p) | (uint32_t) rd16(p + 2) << 16; }

/* Reads the header of path; with load, the samples too. Returns 0 or an error code of saveSound. */
static int wav_read(const char *path, Wav *w, int load) {
    unsigned char h[16];
    int have_fmt = 0, rc = 2;
    FILE *f = fopen(path, "rb");
    memset(w, 0, sizeof *w);
    if (!f) return 1;
    if (fread(h, 1, 12, f) != 12 || memcmp(h, "RIFF", 4) || memcmp(h + 8, "WAVE", 4)) goto done;
    while (fread(h, 1, 8, f) == 8) {
        uint32_t size = rd32(h + 4);
        long next = ftell(f) + size + (size & 1);
        if (!memcmp(h, "fmt ", 4)) {
            if (size < 16 || fread(h, 1, 16, f) != 16) goto done;
            w->channels = rd16(h + 2);
            w->rate = (int) rd32(h + 4);
            if (rd16(h) != 1 || rd16(h + 14) != 16 || w->channels < 1 || w->channels > 2 || w->rate <= 0) goto done;
            have_fmt = 1;
        } else if (!memcmp(h, "data", 4)) {
            long here = ftell(f), end;
            if (!have_fmt) goto done;
            fseek(f, 0, SEEK_END);
            end = ftell(f);
            if ((long) size > end - here) size = (uint32_t) (end - here); /* a header longer than the file */
            w->frames = size / (2L * w->channels);
            rc = 0;
            if (load) {
                w->samples = malloc(w->frames * w->channels * sizeof(int16_t) + 1);
                if (!w->samples) { rc = 5; goto done; }
                fseek(f, here, SEEK_SET);
                if (fread(w->samples, 2 * w->channels, w->frames, f) != (size_t) w->frames) { rc = 1; goto done; }
                /* WAV is little-endian, like the hosts this runs on (x86, Arm) */
            }
            goto done;
        }
        if (fseek(f, next, SEEK_SET)) goto done;
    }
done:
    fclose(f);
    if (rc) { free(w->samples); w->samples = NULL; }
    return rc;
}

static void wr16(unsigned char *p, unsigned v) { p[0] = v & 0xff; p[1] = v >> 8 & 0xff; }
static void wr32(unsigned char *p, uint32_t v) { wr16(p, v & 0xffff); wr16(p + 2, v >> 16); }

static int wav_write(const char *path, const Wav *w) {
    unsigned char h[44];
    uint32_t bytes = (uint32_t) (w->frames * w->channels * 2);
    size_t n;
    FILE *f = fopen(path, "wb");
    if (!f) return 3;
    memcpy(h, "RIFF", 4); wr32(h + 4, 36 + bytes); memcpy(h + 8, "WAVEfmt ", 8);
    wr32(h + 16, 16); wr16(h + 20, 1); wr16(h + 22, w->channels); wr32(h + 24, w->rate);
    wr32(h + 28, w->rate * w->channels * 2); wr16(h + 32, w->channels * 2); wr16(h + 34, 16);
    memcpy(h + 36, "data", 4); wr32(h + 40, bytes);
    n = fwrite(h, 1, 44, f) + fwrite(w->samples, 2, w->frames * w->channels, f) * 2;
    if (fclose(f) || n != 44 + bytes) { remove(path); return 3; }
    return 0;
}

/* ------------------------------------------------------------------ effects */

/* One channel: in[0..n) to out[0..m), m = round(n / speed), frequencies times pitch. 0, or 5 out of memory. */
static int change(const float *in, long n, float *out, long m, float pitch, int rate) {
    long n1 = (long) (n / pitch), i, k;
    float *tmp = malloc((n1 + 1) * sizeof(float)), *win;
    int size = (rate / 25) & ~1, hop; /* 40 ms frames, half overlapping */
    double ha;
    if (size < 64) size = 64;
    hop = size / 2;
    memset(out, 0, m * sizeof(float));
    if (!tmp || !(win = malloc(size * sizeof(float)))) { free(tmp); return 5; }
    for (i = 0; i < n1; i++) { /* resample: pitch and tempo both times pitch */
        double at = i * (double) pitch;
        long a = (long) at;
        float fr = (float) (at - a);
        tmp[i] = a + 1 < n ? in[a] * (1 - fr) + in[a + 1] * fr : in[n - 1];
    }
    if (n1 == m) {
        memcpy(out, tmp, m * sizeof(float));
    } else { /* overlap-add: frames read every ha samples, written every hop samples */
        for (i = 0; i < size; i++) win[i] = 0.5f - 0.5f * cosf(2 * (float) M_PI * i / size);
        ha = hop * (double) n1 / m;
        for (k = 0; (long) k * hop < m; k++) {
            long from = (long) (k * ha), to = k * hop;
            for (i = 0; i < size && to + i < m && from + i < n1; i++) out[to + i] += tmp[from + i] * win[i];
        }
    }
    free(win);
    free(tmp);
    return 0;
}

static void apply_fx(float *x, long m, int fx, int rate) {
    long i, d = rate / 4;
    for (i = 0; i < m; i++) {
        float t = (float) i / rate;
        if (fx == FX_ROBOT) x[i] *= sinf(2 * (float) M_PI * 50 * t) * 1.4f;
        else if (fx == FX_ECHO && i >= d) x[i] += 0.5f * x[i - d];
        else if (fx == FX_TREMOLO) x[i] *= 0.7f + 0.3f * sinf(2 * (float) M_PI * 6 * t);
    }
}

static int render(const char *src, int type, const char *dst) {
    Wav in, out;
    Effect e = effect_of(type);
    float *a, *b;
    long m, i;
    int c, rc;
    if (!(e.speed > 0) || !(e.pitch > 0)) return 4;
    if ((rc = wav_read(src, &in, 1))) return rc;
    out = in;
    m = in.frames ? (long) llround(in.frames / e.speed) : 0;
    out.frames = m;
    out.samples = malloc(m * in.channels * sizeof(int16_t) + 1);
    a = malloc(in.frames * sizeof(float) + 1);
    b = malloc(m * sizeof(float) + 1);
    rc = out.samples && a && b ? 0 : 5;
    for (c = 0; !rc && c < in.channels && in.frames; c++) {
        for (i = 0; i < in.frames; i++) a[i] = in.samples[i * in.channels + c];
        if ((rc = change(a, in.frames, b, m, e.pitch, in.rate))) break;
        apply_fx(b, m, e.fx, in.rate);
        for (i = 0; i < m; i++) {
            float v = b[i];
            out.samples[i * in.channels + c] = (int16_t) (v > 32767 ? 32767 : v < -32768 ? -32768 : v);
        }
    }
    if (!rc) rc = wav_write(dst, &out);
    free(a);
    free(b);
    free(out.samples);
    free(in.samples);
    return rc;
}

/* ------------------------------------------------------------------ playing state */

static void play(JNIEnv *env, jstring jpath, int type) {
    const char *path, *file;
    Wav w;
    Effect e = effect_of(type);
    long left_ms, me;
    struct timespec tick = {0, 10 * 1000000L};
    if (!jpath) return;
    file = path = (*env)->GetStringUTFChars(env, jpath, NULL);
    if (!strncmp(file, "file://", 7)) file += 7; /* "file:///" + absolute path: keep one '/' */
    while (file[0] == '/' && file[1] == '/') file++;
    if (wav_read(file, &w, 0) || !(e.speed > 0)) {
        (*env)->ReleaseStringUTFChars(env, jpath, path);
        return;
    }
    (*env)->ReleaseStringUTFChars(env, jpath, path);
    left_ms = (long) (w.frames * 1000.0 / w.rate / e.speed);
    pthread_mutex_lock(&lock);
    me = ++generation;
    playing = 1;
    paused = 0;
    while (generation == me && left_ms > 0) {
        int held = paused;
        pthread_mutex_unlock(&lock);
        nanosleep(&tick, NULL);
        if (!held) left_ms -= 10;
        pthread_mutex_lock(&lock);
    }
    if (generation == me) playing = paused = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jboolean JNICALL Java_com_telvitor_cn_fmod_FmodSound_isPlaying(JNIEnv *env, jobject self) {
    int p;
    pthread_mutex_lock(&lock);
    p = playing;
    pthread_mutex_unlock(&lock);
    return p ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_telvitor_cn_fmod_FmodSound_playSound(JNIEnv *env, jobject self, jstring path, jint type) {
    play(env, path, type);
}

/* flag: no caller passes one; it plays as playSound does */
JNIEXPORT void JNICALL Java_com_telvitor_cn_fmod_FmodSound_playSoundWithBack(JNIEnv *env, jobject self, jstring path,
                                                                          jint type, jint flag) {
    play(env, path, type);
}

JNIEXPORT void JNICALL Java_com_telvitor_cn_fmod_FmodSound_pausePlay(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    if (playing) paused = 1;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_telvitor_cn_fmod_FmodSound_resumePlay(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    paused = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_telvitor_cn_fmod_FmodSound_stopPlay(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    generation++;
    playing = paused = 0;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_telvitor_cn_fmod_FmodSound_setSpeed(JNIEnv *env, jobject self, jfloat speed) {
    pthread_mutex_lock(&lock);
    custom_speed = speed;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_telvitor_cn_fmod_FmodSound_setPitch(JNIEnv *env, jobject self, jfloat pitch) {
    pthread_mutex_lock(&lock);
    custom_pitch = pitch;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_com_telvitor_cn_fmod_FmodSound_saveSound(JNIEnv *env, jobject self, jstring src, jint type,
                                                                  jstring savePath) {
    const char *s, *d;
    int rc;
    if (!src || !savePath) return 1;
    s = (*env)->GetStringUTFChars(env, src, NULL);
    d = (*env)->GetStringUTFChars(env, savePath, NULL);
    rc = render(s, type, d);
    (*env)->ReleaseStringUTFChars(env, src, s);
    (*env)->ReleaseStringUTFChars(env, savePath, d);
    return rc;
}
