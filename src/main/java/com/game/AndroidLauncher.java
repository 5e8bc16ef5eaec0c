package com.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.gameservices.GameMain;
import app.gameservices.PlatformSdk;

import com.badlogic.gdx.backends.android.AndroidApplication;

import h.a.a.s.a.b_2;

public class AndroidLauncher extends AndroidApplication {

    public PlatformSdk sdkHelper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the platform helper after the default handling.
        sdkHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b_2 config = new b_2();
        View gameView = initializeForView(new GameMain(), config);
        // Built after initializeForView because it takes the returned game view.
        sdkHelper = new PlatformSdk(this, gameView);
    }
}
