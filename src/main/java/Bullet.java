import java.awt.Image;
import java.awt.Rectangle;

/**
 * A bullet of the player's ship: flies up, and when it explodes shows e1, then clearE.
 */
public class Bullet {
  int x, y, speed;
  Image image;
  private int explodeFrame = 0;
  private boolean exploding = false,
                  exploded = false;

  public Bullet(int x, int y, Image image, int speed) {
    this.x = x;
    this.y = y;
    this.image = image;
    this.speed = speed;
  } // Bullet

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  /**
   * Returns its image; while exploding e1 for five frames, then clearE once, after which it is
   * exploded
   */
  public Image getImage() {
    // Advances once per call, not per game frame: calls one to five give e1, the sixth gives
    // clearE and ends the explosion.
    if (!exploding) return image;
    if (++explodeFrame <= 5) return SpaceM.e1;
    exploding = false;
    exploded = true;
    return SpaceM.clearE;
  } // getImage

  public void moveBullet() {
    y += speed;
  }

  public boolean aboveScreen() {
    // True only once the bottom edge is above the top, so the bullet is wholly off the field.
    return y + image.getHeight(null) < 0;
  }

  public void explode() {
    exploding = true;
  }

  public boolean exploding() {
    return exploding;
  }

  public boolean exploded() {
    return exploded;
  }

  public Rectangle getRect() {
    return new Rectangle(x, y, image.getWidth(null), image.getHeight(null));
  }

} // Bullet
