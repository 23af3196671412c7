import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * The player's ship at the bottom of the field: moves, fires and explodes.
 */
public class ShipHandler extends SpaceM {
  Bullet[] bullets = new Bullet[10];
  /**
   * Needs SpaceM.load() first, since shipI is read here; the ship starts centred, 10 px above the
   * bottom.
   */
  private int x = (width - shipI.getWidth(null)) / 2,
              y = height - shipI.getHeight(null) - 10,
              explodeFrame = 0;
  private boolean exploding = false,
                  exploded = false;
  private long timeLastFired = 0;

  /**
   * Moves the ship left (-1) or right (1) within the field
   */
  public void moveShip(int direction) {
    if (exploding || exploded) return;
    // Steps of 5 px, clamped so the whole ship stays between 0 and width.
    x = Math.max(0, Math.min(width - shipI.getWidth(null), x + (direction * 5)));
  } // moveShip

  /**
   * Fires a bullet from the ship's middle, at most once every 200 ms
   */
  public void fireBullet() {
    // Exactly 200 ms after the last shot still waits; with all ten slots full the shot is dropped.
    if (exploding || exploded || (System.currentTimeMillis() - timeLastFired <= 200)) return;
    for (int i = 0; i < bullets.length; i++)
      if (bullets[i] == null) {
        // Centred on the ship, with its bottom edge on the ship's top edge.
        bullets[i] = new Bullet(x + (shipI.getWidth(null) - bulletI.getWidth(null)) / 2,
            y - bulletI.getHeight(null), bulletI, -8);
        // Rewinds the shared clip so each shot plays from the start.
        bulletS.setMicrosecondPosition(0);
        bulletS.start();
        timeLastFired = System.currentTimeMillis();
        return;
      }
  } // fireBullet

  public void paintShip(Graphics g) {
    Image image = shipI;
    // While exploding: e1 for ten frames, then clearE once, after which the ship is exploded
    if (exploding && (++explodeFrame <= 10)) image = e1;
    else if (exploding) {
      exploding = false;
      exploded = true;
      image = clearE;
    }
    g.drawImage(image, x, y, this);
  } // paintShip

  public Rectangle getRect() {
    return new Rectangle(x, y, shipI.getWidth(null), shipI.getHeight(null));
  }

  public void explode() {
    if ((!exploding) && (!exploded)) {
      exploding = true;
      explosionS.setMicrosecondPosition(0);
      explosionS.start();
    }
  } // explode

  public boolean exploding() {
    return exploding;
  }

  public boolean exploded() {
    return exploded;
  }

} // ShipHandler
