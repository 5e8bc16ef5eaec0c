package app.screens;

import CalmeVo.Assets;
import CalmeVo.GMusic;
import CalmeVo.Scene;
import CalmeVo.Screens.Screen;
import CalmeVo.UI;

import app.core.FloatTween;
import app.core.Holder;
import app.core.NumberFormats;

import h.a.a.u.s.m;
import h.a.a.w.f_2;
import h.a.a.w.k;
import h.a.a.w.l;
import h.a.a.y.a.b_2;
import h.a.a.y.a.e_2;
import h.a.a.y.a.i_2;
import h.a.a.y.a.j.a;
import h.a.a.y.a.k.d_2;
import h.a.a.y.a.k.g_2;

public class GameScreen extends Screen {
    public e_2 gameBoard;
    public e_2 uiBoard;
    public e_2 tutorialBoard;
    public d_2 undoButton;
    public g_2 coinLabel;
    public d_2 coinIcon;
    public e_2 overlayBoard;
    public g_2 scoreLabel;
    public g_2 cupLabel;

    /**
     * overlayBoard spans the whole scene and starts disabled. enableInput and lockInput switch it.
     */
    public GameScreen() {
        super("Game");
        gameBoard = findTypedActor("game");
        uiBoard = findTypedActor("ui");
        undoButton = findGroup("btUndo").getChild("block");

        scoreLabel = findTypedActor("lbScore");
        coinLabel = findGroup("coin").getChild("lb");
        coinIcon = findGroup("coin").getChild("img");
        cupLabel = findGroup("cup").getChild("lb");

        tutorialBoard = findTypedActor("tut");
        findGroup("tut").setAnimation("idle");

        UI.addClick(tutorialBoard, this::resetTutorial);
        tutorialBoard.b0();

        overlayBoard = UI.newGroup(Scene.width, Scene.height);
        main.A0(overlayBoard);
        overlayBoard.s0(i_2.disabled);
    }

    public void onPause() {
    }

    public k getBoardBounds() {
        b_2 board = findActor("board");
        return new k(board.K(), board.M(), board.J(), board.y());
    }

    public l getScoreLabelPosition() {
        return Scene.getStagePosition(scoreLabel, 1);
    }

    public void enableInput() {
        overlayBoard.s0(i_2.enabled);
    }

    public void hideTutorial() {
        gameBoard.A0(tutorialBoard);
    }

    /**
     * Each coin appears after a random 0.2 to 0.8 s delay and starts flying 0.8 s after
     * scheduling. targetCoins is shared, so the total rises by 10 per arriving coin from base.
     */
    public void spawnCoinsThen(int coinCount, int base, Runnable onDone) {
        Holder<Integer> targetCoins = new Holder<>(base);
        for (int i = 0; i < coinCount; i++) {
            d_2 coin = createCoinIcon();
            runDelayed(() -> startCoinIcon(coin), f_2.k(0.2f, 0.8f));
            runDelayed(() -> flyCoin(coin, targetCoins, base, coinCount, onDone), 0.8f);
        }
    }

    /**
     * Position is random within 100 of the scene centre on each axis. The coin stays hidden until
     * showCoinIcon.
     */
    public final d_2 createCoinIcon() {
        l center = new l(Scene.width / 2, Scene.height / 2);
        float x = f_2.k(center.j - 100, center.j + 100);
        float y = f_2.k(center.k - 100, center.k + 100);
        d_2 coin = UI.newImage(Assets.getRegion("coin"), x, y, 1,
                uiBoard);
        coin.t0(false);
        return coin;
    }

    private void startCoinIcon(d_2 coin) {
        showCoinIcon(coin);
    }

    public final void showCoinIcon(d_2 coin) {
        coin.t0(true);
        coin.j0(1);
        coin.o0(0);
        coin.k(a.t(1, 1, 0.2f, h.a.a.w.e_2.p));
        GMusic.playSound("cach");
    }

    private void flyCoin(d_2 coin, Holder<Integer> targetCoins, int base, int coinCount, Runnable onCollected) {
        animateCoin(coin, () -> collectCoin(targetCoins, base, coinCount, onCollected));
    }

    /**
     * onCollected runs once the shared total reaches base plus 10 per coin; for example, 3 coins
     * from 50 fire at 80. With coinCount 0 no coin spawns and onCollected never runs.
     */
    private void collectCoin(Holder<Integer> targetCoins, int base, int coinCount, Runnable onCollected) {
        int coinsAdded = 10;
        targetCoins.set(targetCoins.get() + coinsAdded);
        if (targetCoins.get() >= base + coinCount * coinsAdded) {
            onCollected.run();
        }
        setCoinCount(targetCoins.get());
    }

    /**
     * Sequence: a random 0 to 0.6 s wait, a 0.4 s move to the coin icon's stage position, then the
     * sound, b0 on the coin and the callback.
     */
    public final void animateCoin(d_2 coin, Runnable onReached) {
        l iconOffset = Scene.getStagePosition(coinIcon, 1);

        coin.k(a.w(
                a.f(f_2.k(0f, 0.6f)),
                a.j(iconOffset.j, iconOffset.k, 1, 0.4f, h.a.a.w.e_2.d),
                a.q(() -> {
                    GMusic.playSound("coinPickup");
                    coin.b0();
                    onReached.run();
                })));
    }

    private void resetTutorial() {
        tutorialBoard.b0();
    }

    public void spawnCoins(int coinCount, int base) {
        spawnCoinsThen(coinCount, base, () -> {
        });
    }

    public void setPrice(String name, int price) {
        ((g_2) findGroup(name).getGroup("price").getChild("lb")).L0(price);
    }

    public void setCoinCount(int count) {
        coinLabel.K0(count + "");
    }

    public void setScore(long value) {
        scoreLabel.K0(NumberFormats.formatGrouped(value, ","));
    }

    public void setBest(long highScore) {
        cupLabel.K0(NumberFormats.format(highScore));
    }

    public void lockInput() {
        overlayBoard.s0(i_2.disabled);
    }

    /**
     * The tween runs through float values, so scores above 2^24 are not stepped exactly.
     */
    public void animateScore(long from, long to) {
        scoreLabel.o();
        FloatTween tween = FloatTween.create(
                (v) -> onScoreTick(v), from, to, 0.6f);
        scoreLabel.k(tween);
    }

    private void onScoreTick(float v) {
        setScore((long) v);
    }

    /**
     * A null image hides the undo button.
     */
    public void setUndoImage(m img) {
        undoButton.t0(img != null);
        undoButton.C0(UI.toDrawable(img));
    }
}
