/*
 * Drives the game through its real window. Each test gets a new controller and frame, stops the
 * timer, places locked cells and a piece by hand, and then calls the timer's listener directly, so
 * ticks run in order on the test thread. Assertions go through the model, the key handler and a
 * rendering of the board panel.
 */
package app.ui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Test;

import app.model.Cell;
import app.model.GameModel;
import app.model.GameModel.CellType;
import app.model.Piece;

public class GameTest {

    GameController c = new GameController();
    Timer timer = GameController.getTimer(c);
    GameModel m = GameController.getPiece(c).model;
    /**
     * Takes the most recently created frame, which the controller has just opened.
     */
    JFrame frame = (JFrame) Frame.getFrames()[Frame.getFrames().length - 1];
    KeyListener keys = frame.getKeyListeners()[0];
    int notified;

    @After
    public void close() {
        timer.stop();
        frame.dispose();
    }

    void tick() {
        // Runs one tick synchronously, without waiting for the delay.
        timer.getActionListeners()[0].actionPerformed(null);
    }

    KeyEvent key(int code) {
        return new KeyEvent(frame, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
    }

    Piece start(CellType type, int... xy) {
        Point[] squares = new Point[xy.length / 2];
        for (int i = 0; i < squares.length; i++)
            squares[i] = new Point(xy[2 * i], xy[2 * i + 1]);
        m.start(new Piece(m, type, squares));
        // The observer is added after start, so start's own notification is not counted; each
        // later change adds one.
        m.addObserver((o, arg) -> notified++);
        return m.piece;
    }

    void lock(int y, int... xs) {
        for (int x : xs)
            m.cells[y][x] = new Cell(Cell.CellState.LOCKED);
    }

    @Test
    public void startOpensTheBoardAndTheTimerDropsThePiece() {
        assertTrue(frame.isShowing());
        BoardPanel panel = (BoardPanel) frame.getContentPane().getComponent(0);
        assertSame(m, panel.model);
        // 200 by 360 is 10 by 18 cells at 20 pixels each.
        assertEquals(200, panel.getWidth());
        assertEquals(360, panel.getHeight());
        assertTrue(timer.isRunning());
        assertEquals(GameController.getBaseDelay(c), timer.getDelay());
        // Stopped so that only the manual tick below moves the piece.
        timer.stop();
        Piece p = m.piece;
        Point[] before = p.squares.clone();
        assertEquals(0, before[0].y);
        tick();
        for (int i = 0; i < 4; i++)
            assertEquals(new Point(before[i].x, before[i].y + 1), p.squares[i]);
    }

    @Test
    public void keysMoveAndTurnThePieceAndDownSpeedsTheTimer() {
        timer.stop();
        // A T piece turning about its second square, (4,6).
        Piece p = start(CellType.T, 4, 5, 4, 6, 3, 6, 5, 6);
        keys.keyPressed(key(KeyEvent.VK_LEFT));
        assertEquals(new Point(2, 6), p.squares[2]);
        keys.keyPressed(key(KeyEvent.VK_RIGHT));
        keys.keyPressed(key(KeyEvent.VK_UP));
        // Turning about (4,6): (4,5) goes to (5,6), (3,6) to (4,5), and (5,6) to (4,7).
        assertArrayEquals(new Point[] {new Point(5, 6), new Point(4, 6), new Point(4, 5), new Point(4, 7)}, p.squares);
        // Left, right and the turn each notify once.
        assertEquals(3, notified);
        keys.keyPressed(key(KeyEvent.VK_DOWN));
        assertEquals(40, timer.getDelay());
        keys.keyReleased(key(KeyEvent.VK_DOWN));
        assertEquals(GameController.getBaseDelay(c), timer.getDelay());
    }

    @Test
    public void landingLocksTheSquaresClearsTheRowAndDrawsIt() {
        timer.stop();
        for (int x = 2; x < 10; x++)
            lock(17, x);
        lock(16, 5);
        Piece p = start(CellType.O, 0, 15, 1, 15, 0, 16, 1, 16);
        // The first tick drops the O onto rows 16 and 17. The second cannot drop, so the O locks,
        // the filled row 17 goes, and next() starts a piece, which makes three notifications.
        tick();
        tick();
        assertEquals(3, notified);
        assertNotSame(p, m.piece);
        // The square at (5,16) moved down into row 17.
        assertTrue(m.isOccupied(new Point(5, 17)));
        assertFalse(m.isOccupied(new Point(5, 16)));
        BufferedImage img = new BufferedImage(200, 360, BufferedImage.TYPE_INT_RGB);
        frame.getContentPane().getComponent(0).paint(img.getGraphics());
        Point falling = m.piece.squares[0];
        // Cell (0,17), a locked square that came down, is expected red, the new piece black, and
        // the empty cell (0,16) white.
        assertEquals(Color.RED.getRGB(), img.getRGB(10, 350));
        assertEquals(Color.BLACK.getRGB(), img.getRGB(falling.x * 20 + 10, falling.y * 20 + 10));
        assertEquals(Color.WHITE.getRGB(), img.getRGB(10, 330));
    }

    @Test
    public void movesIntoWallsFloorOrLockedSquaresDoNothing() {
        timer.stop();
        Piece i = start(CellType.I, 0, 16, 1, 16, 2, 16, 3, 16);
        lock(16, 4);
        // Left would reach x=-1, right would hit the locked (4,16), and the turn about (1,16)
        // would put (3,16) at (1,18), below the floor.
        i.moveLeft();
        i.moveRight();
        i.rotate();
        assertEquals(new Point(0, 16), i.squares[0]);
        assertTrue(i.drop());
        // From row 17 the next drop would reach row 18.
        assertFalse(i.drop());
        Piece o = start(CellType.O, 4, 4, 5, 4, 4, 5, 5, 5);
        o.rotate();
        assertEquals(new Point(4, 4), o.squares[0]);
    }

    @Test
    public void everyFullRowGoesAndTheRowsAboveMoveDown() {
        timer.stop();
        for (int x = 0; x < 8; x++) {
            lock(16, x);
            lock(17, x);
        }
        lock(15, 3);
        start(CellType.O, 8, 16, 9, 16, 8, 17, 9, 17);
        m.lock();
        // Rows 16 and 17 both fill, so the lone square at (3,15) drops two rows to (3,17).
        for (int y = 15; y < 18; y++)
            for (int x = 0; x < 10; x++)
                assertEquals(y == 17 && x == 3, m.isOccupied(new Point(x, y)));
    }

    @Test
    public void gameIsOverWhenANewPieceHasNoRoom() {
        timer.stop();
        // Every shape in next() has a square in row 0 between x 3 and 6, so whichever piece comes
        // next collides.
        lock(0, 3, 4, 5, 6);
        start(CellType.O, 0, 16, 1, 16, 0, 17, 1, 17);
        timer.start();
        // The O cannot drop, so this tick locks it and calls next().
        tick();
        assertFalse(timer.isRunning());
        assertEquals(0, frame.getKeyListeners().length);
    }
}
