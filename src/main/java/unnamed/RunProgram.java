/*
 * Program entry point: constructing a GameController starts the game.
 */
package unnamed;

import app.ui.GameController;

public class RunProgram
{
    public static void main(String[] args)
    {
        new GameController();
    }
}
