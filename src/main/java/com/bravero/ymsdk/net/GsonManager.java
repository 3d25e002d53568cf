package com.bravero.ymsdk.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one shared Gson, used to parse every response and to turn objects into request fields.
 */
public class GsonManager {
    private static final Gson gson = new GsonBuilder().create();

    private GsonManager() {
    }

    public static Gson getGson() {
        return gson;
    }
}
