package GarsaRex;

/**
 * A point: the launch point of a bullet, from which Manclass.trajectory measures its flight.
 */
public class Vec2 {

	int x,y;
	
	Vec2(int x,int y)
	{
		this.x=x;
		this.y=y;
	}
}
