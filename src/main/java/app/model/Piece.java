/*
 * Holds the falling piece's squares and moves it by building a whole new square array. The new
 * array is kept only if every square is free on the model's board. Accepted moves notify the
 * model's observers; rejected ones leave the piece untouched and send nothing.
 */
package app.model;

import java.awt.Point;
import java.util.Arrays;
import java.util.function.UnaryOperator;

/**
 * The falling piece. Each move takes effect only where the model has room for all its squares.
 */
public class Piece {

    public GameModel model;
    public GameModel.CellType type;
    /** The second square is the centre it turns about. */
    public Point[] squares;

    public Piece(GameModel model, GameModel.CellType type, Point... squares) {
        this.model = model;
        this.type = type;
        this.squares = squares;
    }

    public boolean fits() {
        // The piece's own squares are never in the grid, so they never block its move.
        return Arrays.stream(squares).allMatch(model::isFree);
    }

    public boolean contains(Point p) {
        return Arrays.asList(squares).contains(p);
    }

    private boolean move(UnaryOperator<Point> to) {
        Point[] old = squares;
        // The mapping makes new Points, so the old array stays intact for the rollback.
        squares = Arrays.stream(old).map(to).toArray(Point[]::new);
        if (!fits()) {
            squares = old;
            return false;
        }
        model.changed();
        return true;
    }

    public void moveLeft() {
        move(p -> new Point(p.x - 1, p.y));
    }

    public void moveRight() {
        move(p -> new Point(p.x + 1, p.y));
    }

    /** A quarter turn clockwise; the O piece does not turn. */
    public void rotate() {
        // Each square turns about c: with c=(4,6), the square (4,5) above it goes to (4+6-5,
        // 6+4-4) = (5,6), to its right, because y grows downward.
        Point c = squares[1];
        if (type != GameModel.CellType.O)
            move(p -> new Point(c.x + c.y - p.y, c.y + p.x - c.x));
    }

    /** One row down; false when the piece has landed. */
    public boolean drop() {
        // A failed drop changes nothing and sends no notification.
        return move(p -> new Point(p.x, p.y + 1));
    }
}
