package com.telvitor.cn.utils;

import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * Where the app keeps its audio files, all under the app's external files directory:
 * "temp" for working files (recordings, downloads in progress, converted WAVs, AI-dubbing output),
 * which deleteTemp clears; "save" for the voices the user keeps; downloaded files at the path of
 * their URL.
 */
public class FileUtil {

    public static final FileUtil INSTANCE = new FileUtil();

    private static final String TEMP_DIR = "temp";
    private static final String SAVE_DIR = "save";

    private FileUtil() {
    }

    private static String dir(String name) {
        File dir = new File(PathUtils.getExternalAppFilesPath(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Path of a file with this name in the temp directory, which is created if needed.
     */
    public String createTempAudioFile(String fileName) {
        return dir(TEMP_DIR) + File.separator + fileName;
    }

    /**
     * Path of a file with this name in the save directory, which is created if needed.
     */
    public String createSaveVoiceFile(String fileName) {
        return dir(SAVE_DIR) + File.separator + fileName;
    }

    /**
     * Deletes everything in the temp directory.
     */
    public void deleteTemp() {
        FileUtils.deleteAllInDir(new File(PathUtils.getExternalAppFilesPath(), TEMP_DIR));
    }

    /**
     * Temp file of an AI-dubbing task: the task id plus the extension (".pcm" or ".wav").
     */
    public static String getAudioFileNameByTask(String taskId, String ext) {
        return INSTANCE.createTempAudioFile(taskId + ext);
    }

    /**
     * Local cache path of a downloaded file: the URL's path below the external files directory,
     * e.g. "http://host/cos/b/voice/1.wav" gives "{files dir}/cos/b/voice/1.wav". The same URL always
     * gives the same path; parent directories are created by whoever writes the file.
     */
    public static String getLocalFilePathByUrl(String url) {
        return new File(PathUtils.getExternalAppFilesPath(), Uri.parse(url).getPath()).getAbsolutePath();
    }
}
