package com.tencent.gcloud.voice;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Tencent GCloud Voice: the voice engine is not rebuilt, init answers success (0).
 */
public class GCloudVoiceEngine {

    private static GCloudVoiceEngine instance;

    public static GCloudVoiceEngine getInstance() {
        if (instance == null) {
            instance = new GCloudVoiceEngine();
        }
        return instance;
    }

    public int init(Context context, Activity activity) {
        return 0;
    }
}
