/*
 * Keeps the 18-row by 10-column grid of locked cells and the one falling piece, and notifies
 * observers after each change so a view can redraw. Piece moves test isFree against the grid.
 * Landing goes through lock, which writes the piece into the grid and removes full rows. start
 * then installs the next piece.
 */
package app.model;

import java.awt.Point;
import java.util.Arrays;
import java.util.Objects;
import java.util.Observable;

/**
 * The board of 10 columns by 18 rows: its locked cells, the falling piece, and the rules of both.
 * Observers are notified on every change.
 */
public class GameModel extends Observable {

    public enum CellType { I, J, L, O, S, T, Z }

    public static final int WIDTH = 10, HEIGHT = 18;
    /**
     * Indexed [y][x] with row 0 at the top; null means empty.
     */
    public Cell[][] cells = new Cell[HEIGHT][WIDTH];
    public Piece piece;

    /** Inside the board and not locked. */
    public boolean isFree(Point p) {
        return p.x >= 0 && p.x < WIDTH && p.y >= 0 && p.y < HEIGHT && cells[p.y][p.x] == null;
    }

    /** Locked, or a square of the falling piece (which has no cell). */
    public boolean isOccupied(Point p) {
        // Unlike isFree there is no bounds check, so p must lie on the board.
        return cells[p.y][p.x] != null || piece != null && piece.contains(p);
    }

    public Cell getCell(Point p) {
        return cells[p.y][p.x];
    }

    /** Makes p the falling piece; false when it has no room, which ends the game. */
    public boolean start(Piece p) {
        piece = p;
        // Observers are notified before the fit is checked, so they see the new piece even when it
        // ends the game.
        changed();
        return p.fits();
    }

    /** Locks the falling piece's squares and removes each full row, the rows above moving down. */
    public void lock() {
        for (Point p : piece.squares)
            cells[p.y][p.x] = new Cell(Cell.CellState.LOCKED);
        piece = null;
        // Scans from the top down; after a removal, the row now at y came from above and was
        // already found not full, so y need not be checked again.
        for (int y = 0; y < HEIGHT; y++) {
            if (Arrays.stream(cells[y]).allMatch(Objects::nonNull)) {
                // Shifts the row references 0..y-1 down by one, overwriting row y; with rows 16
                // and 17 full, y=16 and then y=17 each shift everything above, so two rows go.
                System.arraycopy(cells, 0, cells, 1, y);
                // After the copy, row 0 still shares its array with row 1, so it needs a fresh
                // empty array.
                cells[0] = new Cell[WIDTH];
            }
        }
        changed();
    }

    void changed() {
        // Without setChanged, notifyObservers sends nothing; Piece also calls this after each
        // accepted move.
        setChanged();
        notifyObservers();
    }
}
