/*
 * Android activity that starts GameMain inside a libGDX view and builds PlatformSdk from the
 * activity and that view; activity results get the default handling first, then go to sdkHelper.
 */
package com.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.gameservices.GameMain;
import app.gameservices.PlatformSdk;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {

    public PlatformSdk sdkHelper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdkHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // initializeForView returns the game view instead of setting it as the content; here it is
        // passed only to PlatformSdk.
        View gameView = initializeForView(new GameMain(), config);
        sdkHelper = new PlatformSdk(this, gameView);
    }
}
