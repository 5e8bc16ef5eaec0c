/*
 * An invisible image laid over the board area catches touches and turns them into placing a tile
 * in a column. On touch down it shows a faint column highlight and a sprite for the tile to place.
 * Dragging moves both to the column under the finger. On release it removes them and passes the
 * chosen cell, with row zero, to onSelect. The callback fields tileSource, tileToSprite,
 * areaProvider, valueMapper and onSelect are called without null checks, so they must be set
 * before the first touch; the static helpers at the end just forward to instance members.
 */
package app.game;

import CalmeVo.GDX;
import CalmeVo.UI;

import app.game.ui.BlockActor;
import app.model.GridLayout;
import app.model.Tile;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class BoardView extends Image {

    /**
     * Turns a tile into its sprite actor; placeSelected keeps the result as the sprite that
     * follows the drag.
     */
    public GDX.Func1<BlockActor, Tile> tileToSprite;

    public BlockActor selectedSprite;
    public GridLayout board;
    public Image columnHighlight = new Image();
    public GDX.Func<Tile> tileSource;
    public GDX.Runnable<Vector2> onSelect;
    /**
     * Gives the base texture region for a tile level; areaFor crops it before it becomes the
     * highlight's drawable.
     */
    public GDX.Func1<TextureRegion, Integer> areaProvider;
    /**
     * Maps a column index to the row where the dragged sprite should sit; a negative result hides
     * the sprite.
     */
    public GDX.Func1<Integer, Integer> valueMapper;

    public BoardView(GridLayout board, Group parent) {
        this.board = board;
        // An empty texture with alpha 0 keeps the image unseen, while its bounds still cover the
        // board and take hits.
        setDrawable(UI.textureDrawable(UI.emptyTexture));
        // Matching the board's origin and content size keeps local touch points inside the board's
        // area.
        UI.place(this, board.originX, board.originY,
                Align.bottomLeft, board.contentWidth, board.contentHeight, parent);
        getColor().a = 0;

        addInputListeners();
    }

    public final TextureRegion areaFor(int level) {
        var base = areaProvider.call(level);
        var w = base.getRegionWidth();
        var h = base.getRegionHeight();
        // TextureRegion offsets count from the top-left, so this trims 30 px from each side, 20 px
        // from the top and 40 px from the bottom; a 200x160 base gives a 140x100 region at
        // (30,20).
        return new TextureRegion(base, 30, 20, w - 60, h - 60);
    }

    public final void addInputListeners() {
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A highlight that still has a parent means a drag is already running; returning
                // false makes scene2d drop the rest of this touch.
                if (getColumnHighlight(BoardView.this).hasParent()) return false;
                var touch = new Vector2(x, y);
                // The highlight and sprite live in the parent, so the point is moved into the
                // parent's coordinates before toCell reads it.
                BoardView.this.localToParentCoordinates(touch);
                // placeSelected must run before onDragTo, because onTileDropped moves
                // selectedSprite, which placeSelected creates.
                selectTile(BoardView.this);
                onDragTo(BoardView.this, touch);
                // Returning true is what makes scene2d send touchDragged and touchUp for this
                // pointer.
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                var touch = new Vector2(x, y);
                BoardView.this.localToParentCoordinates(touch);
                onDragTo(BoardView.this, touch);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Both overlays are removed on every release, even one outside the board, before
                // the column is reported.
                getSelectedSprite(BoardView.this).remove();
                getColumnHighlight(BoardView.this).remove();
                var touch = new Vector2(x, y);
                BoardView.this.localToParentCoordinates(touch);
                // The y component is zeroed and the cell clamped, so onSelect always gets a row
                // component of 0.
                var grid = getBoardModel(BoardView.this).toCell(touch);
                grid.y = 0;
                getBoardModel(BoardView.this).clampToGrid(grid);
                onSelect.run(grid);
            }
        });
    }

    public void setInteractive(boolean interactive) {
        if (interactive) setTouchable(Touchable.enabled);
        else setTouchable(Touchable.disabled);
    }

    public final void placeSelected() {
        var tile = tileSource.call();
        // The highlight's look depends on the level of the tile about to be placed.
        var area = areaFor(tile.level);
        columnHighlight.setDrawable(UI.regionDrawable(area));
        getParent().addActor(columnHighlight);
        // Sent to the back of the parent so the board's tiles draw over the highlight.
        columnHighlight.toBack();
        columnHighlight.getColor().a = 0.2f;
        // The highlight is one cell wide and spans the full content height.
        columnHighlight.setSize(board.cellWidth, board.contentHeight);
        selectedSprite = tileToSprite.call(tile);
    }

    public final void onTileDropped(Vector2 touch) {
        var touchGrid = board.toCell(touch);
        touchGrid.y = 0;
        // Drags outside the board leave the sprite and highlight where they are.
        if (!board.isInsideAt(touchGrid)) return;

        // Moves only happen for cells inside the board, so the column is a valid index for
        // valueMapper.
        var column = (int) touchGrid.x;
        var yIndex = valueMapper.call(column).intValue();
        selectedSprite.setVisible(yIndex >= 0);
        // The sprite still gets a position when yIndex is negative; only its visibility changes.
        var stackPosition = board.getCellPosition((int) touchGrid.x, yIndex);
        selectedSprite.moveTo(stackPosition);
        // The highlight snaps to the column's position, not to the finger.
        var currentPos = board.getColumnPosition(touchGrid);
        columnHighlight.setPosition(currentPos.x, currentPos.y);
    }

    /**
     * The static helpers let the anonymous listener reach members through an explicit instance.
     */
    public static Image getColumnHighlight(BoardView instance) {
        return instance.columnHighlight;
    }

    public static void selectTile(BoardView instance) {
        instance.placeSelected();
    }

    public static void onDragTo(BoardView instance, Vector2 touch) {
        instance.onTileDropped(touch);
    }

    public static BlockActor getSelectedSprite(BoardView instance) {
        return instance.selectedSprite;
    }

    public static GridLayout getBoardModel(BoardView instance) {
        return instance.board;
    }
}
