package app.game;

import CalmeVo.GDX;
import CalmeVo.UI;

import app.game.ui.BlockActor;
import app.model.GridLayout;
import app.model.Tile;

import h.a.a.u.s.m;
import h.a.a.w.l;
import h.a.a.y.a.e_2;
import h.a.a.y.a.f_2;
import h.a.a.y.a.i_2;
import h.a.a.y.a.k.d_2;

/**
 * Touch layer over the grid. Dragging moves the selected tile over a column, and release reports
 * the grid cell to onSelect.
 */
public class BoardView extends d_2 {

    public GDX.Func1<BlockActor, Tile> tileToSprite;

    public BlockActor selectedSprite;
    public GridLayout board;
    public d_2 tileGroup = new d_2();
    public GDX.Func<Tile> tileSource;
    public GDX.Runnable<l> onSelect;
    public GDX.Func1<m, Integer> areaProvider;
    public GDX.Func1<Integer, Integer> valueMapper;

    public BoardView(GridLayout board, e_2 parent) {
        this.board = board;
        C0(UI.textureDrawable(UI.emptyTexture));
        UI.place(this, board.originX, board.originY,
                12, board.contentWidth, board.contentHeight, parent);
        w().d = 0;

        addInputListeners();
    }

    public final m areaFor(int level) {
        var base = areaProvider.call(level);
        var w = base.c();
        var h = base.b();
        // The region is offset by 30 and 20 and shrinks both base values by 60. For example, 200
        // and 160 give 140 and 100.
        return new m(base, 30, 20, w - 60, h - 60);
    }

    public final void addInputListeners() {
        m(new h.a.a.y.a.l.c_2() {
            @Override
            public boolean i(f_2 event, float x, float y, int pointer, int button) {
                if (getTileGroup(BoardView.this).P()) return false;
                var touch = new l(x, y);
                BoardView.this.W(touch);
                selectTile(BoardView.this);
                onDragTo(BoardView.this, touch);
                return true;
            }

            @Override
            public void j(f_2 event, float x, float y, int pointer) {
                var touch = new l(x, y);
                BoardView.this.W(touch);
                onDragTo(BoardView.this, touch);
            }

            @Override
            public void k(f_2 event, float x, float y, int pointer, int button) {
                getSelectedSprite(BoardView.this).b0();
                getTileGroup(BoardView.this).b0();
                var touch = new l(x, y);
                BoardView.this.W(touch);
                // The k component is zeroed and the cell clamped, so onSelect always gets a row
                // component of 0.
                var grid = getBoardModel(BoardView.this).toCell(touch);
                grid.k = 0;
                getBoardModel(BoardView.this).clampToGrid(grid);
                onSelect.run(grid);
            }
        });
    }

    public void setInteractive(boolean interactive) {
        if (interactive) s0(i_2.enabled);
        else s0(i_2.disabled);
    }

    public final void placeSelected() {
        var tile = tileSource.call();
        var qrArea = areaFor(tile.level);
        tileGroup.C0(UI.regionDrawable(qrArea));
        D().A0(tileGroup);
        tileGroup.y0();
        tileGroup.w().d = 0.2f;
        // The group is one cell wide and spans the full content height.
        tileGroup.q0(board.cellWidth, board.contentHeight);
        selectedSprite = tileToSprite.call(tile);
    }

    public final void onTileDropped(l touch) {
        var touchGrid = board.toCell(touch);
        touchGrid.k = 0;
        // Drags outside the board leave the sprite and group where they are.
        if (!board.isInsideAt(touchGrid)) return;

        var column = (int) touchGrid.j;
        // yIndex may be negative. The sprite then receives false, while the target position is
        // still computed from it.
        var yIndex = valueMapper.call(column).intValue();
        selectedSprite.t0(yIndex >= 0);
        var stackPosition = board.getCellPosition((int) touchGrid.j, yIndex);
        selectedSprite.moveTo(stackPosition);
        var currentPos = board.getColumnPosition(touchGrid);
        tileGroup.l0(currentPos.j, currentPos.k);
    }

    /**
     * Static accessors used by the anonymous input listener.
     */
    public static d_2 getTileGroup(BoardView instance) {
        return instance.tileGroup;
    }

    public static void selectTile(BoardView instance) {
        instance.placeSelected();
    }

    public static void onDragTo(BoardView instance, l touch) {
        instance.onTileDropped(touch);
    }

    public static BlockActor getSelectedSprite(BoardView instance) {
        return instance.selectedSprite;
    }

    public static GridLayout getBoardModel(BoardView instance) {
        return instance.board;
    }
}
