/*
 * Drives the game without a window: it calls frame and paintComponent directly and paints into an
 * off-screen image. Images and clips are loaded once for all tests. newGame runs before each test
 * and resets the level and the static player's ship shared between tests. Bullets are placed and
 * fighters cleared by hand to force hits, level changes and the MotherShip.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Plays the game headless through SpaceM's frames, drawn on an image.
 */
class SpaceMTest {
  SpaceM game = new SpaceM();
  BufferedImage screen = new BufferedImage(SpaceM.width, SpaceM.height, BufferedImage.TYPE_INT_ARGB);

  @BeforeAll
  static void load() throws Exception {
    SpaceM.load();
  }

  @BeforeEach
  void newGame() {
    game.newGame();
  }

  /**
   * Each step is a frame followed by a paint, because explosions advance only when their images
   * are drawn.
   */
  void play(int frames) {
    for (int i = 0; i < frames; i++) {
      game.frame();
      game.paintComponent(screen.getGraphics());
    }
  } // play

  @Test
  void startLoadsTheGameAndPlaysAFrame() {
    assertEquals(20, SpaceM.e1.getWidth(null));
    assertTrue(SpaceM.explosionS.isOpen());
    assertEquals(1, LevelHandler.level);
    assertEquals(4, Arrays.stream(LevelHandler.eShips).filter(f -> f != null).count());
    play(1);
    assertNotNull(LevelHandler.eShips[0].bullet);
  }

  @Test
  void shipMovesFiresAndOnceHitNeitherMovesNorFires() throws Exception {
    ShipHandler ship = SpaceM.shipHandler;
    Rectangle r = ship.getRect();
    game.keys.addAll(Arrays.asList(KeyEvent.VK_RIGHT, KeyEvent.VK_SPACE));
    game.frame();
    assertEquals(r.x + 5, ship.getRect().x);
    assertNotNull(ship.bullets[0]);
    ship.bullets[0] = null;
    // An enemy bullet placed centred on the ship's top edge hits it on the next frame.
    LevelHandler.eShips[0].bullet = new eBullet(r.x, r.y, r.width, 0);
    game.frame();
    assertTrue(ship.exploding());
    assertTrue(LevelHandler.eShips[0].bullet.exploding());
    r = ship.getRect();
    // Waiting past the 200 ms firing gap shows the ship holds fire because it is exploding, not
    // because of the gap.
    Thread.sleep(210);
    game.frame();
    assertEquals(r, ship.getRect());
    assertNull(ship.bullets[0]);
    // Eleven paints give ten e1 images and then clearE.
    play(11);
    assertTrue(ship.exploded());
  }

  @Test
  void bulletsFlyUpAndExplodeOnFighters() {
    game.keys.add(KeyEvent.VK_SPACE);
    game.frame();
    game.keys.clear();
    Bullet[] bullets = SpaceM.shipHandler.bullets;
    Bullet bullet = bullets[0];
    int y = bullet.getY();
    game.frame();
    assertEquals(y - 8, bullet.getY());
    play(60);
    assertNull(bullets[0]);

    Fighter fighter = LevelHandler.eShips[1];
    // A bullet that is already exploding passes fighter 1 by; the fresh one below removes it.
    bullets[0] = new Bullet(fighter.x, fighter.y + 20, SpaceM.bulletI, -8);
    bullets[0].explode();
    game.frame();
    assertSame(fighter, LevelHandler.eShips[1]);
    bullet = bullets[0] = new Bullet(fighter.x, fighter.y + 35, SpaceM.bulletI, -8);
    game.frame();
    assertNull(LevelHandler.eShips[1]);
    assertTrue(bullet.exploding());
    // Six paints give five e1 images and then clearE, after which the next frame frees the slot.
    play(6);
    assertTrue(bullet.exploded());
    game.frame();
    assertNull(bullets[0]);
  }

  @Test
  void fightersFireDownUntilTheShipIsHitAndClearedLevelsGiveTheNext() {
    game.paintComponent(screen.getGraphics());
    Fighter fighter = LevelHandler.eShips[0];
    eBullet bullet = fighter.bullet;
    // An enemy bullet starts at the fighter's bottom edge, 30 px below its y, and falls 6 px a
    // frame.
    assertEquals(fighter.y + 30, bullet.getY());
    game.frame();
    assertEquals(fighter.y + 36, bullet.getY());
    play(80);
    assertNotSame(bullet, fighter.bullet);

    SpaceM.shipHandler.explode();
    for (Fighter f : LevelHandler.eShips) f.bullet = null;
    game.paintComponent(screen.getGraphics());
    assertNull(fighter.bullet);

    // Clearing the level gives level 2, with 4 x 2 = 8 fighters.
    Arrays.fill(LevelHandler.eShips, null);
    game.frame();
    assertEquals(2, LevelHandler.level);
    assertEquals(8, Arrays.stream(LevelHandler.eShips).filter(f -> f != null).count());
  }

  @Test
  void bulletsAreDroppedOnceWhollyOffTheField() {
    Bullet up = SpaceM.shipHandler.bullets[0] = new Bullet(300, -2, SpaceM.bulletI, -8);
    Fighter fighter = LevelHandler.eShips[0];
    eBullet down = fighter.bullet = new eBullet(0, 504, 0, 0);
    // One frame doesn't drop either bullet; the second moves each far enough past its edge to be
    // dropped.
    game.frame();
    assertSame(up, SpaceM.shipHandler.bullets[0]);
    assertSame(down, fighter.bullet);
    game.frame();
    assertNull(SpaceM.shipHandler.bullets[0]);
    assertNull(fighter.bullet);
  }

  @Test
  void motherShipComesLastAndExplodesOnThe21stHit() throws Exception {
    // Clearing levels 1 and 2 moves on to the next level; clearing level 3 makes nextLevel return
    // false, which brings in the MotherShip.
    for (int level = 1; level <= 3; level++) {
      assertNull(game.motherShip);
      Arrays.fill(LevelHandler.eShips, null);
      game.frame();
    }
    MotherShip motherShip = game.motherShip;
    assertTrue(motherShip.getShipY() < 0);
    game.keys.add(KeyEvent.VK_LEFT);
    while (motherShip.getShipY() <= 0) play(1);
    // Each hit uses a fresh bullet at the MotherShip's centre, and only the 21st starts the
    // explosion.
    for (int hit = 1; hit <= 21; hit++) {
      assertFalse(motherShip.exploding());
      SpaceM.shipHandler.bullets[0] = new Bullet(motherShip.getShipCenterX(), 0, SpaceM.bulletI, -8);
      game.frame();
    }
    assertTrue(motherShip.exploding());
    assertFalse(SpaceM.shipHandler.exploding());
    for (int frame = 0; frame < 11; frame++) {
      Thread.sleep(2);
      assertSame(SpaceM.eMothership[frame], motherShip.getShipImage());
    }
    Thread.sleep(2);
    assertSame(SpaceM.clearE, motherShip.getShipImage());
    assertTrue(motherShip.exploded());
    motherShip.explode();
    assertFalse(motherShip.exploding());
  }

  @Test
  void motherShipEntersFromTheTopAndTurnsAtEachEdge() {
    MotherShip motherShip = new MotherShip(300, -4, 200, 80, 100, SpaceM.mothershipI);
    int[] xs = new int[11];
    for (int i = 0; i < xs.length; i++) {
      motherShip.moveShip();
      xs[i] = motherShip.getShipX();
    }
    assertEquals(96, motherShip.getShipY());
    // x steps by 100 and turns back after 500 and after -100; y ends at 96, which is -4 plus 100.
    assertArrayEquals(new int[] {300, 400, 500, 400, 300, 200, 100, 0, -100, 0, 100}, xs);
  }

  @Test
  void creditsScrollUpOnceTheGameIsOver() {
    SpaceM.shipHandler.explode();
    // Twelve frames cover the ship's 11 explosion paints; the credits then take over 400 frames,
    // with 1000 as a cap.
    play(12);
    assertTrue(SpaceM.shipHandler.exploded());
    int frames = 0;
    while (!game.credits.areCreditsDone() && frames < 1000) {
      play(1);
      frames++;
    }
    assertTrue(game.credits.areCreditsDone());
    assertTrue(frames > 400);
  }

  @Test
  void musicStartsAgainEachTimeItEnds() throws Exception {
    bgmusic music = new bgmusic();
    music.startThread();
    // Sleeping a second past the clip's length checks that it is playing again after the first run
    // ends.
    Thread.sleep((music.currentSound.getMicrosecondLength() / 1000) + 1000);
    assertTrue(music.soundCheck.isAlive());
    assertTrue(music.player.isRunning());
    music.check = false;
  }

} // SpaceMTest
