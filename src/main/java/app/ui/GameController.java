/*
 * Builds the window with a BoardPanel over a fresh model, then drives play from a Swing timer.
 * Each tick drops the piece, and a piece that cannot drop is locked and replaced by a random new
 * one. When a new piece has no room, next() stops the timer and detaches the key handler, so no
 * further ticks or keys reach the game. The static getters expose the timer, the piece and the
 * base delay.
 */
package app.ui;

import java.awt.Point;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.Timer;

import app.model.GameModel;
import app.model.Piece;

/**
 * Opens the game's window and drops the falling piece one row each timer tick.
 */
public class GameController {

    private final GameModel model = new GameModel();
    private final JFrame frame = new JFrame();
    private final KeyHandler keys = new KeyHandler(this);
    private final Random random = new Random();
    /**
     * Milliseconds between ticks.
     */
    private final int baseDelay = 500;
    private final Timer timer = new Timer(baseDelay, e -> tick());

    public GameController() {
        frame.add(new BoardPanel(model));
        frame.addKeyListener(keys);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        frame.pack();
        frame.setVisible(true);
        // Must run before the timer starts, because tick() reads model.piece.
        next();
        timer.start();
    }

    private void tick() {
        // drop() returns false only when a square below is blocked, so locking happens on the tick
        // after the piece lands.
        if (!model.piece.drop()) {
            model.lock();
            next();
        }
    }

    /** Starts a random piece at the top; when it has no room the game is over. */
    private void next() {
        GameModel.CellType[] types = GameModel.CellType.values();
        GameModel.CellType type = types[random.nextInt(types.length)];
        String shape = null; // x and y of each square, one digit each
        // The type's ordinal picks a case through CellTypeMap.caseNumbers, and each case gives the
        // four squares as x,y digit pairs.
        switch (CellTypeMap.caseNumbers[type.ordinal()]) {
            case 1 -> shape = "30405060";
            case 2 -> shape = "30413151";
            case 3 -> shape = "50413151";
            case 4 -> shape = "40504151";
            case 5 -> shape = "50414031";
            case 6 -> shape = "40413151";
            case 7 -> shape = "30414051";
        }
        Point[] squares = new Point[4];
        for (int i = 0; i < 4; i++)
            squares[i] = new Point(shape.charAt(2 * i) - '0', shape.charAt(2 * i + 1) - '0');
        // When start() returns false, it has already made this the falling piece and notified
        // observers.
        if (!model.start(new Piece(model, type, squares))) {
            timer.stop();
            frame.removeKeyListener(keys);
        }
    }

    public static Timer getTimer(GameController controller) {
        return controller.timer;
    }

    public static Piece getPiece(GameController controller) {
        return controller.model.piece;
    }

    public static int getBaseDelay(GameController controller) {
        return controller.baseDelay;
    }
}
