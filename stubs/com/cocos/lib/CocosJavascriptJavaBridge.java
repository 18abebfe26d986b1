// Stand-in for the Cocos engine's script bridge (not rebuilt here): there is no script engine, so it logs
// the script that the game would evaluate.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", "evalString " + script);
    }
}
