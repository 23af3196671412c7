import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Overides windowClosed method so the program can exit.
 */
class CreditsClosure extends WindowAdapter {
  /**
   * Ends the whole program when the window is closed.
   */
  public void windowClosed(WindowEvent evt) {
    System.exit(0);
  }
}
