package GarsaRex;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds one on-screen object whose kind is chosen by type: 100 the player, 101 and 102 enemies,
 * 103, 104, 105 and 107 hurdles, 64 a bullet. current_state picks the animation, and each
 * updateman call advances it one tick.
 */
public class Manclass
{
	BaseCanvas m_pBase;	
	NewClass gameclass;
//animation variables
	int type,current_state,previous_state;
	int X,Y,currentFrameX=0,counterfrme=1,w,h;
	boolean   fight;
	int life  ;
	boolean shoot_gun;
	int P_T_M_RATIO=1;
	float velocity;
	double PI = 3.142857;
	float  theta ;
	double timeElapsed;
	float vX,vY;
	double xPos,yPos,pX,pY;
	double GRAVITY = 0;
	Vec2 lunch_VEC;
	boolean villnColide;
	int z1=15,z2=50,z3=28,z4=30,currentFrameX1,currentFrameX2;
	Image man_run_backwrd;
	Image man_run_forwrd;
	Image man_dead_backwrd;
	Image villan1_Kickfor,villan1_kickback;
	Image man_dead_frwrd;
	Image man_fight_forwrd;
	Image man_fight_backwrd;
	Image man_shoot_forwrd;
	Image man_shoot_backwrd;
	
	Image vilan2deadback;
	Image vilan2deadfrw;
	Image villan2_punch_backwrd;
	Image villan2_punch_forwrd;
	Image villan2_run_backwrd;
	Image villan2_run_forwrd;
	Image villan2_stand_backwrd;
	Image villan2_stand_forwrd;	
	Image backcick; 
	Image villan1_run_backwrd;
	Image villan1_run_forwrd;
	Image vilan1deadback ;
	Image man_kick_forwrd;
	Image villan1_dead_frwrd;
	Image villan1_punch_forwrd;
	Image villan1_punch_backwrd;
	Image villan1_stand_forwrd;
	Image villan1_stand_backwrd ;
	Image villan1_kick_forwrd;
	Image villan1_kick_backwrd;

  	boolean flag;

	Manclass(BaseCanvas m_pBas, int typ, int x, int y, int state)
	{
		m_pBase = m_pBas;
		gameclass=m_pBase.m_pGame;
		current_state = state;
		previous_state=state;
		fight = false;
		 life  = 66; 
		type = typ;
		X=x;
		Y=y;
		// Backward animations count down, so their frame counters start on the last frame: 5 of
		// six for running back, 3 of four for fighting back.
		currentFrameX1=5;
		currentFrameX2=3;
	}
	public void paint(Graphics g)
	{ 
	switch (type)
		{
			 case 100:	//this is for player character
			 // Every paint call clears all of this type's sheets before the switch below. So each
			 // null check passes, and the current state's sheet is loaded again on every frame;
			 // only that one sheet stays referenced.
			 man_run_forwrd=null;
			 man_run_backwrd=null;
			 man_fight_backwrd=null;
			 man_dead_backwrd=null;
			 man_fight_forwrd=null;
			 man_dead_frwrd=null;
			 man_shoot_backwrd=null;
			 man_shoot_forwrd=null;
			 switch(current_state) {
				 case 0:			//this is for player standing animation
				 case 6:
				 case 8:
				 case 9:
                    if(man_run_forwrd==null)
					try
					{
						man_run_forwrd=Image.createImage("/man_forwrd.png");
						
					}
					catch(Exception e2)
					{
					
					}
					
					break;
				case 1:			//this is for player backward animation
				case 7:
				case 10:
				case 11:
                   if(man_run_backwrd==null)
			      try
					{
						man_run_backwrd=Image.createImage("/man_run_backwrd.png");
						
					}
			      catch(Exception e3)
					{
					
					}
					
					break;
				case 4:			//this is for player dead forward character
                     if(man_dead_frwrd==null)
					  try
					{
						man_dead_frwrd=Image.createImage("/man_dead_frwrd.png");
						
					}
					  catch(Exception e4)
					{
					
					}
					
					break;
				case 5:			//this is for player dead backward character
                    if(man_dead_backwrd==null)
			          try
					{
						man_dead_backwrd=Image.createImage("/man_dead_bacwrd.png");
						
					}
					  catch(Exception e5)
					{
					
					}
					
					break;
				case 17:			//this is for player fighting forward character
                if(man_fight_forwrd==null)
			      try
					{
						man_fight_forwrd=Image.createImage("/man_fight_frwrd.png");
						
					}
					  catch(Exception e6)
					{
					
					}
					
					break;
				case 18:			//this is for player fighting backward character
                if(man_fight_backwrd==null)
				  try
					{
						man_fight_backwrd=Image.createImage("/man_fight_bacwrd.png");
						
					}
					catch(Exception e7)
					{
					
					}
					
					break;
				case 21:
				case 23:
				if(man_shoot_forwrd==null)
			try
					{
						man_shoot_forwrd=Image.createImage("/man_shoot_frwrd.png");
						
					}
					catch(Exception e8)
					{
					
					}
					
					break;
					case 22:
					case 24:
					if(man_shoot_backwrd==null)
			try
					{
						man_shoot_backwrd=Image.createImage("/man_shoot_bacwrd.png");
						
					}
					catch(Exception e9)
					{
					
					}
					
					break;
				default:
					break;
			 }
			 break;
		case 101:			//this is for Enemy character1
		       vilan1deadback =null;
			   villan1_dead_frwrd=null;
			   villan1_punch_backwrd=null;
			   villan1_punch_forwrd=null;
			   villan1_run_backwrd=null;
			   villan1_run_forwrd=null;
			   villan1_stand_backwrd=null;
			   villan1_stand_forwrd=null;
			   villan1_Kickfor = null;
			   villan1_kickback =null;	
				switch(current_state)
				{
					case 0:				//this is for enemies standing forward character
					     if(villan1_stand_forwrd==null)
						 try
					{
						villan1_stand_forwrd=Image.createImage("/villan1_run_frwd.png");
						
					}
					catch(Exception e1)
					{
					
					}
					
					break;
					case 1:				//this is for enemies standing backward character
				         if(villan1_stand_backwrd==null)	
					try
					{
						villan1_stand_backwrd=Image.createImage("/villan1_run_back.png");
						
					}
					catch(Exception e2)
					{
					
					}
					
					break;
					case 4:				//death forward animation for enemy character
				         if(villan1_dead_frwrd==null) 
					try
					{
						villan1_dead_frwrd=Image.createImage("/villan1_dead_forwrd.png");
						
					}
					catch(Exception e3)
					{
					
					}
					
					break;
					case 5:				//death backward animation for enemy character
					     if(vilan1deadback==null)
					try
					{
						vilan1deadback=Image.createImage("/villan1_dead_back.png");
						
					}
					catch(Exception e4)
					{
					
					}
					
					break;
					case 6:
					case 8:
					case 9:				//returning forward to standing animation for enemy character
					     if(villan1_run_forwrd==null)
					try
					{
						villan1_run_forwrd=Image.createImage("/villan1_run_frwd.png");
						
					}
					catch(Exception e5)
					{
					
					}
					
					break;
					case 7:				
					case 10:
					case 11:			//returning backward to standing animation for enemy character
				         if(villan1_run_backwrd==null)	
					try
					{
						villan1_run_backwrd=Image.createImage("/villan1_run_back.png");
						
					}
					catch(Exception e6)
					{
					
					}
					
					break;
					case 17:				//enemy punching forward character 
					if(villan1_punch_forwrd==null)
					try
					{
						villan1_punch_forwrd=Image.createImage("/villan1_punch_forwrd.png");
						
					}
					catch(Exception e7)
					{
					
					}
					
					break;
					case 18:				//enemy punching backward character 
					if(villan1_punch_backwrd==null)
					try
					{
						villan1_punch_backwrd=Image.createImage("/villan1_punch_back.png");
						
					}
					catch(Exception e8)
					{
					
					}
					
					break;
					case 19:				//enemy kick forward character
					
					if(villan1_Kickfor==null)					
					try
					{
						villan1_Kickfor= Image.createImage("/kickforward.png");
					
					}
					catch(Exception e9)
					{
					
					}
					
					break;
					case 200:				//enemy kick backward character
					if(villan1_kickback==null)
					try
					{
						villan1_kickback = Image.createImage("/kickbackward.png");
					
					}
					catch(Exception e11)
					{
					
					}
					
					break;
				
				}
		
				break;
			case 102:			//this is for Enemy character2	
                     vilan2deadback= null;
			         vilan2deadfrw=null;
			         villan2_punch_backwrd =null;
			         vilan2deadfrw=null;
			         villan2_run_backwrd=null;
			         villan2_run_forwrd=null;
			         villan2_stand_backwrd=null;
			         villan2_stand_forwrd=null;	
                     villan2_punch_forwrd=null;   					
				switch(current_state)
				{
					case 0:									//standing forward state for enemy2 character
					     if(villan2_stand_forwrd==null)
						 try
					{
						villan2_stand_forwrd=Image.createImage("/villan2_run_forwrd.png");
						
					}
					catch(Exception e1)
					{
					
					}
					
					break;
					case 1:
					if(villan2_stand_backwrd==null)		//standing backward state for enemy2 character
					try
					{
						villan2_stand_backwrd=Image.createImage("/villan2_run_back.png");
						
					}
					catch(Exception e2)
					{
					
					}
					
					break;
					case 4:
					if(vilan2deadfrw==null)				//Dead forward animation for enemy 2 character
					try
					{
						vilan2deadfrw=Image.createImage("/villan2_dead_forwrd.png");
						
					}
					catch(Exception e3)
					{
					
					}
					
					break;
					case 5:
					if(vilan2deadback==null) 			//Dead backward animation for enemy 2 character
					try
					{
						vilan2deadback=Image.createImage("/villan2_dead_back.png");
						
					}
					catch (IOException e4)
					{
						e4.printStackTrace();
					}
					
					
					break;
					case 6:
					case 8:
					case 9:
					if(villan2_run_forwrd==null)
					try
					{
						villan2_run_forwrd=Image.createImage("/villan2_run_forwrd.png");
						
					}
					catch(Exception e5)
					{
					
					}
					
					break;
					case 7:
					case 10:
					case 11:
					if(villan2_run_backwrd==null)
					try
					{
						villan2_run_backwrd=Image.createImage("/villan2_run_back.png");
						
					}
					catch(Exception e6)
					{
					
					}
					
					break;
					case 17:						//punching forward animation for enemy2 character
					if(villan2_punch_forwrd==null)
					try
					{
						villan2_punch_forwrd=Image.createImage("/villan2_punch_forwrd.png");
						
					}
					catch(Exception e7)
					{
					
					}
					
					break;
					case 18:
					if(villan2_punch_backwrd==null)
					try								//punching backward animation for enemy2 character
					{
						villan2_punch_backwrd=Image.createImage("/villan2_punch_back.png");
						
					}
					catch(Exception e8)
					{
					
					}
					
					break;
						
				
				}
		
				break;
		}
		
	
	// This second switch relies on the first having loaded the matching sheet. If createImage
	// failed, the swallowed exception leaves the field null and getWidth throws here. A state with
	// no case here draws nothing.
	switch (type)
		{
			 case 100:	//this is for player character
				 
               
				 switch(current_state)
					{
				case 0:	
				case 6:
				case 8:
				case 9: //this is for player on standing state
				       
				         // The sheet holds six frames side by side. For a 300-pixel-wide sheet, w
				         // is 50 and frame 2 is cropped from x = 100.
				         w = man_run_forwrd.getWidth()/6;
				         h = man_run_forwrd.getHeight();
				         // The player's x has no gameX added, unlike enemies and hurdles, so
				         // changing gameX moves them but not the player. Hurdles, in turn, are
				         // drawn without gameY.
				         m_pBase.cropImage(g,man_run_forwrd,w,h,X,Y+gameclass.gameY,currentFrameX*w,0);
						break;
				 case 1: 
				 case 7:
				 case 10:
				 case 11:	//this is for player on running backward state
				       
				         w = man_run_backwrd.getWidth()/6;
				         h = man_run_backwrd.getHeight();
				         m_pBase.cropImage(g,man_run_backwrd,w,h,X,Y+gameclass.gameY,currentFrameX1*w,0);
						 break;	
                 case 4: 
				         //this is for  player on dead state forward 
						 w = man_dead_frwrd.getWidth()/4;
				         h = man_dead_frwrd.getHeight();
				         m_pBase.cropImage(g,man_dead_frwrd,w,h,X-50,Y+gameclass.gameY,currentFrameX*w,0);
						 break;			
                case 5: 
				         //this is for  player on dead state backward 
						 w = man_dead_backwrd.getWidth()/4;
				         h = man_dead_backwrd.getHeight();
				         m_pBase.cropImage(g,man_dead_backwrd,w,h,X,Y+gameclass.gameY,currentFrameX*w,0);
						 break;	
                case 17: 
				         //this is for  player on fighting state forward 
						 w = man_fight_forwrd.getWidth()/4;
				         h = man_fight_forwrd.getHeight();
				         m_pBase.cropImage(g,man_fight_forwrd,w,h,X,Y+gameclass.gameY,currentFrameX*w,0);
						 break;			
                case 18: 
				         //this is for  player on fighting state backward 
						 w = man_fight_backwrd.getWidth()/4;
				         h = man_fight_backwrd.getHeight();
				         m_pBase.cropImage(g,man_fight_backwrd,w,h,X-10,Y+gameclass.gameY,currentFrameX2*w,0);
						 break;				 		 					 
				case 21: 
				case 23:				
				         //this is for  player on shooting state forward 
						 w = man_shoot_forwrd.getWidth()/2;
				         h = man_shoot_forwrd.getHeight();
				         m_pBase.cropImage(g,man_shoot_forwrd,w,h,X-3,Y+gameclass.gameY+20,currentFrameX*w,0);
						 break;	
						 
				case 22: 
				case 24: 
				         //this is for  player on shooting state backward 
						 w = man_shoot_backwrd.getWidth()/2;
				         h = man_shoot_backwrd.getHeight();
				         m_pBase.cropImage(g,man_shoot_backwrd,w,h,X-10,Y+gameclass.gameY+20,currentFrameX*w,0);
						 break;	
					}
				 break;
		case 101:			//this is for Enemy1 character
				switch(current_state)
				{
				case 0:	
				         w = villan1_stand_forwrd.getWidth()/8;
				         h = villan1_stand_forwrd.getHeight();
				         m_pBase.cropImage(g,villan1_stand_forwrd,w,h,X+gameclass.gameX,Y+gameclass.gameY,currentFrameX*w,0);
						break;
						
				case 1:	
				
				         w = villan1_stand_backwrd.getWidth()/8;
				         h = villan1_stand_backwrd.getHeight();
				         m_pBase.cropImage(g,villan1_stand_backwrd,w,h,X+gameclass.gameX-9,Y+gameclass.gameY,currentFrameX*w,0);
						break;
						
				case 4:		//dead forward state of Enemy1 character
				
				        w = villan1_dead_frwrd.getWidth()/2;
				         h = villan1_dead_frwrd.getHeight();
				         m_pBase.cropImage(g,villan1_dead_frwrd,w,h,X+gameclass.gameX-45,Y+gameclass.gameY,currentFrameX*w,0);
						break;
				
						
				case 5:		//dead backward state of Enemy1 character
				
				        w = vilan1deadback.getWidth()/2;
				         h = vilan1deadback.getHeight();
				         m_pBase.cropImage(g,vilan1deadback ,w,h,X+gameclass.gameX-10,Y+gameclass.gameY,currentFrameX*w,0);
						break;
				
						
				case 6: //returning forward to standing animation for enemy character
				case 8:
				case 9:
						w = villan1_run_forwrd.getWidth()/8;
				         h = villan1_run_forwrd.getHeight();
				         m_pBase.cropImage(g,villan1_run_forwrd,w,h,X+gameclass.gameX,Y+gameclass.gameY,currentFrameX*w,0);
						break;
						
				case 7: //returning backward to standing animation for enemy character
				case 10:
				case 11:
				
						w = villan1_run_backwrd.getWidth()/8;
				         h = villan1_run_backwrd.getHeight();
				         m_pBase.cropImage(g,villan1_run_backwrd,w,h,X+gameclass.gameX,Y+gameclass.gameY,currentFrameX*w,0);
						break;
				case 17: //enemy punching forward  state animation for enemy character
				
						w = villan1_punch_forwrd.getWidth()/5;
				         h = villan1_punch_forwrd.getHeight();
				         m_pBase.cropImage(g,villan1_punch_forwrd,w,h,X+gameclass.gameX-15,Y+gameclass.gameY,currentFrameX*w,0);
						break;
						
				case 18: //enemy punching backward state animation for enemy character
						w = villan1_punch_backwrd.getWidth()/5;
				         h = villan1_punch_backwrd.getHeight();
				         m_pBase.cropImage(g,villan1_punch_backwrd,w,h,X+gameclass.gameX-30,Y+gameclass.gameY,currentFrameX*w,0);
						break;
				case 19: 
                         //this is for  enemy on kick state forward
						 w = villan1_Kickfor.getWidth()/2;
				         h = villan1_Kickfor.getHeight();
				         m_pBase.cropImage(g,villan1_Kickfor,w,h,X+gameclass.gameX-10,Y+gameclass.gameY,currentFrameX*w,0);
						 break;
				 case 200: 
				         //this is for  enemy on kick state backward 
						 w = villan1_kickback.getWidth()/2;
				         h = villan1_kickback.getHeight();
				         m_pBase.cropImage(g,villan1_kickback,w,h,X+gameclass.gameX-10,Y+gameclass.gameY,currentFrameX*w,0);
						 break;
				
				
				}
		
				break;
				
		 case 102:		//this is for Enemy2 character
				 switch(current_state)
					{
				case 0:
				// standing forwards state of enemy2 character	
				         w = villan2_stand_forwrd.getWidth()/6;
				         h = villan2_stand_forwrd.getHeight();
				         m_pBase.cropImage(g,villan2_stand_forwrd,w,h,X+gameclass.gameX+5,Y+gameclass.gameY,currentFrameX*w,0);
						break;
				case 1:
				// standing backwards state of enemy2 character	
				
				         w = villan2_stand_backwrd .getWidth()/6;
				         h = villan2_stand_backwrd.getHeight();
				         m_pBase.cropImage(g,villan2_stand_backwrd,w,h,X+gameclass.gameX-10,Y+gameclass.gameY,currentFrameX*w,0);
						break;
						
				case 4:
				//dead forwards state of enemy2 character	
						w = vilan2deadfrw.getWidth()/2;
				         h = vilan2deadfrw.getHeight();
				         m_pBase.cropImage(g,vilan2deadfrw,w,h,X+gameclass.gameX-40,Y+gameclass.gameY+55,currentFrameX*w,0);
				        
						break;
				
						
				case 5:
				//dead backwards state of enemy2 character	
						w = vilan2deadback.getWidth()/2;
				         h = vilan2deadback.getHeight();
				         m_pBase.cropImage(g,vilan2deadback ,w,h,X+gameclass.gameX-20,Y+gameclass.gameY+55,currentFrameX*w,0);
						break;
				
						
				case 6:
				case 8:
				case 9:
				//running forwards state of enemy2 character	
						w = villan2_run_forwrd .getWidth()/6;
				         h = villan2_run_forwrd.getHeight();
				         m_pBase.cropImage(g,villan2_run_forwrd,w,h,X+gameclass.gameX,Y+gameclass.gameY,currentFrameX*w,0);
						break;
						
				case 7:
				case 10:
				case 11:
				//running backwards state of enemy2 character	
				
						w = villan2_run_backwrd.getWidth()/6;
				         h = villan2_run_backwrd.getHeight();
				         m_pBase.cropImage(g,villan2_run_backwrd,w,h,X+gameclass.gameX,Y+gameclass.gameY,currentFrameX*w,0);
						break;
				case 17:				//punching forwards state of enemy2 character	
						w = villan2_punch_forwrd.getWidth()/3;
				         h = villan2_punch_forwrd.getHeight();
				         m_pBase.cropImage(g,villan2_punch_forwrd,w,h,X+gameclass.gameX-18,Y+gameclass.gameY,currentFrameX*w,0);
						break;
						
				case 18: 
				//punching backwards state of enemy2 character	
						w = villan2_punch_backwrd.getWidth()/3;
				         h = villan2_punch_backwrd.getHeight();
				         m_pBase.cropImage(g,villan2_punch_backwrd,w,h,X+gameclass.gameX-30,Y+gameclass.gameY,currentFrameX*w,0);
						break;
				
				}
		
				break;
				case 103: 
				//hurdle State height 1
					w = gameclass.hurdl1.getWidth();
		            h = gameclass.hurdl1.getHeight();
				   g.drawImage(gameclass.hurdl1,X+gameclass.gameX,Y,0);
				    break;
					case 104: 
				//hurdle State height 2
					w = gameclass.hurdl2.getWidth();
		            h = gameclass.hurdl2.getHeight();
				   g.drawImage(gameclass.hurdl2,X+gameclass.gameX,Y,0);
				    break;
					case 105: 
				//hurdle State Airial
					w = gameclass.hurdl3.getWidth();
		            h = gameclass.hurdl3.getHeight();
				   g.drawImage(gameclass.hurdl3,X+gameclass.gameX-25,Y+2,0);
				    break;
					case 107: 
				//hurdle State double 
					w = gameclass.hurdl4.getWidth();
		            h = gameclass.hurdl4.getHeight();
				   g.drawImage(gameclass.hurdl4,X+gameclass.gameX-25,Y+2,0);
				    break;
					case 64: 
				//bullet fired from gun
					w = gameclass.bullet.getWidth();
		            h = gameclass.bullet.getHeight();
				   // The bullet is drawn only while shoot_gun is true, at the trajectory position
				   // offset by 8 and 17 pixels.
				   if(shoot_gun){g.drawImage(gameclass.bullet,(int)xPos+8,(int)yPos+17,0);System.out.print("booo");}
				    break;
					
		}
	
	}
	public void updateman()
	{ 
		switch (type){
		case 100:	//this is for player character
			switch(current_state)
			{
			case 0:
				//player standing forward state 
				currentFrameX=0;
				break;
			case 1:
				//player standing backward state 
				currentFrameX1=5; 
				break;
			case 4:
				// The frame runs 0 to 3 over the four-frame dead sheet, one step per tick; past the
				// last frame it goes back to 0 and gamestate is set to tryagain.
				if(currentFrameX>2) //animation on player dead state
				{
					currentFrameX=0;
					gameclass.gamestate= NewClass.tryagain;
				}
				else
				currentFrameX++;
				 break;
			case 5:
				if(currentFrameX>2) //animation on player dead state

				{
					// Same as state 4, but the frame stays at 3 instead of going back to 0.
					currentFrameX=3;
					gameclass.gamestate= NewClass.tryagain;
				}
				else
				currentFrameX++;
				 break;
			case 6:
			case 8:
			case 9:
				// The frame runs 0 to 5 and wraps, one step per tick, over the six-frame run
				// sheet.
				if(currentFrameX<5)			//player forward state animation
				currentFrameX++;
				else
				currentFrameX=0;
				break;
			case 7:
			case 10:
			case 11:
				// Backward sheets play right to left. currentFrameX1 counts 5 down to 0 and wraps
				// to 5, matching the six-frame sheet read in paint.
				if(currentFrameX1>0)		//backward state animation
				currentFrameX1--;
				else
				currentFrameX1=5;
				break;
			case 17:
				if(currentFrameX<3)
			  {
				currentFrameX++;			//player fighting forward state
			  }
			  else
			  currentFrameX=0;
				break;
			case 18:
				if(currentFrameX2>0)
			  {
				currentFrameX2--;			//player fighting backward state
			  }
			  else
			  currentFrameX2=3;
				break;
			case 19:
				if(currentFrameX>2)			//player fighting forward state
					currentFrameX=0;
				else
				currentFrameX++;
				break;
			case 21:
				if(currentFrameX<1)			//player forward shooting state animation 
				currentFrameX++;
				else
				{currentFrameX=0;
				set_state(23);
				}
				break;
			
			case 22:
				// Both branches move to 24, so the backward shot shows one tick and then holds.
				// State 21 instead advances to frame 1 before moving to 23.
				if(currentFrameX<1)			//player backward shooting state animation 
				{currentFrameX++;
				set_state(24);
				}
				else
				{currentFrameX=0;
				set_state(24);
				}
				break;
			case 23:
				currentFrameX=0;			//player forward shooting state animation 
				break;
			case 24:
				currentFrameX=0;	
				break;
			case 200:
				if(currentFrameX<2)			//player fighting forward state
					currentFrameX=0;
				else
				currentFrameX++;
				break;
			}
			break;
		case 101:			//this is for Enemy character
			switch(current_state)
			{
			case 0:
				// enemy forward state animation
			  if (counterfrme%3==0)
			  {
				// previous_state still holds the last attack, because idling in state 0 never
				// calls set_state. So attacks alternate: after a punch (17) comes a kick (19), and
				// after a kick a punch.
				if(previous_state==17)
				set_state(19);
				else
				set_state(17);
				counterfrme=1;
			  }
			  else 
			  {
				  currentFrameX=0;
				  counterfrme++;
			  }
				break;
			case 1:
				//enemy backward state animation
				if(counterfrme%2==0)
				{
					if(previous_state==18)
					set_state(200);
					else
					set_state(18);
					counterfrme=1;
				}
				else
				{
					currentFrameX=0;
					counterfrme++;
				}
				break;
			case 4:
				if(currentFrameX>0)			//enemy1 dead forward state animation
				{
					currentFrameX=0;
					// Death runs two frames (0, then 1) and then moves to state 16, which has no
					// paint case, so the enemy stops being drawn.
					set_state(16);
				}
				else
				currentFrameX++;
				
				break;
			case 5:
				if(currentFrameX>0)			//enemy1 death backward state animation
				{	currentFrameX=0;
				set_state(16);
				}
				else
				currentFrameX++;
				
				break;
			case 6:
			case 8:
			case 9:
				// When gameclass.man_to_viln is set, running stops and the enemy falls back to
				// standing in the same direction, where the attack countdown starts.
				if(gameclass.man_to_viln)
				{
					set_state(0);
					currentFrameX=0;
					
				}
			else{	if(currentFrameX>6)				//running forward state animation
				{
					// Frames run 0 to 7 before wrapping, matching the eight-frame run sheet in
					// paint.
					currentFrameX=0;
					
				}
				else
				currentFrameX++;
				}
				break;
			case 7:
			case 10:
			case 11:
				if(gameclass.man_to_viln)
				{
					set_state(1);
					currentFrameX=0;
					
				}
			else{	if(currentFrameX>6)				//running backward state animation
				{
					currentFrameX=0;
					
				}
				else
				currentFrameX++;
				}
				break;
			case 17:
				if(currentFrameX>3)
			  {
				currentFrameX=0;
                // Damage is applied once, on the tick that ends the punch. Frames 0 to 4 of the
                // five-frame sheet are shown, then manlife drops by 7.
                set_state(0);
				gameclass.manlife-=7;	//enemy forward punching
			  }
			  else
			  currentFrameX++;
				break;
			case 18:
				if(currentFrameX>3)			//enemy backward punching
				{  
					currentFrameX=0;
					set_state(1);
					gameclass.manlife-=7;
				}
				else
				currentFrameX++;
				
				break;
			case 19:
				if(currentFrameX>0)			//enemy forward kick
				{
					currentFrameX=0;
					set_state(0);
					// The kick shows two frames and then costs 6 of manlife, one less than a
					// punch.
					gameclass.manlife-=6;
				}
				else
				currentFrameX++;
				break;
			case 200:
				if(currentFrameX>0)			//enemy backward kick
				{
					currentFrameX=0;
					set_state(1);
					gameclass.manlife-=6;
				}
				else
				currentFrameX++;
				break;
			}
			break;
		 case 102:			//this is for Enemy character2
			switch(current_state)
			{
			case 0:
				// enemy forward state animation
			  if (counterfrme%3==0)
			  {
				// This enemy only punches; it never moves to a kick state.
				set_state(17);
				counterfrme=1;
			  }
			  else 
			  {
				  currentFrameX=0;
				  counterfrme++;
			  }
				break;
			case 1:
				//enemy backward state animation
				if(counterfrme%2==0)
				{
					set_state(18);
					counterfrme=1;
				}
				else
				{
					counterfrme++;
				}
				break;
			case 4:
				if(currentFrameX>0)			//enemy2 dead forward state animation
				{
					currentFrameX=0;
					set_state(16);
				}
				else
				currentFrameX++;
				
				break;
			case 5:
				if(currentFrameX>0)			//enemy2 death backward state animation
				{	currentFrameX=0;
				set_state(16);
				}
				else
				currentFrameX++;
				
				break;
			case 6:
			case 8:
			case 9:
				if(gameclass.man_to_viln)
				{
					set_state(0);
					currentFrameX=0;
					
				}
			else{	if(currentFrameX>4)				//running forward state animation
				{
					// Enemy2 wraps after frame 5, matching its six-frame run sheet.
					currentFrameX=0;
					
				}
				else
				currentFrameX++;
				}
				break;
			case 7:
			case 10:
			case 11:
				if(gameclass.man_to_viln)
				{
					set_state(1);
					currentFrameX=0;
					
				}
			else{	if(currentFrameX>4)				//running backward state animation
				{
					currentFrameX=0;
					
				}
				else
				currentFrameX++;
				}
				break;
			case 17:
				if(currentFrameX>1)
			  {
                set_state(0);
				gameclass.manlife-=6;	//enemy forward punching
			  }
			  else
			  currentFrameX++;
				break;
			case 18:
				if(currentFrameX>1)			//enemy backward punching
				{  
					currentFrameX=0;
					set_state(1);
					gameclass.manlife-=6;
				}
				else
				currentFrameX++;
				
				break;
			
			}
			break;
		}
	}
	/**
	 * Records the outgoing state so enemy attacks can alternate. Calling this with the current
	 * state makes previous and current equal.
	 */
	public void set_state(int state) {

		previous_state=current_state;
		current_state = state;
	}
	public void reset( int typ,int xx,int yy,int _velocity,int tht  ){
		// This is the launch point; trajectory measures every position from it rather than from
		// the previous position.
		lunch_VEC = new Vec2(xx,yy);
		xPos = xx;
		yPos = yy;
		pX = xPos;
		pY = yPos;
		theta = tht;
		 type = typ;
		timeElapsed = 0;
		villnColide = false;//if projectile has colidded with the villn1 or not
		shoot_gun = true;
		velocity = _velocity;
		// A negative velocity returns before vX and vY are computed, so they keep their earlier
		// values (0 on a fresh object).
		if (velocity < 0) {
			return;
		}
		// Converts degrees to radians with the PI field. For theta 45 this gives about 0.7857, so
		// velocity 10 yields vX and vY of about 7.07 each.
		double radian = theta * PI / 180;

		vX = (float) (velocity * Math.cos(radian));
		vY = (float) (velocity * Math.sin(radian));
	}
	
	void  trajectory() {

		// Motion stops once villnColide is set or shoot_gun is cleared, and the position then
		// stays where it was.
		if (!(villnColide) && shoot_gun) {
			// Each call advances time by 0.7. With vX 10 and P_T_M_RATIO 1, three calls give t =
			// 2.1 and xPos = launch x + 21.
			timeElapsed += 0.7f;
			// pX and pY keep the position from before this step.
			pX = xPos;
			pY = yPos;
			// Screen y grows downward, so vY is subtracted to make positive angles rise. With
			// GRAVITY at 0 the quadratic term vanishes and the path is a straight line.
			yPos = lunch_VEC.y - vY * timeElapsed * P_T_M_RATIO + GRAVITY * timeElapsed * P_T_M_RATIO * timeElapsed * P_T_M_RATIO;
			xPos = lunch_VEC.x + vX * timeElapsed * P_T_M_RATIO;
			
		}
		
	}
	
	

}
