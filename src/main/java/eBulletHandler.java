/*
 * Draws, refills and moves the single bullet each enemy fighter may carry, reading the shared
 * LevelHandler.eShips array up to LevelHandler.fighterN. Painting also triggers firing, but only
 * while the player's ship is neither exploding nor exploded; moveBullet then clears bullets that
 * finished exploding or left the bottom of the screen.
 */
import java.awt.Graphics;
import java.awt.Image;

public class eBulletHandler extends SpaceM {
  int x, y;
  Image img;

  public void paintAndFireBullets(Graphics g) {
    // Draw all the bullets being shot by fighters
    for (int i = 0; i < LevelHandler.fighterN; i++) {
      if (LevelHandler.eShips[i] != null) {
        if (LevelHandler.eShips[i].bullet == null) {
          // newBullet scans every fighter, not only fighter i, so one empty slot prompts firing
          // for all fighters lacking a bullet.
          if (shipHandler.exploding() == false &&
              shipHandler.exploded() == false)
            newBullet();          
        } else {
          x = LevelHandler.eShips[i].bullet.getX();
          y = LevelHandler.eShips[i].bullet.getY();
          img = LevelHandler.eShips[i].bullet.getImage();
          // For the e1 image the draw point shifts left and up by half its width minus 3, e.g.
          // width 30 gives 12.
          if (img ==  e1) {
            x -= (e1.getWidth(null)/2) - 3;
            y -= (e1.getWidth(null)/2) - 3;
          }
          g.drawImage(img, x, y, this);
        }
      }
    }
  } // paintAndFireBullets

  /**
   * Creates new enemy bullets
   */
  private void newBullet() {
    for (int i = 0; i < LevelHandler.fighterN; i++) {
      if ((LevelHandler.eShips[i] != null) && (LevelHandler.eShips[i].bullet == null))
        LevelHandler.eShips[i].fireBullet();
    }
  } // newBullet

  /**
   * Moves all bullets from fighters
   */
  public void moveBullet() {
    for (int i = 0; i < LevelHandler.fighterN; i++) {
      if (LevelHandler.eShips[i] != null) {
        if (LevelHandler.eShips[i].bullet != null) {
          // A bullet mid-explosion is neither moved nor cleared; it is nulled only once exploded.
          if (LevelHandler.eShips[i].bullet.exploding() == false) {
            if (LevelHandler.eShips[i].bullet.exploded() == true) {
              LevelHandler.eShips[i].bullet = null;
            } else {
              LevelHandler.eShips[i].bullet.moveBullet();
              // Cleared once its y passes screen height plus its own height.
              if (LevelHandler.eShips[i].bullet.getY() > SpaceM.height + 
                  LevelHandler.eShips[i].bullet.getHeight())
                  LevelHandler.eShips[i].bullet = null;
            }
          }
        }
      }
    } 
  } // moveBullet
} // eBulletHandler
