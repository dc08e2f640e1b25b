// Stand-in for the ilike voice recorder library (no registry serves it): the folder recordings are saved in.
package com.ilike.voicerecorder.utils;

import android.content.Context;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();
    private File voicePath;

    public static PathUtil getInstance() { return INSTANCE; }

    /** Makes files/&lt;owner&gt;/&lt;type&gt;/voice in the app's storage. */
    public void createDirs(String owner, String type, Context context) {
        voicePath = new File(context.getFilesDir(), owner + "/" + type + "/voice");
        voicePath.mkdirs();
    }

    public File getVoicePath() { return voicePath; }
}
