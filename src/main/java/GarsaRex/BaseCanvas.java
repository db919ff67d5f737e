package GarsaRex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen canvas: its thread runs the frame loop, and it hands paint and keys to the menu
 * (mState menu) or to the game (mState game).
 */
public class BaseCanvas extends Canvas implements Runnable {

	GameMidlet midlet;
	NewClass m_pGame;
	MenuClass m_pMenuClass;
	
	int mState;
	public static final int menu=3;
	public static final int game=4;
	
	int width,height;
	boolean running;
	
	Image btn_selction_click;
	
	public BaseCanvas(GameMidlet mid)
	{
		midlet=mid;
		setFullScreenMode(true);
		width=getWidth();
		height=getHeight();
		
		// Manclass reads m_pGame in its constructor, so the game is made first.
		m_pGame=new NewClass(this);
		m_pMenuClass=new MenuClass(this);
		
		loadImages();
		m_pMenuClass.state=25;
		m_pMenuClass.init();
		mState=menu;
	}
	
	public void run()
	{
		running=true;
		while(running)
		{
			synchronized(this)
			{
				if(mState==game)
					m_pGame.run();
			}
			repaint();
			serviceRepaints();
			try
			{
				Thread.sleep(50);
			}
			catch(InterruptedException e)
			{
				running=false;
			}
		}
	}
	
	protected synchronized void paint(Graphics g)
	{
		g.setClip(0,0,width,height);
		if(mState==game)
			m_pGame.paint(g);
		else
			m_pMenuClass.paint(g);
	}
	
	protected synchronized void keyPressed(int keyCode)
	{
		if(mState==game)
			m_pGame.keyPressed(keyCode);
		else
			m_pMenuClass.keyPressed(keyCode);
	}
	
	protected synchronized void keyReleased(int keyCode)
	{
		if(mState==game)
			m_pGame.keyReleased(keyCode);
	}
	
	/**
	 * Draws the w by h region of img that starts at srcX,srcY with its top-left corner at x,y.
	 */
	void cropImage(Graphics g,Image img,int w,int h,int x,int y,int srcX,int srcY)
	{
		g.setClip(x,y,w,h);
		g.drawImage(img,x-srcX,y-srcY,Graphics.TOP|Graphics.LEFT);
		g.setClip(0,0,width,height);
	}
	
	/**
	 * Says which side of box b (bx,by,bw,bh) box a meets: 1 the top edge, coming down onto it, and
	 * 3 the bottom edge, coming up from below, each while the two overlap by at most tolerance
	 * pixels in height; otherwise 2 when a stands on b's right side and 4 on its left side; 0 when
	 * the boxes do not overlap.
	 */
	int getCollideSide(int ax,int ay,int aw,int ah,int bx,int by,int bw,int bh,int tolerance)
	{
		if(!m_pGame.rectcollide(ax,ay,aw,ah,bx,by,bw,bh))
			return 0;
		
		if(ay<by && ay+ah-by<=tolerance)
			return 1;
		if(ay+ah>by+bh && by+bh-ay<=tolerance)
			return 3;
		
		if(ax+aw/2>bx+bw/2)
			return 2;
		return 4;
	}
	
	/**
	 * Loads the images that the menu draws, each only while it is not loaded.
	 */
	void loadImages()
	{
		try
		{
			if(btn_selction_click==null)
				btn_selction_click=Image.createImage("/btn_selction_click.png");
		}
		catch(Exception e)
		{
			System.out.println("btn_selction_click.png: "+e);
		}
	}
}
