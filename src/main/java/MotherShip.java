import java.awt.Image;
import java.awt.Rectangle;

public class MotherShip extends SpaceM {
  eBullet[] bullets = new eBullet[10];
  private int x, y, width, height, speed;
  Image ship;
  private int timesHit = 0,
              explodeFrame = 0;
  private boolean exploding = false,
                  exploded = false,
                  started = true,
                  movingRight = true,
                  movingLeft = false;
  private long timeLastExplosion = 0,
                timeLastFired = 0;

  private Rectangle shipR;

  public MotherShip (int x, int y, int width, int height,
                      int speed, Image ship) { 
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.speed = speed;
    this.ship = ship;
    // The hit box spans from the top of the field down to the ship's middle less 10.
    shipR = new Rectangle(this.x, 0, this.width, 
        this.y + ((this.height / 2) - 10));
  } // MotherShip

  // Returns and images for ships
  public Image getShipImage() {
    if (exploding) {
      // Any elapsed millisecond advances a frame, so the animation moves at most one frame per
      // millisecond.
      if ((System.currentTimeMillis() - timeLastExplosion) > 0) {
        timeLastExplosion = System.currentTimeMillis();
        explodeFrame++;
      }
      // Frames 1 to 11 show eMothership[0..10]. Frame 12 ends the explosion and returns clearE
      // once, after which exploded() is true.
      switch (explodeFrame) {
        case 0: break;
        case 12: explodeFrame = 0; exploding = false; exploded = true;
          return clearE;
         default: return eMothership[explodeFrame - 1];
      }
    }
    return mothershipI;
  } // getShipImage

  /**
   * Moves MotherShip over the playing field
   */
  public void moveShip() {
    // Ship enters playing field from the top
    if (y <= 0) y += speed;
    // Moves MotherShip from left to right
    else if (movingLeft) {
      if (x >= 0) x -= speed;
      else {
        movingLeft = false;
        movingRight = true;
        // Clamping keeps the ship inside the field after the overshoot that triggers the turn.
        x = 0;
      }
    } else if (movingRight) {
      if (x + width <= SpaceM.width) x += speed;
      else {
        movingLeft = true;
        movingRight = false;
        x = SpaceM.width - width;
      }
    }
  } // moveShip
  
  /**
   * MotherShip fires bullets
   */
  public void fireBullet() {
    for (int i = 0; i < bullets.length; i++)
      if ((bullets[i] == null) && 
          (System.currentTimeMillis() - timeLastFired > 200)) {
        bullets[i] = new eBullet(x, y, width, height);
        // The shared clip is rewound so each shot plays from the start.
        bulletS.setMicrosecondPosition(0);
        bulletS.start();
        timeLastFired = System.currentTimeMillis();
      }
  } // fireBullet
  
  /**
   * Returns x value of MotherShips 
   */
  public int getShipX() {
    return x;
  }
  
  /**
   * Returns y value of MotherShips 
   */
  public int getShipY() {
    return y;
  }
  
  /**
   * Returns the center value of the MotherShips X value
   */
  public int getShipCenterX() {
    return x + (width / 2);
  }

  public Rectangle getRect() {
    return shipR;
  } // getRect

  // Sets the values for MotherShip's rectangle
  public void setShipRectangle() {
    // Must be called after moving, because shipR is not updated by moveShip.
    shipR.setBounds(x, 0, width, y + ((height / 2) - 10));
  }

  /**
   * Counts a hit and tells whether the MotherShip should explode
   */
  public boolean timeToExplode() {
    // Every call counts a hit. The 21st hit is the first to return true.
    if ((++timesHit) > 20) return true;
    return false;
  } // timeToExplode
  
 
  /**
   * MotherShip explodes
   */
  public void explode() {
    // The guard stops a second explosion from restarting the sound or the animation.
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

} // MotherShip
