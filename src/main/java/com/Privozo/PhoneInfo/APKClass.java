/*
 * Wraps one Activity to read application meta-data values from the manifest, open a URI with a
 * view intent, and initialize the GCloud voice engine, exposing these through IAPK. One cached
 * instance lives in a static field and is replaced whenever getInstance receives a different
 * Activity, so callers should fetch it with the Activity they currently hold.
 */
package com.Privozo.PhoneInfo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tencent.gcloud.voice.GCloudVoiceEngine;

public class APKClass implements IAPK{
    private static  APKClass _apkClass = null;
    private Activity _APKClassActivity;
    /**
     * Holds the last voice init result: -2 until initAndroidGCVoice runs, -1 if init threw,
     * otherwise whatever the engine's init returned.
     */
    private int initAndroidVoiceState = -2;
    public static APKClass getInstance(Activity activity){
        // Reference comparison, so a new instance replaces the cached one whenever a different
        // Activity object is passed, even one of the same class.
        if(_apkClass ==null || _apkClass._APKClassActivity != activity){
            _apkClass = new APKClass(activity);
        }
        return _apkClass;
    }
    private APKClass(Activity activity){
        _APKClassActivity = activity;
    }

    @Override
    public String getJavaManifestValue(String key) {
        PackageManager packageManager;
        String value = "";
        try{
            packageManager = _APKClassActivity.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(_APKClassActivity.getBaseContext().getPackageName(), PackageManager.GET_META_DATA);
            // A null meta-data bundle or a missing key gives "", and a NameNotFoundException also
            // returns "" because value starts empty.
            Object applicationObject = info.metaData == null ? null : info.metaData.get(key);
             value = applicationObject == null ? "" : applicationObject.toString();
            System.out.println("===获取JavaManifestValue:"+value);
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return value;
    }


    @Override
    public void OpenUrl(String ulr) {
        Uri uri = Uri.parse(ulr);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        // If no installed app handles the URI, startActivity throws and nothing here catches it.
        _APKClassActivity.startActivity(intent);
    }

    @Override
    public int initAndroidGCVoice(){
        try{
            GCloudVoiceEngine mGcloudVoiceEngine = GCloudVoiceEngine.getInstance();
            initAndroidVoiceState = mGcloudVoiceEngine.init(_APKClassActivity.getBaseContext(),_APKClassActivity);
            System.out.println("===语音初始化成功");
        }
        catch (Exception e)
        {
            // Any exception from getInstance or init is reported to the caller as -1.
            initAndroidVoiceState = -1;
            System.out.println("===语音初始化失败");
        }
        finally {
            System.out.println("===语音实例化状态code:"+initAndroidVoiceState);
        }
        return initAndroidVoiceState;
    }

}
