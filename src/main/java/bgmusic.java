import java.io.IOException;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;

/**
 * Plays the background music.
 */
public class bgmusic implements Runnable {
  Thread soundCheck;
  Sequence currentSound;
  Sequencer player;
  boolean check = true;

  public bgmusic() {
    try {
      // If loading fails, the exception is ignored and currentSound or player stays null.
      currentSound = MidiSystem.getSequence(SpaceM.class.getResource("bgmusic.mid"));
      player = MidiSystem.getSequencer();
    } catch (InvalidMidiDataException e) {} 
      catch (MidiUnavailableException e) {} 
      catch (IOException e) {}
  } // bgmusic

  public void startThread() {
    if (soundCheck == null) {
      soundCheck = new Thread(this, "Sound");
    }
    // The same thread object is started, so this is meant for a single call.
    soundCheck.start();
  } // startThread

  public void run() {
    // Only the thread named "Sound" plays music. A direct call from any other thread does nothing.
    if (Thread.currentThread().getName().equals("Sound")) {
      try {
        player.open();
        player.setSequence(currentSound);
        player.start();
        checkSound();
      } catch (Exception e) {}
    }
  } // run
  
  /**
   * Thread to check the microsecond position of the midi song.
   * When it reaches the end the song is restarted.
   */
  private void checkSound() {
    while (check) {
      try {
        // After sleeping, the song is rewound and restarted on the same thread.
        Thread.sleep((player.getMicrosecondLength() - 
              player.getMicrosecondPosition()) / 1000);
        player.stop();
        player.setTickPosition(0);
        player.start();
      } catch (InterruptedException e) {
      }
    }
  } // checkSound

} // bgmusic
