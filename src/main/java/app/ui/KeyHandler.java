/*
 * Turns arrow keys into game actions through the controller. Left and right move the current piece
 * and up rotates it. Holding down speeds the drop timer to 40 ms, and releasing it restores the
 * controller's base delay.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class KeyHandler extends KeyAdapter {

    public GameController controller;

    public KeyHandler(GameController controller) {
        this.controller = controller;
    }

    @Override
    public void keyPressed(KeyEvent e) {

        int code = e.getKeyCode();

        if (code == KeyEvent.VK_DOWN
                && GameController.getTimer(controller).getDelay() != 40) {
            GameController.getTimer(controller).setDelay(40);
            GameController.getTimer(controller).setInitialDelay(40); // apply instantly
            GameController.getTimer(controller).restart();
        }

        if (code == KeyEvent.VK_LEFT) {
            GameController.getPiece(controller).moveLeft();
        }

        if (code == KeyEvent.VK_RIGHT) {
            GameController.getPiece(controller).moveRight();
        }

        if (code == KeyEvent.VK_UP) {
            GameController.getPiece(controller).rotate();
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            // There is no restart here, so the base delay takes effect from the next timer cycle.
            GameController.getTimer(controller).setDelay(GameController.getBaseDelay(controller));
            GameController.getTimer(controller).setInitialDelay(GameController.getBaseDelay(controller));
        }
    }
}
