/*
 * Stores small values under a fixed directory on external storage as Java-serialized objects, one
 * file per caller-given name, and reads them back. A value is either a list of strings or a single
 * string. Both readers open files through openCacheInput, whose stream rejects every class except
 * String and ArrayList. A rejected class, a missing file or a bad stream makes a reader return
 * null instead of throwing. The writers create the directory first, because FileOutputStream does
 * not create missing parent folders.
 */
package com.gartaro.flash.game.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;

public class LocalDataUtils {

    private static final String TAG = "LocalDataUtils";
    /**
     * Every path is this directory plus "/" plus the file name, so a name like
     * "MiniChannelGid.bin" maps to one file in it.
     */
    private static final String localFileName = "/sdcard/flashGameMini/localdata";
    public static final String fileName_ChannelGid = "MiniChannelGid.bin";

    /**
     * resolveClass is consulted for each class descriptor in the stream, so any object graph
     * naming another class fails with InvalidClassException, which the callers' catch blocks turn
     * into a null result.
     */
    private static ObjectInputStream openCacheInput(String path) throws IOException {
        return new ObjectInputStream(new FileInputStream(path)) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                if (!String.class.getName().equals(name) && !ArrayList.class.getName().equals(name)) {
                    throw new InvalidClassException(name, "Unexpected class in cache file");
                }
                return super.resolveClass(desc);
            }
        };
    }

    /**
     * Returns null when the file is missing, unreadable or holds a rejected class; the cast to a
     * string list is unchecked.
     */
    private ArrayList<String> readFilePathCache(String fileName) {
        ArrayList<String> result = null;

        try {
            ObjectInputStream ois = openCacheInput(localFileName + "/" + fileName);
            result = (ArrayList<String>) ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reports true whenever no exception occurs, including when the file was already absent.
     */
    public static boolean deleteFilePathCache(String fileName){

        boolean result = false;

        try {
            File pathFile = new File(localFileName + "/" + fileName);
            if (pathFile.exists()){
                pathFile.delete();
            }

            // Set regardless of what delete() returned, so true does not prove the file is gone.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Overwrites any existing file of that name; failures are only printed, not returned.
     */
    private void writeFilePathCache(ArrayList<String> result, String fileName) {

        File file = new File(localFileName);
        if (!file.exists()) {
            file.mkdirs();
        }


        try {
            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file.getPath() + "/" + fileName));
            oos.writeObject(result);
            oos.close();
            System.out.println("写入成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //<editor-fold desc="channellGid">
    public static  void saveChannelGidCache(String result, String fileName) {

        // Same directory setup as writeFilePathCache, so the first save on a fresh device
        // succeeds.
        File file = new File(localFileName);
        if (!file.exists()) {
            file.mkdirs();
        }

        try {
            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file.getPath() + "/" + fileName));
            oos.writeObject(result);
            oos.close();
            LOG.logI(TAG,"saveChannelGidCache.写入成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the file holds a list instead of a string, the cast throws, is caught, and null is
     * returned.
     */
    public static String readChannelGidCache(String fileName) {
        String result = null;

        try {
            ObjectInputStream ois = openCacheInput(localFileName + "/" + fileName);
            result = (String) ois.readObject();
            ois.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    //</editor-fold>

}
