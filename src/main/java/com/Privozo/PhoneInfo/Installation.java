/*
 * id(Context) caches the value in sID for the life of the process. On the first call it reads the
 * INSTALLATION file, writing a random UUID there first when the file is absent, so later runs read
 * back the same id. The method is synchronized on the class, so concurrent first calls run one
 * after the other.
 */
package com.Privozo.PhoneInfo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * The id of this installation: made at random on first use and kept in the app's files folder.
 */
public class Installation {
    /**
     * File name under getFilesDir().
     */
    private static final String INSTALLATION = "INSTALLATION";
    private static String sID = null;

    public synchronized static String id(Context context) {
        if (sID == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                if (!installation.exists()) {
                    FileOutputStream out = new FileOutputStream(installation);
                    out.write(UUID.randomUUID().toString().getBytes());
                    out.close();
                }
                FileInputStream in = new FileInputStream(installation);
                byte[] bytes = new byte[(int) installation.length()];
                in.read(bytes);
                in.close();
                sID = new String(bytes);
            } catch (IOException e) {
                // A read or write failure surfaces unchecked and leaves sID null, so the next call
                // tries the file again.
                throw new RuntimeException(e);
            }
        }
        return sID;
    }
}
