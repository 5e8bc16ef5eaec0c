/*
 * Drives a merge-block board on screen: it holds the Board model, maps each Tile to a pooled
 * BlockActor in views, and turns BoardView touches into drops of the swapper's selected tile. A
 * drop either merges onto a same-level tile or lands. processChains then alternates gravity and
 * neighbor merges through chained callbacks until nothing falls or merges, and finishes with a
 * completion such as onCycleEnd, which saves the board, checks for game over and refreshes the
 * hint. Input stays off while these animations run. load must run before any touch, since it sets
 * board, player and swapper.
 */
package app.game;

import CalmeVo.Assets;
import CalmeVo.GAction;
import CalmeVo.GDX;
import CalmeVo.GMusic;
import CalmeVo.Particle;
import CalmeVo.Scene;

import app.core.Holder;
import app.core.ObjectCache;
import app.game.ui.BlockActor;
import app.game.ui.ComboActor;
import app.model.Board;
import app.model.ChainSorter;
import app.model.Deck;
import app.model.GridLayout;
import app.model.Player;
import app.model.Tile;
import app.screens.RemoveBlockPopup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class GameBoard extends Group {

    public interface ScoreCallback {
        void animate( Vector2 pos,long delta, long score);
    }

    public interface ItemCallback {
        void spawn(int level, Actor target, Runnable onComplete);
    }

    public TileSwapper swapper;

    public GridLayout grid;
    public BoardView input;
    public Board board;

    public Player player;

    public ComboActor comboActor;

    public int rows = 5;
    public int cols = 7;

    /**
     * Only createView adds entries here; getView returns null for a tile that has no entry.
     */
    public Map<Tile, BlockActor> views = new HashMap<>();

    public Runnable onFinish;
    public GDX.Runnable<Player> onLevelCompleted;
    public GDX.Runnable<Player> onNoMoves;
    public GDX.Runnable<TextureRegion> onSelect;
    public ItemCallback bonusSpawner;
    public ScoreCallback scoreAnimator;

    public Group topLayer;
    public Group particleLayer;

    /**
     * Set by addValue when a merge raises the player's limit; maybeSpawnBonus consumes it and
     * clears it.
     */
    public boolean needsCheck;
    /**
     * Set by prepareBonus on each drop; it yields the dropped tile while that tile is still on the
     * board at its drop-time level, and null otherwise.
     */
    public GDX.Func<Tile> pendingMerge;

    public GameBoard( Rectangle bounds,Group parent) {
        parent.addActor(this);
        // Moves the caller's Rectangle down by 2 before the grid is built from it; the grid is
        // then laid out with rows 5 and cols 7.
        bounds.y = bounds.y - 2F;
        grid = new GridLayout(bounds, 120F, 120F,2F,4F);
        grid.layout(rows, cols);
        initLayers();
    }

    /**
     * Breaks every tile in columns 0 to 2, each after its own random delay of 0 to 0.4 seconds, so
     * the effects are staggered; input is re-enabled right away.
     */
    public void clearInitial() {
        for (int i = 0; i < 3; i++) {
            board.forEachTileInColumn(i, tile ->{
                removeAnimated(tile);
            });
        }
        input.setInteractive(true);
    }

    private void removeAnimated(Tile tile) {
        board.removeTile(tile);
         delayRun(() -> finishFadeIn(tile), MathUtils.random(0.0f, 0.4f));
    }

    private void finishFadeIn(Tile tile) {
        BlockActor e = getView(tile);
        e.playBreakEffect();
    }

    private void checkMergesFor(Tile tile) {
        mergeAndCheck(Arrays.asList(tile));
    }

    private void enableInputAndCheck() {
        input.setInteractive(true);
        maybeSpawnBonus();
    }


    /**
     * Takes back the last drop when pendingMerge still finds the tile unchanged: the tile leaves
     * the board and goes to swapper.select, then the sound plays and the hint updates.
     */
    public void undoMove(Runnable sound) {
        if(pendingMerge == null) return;
        Tile tile = pendingMerge.call();
        if(tile == null) return;

        board.removeTile(tile);
        swapper.select(tile);
        sound.run();
        updateHint();
    }

    /**
     * Keeps only the tiles that still have merge candidates, merges their groups, then re-enters
     * processChains with those tiles; the loop ends once nothing merges or falls.
     */
    private void mergeSet( HashSet<Tile> set, Runnable onComplete) {
        List<Tile> cascade = new ArrayList<>();
        for (Tile b: set) {
            if(hasNeighbors(b)){
                cascade.add(b);
            }
        }
        mergeGroups(cascade, () -> processMerges(cascade, onComplete));
    }

    private void processMerges(List<Tile> cascade, Runnable onComplete) {
        processChains(cascade, onComplete);
    }


    // Drops every tile that can move down to its landing row and collects the moved tiles
    private void gravityMerge( List<Tile> cascade ) {
        // Each moved tile is added to cascade once, so it can trigger merges at its new row.
        board.forEachTile(tile -> {
            if(isMovable(tile)){
                board.placeTile(null,tile.row,tile.col);
                board.placeTile(tile,tile.row,board.findLandingRow(tile.row,tile.col));
                if(!cascade.contains(tile))
                    cascade.add(tile);
            }
        });
    }

    private void refreshBlock(Tile tile) {
        createView(tile);
        Vector2 pos = grid.getCellPosition(tile.row, tile.col);
        getView(tile).setPosition(pos.x, pos.y);
    }

    /**
     * The tile under the point is removed and exploded. Because it is no longer on the board, the
     * later processChains acts only on tiles that fall into the gap.
     */
    private void placeBlock(Vector2 pos) {
        Tile tile = board.getTileAt(pos);
        board.removeTile(tile);

        BlockActor e = getView(tile);
        e.explodeAndRemove();

        delayRun(() -> mergeSingle(tile), 0.2f);
    }

    /**
     * Preview view for the input layer: it is pooled and added to topLayer but not to views, and
     * it is drawn half transparent.
     */
    private BlockActor createBlockView(Tile tile) {
        BlockActor e = obtainBlockView();
        e.setBlockSize(grid.cellWidth, grid.cellHeight);
        topLayer.addActor(e);
        updateViewPosition(tile, e);
        e.getColor().a = 0.5F;
        return e;
    }

    public final BlockActor obtainBlockView() {
        // The "block" pool creates views on demand, and each view's onUpdate hook frees it back
        // into that pool.
        return ObjectCache.getOrCreate("block", () -> {
            BlockActor e = new BlockActor(120F, 120F);
            e.onUpdate = () -> ObjectCache.set("block", e);
            return e;
        });
    }

    public boolean obstaclesRemain() {
        return !board.getTiles().isEmpty();
    }

    public Board getBoard() {
        return board;
    }

    public void clearAll() {
        board.forEachTileInList(tile ->{
            startIdle(tile);
        });
    }

    public void removeFromBoard(Tile tile) {
        board.removeTile(tile);
        getView(tile).onAct();
    }

    private void startIdle(Tile tile) {
        getView(tile).onAct();
    }

    public final void refreshAll(Tile review) {
        updateViewPosition(review,getView(review));
    }

    public final void updateViewPosition(Tile tile, BlockActor e) {
        e.setValue(tile.getValue(),getBlockImage(tile.level));
        e.onStep(wrapIndex(tile.level));
    }

    public BlockActor getView(Tile tile) {
        return views.get(tile);
    }

    /**
     * Input stays off until moveAndScale runs the continuation, which places the block at the same
     * point.
     */
    public void requestPlace(Vector2 point, GDX.Runnable2<Vector2,Runnable> moveAndScale) {
        input.setInteractive(false);
        Vector2 start  = grid.getCellCenterAt(point);
        moveAndScale.run(start,() -> placeBlock(point));
    }

    public boolean isPaused() {
        return input.isTouchable();
    }

    /**
     * Swaps the tiles in the model first, then moves both views to their new cells with the same
     * 0.4 second duration; only the second view's completion goes on to merging.
     */
    public void swapBlocks(Tile b1, Tile b2,Runnable act) {
        input.setInteractive(false);
        board.swapTiles(b1,b2);

        BlockActor e1 = getView(b1);
        BlockActor e2 = getView(b2);
        e1.toFront();
        e2.toFront();

        e1.shakeBy(grid.getCellPositionAt(b1.getPosition()),0.4F, () -> {});
        e2.shakeBy(grid.getCellPositionAt(b2.getPosition()),0.4F,() -> mergeThen(act, b1, b2));
    }

    private void mergeThen(Runnable run, Tile b1,Tile b2) {
        run.run();
        processChains(Arrays.asList(b1,b2), () -> resumeAfterMerge());
    }

    private void resumeAfterMerge() {
        input.setInteractive(true);
        maybeSpawnBonus();
    }

    /**
     * Checks board.getTile(i, 0) for each i below rows. Any empty cell, or any tile matching the
     * selected tile's level, means a move is left; 5 filled cells with no match give true.
     */
    public final boolean isGameOver() {
        for (int i = 0; i < rows; i++) {
            Tile tile = board.getTile(i,0);
            if(tile == null) return false;
            if(getCurrentBlock().level == tile.level) return false;
        }
        return  true;
    }

    /**
     * Resets the combo and the top layer, calls onAct on every old tile's view through clearAll,
     * and rebuilds the Board from the player's saved string. It then wires the swapper to create
     * and look up views.
     */
    public void load(TileSwapper source, Player player) {
        comboActor.resetState();
        this.player = player;
        topLayer.clearChildren();
        if(board != null)
            clearAll();

        // player.name holds the serialized board written by saveProgress.
        board = new Board(player.name,rows,cols);
        createBoard();

        this.swapper = source;
        swapper.leftSpriteMapper = tile -> this.createView(tile);
        swapper.spriteMapper = tile -> this.getView(tile);
        swapper.attach(player.deck);

        input.setInteractive(true);
        needsCheck = false;
    }

    public final void createBoard() {
        board.forEachTileInList(tile -> {
            refreshBlock(tile);
        });
    }

    public final void onTouchBlock(Vector2 point) {
        if(!isDropTarget(point)) return;

        input.setInteractive(false);

        int x = (int)point.x;

        Tile tile = getCurrentBlock();
        tile.setPositionFrom(point);
        Vector2 pos = grid.getCellPosition(x, -1);
        Actor e = getView(tile);
        e.setPosition(pos.x,pos.y);
        e.clearActions();
        e.setScale(1F);

        // Records the drop for undoMove and updateHint before any merge can change the tile.
        prepareBonus(tile);

        GMusic.playSound("quick3");

        if(!tryMerge(tile)){
            int landingRow = board.findLandingRow(tile.row, tile.col);
            tile.col = landingRow;
            board.addTile(tile);
            Vector2 toStar = Scene.getStagePosition(e,Align.bottom);
            Particle particleStar = new Particle(Assets.getParticleEffect("stars"), toStar.x, toStar.y, particleLayer);
            particleStar.start();
            GAction.transferScene(particleStar,e);
            // The delay is 0.1 plus 0.01 per unit of tile.col, so 4 gives 0.14 seconds; when the
            // animation ends, the star particle stops and the merge chain starts.
            animateTo(tile,tile.col * 0.01F + 0.1F,() -> onStarDone(particleStar,tile));
        }
    }

    private void onStarDone(Particle particleStar, Tile tile) {
        particleStar.clearActions();
        particleStar.stopEmitting();
        mergeOne(tile);
    }

    public final void prepareBonus(Tile tile) {
        Holder<Integer> data = new Holder<Integer>(tile.level);
        pendingMerge = () -> findMatching(tile,data);
    }

    /**
     * The Holder fixes the level at drop time, so any later merge that raises the tile's level
     * makes this return null.
     */
    private Tile findMatching(Tile tile, Holder<Integer> level) {
        return board.containsTile(tile) && tile.level ==  level.get() ? tile : null;
    }

    /**
     * Returns false at once when the drop cell is empty; otherwise it returns true and the merge
     * runs after the animation.
     */
    public final boolean tryMerge(Tile tile) {

        Tile base =board.getTileAt(tile.getPosition());
        if(base ==null) return false;

        getView(tile).setScale(1F);
        getView(tile).toFront();
        animateDelayed(tile,() -> applyMerge(base,tile));
        return true;
    }

    /**
     * The dropped tile replaces the base in the model and gains one level. Merges from its new
     * position start 0.2 seconds later and end in onCycleEnd.
     */
    private void applyMerge( Tile base, Tile impact) {

        board.removeTile(base);
        board.addTile(impact);
        getView(base).onAct();

        addValue(impact,1);
        playMergeEffect(impact);

        delayRun(() -> checkMergesFor(impact),0.2F);

    }

    /**
     * Runs in this order: the pending bonus, input back on, swapper refresh and save, then the
     * game-over check, which turns input off again and passes the player to onNoMoves; the hint
     * and onFinish come last.
     */
    public final void onCycleEnd() {
        maybeSpawnBonus();
        input.setInteractive(true);
        swapper.refresh();
        saveProgress();
        if(isGameOver()) {
            onLevelCompleted.run(null);

            input.setInteractive(false);
            onNoMoves.run(player);
        }

        updateHint();
        onFinish.run();
    }

    public final void updateHint() {
        Tile previous = pendingMerge.call();
        TextureRegion dr = previous == null ? null : getBlockImage(previous.level);
        onSelect.run(dr);
    }

    public final void saveProgress() {
        player.name = board.serialize();
        onLevelCompleted.run(player);
    }

    public final void maybeSpawnBonus() {
        if(!needsCheck) return;
        BlockActor e = new BlockActor(120,120);
        updateViewPosition(new Tile(player.limit),e);

        // For limit 12 this gives 50 + 3 * 10 = 80.
        int x = 50 + ((player.limit - 9) * 10);
        bonusSpawner.spawn(x,e, this::checkBonus);
        needsCheck = false;
    }

    /**
     * Does nothing below limit 14. The deck's minimum level is read before raiseMinLevel, and that
     * old minimum drives the popup's first view and advanceLevel.
     */
    public final void checkBonus() {

        if(player.limit < 14) return;

        Deck deck = swapper.deck;
        int min = deck.getMinLevel();

        deck.raiseMinLevel();

        BlockActor move = createView(new Tile(min));
        BlockActor left = createView(new Tile(deck.getMaxLevel()));

        new RemoveBlockPopup(move,left).show();

        advanceLevel(min);
    }

    /**
     * Deck tiles at or below min gain one level. Board tiles at or below min are all gathered
     * before any removal, and processChains with no triggers then lets the remaining tiles fall.
     */
    public final void advanceLevel(int min) {
        for( Tile pref: swapper.deck.getTiles()) {
            if(pref.level <= min) {
                pref.level++;
                refreshAll(pref);
            }
        }
        List<Tile> flag = new ArrayList<>();
        for( Tile tile: board.getTiles()) {
            if(tile.level <= min) {
                flag.add(tile);
            }
        }

        for( Tile tile: flag)
            removeFromBoard(tile);

        processChains(new ArrayList<>(),() -> {});
    }

    private void removeBlock(Tile tile) {
        playMergeEffect(tile);
    }

    /**
     * The score animation receives player.score before addScore runs, so it sees the total without
     * this merge.
     */
    public final void playMergeEffect(Tile impact) {
        GMusic.playMergeSound();
        comboActor.playCombo();
        refreshAll(impact);
        playParticle(impact);

        long score = impact.getValue();
        Vector2 pos = Scene.getStagePosition(getView(impact),Align.center);

        scoreAnimator.animate(pos,score, player.score);
        player.addScore(score);
    }

    public final void playParticle(Tile impact) {
        BlockActor merge = getView(impact);
        merge.bounce();
        Particle blockParticle = ObjectCache.getOrCreate("eff_merge",() -> {
            Particle e = new Particle(Assets.getParticleEffect("eff_merge"));
            e.onRemove = () -> ObjectCache.set("eff_merge",e);
            return e;
        });
        Vector2 pos = Scene.getPosition(merge,Align.center);
        blockParticle.setPosition(pos.x,pos.y);
        particleLayer.addActor(blockParticle);
        blockParticle.addModifier(0,getBlockImage(impact.level));

        GAction.transferScene(blockParticle,merge);
        blockParticle.start(true);
    }

    public final void animateDelayed(Tile tile,Runnable r) {
        animateTo(tile,0.1F, () -> delay(r));
    }

    public final void animateTo(Tile tile, float delay, Runnable onComplete) {
        Vector2 pos = grid.getCellPosition(tile.row,tile.col);
        getView(tile).shakeBy(pos,delay, onComplete);
    }

    private void delay(Runnable r) {
        delayRun(r,1F / 100F);
    }

    public final void delayRun(Runnable r, float time) {
        GAction.addTimedRunnable(this, r, time);
    }

    /**
     * Calls onComplete once, after every tile's animation has finished, or right away for an empty
     * list; the Holder is the shared countdown.
     */
    public final void forEachWithCallback(List<Tile> tiles, Runnable onComplete) {
        Holder<Integer> total = new Holder<>(tiles.size());
        for (Tile tile: tiles) {
            animateDelayed(tile, () -> {
                total.set(total.get() - 1);
                if(total.get() <= 0) {
                    onComplete.run();
                }
            });
        }
        if(tiles.size() <= 0)
            onComplete.run();
    }

    public final void mergeAndCheck( List<Tile> tiles ) {
        processChains(tiles, () -> onCycleEnd());
    }

    public final void mergeOne( Tile tile ) {
        mergeAndCheck(Arrays.asList(tile));
    }

    private void mergeSingle( Tile tile ) {
        processChains(Arrays.asList(tile), () -> enableInputAndCheck());
    }

    /**
     * Triggered tiles that are already off the board are dropped, and gravity adds the tiles that
     * fall. With nothing left, onComplete runs at once; otherwise the falling tiles are animated
     * to their cells first, then mergeSet runs on the whole set.
     */
    public final void processChains( List<Tile> triggered, Runnable onComplete ) {
        List<Tile> falling = new ArrayList<>();
        HashSet<Tile> cascade = new HashSet<>();

        for (Tile active: triggered) {
            if(board.containsTile(active))
                cascade.add(active);
        }

        gravityMerge(falling);
        cascade.addAll(falling);

        if(cascade.size() <= 0) {
            onComplete.run();
        }
        else {
            forEachWithCallback(falling,() -> mergeSet(cascade,onComplete));
        }
    }

    /**
     * Uses the same countdown as forEachWithCallback: onComplete fires after the last mergeCheck
     * callback, or immediately when the list is empty.
     */
    public final void mergeGroups( List<Tile> cascades, Runnable onComplete) {
        new ChainSorter(board,cascades);

        Holder<Integer> flag = new Holder<>(cascades.size());
        for (Tile tile: cascades) {
            mergeCheck( tile, () -> {
                flag.set(flag.get() - 1);
                if(flag.get() <= 0) {
                    onComplete.run();
                }
            });
        }
        if(cascades.size() <= 0)
            onComplete.run();
    }

    /**
     * A tile that is already merged away, or that has no candidates, completes at once, which
     * keeps the countdown in mergeGroups moving.
     */
    public final void mergeCheck( Tile tile, Runnable onComplete) {
        List<Tile> neighbors = board.getMergeCandidates(tile);
        boolean canMerge = board.containsTile(tile) && neighbors.size() > 0;
        if(!canMerge){
            onComplete.run();
            return;
        }
        mergeAnimate(tile, neighbors, onComplete);
    }

    /**
     * The tile gains one level per neighbor, so level 3 with two neighbors becomes 5. Each
     * neighbor leaves the model now and its view shakes toward the tile's center before onAct.
     * Effects play after 0.1 seconds and onComplete runs after 0.3 seconds.
     */
    public final void mergeAnimate( Tile tile, List<Tile> neighbors, Runnable onComplete) {
        addValue(tile,neighbors.size());

        Actor ui = getView(tile);
        ui.toFront();
        Vector2 pos = Scene.getPosition(ui,Align.center);
        for (Tile old: neighbors) {
            board.removeTile(old);

            BlockActor view = getView(old);
            view.shake(pos, 1, 0.1F, view::onAct);
        }
        delayRun( () -> removeBlock(tile), 0.1f);
        delayRun(onComplete,0.3F);
    }

    public final boolean isDropTarget(Vector2 point) {
        Tile otherTile = board.getTileAt(point);
        return otherTile == null || otherTile.level == getCurrentBlock().level;
    }

    public final boolean isMovable(Tile tile) {
        return board.canMoveDown(tile);
    }

    public final boolean hasNeighbors(Tile tile) {
        return board.getMergeCandidates(tile).size() > 0 ;
    }

    /**
     * needsCheck latches: once it is true, later merges neither test nor raise player.limit until
     * maybeSpawnBonus clears it.
     */
    public final void addValue(Tile tile, int add) {
        tile.level+=add;
        if(!needsCheck){
            needsCheck = player.exceedsLimit(tile.level);
            if(needsCheck) {
                player.limit = tile.level;
            }
        }
    }

    private Tile getCurrentBlock() {
        return swapper.getSelected();
    }

    /**
     * topLayer is added before particleLayer, so Scene2D draws particles above the blocks. The
     * lambdas give BoardView this board's images, its selected tile, preview views, landing rows
     * and the drop handler.
     */
    public final void initLayers() {
        topLayer = newLayer();

        input = new BoardView(grid, this);
        particleLayer = newLayer();
        comboActor = new ComboActor(particleLayer);

        input.areaProvider = i-> getBlockImage((int) i);
        input.tileSource = () -> getCurrentBlock();
        input.tileToSprite = this::createBlockView;
        input.valueMapper = z ->getOrDefault(z);
        input.onSelect = l -> onTouchBlock(l);

    }

    public final TextureRegion getBlockImage(int l) {
        return Assets.getRegion("block"+wrapIndex(l));
    }

    /**
     * Maps any level onto images 1 to 16: 17 gives 1, and both 16 and 32 give 16.
     */
    public final int wrapIndex(int l) {
        int i = l % 16;
        return i == 0 ? 16 : i;
    }

    private Integer getOrDefault(Integer z) {
        return board.findLandingRow(z,-1);
    }

    public final Group newLayer() {
        Group particle = new Group();
        addActor(particle);
        return particle;
    }

    /**
     * Only this path registers a view in views; createViewAt on its own adds the view neither to a
     * layer nor to the map.
     */
    public final BlockActor createView(Tile tile) {

        BlockActor e = createViewAt(tile,grid.cellWidth, grid.cellHeight);
        topLayer.addActor(e);
        views.put(tile,e);

        return e;
    }


    public final BlockActor createViewAt(Tile tile, float w, float h) {
        BlockActor e = obtainBlockView();
        e.setBlockSize(w, h);
        updateViewPosition(tile, e);
        return e;
    }
}
