import java.awt.Graphics;
import java.awt.Image;

public class BulletHandler extends SpaceM {
  int x, y;
  Image bullet;

  public void paintBullets(Graphics g) {
    // Draws all bullets that have been shot
    for (int i = 0; i < shipHandler.bullets.length; i++) {
      // Empty slots are skipped; moveBullets sets slots to null when a bullet is finished.
      if (shipHandler.bullets[i] != null) {
        x = shipHandler.bullets[i].getX();
        y = shipHandler.bullets[i].getY();
        bullet = shipHandler.bullets[i].getImage();
        // Only the e1 image is drawn offset from the bullet point, by half its width minus 3 on
        // both axes, so e1 is centred near the bullet.
        if (bullet == e1) {
          x -= (e1.getWidth(null)/2) - 3;
          y -= (e1.getWidth(null)/2) - 3;
        }
        g.drawImage(bullet, x, y, this);
      }
    }
  } // paintBullets

  public void moveBullets() {
    for (int i = 0; i < shipHandler.bullets.length; i ++) {
      if (shipHandler.bullets[i] != null) {
        // A bullet that is still exploding stays in place until exploded() reports it finished.
        if (shipHandler.bullets[i].exploding() == false) {
          if (shipHandler.bullets[i].exploded() == true) {
            // Freeing the slot lets the array hold a new bullet.
            shipHandler.bullets[i] = null;
          } else {
         
            shipHandler.bullets[i].moveBullet();

            // Destroys a bullet if it passes the top of the screen
            if (shipHandler.bullets[i].aboveScreen() == true) {
              shipHandler.bullets[i] = null;
            }
          }
        }
      }
    }
  } // moveBullets
  
  public void destroyBullet() {

  }

} // BulletHandler
