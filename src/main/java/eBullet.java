/**
 * A bullet of a fighter or the MotherShip: starts at the middle of the shooter's bottom edge and
 * flies down.
 */
public class eBullet extends Bullet {

  public eBullet(int x, int y, int width, int height) {
    // Speed 6, downwards; for a 30 px high fighter at y 20, the bullet starts at y 50.
    super(x + (width - SpaceM.eBulletI.getWidth(null)) / 2, y + height, SpaceM.eBulletI, 6);
  } // eBullet

  public int getHeight() {
    return image.getHeight(null);
  }

} // eBullet
