package app.model;

/**
 * A square of the board that holds a cell of its own: each locked square.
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
