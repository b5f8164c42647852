// Plain stand-in for the live-testing companion's return channel (util.RetValManager): it logs what
// it is handed under the tag "RetValManager".
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static void sendError(String error) {
        Log.i("RetValManager", "sendError: " + error);
    }
}
