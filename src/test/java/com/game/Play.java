package com.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start: the game under Robolectric, played for a few seconds, printing the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameDriver.ShadowAndroidGraphics.class)
public class Play {
    @Test
    public void play() {
        GameDriver game = new GameDriver().start();
        System.out.println(game.screen());
        game.tap(360, 640);
        for (int column : new int[]{2, 2, 1, 3, 2}) {
            game.shoot(column);
            System.out.println(game.screen());
        }
    }
}
