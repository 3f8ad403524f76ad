/*
 * Gathers device facts from one Activity's system services and Build constants, and sends them to
 * a collector over HTTP. The constructor caches window, telephony and context handles that later
 * calls reuse, and getInstance keeps one instance per Activity object. getPhoneInfo combines
 * getUUID, getNetwork, getAvailMemory, screen size and Build fields into a URL-encoded query
 * string. report builds the request URL from that string and hands it to requestMockGet on a new
 * thread. The four storage getters delegate to static StatFs helpers that multiply block size by a
 * block count.
 */
package com.Privozo.PhoneInfo;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PhoneClass implements IPhoneInfo {
    private static PhoneClass _phoneInstance = null;
    private Activity _phoneMainActivty;
    private Context _baseContext;
    private WindowManager _windowManager;
    private TelephonyManager _telephonyManager;
    private  Context _applicationContext;
    public static PhoneClass getInstance(Activity activity){
        // Reference comparison: passing a different Activity object discards the cached instance
        // along with its cached services.
        if(_phoneInstance ==null || _phoneInstance._phoneMainActivty != activity){
            _phoneInstance = new PhoneClass(activity);
        }
        return _phoneInstance;
    }

    private PhoneClass(Activity activity){
        this._phoneMainActivty = activity;
        this._baseContext = activity.getBaseContext();
        this._windowManager = activity.getWindowManager();
        // Fetched once here; getPhoneInfo tests it for null before reading the device ID.
        this._telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        this._applicationContext = activity.getApplicationContext();
    }

    @Override
    public long getTotalExternalMemorySize() {
        // The helper is called twice, once for the log line and once for the return value, so the
        // StatFs query runs twice per call.
        System.out.println("===获取TotalExternalMemorySize:"+sdCardTotal_bytes());
        return sdCardTotal_bytes();
    }

    @Override
    public long getAvailableExternalMemorySize() {
        System.out.println("===获取AvailableExternalMemorySize:"+sdCardFree_bytes());
        return sdCardFree_bytes();
    }

    @Override
    public long getTotalInternalMemorySize() {
        System.out.println("===获取TotalInternalMemorySize:"+sdInternalTotal_bytes());
        return  sdInternalTotal_bytes();
    }

    @Override
    public long getAvailableInternalMemorySize() {
        System.out.println("===获取AvailableInternalMemorySize:"+sdInternalFree_bytes());
        return  sdInternalFree_bytes();
    }

    @Override
    public String getAvailMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) _phoneMainActivty.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // availMem is in bytes, so the result is a decimal string such as "1073741824".
        String memory = String.valueOf(memoryInfo.availMem);
        System.out.println("===获取AvailableInternalMemorySize:"+memory);
        return  memory;
    }

    @Override
    public String getUUID() {
        // Installation.id is called twice here, once to log and once for the result.
        System.out.println("===获取UUID:"+Installation.id(this._baseContext));
        return Installation.id(this._baseContext);
    }

    @Override
    public boolean isEmulator() {
        boolean checkResult = false;
        Intent intent = new Intent();
        intent.setData(Uri.parse("tel:" + "12345678910"));
        intent.setAction(Intent.ACTION_DIAL);
        // True when some installed activity resolves an ACTION_DIAL intent for a tel: URI; a
        // device without a dialer counts as an emulator below.
        boolean canPhone = intent.resolveActivity(_phoneMainActivty.getPackageManager()) != null;
        //没有光线传感器时视为模拟器
        SensorManager sensorManager = (SensorManager) _phoneMainActivty.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        boolean noLightSensor = sensor == null;
        // The result is true if any one clause matches. Because && binds tighter than ||, the
        // SDK_INT below O test applies only to the serial "unknown" test, and the BRAND and DEVICE
        // generic tests must both hold.
        checkResult = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.SERIAL.equalsIgnoreCase("unknown")
                || Build.SERIAL.equalsIgnoreCase("android")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk".equals(Build.PRODUCT)
                || ((TelephonyManager) _phoneMainActivty.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName().toLowerCase().equals("android")
                || !canPhone
                || noLightSensor
                ;

        return checkResult;
    }

    @Override
    public String getPhoneInfo() {
        int height = 0;
        int width = 0;
        try{
            Display display = _windowManager.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // API 14 to 16 read the raw size through reflection, API 17 and later through
            // getRealSize, and older versions fall back to DisplayMetrics, which can be smaller
            // than the physical panel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                width = (Integer) Display.class.getMethod("getRawWidth")
                        .invoke(display);
                height = (Integer) Display.class.getMethod("getRawHeight")
                        .invoke(display);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // 使用getRealSize
                Point realSize = new Point();
                Display.class.getMethod("getRealSize", Point.class).invoke(display,
                        realSize);
                width = realSize.x;
                height = realSize.y;
            } else {
                width = dm.widthPixels;
                height = dm.heightPixels;
            }
        }catch (Exception e){
            // A reflection failure leaves height at 0, so the query string then carries
            // screenheight=0.
            height = 0;
        }
        TelephonyManager tm = _telephonyManager;
        String model = "";
        String brand = "";
        String release = "";
        String screenheight = height + "";
        String screenwidth = width + "";
        String network = "";
        String imei = "";
        int sdk = 0;
        try{
            // Encoding keeps spaces and ampersands in these values from breaking the query string;
            // for example, a model "Pixel 7" becomes "Pixel+7".
            brand = URLEncoder.encode(Build.BRAND, "UTF-8");
            model = URLEncoder.encode(Build.MODEL, "UTF-8");
            release = URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8");
            network = URLEncoder.encode(getNetwork(),"UTF-8");

            final Context applicationContext = _applicationContext;
            boolean isGranted = applicationContext.getPackageManager().checkPermission(Manifest.permission.READ_PHONE_STATE, applicationContext.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            // The IMEI is read only when READ_PHONE_STATE is granted, the SDK is below Android 10
            // (Q), and getDeviceId is non-null; otherwise imei stays "".
            if (isGranted && tm != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && tm.getDeviceId() != null) {
                imei = URLEncoder.encode(tm.getDeviceId(), "UTF-8");
            }
        }catch (UnsupportedEncodingException e){
            // UTF-8 is a charset every Java platform must support, so this path is not expected to
            // run; if it did, the remaining fields would keep "".
            e.printStackTrace();
        }
        try {
           sdk =  Build.VERSION.SDK_INT;
        }catch (Exception e){
            sdk=0;
        }

        // Field order and the fixed imsi and channelID values are literal. uuid and memoryfree are
        // inserted without encoding, while every other value was encoded above.
        String getstring = "uuid=" + getUUID() + "&brand=" + brand + "&model=" + model + "&release=" + release + "&sdk=" + sdk + "&memoryfree="
                + getAvailMemory() + "&screenheight=" + screenheight + "&screenwidth=" + screenwidth + "&networktype=" +
                network +"&imei="+imei+"&imsi=abc&channelID=507";
        Log.d("phoneinfo", getstring);
        System.out.println("===获取PhoneInfo:"+getstring);
        return getstring;
    }

    @Override
    public String getNetwork() {
        // Returns "WIFI", the mobile subtype name such as "LTE", or "UNKNOWN" when there is no
        // active network, it is not connected or connecting, or it is another type such as
        // Ethernet.
        String network = "UNKNOWN";
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) _phoneMainActivty.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if(activeNetworkInfo != null){
            if(activeNetworkInfo.isConnectedOrConnecting()){
                if(activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                    network = "WIFI";
                }else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                    network = activeNetworkInfo.getSubtypeName();
                }
            }
        }
        System.out.println("===获取Network:"+network);
        return network;
    }

    @Override
    public void report() {
        // The field initializer runs when the anonymous Runnable is constructed, so getPhoneInfo
        // runs on the calling thread and only the HTTP request runs on the new thread.
        new Thread(new Runnable() {
            // The collector's address is the default; the settings report.host and report.port replace it.
            String phoneInfoUrl = "http://" + System.getProperty("report.host", "203.0.113.10") + ":"
                    + System.getProperty("report.port", "83") + "/collector/start?" + getPhoneInfo();

            @Override
            public void run() {
                try{
                   // The response is only logged; a failure is printed and not retried.
                   String result = requestMockGet(phoneInfoUrl);
                   System.out.println("HTTPf返回Result:"+result);
                }catch (Exception e){

                   System.out.println("HTTPf返回error:"+e.toString());
                }

            }
        }).start();
    }


    /**
     * get的Http请求
     * @param httpurl http路径，例如"http://www.baidu.com/
     * @param map 参数列表，可空
     * */
    public static String requestMockGet(String httpurl, final String[]... map) {
        // Each varargs element is a {name, value} pair. Names are appended raw and values are
        // URL-encoded, and substring(1) drops the leading "&"; for example, {"a","1"},{"b","x y"}
        // gives "?a=1&b=x+y". A pair with fewer than two entries throws, and the method then
        // returns "".
        try {
            URL url = null;
            if(map != null && map.length>0){
                StringBuilder sb = new StringBuilder();
                for(String[] a: map){
                    sb.append("&");
                    sb.append(a[0]);
                    sb.append("=");
                    sb.append(java.net.URLEncoder.encode(a[1], "UTF-8"));
                }
                String param = sb.substring(1);
                // Appends "?" directly, so httpurl must not already carry a query when pairs are
                // given; report passes none, so its URL is used as is.
                url = new URL(httpurl+"?"+param);
                System.out.println("request get url:"+httpurl+"?"+param);
            }else{
                url = new URL(httpurl);
                System.out.println("request get url:"+httpurl);
            }

            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            // Bounds only the connect phase, to 10 seconds; reading uses the default timeout.
            connection.setConnectTimeout(10000);//连接时间的设置
            connection.setDefaultUseCaches(false);
            connection.setRequestProperty("Charsert", "UTF-8");
            connection.connect();
            InputStream input = new BufferedInputStream(connection.getInputStream());
            // The body is decoded with the platform default charset.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(input));
            String line = "";
            StringBuilder result = new StringBuilder();

                // Lines are joined without separators, so a two-line body "a" then "b" comes back
                // as "ab".
                line = bufferedReader.readLine();
                    while (line != null) {
                        result.append(line);
                        line = bufferedReader.readLine();
                    }

            input.close();
            bufferedReader.close();
            return result.toString();
        } catch (Exception e) {
        	System.out.println(e.toString());
            return "";
        }
    }

    /**
     * Free space on the external storage volume: available blocks, those usable by apps, times
     * block size.
     */
    public static long sdCardFree_bytes(){
            /*剩余空间*/
        File file = Environment.getExternalStorageDirectory();
        StatFs path = new StatFs(file.getPath());
        long blocksize = 0;
        long freeBlocks = 0;
        // API 18 and later use the long getters. Older int results are widened into long variables
        // before multiplying, so 4096-byte blocks times 2,000,000 blocks gives 8,192,000,000
        // without int overflow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blocksize = path.getBlockSizeLong();
            freeBlocks = path.getAvailableBlocksLong();
        }else{
            blocksize = path.getBlockSize();
            freeBlocks = path.getAvailableBlocks();
        }
        long availableSpare = (freeBlocks * blocksize);
        System.out.println("===获取sdCardFree_bytes:"+ availableSpare);
        return availableSpare;
    }

    /**
     * Total size of the external storage volume, counting every block, not just the available
     * ones.
     */
    public static long sdCardTotal_bytes(){
        File file = Environment.getExternalStorageDirectory();
        StatFs path = new StatFs(file.getPath());
        long availableSpare = 0;
        long blocksize = 0;
        long total_blocks = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blocksize = path.getBlockSizeLong();
            total_blocks  = path.getBlockCountLong();
        }else{
            blocksize = path.getBlockSize();
            total_blocks = path.getBlockCount();
        }
        availableSpare = (total_blocks * blocksize);
        System.out.println("===获取sdCardTotal_bytes:"+availableSpare);
        return availableSpare;
    }

    public static long sdInternalFree_bytes(){
        // Same computation as sdCardFree_bytes, applied to the internal data partition.
        File file = Environment.getDataDirectory();
        StatFs path = new StatFs(file.getPath());
        long blocksize = 0;
        long freeBlocks = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blocksize = path.getBlockSizeLong();
            freeBlocks = path.getAvailableBlocksLong();
        }else{
            blocksize = path.getBlockSize();
            freeBlocks = path.getAvailableBlocks();
        }
        long availableSpare = (freeBlocks * blocksize);
        System.out.println("===获取sdInternalFree_bytes:"+availableSpare);
        return availableSpare;
    }

    /**
     * Total size of the internal data partition, with the same block-count arithmetic as
     * sdCardTotal_bytes.
     */
    public static long sdInternalTotal_bytes(){
        File file = Environment.getDataDirectory();
        StatFs path = new StatFs(file.getPath());
        long availableSpare = 0;
        long blocksize = 0;
        long total_blocks = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blocksize = path.getBlockSizeLong();
            total_blocks = path.getBlockCountLong();
        }else{
            blocksize = path.getBlockSize();
            total_blocks = path.getBlockCount();
        }

        availableSpare = (total_blocks * blocksize);
        System.out.println("===获取sdInternalTotal_bytes:"+availableSpare);
        return availableSpare;
    }
}
