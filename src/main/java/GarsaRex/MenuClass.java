package GarsaRex;

import javax.microedition.lcdui.Graphics;

/**
 * The menu. State 25 is the main menu (Play, Exit); state 26 is the menu reached from pause,
 * where the game is still loaded (Resume, Play, Exit).
 */
public class MenuClass {

	BaseCanvas m_pBase;
	
	int state;
	int selected;
	String[] items;
	
	MenuClass(BaseCanvas base)
	{
		m_pBase=base;
	}
	
	void init()
	{
		if(state==26)
			items=new String[]{"Resume","Play","Exit"};
		else
			items=new String[]{"Play","Exit"};
		selected=0;
	}
	
	void paint(Graphics g)
	{
		g.setColor(0x102040);
		g.fillRect(0,0,m_pBase.width,m_pBase.height);
		
		int y=m_pBase.height/2-(items.length-1)*20;
		for(int i=0;i<items.length;i++)
		{
			if(i==selected)
				g.drawImage(m_pBase.btn_selction_click,m_pBase.width/2,y,Graphics.VCENTER|Graphics.HCENTER);
			SFont.drawString(g,items[i],m_pBase.width/2,y,Graphics.HCENTER|Graphics.VCENTER,SFont.CFONT_HEIGHT,1);
			y+=40;
		}
	}
	
	void keyPressed(int keyCode)
	{
		switch(keyCode)
		{
		case -1:
		case 50://key_up
			if(selected>0)
				selected--;
			break;
		case -2:
		case 56://key_down
			if(selected<items.length-1)
				selected++;
			break;
		case -5:
		case 53://key_fire
			String item=items[selected];
			if(item.equals("Resume"))
			{
				m_pBase.mState=BaseCanvas.game;
			}
			else if(item.equals("Play"))
			{
				m_pBase.m_pGame.init();
				m_pBase.mState=BaseCanvas.game;
			}
			else
			{
				m_pBase.midlet.destroyApp(true);
				m_pBase.midlet.notifyDestroyed();
			}
			break;
		}
	}
}
