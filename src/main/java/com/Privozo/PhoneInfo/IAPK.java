/*
 * Contract for the Activity-bound helpers that APKClass implements.
 */
package com.Privozo.PhoneInfo;

public interface IAPK {
    public int initAndroidGCVoice();
    public String getJavaManifestValue(final String key);
    public void OpenUrl(String ulr);
}
