/*
 * Draws the board as a grid of filled squares and repaints whenever the observed GameModel
 * notifies a change. Each occupied cell is painted red if its state is LOCKED and black otherwise,
 * and empty cells show the white background.
 */
package app.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

import app.model.Cell;
import app.model.GameModel;

public class BoardPanel extends JPanel {

    public static final int CELL_SIZE = 20;
    public GameModel model;

    public BoardPanel(GameModel model) {
        this.model = model;
        setBackground(Color.WHITE);
        // At a CELL_SIZE of 20, this size fits 10 columns and 18 rows.
        setPreferredSize(new Dimension(200, 360));

        model.addObserver(new Observer() {  // repaint automatically
            public void update(Observable o, Object arg) {
                repaint();
            }
        });
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        // turn on anti-aliasing
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        // board of 18 rows by 10 columns
        for (int y = 0; y < GameModel.HEIGHT; y++) {
            for (int x = 0; x < GameModel.WIDTH; x++) {

                Point p = new Point(x, y);
                // Unoccupied cells are skipped, so the background cleared by super.paintComponent
                // shows through.
                if (!model.isOccupied(p))
                    continue;

                Cell cell = model.getCell(p);
                // A null cell counts as not locked, so it is drawn black.
                boolean locked = (cell != null) && (cell.getState() == Cell.CellState.LOCKED);
                g2.setPaint(locked ? Color.RED : Color.BLACK);
                // Pixel origin is the grid position times CELL_SIZE, so cell (3, 2) fills x 60 to
                // 79 and y 40 to 59.
                g.fillRect(x * CELL_SIZE, y * CELL_SIZE, CELL_SIZE, CELL_SIZE);
            }
        }
    }
}
