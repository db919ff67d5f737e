package GarsaRex;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the game's labels with the phone's own font, one letter at a time.
 */
public class SFont {

	static final Font font=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
	
	public static final int CFONT_HEIGHT=font.getHeight();
	
	/**
	 * Draws text at x,y. The horizontal bits of anchor place the whole line (LEFT, HCENTER,
	 * RIGHT), its vertical bits place a line height pixels tall (TOP, VCENTER, BOTTOM), and gap
	 * pixels stand between two letters.
	 */
	static void drawString(Graphics g,String text,int x,int y,int anchor,int height,int gap)
	{
		int textw=font.stringWidth(text)+gap*(text.length()-1);
		
		if((anchor & Graphics.HCENTER)!=0)
			x-=textw/2;
		else if((anchor & Graphics.RIGHT)!=0)
			x-=textw;
		
		if((anchor & Graphics.VCENTER)!=0)
			y-=height/2;
		else if((anchor & Graphics.BOTTOM)!=0)
			y-=height;
		
		g.setFont(font);
		g.setColor(0xFFFFFF);
		for(int i=0;i<text.length();i++)
		{
			char c=text.charAt(i);
			g.drawChar(c,x,y,Graphics.TOP|Graphics.LEFT);
			x+=font.charWidth(c)+gap;
		}
	}
}
