package com.game;

import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import CalmeVo.Scene;
import app.game.GameBoard;
import h.a.a.y.a.k.g_2;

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

    /** Starts the game as the device does and runs its first frame. */
    public GameDriver start() {
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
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
        Actor actor = find(name);
        com.badlogic.gdx.math.Vector2 v = actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return tap(v.x, v.y);
    }

    /** The last shown actor of that name, or null. */
    public <T extends Actor> T find(String name) {
        return find(Scene.stage.getRoot(), name);
    }

    @SuppressWarnings("unchecked")
    static <T extends Actor> T find(Group group, String name) {
        for (int i = group.getChildren().size - 1; i >= 0; i--) {
            Actor child = group.getChildren().get(i);
            if (name.equals(child.getName())) return (T) child;
            if (child instanceof Group) {
                Actor found = find((Group) child, name);
                if (found != null) return (T) found;
            }
        }
        return null;
    }

    public String text(String name) {
        return ((g_2) find(name)).text;
    }

    /** The game board on the screen. */
    public GameBoard board() {
        return find(Scene.stage.getRoot(), GameBoard.class);
    }

    static GameBoard find(Group group, Class<GameBoard> type) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof Group && find((Group) child, type) != null) return find((Group) child, type);
        }
        return null;
    }

    /** Touches the board over a column, drags a little and lets go; then play goes on for 2 s. */
    public GameDriver shoot(int column) {
        float x = 112 + 124 * column;
        touch(MotionEvent.ACTION_DOWN, x, 500);
        run(0.05f);
        touch(MotionEvent.ACTION_MOVE, x, 520);
        run(0.05f);
        touch(MotionEvent.ACTION_UP, x, 520);
        return run(2);
    }

    /** What the screen shows: score, best, coins, the current and next tile and the board. */
    public String screen() {
        GameBoard board = board();
        StringBuilder s = new StringBuilder("score " + text("lbScore") + ", best " + ((g_2) ((Group) find("cup")).findActor("lb")).text
                + ", coins " + ((g_2) ((Group) find("coin")).findActor("lb")).text
                + ", current " + board.host.getSelected().getValue() + ", next " + board.host.view.get(1).getValue() + "\n");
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
