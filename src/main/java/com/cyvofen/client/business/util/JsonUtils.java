/*
 * Thin Gson helpers. fromAsset reads a whole asset file as UTF-8 text and hands it to fromJson.
 * fromJson and toJson each build a fresh default Gson for the given reflective Type.
 */
package com.cyvofen.client.business.util;

import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * Returns null when the asset can't be opened or read, because the IOException is only
     * printed. Gson parse errors are not caught and propagate to the caller.
     */
    public static <T> T fromAsset(AssetManager assetManager, String filename, Type type) {
        BufferedReader fin = null;
        StringBuilder sb = new StringBuilder();
        T model = null;
        try {
            fin = new BufferedReader(new InputStreamReader(assetManager.open(filename), "UTF-8"));
            String line;
            while ((line = fin.readLine()) != null) {
                // readLine strips line breaks, so lines are joined with no separator. JSON treats
                // line breaks as whitespace, so parsing is unaffected.
                sb.append(line);
            }
            model = fromJson(sb.toString(), type);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        return model;
    }

    public static <T> T fromJson(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    public static <T> String toJson(T model, Type type) {
        Gson gson = new Gson();
        return gson.toJson(model, type);
    }
}
