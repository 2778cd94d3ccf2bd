/*
 * Reads a text file from the app's assets into one string through the context's AssetManager.
 */
package com.welvitor.funnywalk.data;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

    public static String readAsset(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader on both paths; an IOException, including a missing
        // file, is printed and the text read so far, possibly empty, is returned.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open
                (fileName)))) {

            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line breaks and none are added back, so lines "a" and "b" yield
                // "ab".
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }
}
