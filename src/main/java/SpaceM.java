/*
 * Runs the game on a Swing panel. main loads the shared images and clips, builds the first level,
 * and then a 20 ms Timer calls frame and repaint in turn on the event thread. frame reads the held
 * keys, moves the bullets, removes fighters that are hit, explodes ships, and moves on to the next
 * level or the MotherShip. paintComponent draws the result, or the scrolling credits once gameOver
 * holds. load must finish before newGame, because ShipHandler's fields are sized from shipI.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;
import javax.imageio.ImageIO;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Starts the game, holds what its parts share, and plays and draws each frame.
 */
public class SpaceM extends JPanel {
  static int width = 600, height = 500;
  static ShipHandler shipHandler;
  static Image e1, clearE, mothershipI, shipI, fighterI, bulletI, eBulletI;
  static Image[] eMothership = new Image[11];
  static Clip bulletS, explosionS;
  // Key codes held down; keys and frames are both handled on the event thread
  Set<Integer> keys = new HashSet<>();
  BulletHandler bulletHandler;
  eBulletHandler eBulletHandler;
  MotherShip motherShip;
  Credits credits;
  /**
   * Top of the credits: newGame sets it to height, and it drops by 2 in each frame after the game
   * ends.
   */
  int yPos;

  public static void main(String[] args) throws Exception {
    load();
    SpaceM game = new SpaceM();
    game.newGame();
    game.setPreferredSize(new Dimension(width, height));
    JFrame frame = new JFrame(Credits.credits[0]);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new CreditsClosure());
    frame.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) { game.keys.add(e.getKeyCode()); }
      public void keyReleased(KeyEvent e) { game.keys.remove(e.getKeyCode()); }
    });
    frame.add(game);
    frame.pack();
    frame.setResizable(false);
    frame.setVisible(true);
    new bgmusic().startThread();
    // Every 20 ms, about 50 times a second, the game state advances and then the panel is
    // repainted.
    new Timer(20, e -> { game.frame(); game.repaint(); }).start();
  } // main

  /**
   * Loads the shared images and sounds
   */
  static void load() throws Exception {
    e1 = image("e1");
    clearE = image("clearE");
    mothershipI = image("mothership");
    shipI = image("ship");
    fighterI = image("fighter");
    bulletI = image("bullet");
    eBulletI = image("eBullet");
    for (int i = 0; i < eMothership.length; i++)
      eMothership[i] = image("eMothership" + i);
    bulletS = clip("bullet");
    explosionS = clip("explosion");
  } // load

  static Image image(String name) throws Exception {
    return ImageIO.read(SpaceM.class.getResource(name + ".png"));
  }

  static Clip clip(String name) throws Exception {
    Clip clip = AudioSystem.getClip();
    clip.open(AudioSystem.getAudioInputStream(SpaceM.class.getResource(name + ".wav")));
    return clip;
  } // clip

  /**
   * Sets up the player's ship, the bullet handlers and the first level
   */
  void newGame() {
    shipHandler = new ShipHandler();
    bulletHandler = new BulletHandler();
    eBulletHandler = new eBulletHandler();
    motherShip = null;
    credits = new Credits();
    yPos = height;
    // Resetting level to 0 makes nextLevel build level 1, with four fighters.
    LevelHandler.level = 0;
    LevelHandler.nextLevel();
  } // newGame

  boolean gameOver() {
    return shipHandler.exploded() || (motherShip != null && motherShip.exploded());
  }

  /**
   * Plays one frame: moves the ships and bullets, and explodes what is hit
   */
  void frame() {
    // Once the game is over, no key or collision is handled, and the window is disposed when the
    // credits are done.
    if (gameOver()) {
      yPos -= 2;
      Window window = SwingUtilities.getWindowAncestor(this);
      if (credits.areCreditsDone() && window != null) window.dispose();
      return;
    }
    if (keys.contains(KeyEvent.VK_LEFT)) shipHandler.moveShip(-1);
    if (keys.contains(KeyEvent.VK_RIGHT)) shipHandler.moveShip(1);
    if (keys.contains(KeyEvent.VK_SPACE)) shipHandler.fireBullet();
    bulletHandler.moveBullets();
    eBulletHandler.moveBullet();
    if (motherShip != null) {
      motherShip.moveShip();
      motherShip.setShipRectangle();
      // The MotherShip holds its fire while the player's ship is exploding or gone.
      if (!shipHandler.exploding() && !shipHandler.exploded()) motherShip.fireBullet();
      for (int i = 0; i < motherShip.bullets.length; i++) {
        eBullet b = motherShip.bullets[i];
        // Exploding bullets are kept so they can be painted and are removed once exploded; a
        // moving bullet is removed when its y passes height plus its own height.
        if (b != null && !b.exploding()) {
          if (b.exploded()) motherShip.bullets[i] = null;
          else {
            b.moveBullet();
            if (b.getY() > height + b.getHeight()) motherShip.bullets[i] = null;
          }
        }
      }
    }
    Rectangle ship = shipHandler.getRect();
    // hit explodes a bullet on first contact, so it can't also remove a later fighter in this
    // loop.
    for (Bullet b : shipHandler.bullets) {
      for (int i = 0; i < LevelHandler.fighterN; i++)
        if (LevelHandler.eShips[i] != null && hit(b, LevelHandler.eShips[i].getRect()))
          LevelHandler.eShips[i] = null;
      if (motherShip != null && hit(b, motherShip.getRect()) && motherShip.timeToExplode())
        motherShip.explode();
    }
    for (Fighter f : LevelHandler.eShips)
      if (f != null && hit(f.bullet, ship)) shipHandler.explode();
    if (motherShip != null)
      for (eBullet b : motherShip.bullets)
        if (hit(b, ship)) shipHandler.explode();
    // nextLevel runs only when there is no MotherShip and the level is cleared; on true it has
    // already placed the next fighters, and only after level 3 does it return false, bringing the
    // MotherShip in centred and just above the top edge.
    if (motherShip == null && LevelHandler.cleared() && !LevelHandler.nextLevel())
      motherShip = new MotherShip((width - mothershipI.getWidth(null)) / 2,
          -mothershipI.getHeight(null), mothershipI.getWidth(null),
          mothershipI.getHeight(null), 2, mothershipI);
  } // frame

  /**
   * Explodes a bullet in flight that meets r, and tells whether it did
   */
  static boolean hit(Bullet b, Rectangle r) {
    // A null or already exploding bullet never counts, so it is not counted again while it
    // explodes.
    if (b == null || b.exploding() || !b.getRect().intersects(r)) return false;
    b.explode();
    return true;
  } // hit

  protected void paintComponent(Graphics g) {
    if (gameOver()) {
      credits.drawCredits(g, yPos, height, width);
      return;
    }
    g.setColor(Color.black);
    g.fillRect(0, 0, width, height);
    // Painting the ship also steps its explosion, so the explosion advances with repaints rather
    // than with frame.
    shipHandler.paintShip(g);
    for (Fighter f : LevelHandler.eShips)
      if (f != null) g.drawImage(fighterI, f.x, f.y, this);
    if (motherShip != null) {
      g.drawImage(motherShip.getShipImage(), motherShip.getShipX(), motherShip.getShipY(), this);
      for (eBullet b : motherShip.bullets)
        if (b != null) {
          // Same e1 offset as eBulletHandler's
          Image img = b.getImage();
          // The explosion image is shifted up and left by half its width less 3, which is 7 px for
          // the 20 px e1 the test checks.
          int offset = (img == e1) ? (e1.getWidth(null)/2) - 3 : 0;
          g.drawImage(img, b.getX() - offset, b.getY() - offset, this);
        }
    }
    bulletHandler.paintBullets(g);
    eBulletHandler.paintAndFireBullets(g);
  } // paintComponent

} // SpaceM
