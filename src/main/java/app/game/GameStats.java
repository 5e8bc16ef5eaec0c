/*
 * Tracks session counters and the best score. Stored and SDK values seed the state. onGameStart
 * resets the counters, onTouch decides when to run the ad callback, and onGameEnd reports the game
 * length and keeps a new best.
 */
package app.game;

import CalmeVo.GDX;
import CalmeVo.SDK.SDK;

import app.model.Observable;

public class GameStats {

    public static Observable coinReward = new Observable("coin",100);

    public int gamesPlayed;
    public int touchCount;
    public int maxTouch = 30;

    public long fullscreenInterval = 180000L;
    public long lastAdTime;
    public long gameStartTime;
    public long bestScore;

    public GameStats() {
        this.bestScore = GDX.getLong("best",0L);
        this.fullscreenInterval = SDK.instance.getIntValue("touch_fullscreen_time", (int)fullscreenInterval);
        this.maxTouch = SDK.instance.getIntValue("max_touch", maxTouch);
    }

    public void onGameEnd(long score) {
        // Counts whole seconds since onGameStart; for example 95500 ms gives "duration_game_95".
        long duration = ( System.currentTimeMillis() - gameStartTime) / 1000;
        String name = "duration_game_" + duration;
        SDK.instance.trackScreen(name);
        updateBest(score);
    }

    public void onTouch(boolean trackEvent, Runnable adFunction) {
        touchCount++;
        long currentTime = System.currentTimeMillis();
        // All three conditions must hold: more than fullscreenInterval ms since the last ad or
        // game start, more than maxTouch touches, and trackEvent. With the default values, that is
        // the 31st touch once more than 3 minutes have passed.
        if((currentTime - lastAdTime) > fullscreenInterval && touchCount > maxTouch && trackEvent){
            adFunction.run();
            lastAdTime = currentTime;
            touchCount = 0;
        }
    }

    public void updateBest(long score) {
        if(score > bestScore) {
            bestScore = score;
            GDX.putLong("best",bestScore);
        }
    }

    public void onGameStart() {
        long curTime = System.currentTimeMillis();
        touchCount = 0;
        lastAdTime =  curTime;
        gameStartTime = curTime;
        gamesPlayed++;
        SDK.instance.trackScreen("count_game_"+gamesPlayed);
    }
}
