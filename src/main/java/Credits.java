import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Holds and displays the credits.
 */
public class Credits {
  Font f;
  public static String[] credits = { "Space Marauders", "",
    "Created by:  Alex Porter", "",
    "Programming: Alex Porter", "",
    "Sounds:", "             Alex Porter", "             Chris Porter", "",
    "Graphics:    Alex Porter", "",
    "Design:", "             Alex Porter", "             Jamie Porter",
    "             Sam Porter", "", "", "",
    "Special thanks to Robin Hale", "and Taylor Brooks for coding advice", 
    "and testing.", "","-----------------------------","",
    "Comming soon:", "", "Space Marauders 2:","",
    "The Nafari's Revenge"};
  int x = 5, yPos;

  public Credits() {
    f = new Font("Serif", Font.BOLD, 24);
  }

  public void drawCredits(Graphics g, int yPos, int sHeight, int sWidth) {
    this.yPos = yPos;
    g.setColor(Color.black);
    g.fillRect(0, 0, sWidth, sHeight);
    g.setColor(Color.green);
    g.setFont(f);
    // Each line sits 20 pixels below the previous one.
    for (int i = 0; i < credits.length; i++)
      g.drawString(credits[i], x, (yPos + (20 * i)));
    
  }
  /**
   * Credits are done once they have scrolled past a fixed position.
   */
  public boolean areCreditsDone() {
    // Callers move yPos upward each frame. The credits count as done once the first line is more
    // than 425 pixels above the top.
    return yPos < -425;
  }
  
} // Credits
