/*
 * Runs the game inside a headless MicroEmulator MIDlet and checks it through its own fields and
 * off-screen pixels. start() launches one shared MIDlet on a 240 by 320 device, and canvas()
 * builds a fresh BaseCanvas on it for each case. key(), frames() and rgb() stand in for the phone.
 * key() sends a press and then a release. frames() repeats the canvas loop's body without its
 * sleep. rgb() reads the painted image. Most tests set game fields directly, such as gameX,
 * manlife or a villain's X, to reach a case in a few frames.
 */
package GarsaRex;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Plays the jobs of ../shared/jobs.md through the game's own classes, in the MIDlet that
 * MicroEmulator starts. Frames are stepped on a second canvas of that MIDlet, whose thread nothing
 * starts, so that they do not race the shown canvas's loop.
 */
public class GameTest {

	// the placeholder art's colours
	static final int BG=0xD8D0A0, LI1=0x20E020, LI2=0x600000, GREAT=0xC000C0, TRYAGAIN=0xA00000, CONG=0xE0C000, BUTTON=0x3060C0;

	static GameMidlet midlet;
	// what the MIDlet shows once started (menuMovesPlaysAndExits ends the MIDlet)
	static Displayable shown;
	
	BaseCanvas c;
	NewClass game;
	Image screen;

	@BeforeClass
	public static void start() throws InterruptedException
	{
		// The device size given here becomes the canvas's width and height, which
		// startShowsTheMenuFullScreen asserts.
		Headless.main(new String[]{"--resizableDevice","240","320","--appclassloader","system","GarsaRex.GameMidlet"});
		midlet=(GameMidlet)MIDletBridge.getCurrentMIDlet();
		// the display takes the canvas on the emulator's event thread
		for(int i=0;i<100 && shown==null;i++)
		{
			// Polls at most 100 times, about five seconds; if nothing is shown by then, shown
			// stays null and startShowsTheMenuFullScreen fails.
			Thread.sleep(50);
			shown=Display.getDisplay(midlet).getCurrent();
		}
	}
	
	void canvas()
	{
		// The constructor makes its own game and menu, loads the images and enters menu state 25,
		// but its thread is never started, so only the test's calls move it.
		c=new BaseCanvas(midlet);
		game=c.m_pGame;
		// A mutable image of the canvas's size, so every paint lands where rgb can read it.
		screen=Image.createImage(c.width,c.height);
	}
	
	void play()
	{
		canvas();
		// Fire on a fresh main menu picks items[0], Play, which calls the game's init and switches
		// to the game state; one frame then paints the level.
		key(-5);
		frames(1);
	}
	
	void key(int keyCode)
	{
		c.keyPressed(keyCode);
		// keyReleased reaches only the game, so in the menu the release does nothing.
		c.keyReleased(keyCode);
	}
	
	/** As the canvas's loop: the game's frame in the game state, then a paint. */
	void frames(int n)
	{
		for(int i=0;i<n;i++)
		{
			if(c.mState==BaseCanvas.game)
				game.run();
			// paint is synchronized on c, as when the platform calls it.
			c.paint(screen.getGraphics());
		}
	}
	
	int rgb(int x,int y)
	{
		int[] px=new int[1];
		screen.getRGB(px,0,1,x,y,1,1);
		// getRGB returns ARGB, so the alpha byte is masked off before it is compared with the
		// colour constants.
		return px[0]&0xFFFFFF;
	}
	
	Manclass villain()
	{
		// Throws when the vector is empty, so cases that clear the villains do not call it
		// afterwards.
		return (Manclass)game.villanvector.elementAt(0);
	}
	
	@Test
	public void startShowsTheMenuFullScreen()
	{
		assertSame(midlet.canvas,shown);
		assertEquals(240,midlet.canvas.width);
		assertEquals(320,midlet.canvas.height);
		assertEquals(BaseCanvas.menu,midlet.canvas.mState);
		assertEquals(25,midlet.canvas.m_pMenuClass.state);
	}
	
	@Test
	public void menuMovesPlaysAndExits()
	{
		canvas();
		// The main menu has two items: down moves 0 to 1, a second down is held at the last item,
		// and 50 moves back to 0.
		key(-2);
		assertEquals(1,c.m_pMenuClass.selected);
		key(-2);
		assertEquals(1,c.m_pMenuClass.selected);
		key(50);
		assertEquals(0,c.m_pMenuClass.selected);
		key(53);
		assertEquals(BaseCanvas.game,c.mState);
		assertEquals(NewClass.gameplay,game.gamestate);
		
		canvas();
		key(56);
		// With Exit selected, fire calls destroyApp(true), which clears running on midlet.canvas,
		// the shown canvas and not c, and then notifyDestroyed.
		key(-5);
		assertFalse(midlet.canvas.running);
		assertNotSame(midlet,MIDletBridge.getCurrentMIDlet());
	}
	
	@Test
	public void playShowsTheLevelScreen()
	{
		play();
		assertEquals(3,game.hudelvector.size());
		assertEquals(1,game.villanvector.size());
		assertEquals(75,game.manclass.X);
		assertEquals(190,game.manclass.Y);
		assertEquals(BG,rgb(200,100));
		// At full life the tenth bar segment, at x 41+72+4=117, is LI1; lifeBarAndDeathRules shows
		// it turning LI2 at 59.
		assertEquals(LI1,rgb(41+9*8+4,23));
		// the soft-key buttons, each with white letters on it
		assertEquals(BUTTON,rgb(5,300));
		assertEquals(BUTTON,rgb(235,300));
		boolean pause=false,back=false;
		// Scans an 80 by 30 box at each bottom corner for white letters, so both soft-key labels
		// were drawn.
		for(int x=0;x<80;x++)
			for(int y=285;y<315;y++)
			{
				pause|=rgb(x,y)==0xFFFFFF;
				back|=rgb(x+160,y)==0xFFFFFF;
			}
		assertTrue(pause && back);
		
		game.gameX=-14;
		frames(1);
		// The background moves at half the world's speed: gameX -14 gives bgx -7.
		assertEquals(-7,game.bgx);
	}
	
	@Test
	public void walkScrollsTheWorldWithinItsBounds()
	{
		play();
		c.keyPressed(-4);
		frames(15);
		// five gated ticks, the first two of a held key ignored
		assertEquals(-21,game.gameX);
		assertEquals(6,game.manclass.current_state);
		assertTrue(game.manclass.currentFrameX>0);
		c.keyReleased(-4);
		
		c.keyPressed(52);
		frames(30);
		// After 30 frames walking back, gameX stops at 0 and does not go positive.
		assertEquals(0,game.gameX);
		c.keyReleased(52);
		
		c.keyPressed(-1);
		frames(60);
		// Up is bounded at Y 155 and down at 195, which is 5 below the start Y of 190.
		assertEquals(155,game.manclass.Y);
		c.keyReleased(-1);
		c.keyPressed(56);
		frames(60);
		assertEquals(195,game.manclass.Y);
	}
	
	@Test
	public void hurdleStopsTheManWhoPassesAboveIt()
	{
		play();
		game.villanvector.removeAllElements();
		c.keyPressed(-4);
		frames(90);
		int stopped=game.gameX;
		// With no villain, the man is stopped by the hurdle between -60 and -40, and 60 more
		// frames move him at most 7 further.
		assertTrue(stopped>-60 && stopped<-40);
		frames(60);
		assertTrue(game.gameX>=stopped-7);
		c.keyReleased(-4);
		
		c.keyPressed(50);
		frames(60);
		c.keyReleased(50);
		c.keyPressed(54);
		frames(60);
		// Holding 50 first and then 54 carries the man more than 70 pixels past where the hurdle
		// stopped him.
		assertTrue(game.gameX<stopped-70);
	}
	
	@Test
	public void collisionRules()
	{
		canvas();
		// rectcollide: boxes that only share an edge do not collide
		assertFalse(game.rectcollide(0,0,10,10,10,0,10,10));
		assertFalse(game.rectcollide(0,0,10,10,0,10,10,10));
		assertTrue(game.rectcollide(0,0,11,11,10,10,10,10));
		
		assertEquals(0,c.getCollideSide(0,0,10,10,10,0,10,10,10));
		// feet coming down onto the top edge, and coming up to the bottom edge
		assertEquals(1,c.getCollideSide(0,0,10,10,0,5,10,20,10));
		// a spans 20 to 30 and b spans 0 to 25: a reaches below b, and 25-20=5 is within
		// tolerance, so bottom edge, 3.
		assertEquals(3,c.getCollideSide(0,20,10,10,0,0,10,25,10));
		// deeper than the tolerance: the side that the man stands on
		assertEquals(2,c.getCollideSide(8,0,10,30,0,5,10,20,10));
		assertEquals(4,c.getCollideSide(-8,0,10,30,0,5,10,20,10));
	}
	
	@Test
	public void shotHitsTheVillainInItsPath()
	{
		play();
		c.keyPressed(-5);
		assertEquals(23,game.manclass.current_state);
		c.keyReleased(-5);
		assertEquals(1,game.bulletVector.size());
		frames(30);
		// The villain starts at 66 life, so one hit takes 6 and removes the bullet.
		assertEquals(60,villain().life);
		assertEquals(0,game.bulletVector.size());
	}
	
	@Test
	public void bulletRules()
	{
		play();
		// a villain behind the man is left whole by a shot fired forward
		villain().X=-20;
		key(53);
		frames(5);
		assertEquals(66,villain().life);
		assertEquals(1,game.bulletVector.size());
		
		// a bullet vanishes on a hurdle in its row
		play();
		game.villanvector.removeAllElements();
		key(53);
		frames(40);
		assertEquals(0,game.bulletVector.size());
		
		Manclass bullet=new Manclass(c,64,0,0,0);
		bullet.reset(64,100,50,10,0);
		for(int i=0;i<3;i++)
			bullet.trajectory();
		// From x 100 three steps reach 121 with y unchanged at 50; with a last argument of 180,
		// one step goes back to 93, and clearing shoot_gun stops any further move.
		assertEquals(121,bullet.xPos,0.01);
		assertEquals(50,bullet.yPos,0.01);
		bullet.reset(64,100,50,10,180);
		bullet.trajectory();
		assertEquals(93,bullet.xPos,0.01);
		bullet.shoot_gun=false;
		bullet.trajectory();
		assertEquals(93,bullet.xPos,0.01);
	}
	
	@Test
	public void kickInReachHurtsAndKillsTheVillain()
	{
		play();
		key(51);
		// At its start position the villain is out of kick reach and keeps 66; at X 100 a kick
		// takes 4.
		assertEquals(66,villain().life);
		
		villain().X=100;
		c.keyPressed(51);
		assertEquals(17,game.manclass.current_state);
		c.keyReleased(51);
		assertEquals(62,villain().life);
		while(villain().life>0)
			key(49);
		key(49);
		assertEquals(4,villain().current_state);
		frames(9);
		// Once the villain's life is spent, one more punch sets its state to 4, and 9 frames later
		// it is removed and counted.
		assertEquals(0,game.villanvector.size());
		assertEquals(1,game.greatcounter);
	}
	
	@Test
	public void villainWalksToTheManAndAttacksAndTwoRemovedShowGreat()
	{
		play();
		c.keyPressed(-4);
		frames(150);
		assertTrue(game.manlife<60);
		c.keyReleased(-4);
		
		play();
		game.villanvector.addElement(new Manclass(c,102,90,190,0));
		villain().X=90;
		villain().current_state=4;
		((Manclass)game.villanvector.elementAt(1)).current_state=4;
		// Both villains are put in state 4 and removed within 30 frames; the second removal shows
		// the GREAT screen.
		for(int i=0;i<30 && game.villanvector.size()>0;i++)
			frames(1);
		assertEquals(2,game.greatcounter);
		assertEquals(GREAT,rgb(120,100));
	}
	
	@Test
	public void villainRules()
	{
		play();
		game.villanvector.removeAllElements();
		// spawn windows: once each per init, nothing between windows
		game.gameX=-218;
		game.create_villan();
		game.create_villan();
		assertEquals(1,game.villanvector.size());
		// Each spawn window adds once per init: -218 adds one at X 195, a repeat or -250 adds
		// none, and -1655 adds two more.
		assertEquals(195,villain().X);
		game.gameX=-250;
		game.create_villan();
		assertEquals(1,game.villanvector.size());
		game.gameX=-1655;
		game.create_villan();
		assertEquals(3,game.villanvector.size());
		
		// the attack cycle: a punch (7 of manlife), then a kick (6), then death and removal state
		Manclass v=new Manclass(c,101,0,0,0);
		for(int i=0;i<3;i++)
			v.updateman();
		assertEquals(17,v.current_state);
		for(int i=0;i<5;i++)
			v.updateman();
		assertEquals(0,v.current_state);
		// The punch takes 60-7=53, then after 3 more updates the kick state 19 lands and takes
		// 53-6=47.
		assertEquals(53,game.manlife);
		for(int i=0;i<3;i++)
			v.updateman();
		assertEquals(19,v.current_state);
		v.updateman();
		v.updateman();
		assertEquals(47,game.manlife);
		v.set_state(4);
		v.updateman();
		v.updateman();
		assertEquals(16,v.current_state);
	}
	
	@Test
	public void deathShowsTryAgainAndRestartsTheLevel()
	{
		play();
		game.gameX=-21;
		game.manlife=-1;
		// 12 frames after death, the try-again screen shows, and 41 more restart the level with 60
		// life and gameX 0.
		frames(12);
		assertEquals(NewClass.tryagain,game.gamestate);
		assertEquals(TRYAGAIN,rgb(120,100));
		frames(41);
		assertEquals(NewClass.gameplay,game.gamestate);
		assertEquals(60,game.manlife);
		assertEquals(0,game.gameX);
	}
	
	@Test
	public void lifeBarAndDeathRules()
	{
		play();
		game.manlife=59;
		frames(1);
		assertEquals(LI1,rgb(41+8*8+4,23));
		assertEquals(LI2,rgb(41+9*8+4,23));
		
		// a man who dies in the middle of his run still dies
		game.manclass.set_state(6);
		game.manclass.currentFrameX=4;
		game.manlife=-1;
		frames(6);
		assertEquals(NewClass.tryagain,game.gamestate);
	}
	
	@Test
	public void walkingPastTheEndFinishesTheLevel()
	{
		play();
		game.villanvector.removeAllElements();
		game.gameX=-1946;
		c.keyPressed(-4);
		// From -1946, 12 frames of walking pass the end and show the congratulation screen, and 41
		// more restart the level.
		frames(12);
		c.keyReleased(-4);
		assertEquals(NewClass.congratulation,game.gamestate);
		assertEquals(CONG,rgb(120,100));
		frames(41);
		assertEquals(NewClass.gameplay,game.gamestate);
		assertEquals(0,game.gameX);
	}
	
	@Test
	public void pauseStopsPlayUntilPressedAgain()
	{
		play();
		key(53);
		frames(1);
		Manclass bullet=(Manclass)game.bulletVector.elementAt(0);
		double x=bullet.xPos;
		key(-6);
		assertEquals(NewClass.pause,game.gamestate);
		frames(5);
		// While paused, frames do not move the bullet; a second -6 resumes and it moves again.
		assertEquals(x,bullet.xPos,0);
		key(-6);
		assertEquals(NewClass.gameplay,game.gamestate);
		frames(1);
		assertTrue(bullet.xPos>x);
	}
	
	@Test
	public void backGoesToTheMenuFromPlayAndFromPause()
	{
		play();
		key(-7);
		assertEquals(BaseCanvas.menu,c.mState);
		assertEquals(25,c.m_pMenuClass.state);
		// Back from play returns to main menu state 25 and releases the level's background image.
		assertNull(game.gamebackground1);
		
		play();
		key(-6);
		key(-7);
		assertEquals(26,c.m_pMenuClass.state);
		assertEquals("Resume",c.m_pMenuClass.items[0]);
		key(-5);
		assertEquals(BaseCanvas.game,c.mState);
		// Resume from menu state 26 goes back to the game but leaves its gamestate paused.
		assertEquals(NewClass.pause,game.gamestate);
		frames(1);
	}
	
	@Test
	public void soundFollowsPlayPauseTryAgainAndFinish()
	{
		play();
		// Play starts sound 7. Pause stops the player and sets it to null, and a frame after
		// resuming starts 7 again. Death then plays 9, and passing the end plays 10.
		assertEquals(7,midlet.sound_index);
		assertEquals(Player.STARTED,midlet.player.getState());
		key(-6);
		assertNull(midlet.player);
		key(-6);
		frames(1);
		assertEquals(7,midlet.sound_index);
		assertEquals(Player.STARTED,midlet.player.getState());
		
		game.manlife=-1;
		frames(14);
		assertEquals(9,midlet.sound_index);
		
		play();
		game.gameX=-1960;
		frames(2);
		assertEquals(10,midlet.sound_index);
	}
}
