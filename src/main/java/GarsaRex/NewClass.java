/*
 * Runs one side-scrolling level. init resets counters, fills the hurdle and villan vectors with
 * Manclass objects and creates the player, so it must run before paint or run. run advances the
 * logic each tick according to gamestate, and paint draws everything back to front. The world
 * scroll is gameX, which falls as the player moves right; hurdles and villans keep world X values
 * and are tested at X+gameX, while the player's X is never changed here. The key handlers set
 * player states and store the held key in key_press and KEY_CODE, which run replays through
 * keyRepeated on every third tick.
 */
package GarsaRex;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class NewClass {

	/**
	 * Canvas given to the constructor; it supplies the screen width and height, cropImage,
	 * getCollideSide, loadImages, the menu object and the midlet used for sound.
	 */
	BaseCanvas m_pBase;
	
 Manclass manclass;
	
 	/**
 	 * Holds one of the four constants below and picks the branch taken in run, paint and
 	 * keyReleased.
 	 */
 	int gamestate;
	public static final int gameplay=1;
	public static final int congratulation=2;
	public static final int tryagain=3;
	public static final int pause=4;
	
	Image gamebackground1;
	Image villan1_stand_forwrd;
	Image hurdl1,hurdl4,hurdl2,hurdl3;
	Image lifebar,li1,li2,pouse,great_image;
	Image grass;
	 Image bullet,congrates,tryagai,bulle;
	
	 /**
	  * gameX starts at 0 and changes by 7 per movement step and by 5 per hurdle push. levelCompY
	  * is the centre y of the banner images. man_run_forwrdx and man_run_forwrdy are the player
	  * box width and height used in every hit test.
	  */
	 int gameX,gameY,levelCompY,man_run_forwrdx,man_run_forwrdy,greatcounter;
	/**
	 * updatecounter counts ticks and is cleared every third one; localcounter times the flashing
	 * of great_image.
	 */
	int localcounter,updatecounter,counter;
int  KEY_CODE;
	
	Vector bulletVector;
	Vector hudelvector;
	Vector villanvector;
	
	/**
	 * obj1 to obj9 latch the spawn windows in create_villan so each fires once per init.
	 * man_to_viln is true while the player touches a villan in the latest check, and it blocks
	 * moving and firing. key_press stays true from press to release.
	 */
	boolean man_to_viln,obj1,obj2,obj3,obj4,obj5,obj6,obj7,obj8,obj9,key_press,isgun;

	/**
	 * keyrepetedcounter counts keyRepeated calls since the last release; the first two calls are
	 * ignored.
	 */
	int velocity,keyrepetedcounter;
	 
	/**
	 * lifex and lifey place the life bar. The bar shows manlife/6 filled segments out of 10.
	 */
	int lifex,lifey,manlife;
	int diffrentcounter;
	
	Image continuebtn,pausebtn;
    int btnx,btny;
    
    /**
     * Padding values that widen or shrink hit boxes: lifez1 to lifez4 in the kick reach test and
     * lifez5 in the villan approach test.
     */
    int lifez1,lifez2,lifez3,lifez4,lifez5;
    
    boolean flag;
    
    /**
     * Working values of drawbackground; they are stored as fields but recomputed on every call.
     */
    int mod,bgx,no_col,col;
    
    public NewClass(BaseCanvas base)
    {
    	m_pBase=base;
    }
    /**
     * Also called from run 40 ticks after a level ends. It builds new vectors, so any old bullets,
     * hurdles and villans are dropped. Images that are already loaded are kept.
     */
    public void init()
    {
    	lifex=10;
    	lifey=7;
    	greatcounter=0;
    	localcounter=0;
    	gamestate=gameplay;
bulletVector=new Vector();
hudelvector=new Vector();
villanvector=new Vector();
keyrepetedcounter=0;
man_to_viln=false;
key_press=false;
velocity=10;
isgun=false;
obj1=false;obj2=false;obj3=false;obj4=false;obj5=false;obj6=false;obj7=false;obj8=false;obj9=false;
    	gameX=0;
    	
    	// With 60, drawlife shows 60/6 = 10 segments, which is a full bar.
    	manlife=60;
    	
    	btnx=40;
    	btny=20;
    	diffrentcounter=0;
    	
    	levelCompY=100;
    	man_run_forwrdx=74;
    	man_run_forwrdy=94;
    	
        lifez1=30;
        lifez2=20;
        lifez3=15;
        lifez4=5;
        lifez5=50;

    	// Three starting hurdles of types 103, 104 and 105 and one villan of type 101 are placed
    	// at fixed world coordinates.
    	loadImage();
    	Manclass mncls;
    	mncls=new Manclass(m_pBase,103,150,260,0);
		hudelvector.addElement(mncls);
		
		  mncls=new Manclass(m_pBase,104,370,195,0);
			hudelvector.addElement(mncls);
			 mncls=new Manclass(m_pBase,105,550,260,0);
				hudelvector.addElement(mncls);
		
		Manclass vilnvtr;
		 vilnvtr=new Manclass(m_pBase,101,255,183,1);
			villanvector.addElement(vilnvtr);
			
			// Created last, after the images are loaded. Its X of 75 stays fixed on screen, and
			// movement is made by shifting gameX.
			manclass=new Manclass(m_pBase,100,75,190,0);
    }
    
    /**
     * Each image is loaded in its own try, so a missing resource leaves only that field null while
     * the rest still load. The null checks make a second call reload only the fields that
     * unloadimages cleared.
     */
    public void loadImage()
    {
    	 
    	 try
    	 {
    			if(gamebackground1 == null)
    				gamebackground1 =  Image.createImage("/bg.png");
    			 
    		 }
    		 catch(Exception e)
    		 {
    			 
    		 }

    	 try
    	 {
    			if(continuebtn == null)
    				continuebtn =  Image.createImage("/btn_selction_click.png");
    			
    		}
    		 catch(Exception e)
    		 {
    			
    		 }
    	 
    	 try
    	 {
    			if(pausebtn == null)
    				pausebtn =  Image.createImage("/ btn_selction_click.png");
    			
    		}
    		 catch(Exception e)
    		 {
    			 
    		 }
    	
    	 try
    	 {
    			if(tryagai == null)
    				tryagai =  Image.createImage("/tryagain.png");
    			
    		}
    		 catch(Exception e)
    		 {
    			
    		 }
    		 

    		 try
    		 {
    		 if(congrates == null)
 				congrates =  Image.createImage("/cong.png");
 			 
 		}
 		 catch(Exception e)
 		 {
 			
 		 }

    		 try
    		 {
    			if(lifebar == null)
    				lifebar =  Image.createImage("/lifebar.png");
    			
    		 }
    			catch(Exception e)
    		 {
    			 
    		 }
    	
		 try
		 {
			if(pouse == null)
				pouse =  Image.createImage("/PAUSE.png");			
		}
		 catch(Exception e)
		 {
			 
		 }

		 try
		 {
			// Both life segment images load under the li1 check, so they are retried together only
			// while li1 is null.
			if(li1 == null)
			{
				li1=Image.createImage("/li1.png");
				li2=Image.createImage("/li2.png");
				}		 	
		 }
		 catch(Exception e)
		 {
			 
		 }


 		 try
 		 {
 			if(hurdl1 == null)
 				hurdl1 =  Image.createImage("/hurdl1.png");			
 		}
 		 catch(Exception e)
 		 {
 			 
 		 }
 		 
 		 try
 		 {
 			if(hurdl2 == null)
 				hurdl2 =  Image.createImage("/hurdl2.png");			
 		}
 		 catch(Exception e)
 		 {
 			 
 		 }
 		 
 		 try
 		 {
 			if(hurdl3 == null)
 				hurdl3 =  Image.createImage("/hurdl3.png");			
 		}
 		 catch(Exception e)
 		 {
 			 
 		 }
 		 
 		 try
 		 {
 			if(hurdl4 == null)
 				hurdl4 =  Image.createImage("/hurdl4.png");			
 		}
 		 catch(Exception e)
 		 {
 			 
 		 }
    	
    	
		 try
		 {
			if(bullet == null)
				bullet =  Image.createImage("/bullet.png");			
		}
		 catch(Exception e)
		 {
			 
		 }
		 


		 try
		 {
			if(villan1_stand_forwrd == null)
				villan1_stand_forwrd =  Image.createImage("/villan1_run_frwd.png");
		}
		 catch(Exception e)
		 {
			 
		 }

		 try
		 {
			if(great_image == null)
				great_image =  Image.createImage("/great-great.png");
		}
		 catch(Exception e)
		 {
			 
		 }
		 
		 try
		 {
			if(bulle == null)
				bulle =  Image.createImage("/shoot_fire.png");
		}
		 catch(Exception e)
		 {
			 
		 }
				
    }
    
    /**
     * Drops the level images before leaving for the menu. continuebtn, pausebtn and pouse are
     * kept.
     */
    public void unloadimages()
    {
    	hurdl1 =null;
    	hurdl2 =null;
    	hurdl3 =null;
    	gamebackground1=null;
    	villan1_stand_forwrd=null;
    	bullet=null;
    	congrates=null;
    	tryagai=null;
    	lifebar=null;
    	li1=null;
    	li2=null;
    	bulle=null;
    	hurdl4=null;
    	great_image=null;
    	 
    }
    
	/**
	 * Draws in back-to-front order, from the background through the hurdles, villans, life bar and
	 * bullets to the player, then the overlays for the current state. drawlife can change
	 * gamestate and the player state, so painting also moves the level to its end.
	 */
	void paint(Graphics g)
	{
		 
		drawbackground(g);
		
		for(int i=0;i<hudelvector.size();i++)
		{
			Manclass mancls=(Manclass)hudelvector.elementAt(i);
			mancls.paint(g);
		}
		
		for(int i=0;i<villanvector.size();i++)
		{
			Manclass mancls=(Manclass)villanvector.elementAt(i);
			mancls.paint(g);
		}
		
		drawlife(g);
		
		drawBullet(g);
		
		manclass.paint(g);
		
		 switch(gamestate)
    	 {
    	 	 
    	 case gameplay:  
    	
    		 // Buttons are centred at the bottom corners: Pause on the left at (btnx, height-btny)
    		 // and Back mirrored at width-btnx. On a 240 by 320 screen with btnx 40 and btny 20,
    		 // the centres are (40,300) and (200,300). Each label is anchored at its top 5 pixels
    		 // above the centre.
    		 g.drawImage(continuebtn, btnx, m_pBase.height-btny,
    				  Graphics.VCENTER |Graphics.HCENTER );
    		
    		 SFont.drawString(g,"Pause", btnx, m_pBase.height-btny-5,
    				 Graphics.HCENTER| Graphics.TOP, SFont.CFONT_HEIGHT,6);
    		 
    		
  			 g.drawImage(continuebtn, m_pBase.width-btnx, m_pBase.height-btny,
  					 Graphics.VCENTER |Graphics.HCENTER );
  			 
  			 SFont.drawString(g,"Back",m_pBase.width-btnx, m_pBase.height-btny-5,
    				 Graphics.HCENTER| Graphics.TOP, SFont.CFONT_HEIGHT,6);
  			  
    		 break;
    		 
    	 case congratulation:  		  
    		 
    		 // The banner x is a fixed 120 and is not derived from the screen width.
    		 g.drawImage(congrates, 120, levelCompY,
					 Graphics.VCENTER |Graphics.HCENTER );
    		 
    	   	 break;
    	 
    	 case tryagain:
    		 
    		 g.drawImage(tryagai, 120, levelCompY,
   					 Graphics.VCENTER |Graphics.HCENTER );
    		 
    		 break;
    		 
    	 case pause:
    		 
    		 // Pause shows the same two buttons, with the left one labelled Play.
    		 g.drawImage(continuebtn, btnx, m_pBase.height-btny,
    				  Graphics.VCENTER |Graphics.HCENTER );
    		 SFont.drawString(g,"Play", btnx, m_pBase.height-btny-5,
    				 Graphics.HCENTER| Graphics.TOP, SFont.CFONT_HEIGHT,6);
  			 g.drawImage(continuebtn, m_pBase.width-btnx, m_pBase.height-btny,
  					 Graphics.VCENTER |Graphics.HCENTER );
  			 SFont.drawString(g,"Back",m_pBase.width-btnx, m_pBase.height-btny-5,
    				 Graphics.HCENTER| Graphics.TOP, SFont.CFONT_HEIGHT,6);
    		 
    		 break;
    	 }
    	 // greatcounter counts removed villans, and at exactly 2 great_image flashes. localcounter
    	 // rises once per paint; on even counts an extra copy is drawn, and once the count passes
    	 // 10 (at 12) localcounter returns to 1 and greatcounter to 0, which ends the effect.
    	 if(greatcounter==2)
    	 {
    		 localcounter++;
 			if(localcounter%2==0)
 			{
 				g.drawImage(great_image, 120, levelCompY,
   					 Graphics.VCENTER |Graphics.HCENTER );
 				
 	 			if(localcounter>10)
 					{
 					localcounter=1;
 					greatcounter=0;
 					}
 			}
 	
 			g.drawImage(great_image, 120, levelCompY,
					 Graphics.VCENTER |Graphics.HCENTER );
    	 }
		
	}
	
	private void drawbackground(Graphics g) 
	{
		 
		if(gamebackground1  != null)
		 { 
		 				// the background image holds mod strips, tiled across the screen at half scroll speed
		 				mod=4;
		 				// The background moves at half the world scroll. For example, gameX -500
		 				// gives bgx -250.
		 				bgx = gameX/2;
				
						int w = gamebackground1.getWidth()/mod;
						int h = gamebackground1.getHeight();
						// Two extra strips cover the partial strips at both screen edges. For an
						// 800-wide image, mod 4 gives w 200, and a 240-wide screen gives no_col
						// 240/200+2 = 3.
						no_col = m_pBase.width/w + 2;
						
						// This always equals Math.abs(bgx). For example, 250/200*200 + 250%200 =
						// 200+50 = 250.
						int UPDATE_POSX = Math.abs(bgx)/w *w +Math.abs(bgx)%w;
						col = Math.abs(bgx)/w; 
				
						// Continuing the example, col is 1, so i runs from 1 to 3. The destination
						// x values are 200-250 = -50, 150 and 350, and the source offsets i%4*200
						// are 200, 400 and 600, so the strips wrap around the image.
						for (int i = col ; i <col + no_col ; i++) {
				
							m_pBase.cropImage(g, gamebackground1,
							w,h,i * w - UPDATE_POSX, gameY,	i % mod * w ,0);
						}
						 
		 }
	}
	
	 
	void run()
	{
		 switch(gamestate)
    	 {
    	 case gameplay:
    		 // Spawning, bullet movement, bullet hits and hurdle trimming run on every gameplay
    		 // tick, while movement, villan contact and player animation run only on every third
    		 // tick.
    		 updatecounter++;	 	 
    		
    		 create_villan();
    		 
    		 updateBlast();
    		 
    		shoot_villan();
    		
    		hurdlremove();
    		 
    		// Only the tick that reaches 3 enters this block, and it sets the counter back to 0.
    		if(updatecounter%3==0)
    		{
    			if(key_press)
    				{
    				keyRepeated(KEY_CODE);
    				}
    		
    		updatecounter=0;
    		 // Cleared and then recomputed, so it reflects only this pass.
    		 man_to_viln=false;
    		 
    			if(villanvector!=null)
    			{
    				
    				// The loop runs backwards because a villan can be removed at i during the
    				// pass.
    				for(int i=villanvector.size()-1;i>=0;i--)
    				{
    					Manclass vln=(Manclass)villanvector.elementAt(i);
    					
    					// Contact box: the player at (X, Y) is 74-24 = 50 wide and 94 high, and
    					// the villan at X+gameX is one eighth of its image width minus 6.
    					if(rectcollide(manclass.X,manclass.Y,-24+man_run_forwrdx,
    						man_run_forwrdy,	vln.X+gameX,vln.Y,villan1_stand_forwrd.getWidth()/8-6, villan1_stand_forwrd.getHeight()))
    					{
    						man_to_viln=true;
    						
    						// Contact cancels a drawn gun: state 23 goes back to 0 and state 24 to
    						// 1, reversing the mapping made by the fire key in keyPressed.
    						if(isgun)
    						{
    							isgun=false;
    							if(manclass.current_state==23)
    							manclass.set_state(0);
    							else if(manclass.current_state==24)
    							 	manclass.set_state(1);
    						}
    					 
    						vln.updateman();
    						
    						if(vln.current_state==16)//remove the villan from the screen
    						{
    							villanvector.removeElementAt(i);
    							greatcounter++;
    						}
    						    						
    					}
    					
    					else if(vln.current_state==5 || vln.current_state==4)
    					{
    
    						vln.updateman();
    						
    						if(vln.current_state==16)//remove the villan from the screen
    						{
    							villanvector.removeElementAt(i);
    							greatcounter++;
    						}
    						    					 
    					}
    					
    					else  if(rectcollide(manclass.X-lifez5,manclass.Y,manclass.X+lifez5+man_run_forwrdx,
        						man_run_forwrdy,	vln.X+gameX,vln.Y, villan1_stand_forwrd.getWidth()/8+15,
        						villan1_stand_forwrd.getHeight()))
    	    				{
    						// A villan in state 1 or 7 is held in 7 and shifted left by 4; any
    						// other villan is set to 6 and shifted right by 8.
    						if( vln.current_state==1 || vln.current_state==7)
    						{
    							vln.set_state(7);
    						  vln.X-=4;
    						}
        					else
        					{
        						vln.set_state(6);
        						vln.X+=8;
        					}
    						
    						vln.updateman();
    	    				}
    					
    				}
    			
    			}
    			 
    			 // The player animates only on every third tick.
    			 manclass.updateman();
    		}
    		
    		//background music
    		m_pBase.midlet.sound_play(7);
    		 
    		 break;
    		 
    	// Each end state plays its sound on every tick and, after 41 ticks, calls init. init sets
    	// diffrentcounter back to 0 and gamestate back to gameplay.
    	case congratulation:
    		
    		m_pBase.midlet.sound_play(10);
    		
    		diffrentcounter++;
    			 if(diffrentcounter>40)
    			 {
    				init(); 
    			 }
    			  
    		 break;
    		 
    	case tryagain:
    		
    		m_pBase.midlet.sound_play(9);
    		diffrentcounter++;
    			 if(diffrentcounter>40)
    			 {
    				init(); 
    			 }
    			  
    		 break;	 
    	 }
	}
	
	 /**
	  * Keeps at most 3 hurdles by dropping the oldest one, one per tick. For example, the extra
	  * hurdle from the obj2 spawn makes 4, and the next tick removes the first hurdle at world X
	  * 150.
	  */
	 public void hurdlremove()
	 {
		 
		 if(hudelvector.size()>3)
		 hudelvector.removeElementAt(0);
	 }
	 
	public void updateBlast() {
		    
	    // The loop walks backwards, so a removal does not shift the indices still to be visited.
	    int check = bulletVector.size();
	    while(check > 0) 
	    {
		check--;
		// A bullet stays in the vector until its shoot_gun flag is cleared, either here by its own
		// movement or by a hit in shoot_villan.
		Manclass blast = (Manclass)bulletVector.elementAt(check);
		if(blast.shoot_gun==false) 
		{
		    bulletVector.removeElementAt(check);
		}
		else 
		{
		    // update blast transactions
		blast.trajectory();
		}
	    }
 	}
		 
	/**
	 * Paints bullets from the newest down. isgun is cleared here when the player is in state 0, 1
	 * or 6, but only while at least one bullet exists, because the check is inside the loop.
	 */
	public void drawBullet(Graphics g)
	{
	    
	    int check = bulletVector.size();
	    while(check > 0) 
	    {
	    	check--;
	    	Manclass blast = (Manclass)bulletVector.elementAt(check);
	    	
	    	if(manclass.current_state==0 || manclass.current_state==1 || manclass.current_state==6)
	    	{
	    		isgun=false;
	    	}
	    	blast.paint(g);
	    
	    	System.out.print("booote");
	    }
	}
	
	public void create_villan()
	    {
		    // Spawn windows are open gameX ranges, tested on every tick. This test is a separate
		    // if, so it can fire in the same call as one branch of the else chain below.
		    if(gameX<-1650 && gameX>-1662  && !obj9)
		    { 
		    	obj9=true;
		    	
			  	 Manclass vilnvtr=new Manclass(m_pBase,101,1640,170,0);
			    	villanvector.addElement(vilnvtr);
			    	
			    	vilnvtr=new Manclass(m_pBase,102,1920,170,1);
			    	villanvector.addElement(vilnvtr);
			 
			    	Manclass hul=new Manclass(m_pBase,104,1900,205,0);
			  		hudelvector.addElement(hul);
		    }
		    
		    // From here the branches form an else chain, so at most one of them fires per call,
		    // and each is latched by its own obj flag.
		    if(gameX<-1300 && gameX>-1312  && !obj8)
		    { 
		    	obj8=true;
		    	
		    	Manclass vilnvtr=new Manclass(m_pBase,101,1650,175,1);
		    	villanvector.addElement(vilnvtr);
		    	Manclass hul=new Manclass(m_pBase,107,1500,250,0);
		  		hudelvector.addElement(hul);
		  		manclass.set_state(0);   		
		    }
		    else if(gameX<-1100 && gameX>-1112  && !obj7)
		    {
		    	obj7=true;
		    	Manclass vilnvtr=new Manclass(m_pBase,101,1320,175 ,1);
		    	villanvector.addElement(vilnvtr);
			 
		    	manclass.set_state(0);
		    }
		    
            else if(gameX<-1000 && gameX>-1012  && !obj6)
            {
		    	obj6=true;
		    	Manclass vilnvtr=new Manclass(m_pBase,101,1000,165,0);
		    	villanvector.addElement(vilnvtr);
		    	
		    	vilnvtr=new Manclass(m_pBase,102,1275,165 ,1);
		    	villanvector.addElement(vilnvtr);
		    	 
		    	Manclass hul=new Manclass(m_pBase,104,1300,195,0);
		  		hudelvector.addElement(hul);
		    }
            
            else if(gameX<-730 && gameX>-737  && !obj5)
            {
		    	obj5=true;
		    	Manclass vilnvtr=new Manclass(m_pBase,101,990,195,1);
		  		villanvector.addElement(vilnvtr);
		 
		    	  vilnvtr=new Manclass(m_pBase,101,720,195 ,0);
		    	villanvector.addElement(vilnvtr);
	
 		    	Manclass hul=new Manclass(m_pBase,105,1040,253,0);
		  		hudelvector.addElement(hul);
 
		    }
		    
            else if(gameX<-640 && gameX>-652  && !obj4)
            {
		    	obj4=true;
		    	// Re-arms the -1300 window, so the obj8 spawn can happen again after this one.
		    	obj8=false;
		    	Manclass vilnvtr=new Manclass(m_pBase,102,636,190,0);
		    
		    	villanvector.addElement(vilnvtr);
		    }
		    
            else if(gameX<-520 && gameX>-532  && !obj3)
            {
		    	obj3=true;
		    	Manclass vilnvtr=new Manclass(m_pBase,101,800,195,1);
		    	villanvector.addElement(vilnvtr);
		    	Manclass hurdl=new Manclass(m_pBase,107,850,170,1);
		  		hudelvector.addElement(hurdl);
		    }
            
            else if(gameX<-290 && gameX>-302  && !obj2)
            {
            	 
		    	obj2=true;
		    	Manclass vilnvtr=new Manclass(m_pBase,102,610,175,1);
		    	villanvector.addElement(vilnvtr);
		    	Manclass hul=new Manclass(m_pBase,103,645,215,1);
		     	hudelvector.addElement(hul);	    	 
		    }
		    
            else if(gameX<-215 && gameX>-222  && !obj1)
            {
		    	obj1=true;
		    	Manclass vilnvtr=new Manclass(m_pBase,101,195,183 ,0);
		    	villanvector.addElement(vilnvtr);
		    }
	   }
	 
		 /**
		  * Acts only during gameplay. The stored key code is replayed by run through keyRepeated
		  * until the key is released.
		  */
		 public void keyPressed(int keyCode)
		 {
			 if(gamestate==gameplay)
			 {
				 key_press=true;
				 KEY_CODE=keyCode;	
				switch(keyCode)
				{
					case -2:
					case 56://key_down
						 
						 // For down, the listed previous states choose state 11 and all others
						 // choose 9; up below uses 10 and 8 in the same way.
						 switch(manclass.previous_state)
					     {
					     case 1:
					     case 7:
					     case 10:
					     case 11:
					     case 18:
					     case 22:
					     case 24:
					     case 200:
					    
					     manclass.set_state(11);
							    break;
					    
					     default: manclass.set_state(9);
					    	 
					     break;						 				}
						 
					    	break;
		    	
			    	case -1:
					case 50://key_up
						 
						 switch(manclass.previous_state)
					     {
					     case 1:
					     case 7:
					     case 10:
					     case 11:
					     case 18:
					     case 22:
					     case 24:
					     case 200:
					    	 manclass.set_state(10); 
						    break;
					    
					     default: manclass.set_state(8);
					    											break;
					     }
					    	break;
					    	
					
					case -3:
					case 52://key_left
						manclass.set_state(7);
				    	break;
				    	
	 
				case -4:
				
				case 54://key_right
					manclass.set_state(6);
					break;
				case -5:   
				case 53://key_fire
					// isgun is set on press, but the bullet is fired on release in keyReleased.
					isgun=true;	
					// checkcollision also pushes the player or gameX when touching a hurdle, so
					// pressing fire next to a hurdle nudges the player.
					if(!checkcollision(manclass.X,manclass.Y,manclass.current_state) && !man_to_viln )
					{ 
						// States 0 and 6 become 23, and states 1 and 7 become 24; shootbullet
						// later picks the bullet direction from these states.
						if(manclass.current_state==0 || manclass.current_state==6)
						{
							manclass.set_state(23);
						}
					 
					if(manclass.current_state==1 || manclass.current_state==7)
					{
						manclass.set_state(24);
					}
					
					}
					break;
				case 49:
					manclass.set_state(18);
					break;
				case 51:
					manclass.set_state(17);
					break;
			}	
				
				//kick keys hurt a villan within reach
				for(int i=0;i<villanvector.size();i++)
				{
					Manclass vln=(Manclass)villanvector.elementAt(i);
					
					// Reach box: x at X-5, 74-15 = 59 wide and 94-20 = 74 high, with the villan
					// box widened by 30. Each kick press takes 4 life while life is above 0. For
					// example, from 8 it goes to 4, then 0, and the next press sets state 4 for
					// key 49 or 5 for key 51.
					if(rectcollide(manclass.X-lifez4,manclass.Y,-lifez3+man_run_forwrdx,-lifez2+man_run_forwrdy,
							vln.X+gameX,vln.Y,vln.w+lifez1,vln.h))
					{
						switch(keyCode)
						{
						case 49:
							manclass.set_state(18);
							if(vln.life>0)
								vln.life-=4;
							else
								vln.current_state=4;
							break;
						case 51:
							manclass.set_state(17);
							if(vln.life>0)
								vln.life-=4;
							else
								vln.current_state=5;
							break;
						}
					}
				}
				
			 }
		 }
		 
		 /**
		  * In pause, -7 reloads the canvas images and opens the menu with state 26 without
		  * unloading the level images, while -6 resumes gameplay and restarts sound 7.
		  */
		 public void keyReleased(int keyCode)
		 {
			 switch(gamestate)
	    	 {

			 case pause:
				 
				 switch(keyCode)
								
					{
						case -7:
							
						  if(gamestate==gameplay)
								{
									unloadimages();
									
									m_pBase.loadImages();
									m_pBase.m_pMenuClass.state=25;
									m_pBase.m_pMenuClass.init();
									m_pBase.mState=BaseCanvas.menu;
									 
								}
							else
							{
								m_pBase.loadImages();
								m_pBase.m_pMenuClass.state=26;
								m_pBase.m_pMenuClass.init();
								m_pBase.mState=BaseCanvas.menu;
							}
							
						 	break;
					     
						case -6:
							
							if(gamestate==gameplay)
							{
								gamestate=pause;
							}
							else
							{
								gamestate=gameplay;
								
								//for sound play
								m_pBase.midlet.sound_play(7);
							}
				        	break;				 	
				 
					} 
				
	    		 break;
		 
	    	 case gameplay:  
	    		
				// Release clears the held key and the repeat count, so the next hold waits out the
				// first two repeats again.
				key_press=false;
				 keyrepetedcounter=0;
				 
				 switch(keyCode)
					{
					
					    case -5:
					    case 53:// fire
					    	
					    // A bullet fires only if the press set isgun and nothing cleared it since,
					    // such as villan contact in run or a standing state seen in drawBullet.
					    if(isgun)
					    { 
				    		if(!checkcollision(manclass.X,manclass.Y,manclass.current_state) && !man_to_viln )
				    		{ 
				    			  shootbullet();
				    		}
					    }
					    	break;
					    	
					    case 49:
							manclass.set_state(1);
					    	break;
					    	
					    case 51:
							manclass.set_state(0);
					    	break;
					    	
					    case -2:	  
						case -1:	  
						
						case 50://key_up  
						case 52://key_left
						
						case 54://key_right
						
						case 56://key_down
						case -3:
						case -4:
					    	// Releasing a direction key returns the player to state 1 from the
					    	// listed states and to 0 from any other.
					    	switch(manclass.current_state)
						     {
						     case 1:
						     case 7:
						     case 10:
						     case 11:
						     case 18:
						     case 22:
						     case 24:
						     case 200:
						       
						     	manclass.set_state(1);
							 break;
						 
						     default: manclass.set_state(0);
							 	break;
						 									}	 
					    	break;
					    	
				
						// Back in gameplay frees the level images, reloads the canvas images and
						// opens the menu with state 25.
						case -7:
							
						if(gamestate==gameplay)
							{
								unloadimages();
								
								m_pBase.loadImages();
								m_pBase.m_pMenuClass.state=25;
								m_pBase.m_pMenuClass.init();
								m_pBase.mState=BaseCanvas.menu;
								 
							}
				        	break;
					        
						case -6:
							
							// Pausing stops the sound; resuming in keyReleased restarts it.
							if(gamestate==gameplay)
							{
								gamestate=pause;
								
								//for sound stop
					    		m_pBase.midlet.sound_stop();
							}
							else
							{
								gamestate=gameplay;
							}
				        	break;				 	
				 
					} break;
	    	 }
				
			 
		 }
		 
		 /**
		  * Called from run on every third tick while a key is held. The first two calls after a
		  * press return early, so movement starts on the third call.
		  */
		 void keyRepeated(int keyCode)
		 {
			 
			 keyrepetedcounter++;
			if(keyrepetedcounter<3)
				return;
			 
			 switch(keyCode)
				{
				
				case -4:
				
				case 54://key_right:
					
					if(!checkcollision(manclass.X,manclass.Y,manclass.current_state) && !man_to_viln)
					{
				            // Moving right scrolls the world left by 7, and only when no hurdle
				            // blocks and no villan is touched.
				            gameX-=7;
					}
					break;
					 
				case -3:
				case 52://key_left:
					
					if(!checkcollision(manclass.X,manclass.Y,manclass.current_state) && !man_to_viln)
					{
				           	// Moving left adds 7 only while gameX is below 0.
				           	if(gameX<0)
				            gameX+=7;
					}
					break;
					case -2:
						case 56://key_down
						 
						 switch(manclass.current_state)
					     {
					     case 1:
					     case 11:
					     case 10:
					     case 7:
					     case 18:
					     case 200:
					    
					     manclass.set_state(11);
							    break;
					    
					     default: 
					    	 manclass.set_state(9);
					     break;
					    		 	
					     	}
					  
						 if(!checkcollision(manclass.X,manclass.Y,manclass.current_state))
						 { 
							 // Vertical steps of 5 are limited by the tests on Y. Starting from
							 // 190, down reaches 195 and up stops at 155, because 155 is not above
							 // 158.
							 if(manclass.Y<191)
							 	 manclass.Y+=5;
						 }
					    		 	break;
					    	
			    	case -1:
					case 50://key_up
						 
						 switch(manclass.current_state)
					     {
					     case 1:
					    		case 11:
					    	 
					     case 10:
					    	 case 7:
					    
					     case 18:
					      case 24:
					     case 200:
					    		 	 manclass.set_state(10); 
					    	 
					     break; 
					    
					     default: 
					    	 manclass.set_state(8);
							 	
					     break;						 
					    			 	
									}
						 if(!checkcollision(manclass.X,manclass.Y,manclass.current_state))
						 { 
							 if(manclass.Y>158)
						 		 manclass.Y-=5;
						 }
					    		 	break;
					    
						// The chars '1' and '3' are the codes 49 and 51, so holding a kick key
						// resets the player to state 1 or 0 once the repeats begin.
						case '1':
						
			            manclass.set_state(1);
					    	break;
					    	
						case '3':
					  manclass.set_state(0);
					   break;
	 
				   }
			
		 }
		 
		 /**
		  * Strict overlap test of two boxes, so touching edges do not count. For example, a box at
		  * x 0 and 10 wide against one at x 10 gives 0+10>10, which is false.
		  */
		 public boolean rectcollide(int ballx,int bally,int ballw,int ballh,int targetx,int targety,int targetw,int targeth)
		 {
		  	if((ballx+ballw>targetx)&&(ballx<targetx+targetw)&&((bally+ballh>targety)&&(bally<targety+targeth)))
		      	return true;
		      else
		      	return false;
		 }
		 
		 /**
		  * Tests the player's foot box against each hurdle and pushes on contact, so it changes
		  * manclass.Y and gameX as a side effect. Hurdle types other than 103, 104, 105 and 107
		  * are ignored.
		  */
		 public boolean checkcollision(int X,int Y,int current_state)
		 {
			 int checkcollide=0;

			 // feet area of the man
			 int manx=X;
			 // With Y at 190, the foot box starts at y 190+94-25 = 259 and is 74-24 = 50 wide and
			 // 15 high.
			 int many=Y+(man_run_forwrdy-25);
			 int manw=man_run_forwrdx-24;
			 int manh=15;
			 for(int i=0;i<hudelvector.size();i++)
			 {
				
				 Manclass hurdl=(Manclass)hudelvector.elementAt(i);
				
				 switch(hurdl.type)
				 {
				 
				 case 103:
				 {
					 // Each hurdle type trims its own box, and getCollideSide is consulted only
					 // when the boxes overlap; a side of 0 leaves everything unchanged.
					 int collideside = 0;
	 
						//check for man-hurdle collision
						if(rectcollide(manx,many,manw,manh,hurdl.X+gameX+20,hurdl.Y+3,hurdl.w-30,hurdl.h-5))
						 {					 								 
							 collideside =m_pBase. getCollideSide(manx,many,manw,manh,hurdl.X+gameX+20,hurdl.Y+3,hurdl.w-30,hurdl.h-5,10);
							
						 } 
						
						switch(collideside)
						{
						
						case 1 : //top collision
							 
							 manclass.Y-=2;
							 checkcollide=1;
							break;
						case 2 ://left collision
							 
							 gameX-=5;
							 checkcollide=1;
							break;
							
						case 3 ://down collision
							 
							 // A side 3 contact pushes down but does not set checkcollide, so it
							 // never blocks movement or firing.
							 manclass.Y+=2;
							break;
						case 4  ://right collision
							 
							 gameX+=5;
							 checkcollide=1;
							break;
						default:
							break;

						}
				 break;
				 }
				 
				 case 104:
				 {
					 int collideside = 0;
	 
						//check for man-hurdle collision
						if(rectcollide(manx,many,manw,manh,hurdl.X+gameX+3,hurdl.Y,hurdl.w,hurdl.h-5))
						 {					 								 
							 collideside = m_pBase.getCollideSide(manx,many,manw,manh,hurdl.X+gameX+3,hurdl.Y,hurdl.w,hurdl.h-5,10);
							
						 } 
						
						switch(collideside)
						{
						
						case 1 : //top collision
							 
							 manclass.Y-=2;
							 checkcollide=1;
							break;
						case 2 ://left collision
							 
							 gameX-=5;
							 checkcollide=1;
							break;
							
						case 3 ://down collision
							 
							 manclass.Y+=2;
							break;
						case 4  ://right collision
							 
							 gameX+=5;
							 checkcollide=1;
							break;
						default:
							break;

						}
				 
				 break;
				 }
				 case 105:
				 {
					 int collideside = 0;
	 
						//check for man-hurdle collision
						if(rectcollide(manx,many,manw+17,manh,hurdl.X+gameX,hurdl.Y-3,hurdl.w-30,hurdl.h))
						 {					 								 
							 collideside =m_pBase. getCollideSide(manx,many,manw+17,manh,hurdl.X+gameX,hurdl.Y-3,hurdl.w-30,hurdl.h,10);
							
						 } 
						
						switch(collideside)
						{
						
						case 1 : //top collision
							 
							 manclass.Y-=2;
							 checkcollide=1;
							break;
						case 2 ://left collision
							 
							 gameX-=5;
							 checkcollide=1;
							break;
							
						case 3 ://down collision
							 
							 manclass.Y+=2;
							break;
						case 4  ://right collision
							 
							 gameX+=5;
							 checkcollide=1;
							break;
						default:
							break;

						}
				 
						break;
 				 }
					
				 case 107:
				 {
					 int collideside = 0;
	 
						//check for man-hurdle collision
						if(rectcollide(manx,many,manw+17,manh,hurdl.X+gameX+23,hurdl.Y-4,hurdl.w-50,hurdl.h))
						 {					 								 
							 collideside =m_pBase. getCollideSide(manx,many,manw+17,manh,hurdl.X+gameX+23,hurdl.Y-4,hurdl.w-30,hurdl.h,10);
							
						 } 
						
						switch(collideside)
						{
						
						case 1 : //top collision
							 
							 manclass.Y-=2;
							 checkcollide=1;
							break;
						case 2 ://left collision
							 
							 gameX-=5;
							 checkcollide=1;
							break;
							
						case 3 ://down collision
							 
							 manclass.Y+=2;
							break;
						case 4  ://right collision
							 
							 gameX+=5;
							 checkcollide=1;
							break;
						default:
							break;

						}
					break;
 				 }
				 
				}
				 
			 }	
			
			// Returns true when any hurdle gave side 1, 2 or 4. All hurdles are still checked, so
			// several pushes can add up in one call.
			if(checkcollide==0)
			 return false;
			else
				return true;
		} 
		 
		 
		 private void shootbullet()
		    {
		    	if(isgun)
		    	{
		    		// Type 64 is the bullet. In state 23 or 21 it starts at X+60 with angle 0, and
		    		// otherwise at X-15 with angle 180, in both cases at Y+20.
		    		Manclass blast=new Manclass(m_pBase,64,0,0,0);
		    		
		    		if(manclass.current_state==23 || manclass.current_state==21)
		    		{
		    			 blast.reset(64,manclass.X+60,manclass.Y+20,velocity,0);
		    			 
		    		}
		    	else{
				blast.reset(64,manclass.X-15,manclass.Y+20,velocity,180);
		    	}
		    	bulletVector.addElement(blast);
		    	
		    	}
		    }
		 
		 public void shoot_villan()
		     {
		     	if(bulletVector!=null)
		     	{
		     		// Bullets are walked from the last index so removing bullet j leaves the lower
		     		// indices unchanged.
		     		for(int j=bulletVector.size()-1;j>=0;j--)
				     {
				      Manclass bullet=(Manclass)bulletVector.elementAt(j);
		     		
		     			for(int i=0;i<villanvector.size();i++)
		     			{
		     				Manclass vlnobj=(Manclass)villanvector.elementAt(i);
		     				 
		     				// The villan hit box is narrowed: it starts 17 in from X+gameX and is
		     				// one eighth of the image width minus 37.
		     				if(rectcollide((int)bullet.xPos,(int)bullet.yPos,bullet.w,bullet.h,
		     							vlnobj.X+gameX+17,vlnobj.Y,
		     					 villan1_stand_forwrd.getWidth()/8-37, villan1_stand_forwrd.getHeight()))
	     					{
		     					// Shots take 6 life while life is 0 or more, so a villan at 6
		     					// drops to 0, then to -6, and only the next hit picks a dying
		     					// state.
		     					if(vlnobj.life>=0)
				     				vlnobj.life-=6;
				     			else
				     					{

					     				switch(vlnobj.current_state)
										 {
							    			case 1:
							     			case 5:
							     			case 7:
							     			case 10:
							     			case 11:
							     			case 16:
							     			case 18:
							     			case 22:
							     			case 200:
								    			
						    				// The dying state is 5 when both the current and
						    				// previous states are in the listed set, and 4
						    				// otherwise; the frame is set to 1 in both cases.
						    				switch(vlnobj.previous_state)
											 {
											 case 1:
											 case 5:
											 case 7:
											 case 10:
											 case 11:
											 case 16:
											 case 18:
											 case 22:
											 case 200:

											 vlnobj.set_state(5);
									    	 vlnobj.currentFrameX=1;
											 break;
											 
											 default:
												 
											vlnobj.set_state(4);
									    	 vlnobj.currentFrameX=1;
									   	break;
											 }
							    			
							    			break;
								    		 
						    		 default:
						    				 vlnobj.set_state(4);
						    		 break;
						    		 }
				     			}
		     						
		     					bullet.shoot_gun=false;
		     					bulletVector.removeElement(bullet);
		     					// Stops at the first villan hit, so one bullet damages only one
		     					// villan.
		     					break;
		     				}
		     			}
		     			
		     			
		     			for(int k=0;k<hudelvector.size();k++)
			     		  {
			     			  
			     			Manclass hurdl=(Manclass)hudelvector.elementAt(k);
			     			
			     			if(rectcollide((int)bullet.xPos,(int)bullet.yPos,bullet.w,bullet.h,
			     					hurdl.X+gameX,hurdl.Y,
			     					hurdl.w	,hurdl.h))	     					
			     			{
			     				bullet.shoot_gun=false;
			     				// The bullet is still tested against hurdles after a villan hit;
			     				// removing it again has no effect, because Vector.removeElement
			     				// only removes an element that is present.
			     				bulletVector.removeElement(bullet);
				    		}
		     		  }
		     		
				     }
		     	}
		     }
		 
		 
		 private void drawlife(Graphics g)
		{
					      g.drawImage(lifebar, lifex, lifey,0);  
					      
				// Ten empty li2 segments start 31 pixels right of lifex, each one li2 width apart,
				// and filled li1 segments are drawn over them.
				for(int i=0;i<10;i++)
				{
					
				g.drawImage(li2, (i*li2.getWidth())+31+lifex, lifey+11, 0);
				}
				
				// Integer division. For example, manlife 35 gives 5 filled segments.
				int lfy=manlife/6;
				
				for(int i=0;i<lfy ;i++)
				{
					
				g.drawImage(li1, (i*li2.getWidth())+31+lifex, lifey+11, 0);
				}
				
				// A negative manlife puts the player in state 5 from the listed states and in
				// state 4 otherwise, set directly without set_state.
				if(manlife<0)
				{
					 switch(manclass.current_state)
					 {
		    			case 1:
		     			case 5:
		     			case 7:
		     			case 10:
		     			case 11:
		     			case 18:
		     			case 22:
		     			case 24:
		     			case 200:
		    				 manclass.set_state(5);
		    				break;
				    		 
		    		 default:
		    			 manclass.current_state=4;
		    		 break;
		    		 }
		    		 
				}
				
				// The level ends from paint once gameX is below -1950, which switches to
				// congratulation and sets the player state to 0 directly.
				if(gameX<-1950)//game end
				{
					manclass.current_state=0;
					gamestate=congratulation;
				}
				
		 }
}
