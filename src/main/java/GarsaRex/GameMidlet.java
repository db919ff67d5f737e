package GarsaRex;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the game: makes the canvas once, shows it and starts its frame loop. It also owns the
 * one media player that plays the game's sounds.
 */
public class GameMidlet extends MIDlet {

	BaseCanvas canvas;
	
	Player player;
	int sound_index;
	
	protected void startApp()
	{
		if(canvas==null)
		{
			canvas=new BaseCanvas(this);
			Display.getDisplay(this).setCurrent(canvas);
			new Thread(canvas).start();
		}
	}
	
	protected void pauseApp()
	{
		sound_stop();
	}
	
	protected void destroyApp(boolean unconditional)
	{
		sound_stop();
		if(canvas!=null)
			canvas.running=false;
	}
	
	/**
	 * Plays sound index from /index.mid. The game calls this every frame, so the sound that is
	 * already playing goes on; once it has ended (its player closes itself) the next call starts
	 * it anew. Another index stops the old player first.
	 */
	void sound_play(int index)
	{
		if(player!=null && sound_index==index && player.getState()!=Player.CLOSED)
			return;
		
		sound_stop();
		sound_index=index;
		try
		{
			player=Manager.createPlayer(getClass().getResourceAsStream("/"+index+".mid"),"audio/midi");
			player.realize();
			player.prefetch();
			player.start();
		}
		catch(Exception e)
		{
			System.out.println("sound "+index+": "+e);
		}
	}
	
	void sound_stop()
	{
		if(player!=null)
		{
			try
			{
				player.stop();
			}
			catch(Exception e)
			{
				System.out.println("sound stop: "+e);
			}
			player.close();
			player=null;
		}
	}
}
