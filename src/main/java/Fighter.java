import java.awt.Rectangle;

/**
 * An enemy fighter: keeps its place and its one bullet in flight.
 */
public class Fighter {
  int x, y;
  eBullet bullet;

  public Fighter(int x, int y) {
    this.x = x;
    this.y = y;
  } // Fighter

  public void fireBullet() {
    // Replaces any bullet still in flight, so a fighter never has more than one.
    bullet = new eBullet(x, y, SpaceM.fighterI.getWidth(null), SpaceM.fighterI.getHeight(null));
  } // fireBullet

  public Rectangle getRect() {
    return new Rectangle(x, y, SpaceM.fighterI.getWidth(null), SpaceM.fighterI.getHeight(null));
  } // getRect

} // Fighter
