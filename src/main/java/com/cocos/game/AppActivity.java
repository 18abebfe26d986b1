package com.cocos.game;

import android.os.Bundle;

import com.cocos.lib.CocosActivity;

/**
 * The start: hands itself to Bridge and to the ad and TapTap holder.
 */
public class AppActivity extends CocosActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bridge.setContext(this);
        TTAdManagerHoder.getInstance().init(this);
    }
}
