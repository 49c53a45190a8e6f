/*
 * Holds the state of one locked board square; the model keeps one of these at every locked
 * position of its grid.
 */
package app.model;

/**
 * What a locked square of the board holds.
 */
public class Cell {

    public enum CellState { LOCKED }

    public enum TokenKind { IF, FOR, INT }

    private final CellState state;

    public Cell(CellState state) {
        this.state = state;
    }

    public CellState getState() {
        return state;
    }
}
