package com.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.LeaderboardsClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import CalmeVo.GDX;
import CalmeVo.Scene;
import app.game.GameBoard;
import app.game.GameStats;
import app.model.Observable;

/**
 * The host's part under Robolectric: the device's GL (a GL ES 2 that draws nothing), frames with
 * the clock running, touches on the game view, and reading the screen.
 */
public class GameDriver {
    /** The device has GL ES 2. */
    @Implements(AndroidGraphics.class)
    public static class ShadowAndroidGraphics {
        @Implementation
        protected boolean checkGL20() {
            return true;
        }
    }

    static final GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, (p, m, args) -> {
        if (m.getName().equals("glGetShaderiv") || m.getName().equals("glGetProgramiv")) ((IntBuffer) args[2]).put(0, 1);
        if (m.getReturnType() == int.class) return m.getName().startsWith("glCreate") || m.getName().startsWith("glGen") ? 1 : 0;
        if (m.getReturnType() == boolean.class) return false;
        if (m.getReturnType() == String.class) return "";
        return null;
    });
    static final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[]{GL10.class}, (p, m, args) -> null);

    public AndroidLauncher activity;
    public AndroidGraphics graphics;

    /** The stored values of the game. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("game", Context.MODE_PRIVATE);
    }

    /**
     * Stores a game to resume: columns 0 to 4 given by their levels from the top down, as in
     * "3 2"; then the current and next tile.
     */
    public static void save(long score, int limit, int current, int next, String... columns) {
        StringBuilder board = new StringBuilder();
        for (String column : columns) {
            String[] levels = column.isEmpty() ? new String[0] : column.split(" ");
            for (int row = 0; row < 7; row++)
                board.append(row > 6 - levels.length ? levels[6 - row] : "-1").append(",");
        }
        prefs().edit().putString("node_data", "{score:" + score + ",limit:" + limit + ",name:\"" + board.substring(0, board.length() - 1)
                + "\",deck:{tiles:[{level:" + current + "},{level:" + next + "}]}}").commit();
    }

    /** Starts the game as the device does (a new process: nobody signed in) and runs its first frame. */
    public GameDriver start() {
        GoogleSignIn.account = null;
        LeaderboardsClient.submitted.clear();
        com.google.firebase.analytics.FirebaseAnalytics.instance = null;
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        new GDX();
        GameStats.coinReward = new Observable("coin", 100);
        Gdx.gl = Gdx.gl20 = gl;
        graphics.onSurfaceChanged(gl10, 720, 1280);
        return run(0.1f);
    }

    /** Runs frames of 1/60 s for that long. */
    public GameDriver run(float seconds) {
        for (int i = 0; i < Math.max(1, seconds * 60); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            graphics.onDrawFrame(gl10);
        }
        return this;
    }

    private void touch(int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 1280 - y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap at that point of the 720x1280 stage. */
    public GameDriver tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        return run(0.05f);
    }

    /** A tap on the centre of the actor of that name. */
    public GameDriver tap(String name) {
        return tap(find(name));
    }

    public GameDriver tap(Actor actor) {
        com.badlogic.gdx.math.Vector2 v = actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return tap(v.x, v.y);
    }

    /** The last shown actor of that name, or null. */
    public <T extends Actor> T find(String name) {
        return find(Scene.stage.getRoot(), name);
    }

    /** The actor of that name in the group: its own children first, the topmost first. */
    @SuppressWarnings("unchecked")
    public static <T extends Actor> T find(Group group, String name) {
        for (int i = group.getChildren().size - 1; i >= 0; i--)
            if (name.equals(group.getChildren().get(i).getName())) return (T) group.getChildren().get(i);
        for (int i = group.getChildren().size - 1; i >= 0; i--) {
            Actor child = group.getChildren().get(i);
            Actor found = child instanceof Group ? find((Group) child, name) : null;
            if (found != null) return (T) found;
        }
        return null;
    }

    /** The text of the label of that name in the topmost screen that has one. */
    public String text(String name) {
        return ((Label) find(name)).getText().toString();
    }

    /** The game board on the screen. */
    public GameBoard board() {
        return find(Scene.stage.getRoot(), GameBoard.class);
    }

    static GameBoard find(Group group, Class<GameBoard> type) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) return type.cast(child);
            GameBoard found = child instanceof Group ? find((Group) child, type) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** A tap on the board's cell. */
    public GameDriver tapCell(int column, int row) {
        return tap(112 + 124 * column, 322 + 122 * row);
    }

    /** The board's levels, columns 0 to 4 from the top down, as save takes them. */
    public String[] columns() {
        String[] columns = new String[5];
        for (int col = 0; col < 5; col++) {
            StringBuilder s = new StringBuilder();
            for (int row = 6; row >= 0; row--) {
                app.model.Tile tile = board().board.getTile(col, row);
                if (tile != null) s.append(s.length() > 0 ? " " : "").append(tile.level);
            }
            columns[col] = s.toString();
        }
        return columns;
    }

    /** Touches the board over a column, drags a little and lets go; then play goes on for 2 s. */
    public GameDriver shoot(int column) {
        return shoot(column, 2);
    }

    /** The same, then play goes on for that long. */
    public GameDriver shoot(int column, float seconds) {
        float x = 112 + 124 * column;
        touch(MotionEvent.ACTION_DOWN, x, 500);
        run(0.05f);
        touch(MotionEvent.ACTION_MOVE, x, 520);
        run(0.05f);
        touch(MotionEvent.ACTION_UP, x, 520);
        return run(seconds);
    }

    /** What the screen shows: score, best, coins, the current and next tile and the board. */
    public String screen() {
        GameBoard board = board();
        StringBuilder s = new StringBuilder("score " + text("lbScore") + ", best " + ((Label) ((Group) find("cup")).findActor("lb")).getText().toString()
                + ", coins " + ((Label) ((Group) find("coin")).findActor("lb")).getText().toString()
                + ", current " + board.swapper.getSelected().getValue() + ", next " + board.swapper.deck.get(1).getValue() + "\n");
        for (int row = board.cols - 1; row >= 0; row--) {
            for (int col = 0; col < board.rows; col++) {
                app.model.Tile tile = board.board.getTile(col, row);
                s.append(String.format("%6s", tile == null ? "." : tile.getValue()));
            }
            s.append('\n');
        }
        return s.toString();
    }
}
