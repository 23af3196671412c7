/**
 * Puts each level's fighters at the top of the field and tells when none is left.
 */
public class LevelHandler {
  static int level, fighterN;
  static Fighter[] eShips;

  /**
   * Starts the next level, with 4 x level fighters in rows of eight; false after the last level
   */
  static boolean nextLevel() {
    // Level 3 is the last, so the levels hold 4, 8 and 12 fighters.
    if (level == 3) return false;
    level++;
    fighterN = 4 * level;
    eShips = new Fighter[fighterN];
    for (int i = 0; i < fighterN; i++)
      eShips[i] = new Fighter(20 + ((i % 8) * 70), 20 + ((i / 8) * 50));
    return true;
  } // nextLevel

  static boolean cleared() {
    for (Fighter fighter : eShips)
      if (fighter != null) return false;
    return true;
  } // cleared

} // LevelHandler
