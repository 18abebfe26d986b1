// Stand-in for the Cocos engine's activity (not rebuilt here): a plain Activity that AppActivity extends.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
