/*
 * Board obstacle drawn as an Image that sits on a cube over a candy and hops between neighboring
 * cubes. make places one and marks its cube as holding a moveable. makeAllMove shuffles the
 * moveables and calls doJump on each idle one, then doAction for the bounce. doJump moves the
 * marker to the new cube and restores the old cube's HAS_WHAT. doCrush releases the cube, crushes
 * the candy underneath and removes the actor. The cube's HAS_WHAT and beCovered fields and this
 * class's isJumping and isCrushing flags are the state these steps share.
 */
package com.game.barrier;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.animation.GameAni;
import com.game.crush.CandyCrush;
import com.game.g.G;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.Gpoint;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

import java.util.ArrayList;
import java.util.Collections;

public class Moveable extends Image
{
	/**
	 * Built once when the class loads and shared by every instance that make creates.
	 */
	public static  TextureRegion tex=GameTex.make(AtlasCandy.atlas_game, PkRes.moveable);
	public Candy downCandy=null;
	public Gpoint pos;
	public static final String name="moveable";
	public boolean isCrushing=false;
	public boolean isJumping=false;
	int row,col;
	public static boolean flag_jump=false;
	/**
	 * Sized G.Len wide by G.Len/G.MY_SCALE high and centered on p; the origin is set to the center
	 * so the scale actions in doAction pulse in place.
	 */
	public Moveable(Group gp_candy, TextureRegion tex, Gpoint p)
	{
		super(tex) ;
		GSize s=GSize.make(G.Len, G.Len/G.MY_SCALE);
		this.setSize(s.x, s.y);
		this.setPosition(p.x-s.x/2,p.y-s.y/2);
		this.setOrigin(s.x/2, s.y/2);
		this.pos=p;
		this.setName(name);
		gp_candy.addActor(this);
	}
	
	/**
	 * row and col are stored because doCrush finds its cube by them rather than by position.
	 */
	public static Moveable make(Group gp_candy,int row ,int col)
	{
		Cube cube=Cube.getCube(row, col);
		Candy candy=cube.getCandyFromArray();
		Moveable m=new Moveable(gp_candy, tex,cube.getPosition());
		m.row=row;
		m.col=col;
		// Cube.MOVEABLE marks the cube as holding a moveable. doJump and doCrush set it back to 1,
		// 7, 8 or 9.
		cube.HAS_WHAT=Cube.MOVEABLE;
		cube.isEmpty=false;
		m.downCandy=candy;
		return m;
	}
	/**
	 * Hit-tests GameScreen.gp_candy at p for touchable actors and returns the actor only when its
	 * name is "moveable", otherwise null.
	 */
	public static Moveable get(Gpoint p)
	{
		Moveable mm=null;
		Group gp_candy=GameScreen.gp_candy;
		Actor actor=gp_candy.hit(p.x, p.y, true);
		if(actor!=null && actor.getName()!=null)
			if(actor.getName().equals(Moveable.name))mm=(Moveable) actor;
		return mm;
	}
	public boolean doJump()
	{
		//取边，随机取方向
		//如果是jump到一个Cube上
		//如果该cube上有糖果
		//且非处在被traverse,dispele的状态
		//move
		if(this==null)return false;
		// Looked up from pos, which make and each successful jump keep in step with the cube the
		// actor is on.
		Cube cube=Cube.getCube(this.getPosition());
		if(cube==null)return false;
		isJumping=true;
		int row=cube.row;
		int col=cube.col;
		Cube right=Cube.getCube(row+1,col);
		Cube up=Cube.getCube(row,col+1);
		Cube left=Cube.getCube(row-1,col);
		Cube down=Cube.getCube(row,col-1);		
		ArrayList<Cube> list=new ArrayList<Cube>();
		if(Cube.isExisitAndVisible(right))list.add(right);
		if(Cube.isExisitAndVisible(up))list.add(up);
		if(Cube.isExisitAndVisible(left))list.add(left);
		if(Cube.isExisitAndVisible(down))list.add(down);
		// Shuffling makes the hop direction random; the first neighbor in shuffled order that
		// passes the checks below is taken.
		Collections.shuffle(list);
		for(int i=0;i<list.size();i++)
		{
			Cube cubeX=list.get(i);
			if(Cube.isExisitAndVisible(cubeX))
				{
					if(Cube.hasCandy(cubeX) && !cubeX.beCovered)
					{
						Candy candyX=cubeX.getCandyFromArray();
						if(candyX!=null)
							if(candyX.MOVESTATE!=1 && !candyX.Be_HasCrush  && candyX.type<=Candy.KING)
							{
								// Set before the hop and cleared only by the end runnable in
								// doAction, so a second moveable cannot land on this cube
								// meanwhile.
								cubeX.beCovered=true;
								GSize s=GSize.make(G.Len, G.Len/G.MY_SCALE);
								Gpoint p=cubeX.getPosition();
								setPosition(p.x-s.x/2,p.y-s.y/2);
								pos=p;
								toFront();
								cubeX.HAS_WHAT=Cube.MOVEABLE;
								// The old cube goes back to CANDY unless its chuanType is 1, 2 or
								// 3, which map to 7, 8 and 9.
								cube.HAS_WHAT=Cube.CANDY;
								this.downCandy=candyX;
								this.isJumping=false;
								this.row=cubeX.row;
								this.col=cubeX.col;
								
								if(cube.chuanType==2)
								{
									cube.HAS_WHAT=8;
								}
								if(cube.chuanType==1)
								{
									cube.HAS_WHAT=7;
								}
								if(cube.chuanType==3)
								{
									cube.HAS_WHAT=9;
								}
								// The candy left uncovered on the old cube is crushed unless it is
								// already crushing.
								Candy candyPre=cube.getCandyFromArray();
								if(candyPre!=null)
									if(!candyPre.Be_HasCrush)
										CandyCrush.getCrushCandy(candyPre);
								return true;
							}
					}
				}
		}
		// Reached when the cube has no visible neighbor or none qualifies.
		this.isJumping=false;
		return false;
	}
	public Gpoint getPosition()
	{
		return pos;
	}
	/**
	 * Scans visible cubes marked as holding a moveable and hit-tests each one; a marked cube whose
	 * hit test finds no moveable is skipped.
	 */
	public static ArrayList<Moveable> getAllMoveable()
	{
		ArrayList<Moveable> list=new ArrayList<Moveable>();
		ArrayList<Cube> list_cube=Cube.getVisibleCubes();
		for(int i=0;i<list_cube.size();i++)
		{
			Cube cube=list_cube.get(i);
			if(Cube.hasMoveable(cube))
			{
				Moveable mm=Moveable.get(cube.getPosition());
				if(mm!=null)list.add(mm);
			}
		}
		return list;
	}
	/**
	 * Shuffles the caller's list in place. Entries that are null, crushing or mid-jump are
	 * skipped. Returns true if at least one moveable jumped.
	 */
	public static boolean makeAllMove(ArrayList<Moveable> list)
	{
		boolean flag=false;
		Collections.shuffle(list);
		for(int i=0;i<list.size();i++)
		{
			Moveable mm=list.get(i);
			if(mm!=null)
				if(!mm.isCrushing && mm.isJumping==false)
					if(mm.doJump())
					{
						mm.doAction();
						flag=true;
					}
				
		}
		return flag;
	}
	public void doAction()
	{
		GameMusic.play(GameMusic.JUMP);
		// Resolved after doJump has updated pos, so this is the destination cube whose beCovered
		// the end runnable clears.
		final Cube cube=Cube.getCube(this.getPosition());
		// Bounce: 1.2 over 0.15 s, 0.9 over 0.10 s, back to 1.0 over 0.10 s, so isJumping clears
		// after 0.35 s.
		ScaleToAction a1=Actions.scaleTo(1.2f, 1.2f,0.15f);
		ScaleToAction a2=Actions.scaleTo(0.9f, 0.9f,0.10f);
		ScaleToAction a3=Actions.scaleTo(1.0f, 1.0f,0.10f);
		Action end=Actions.run(new Runnable() {
			
			@Override
			public void run() {
				cube.beCovered=false;
				isJumping=false;
				System.out.println("Action End");
			}
		});
		SequenceAction sequence=Actions.sequence(a1,a2,a3,end);
		addAction(sequence);
	}
	public void doCrush()
	{
		Gpoint ppp=getPosition();
		// Uses row and col rather than pos; they come from make and doJump, which keeps them equal
		// to the current cube.
		Cube cube=Cube.getCube(row, col);
		cube.HAS_WHAT=Cube.CANDY;
		if(cube.chuanType==2)
		{
			cube.HAS_WHAT=8;
		}
		if(cube.chuanType==1)
		{
			cube.HAS_WHAT=7;
		}
		if(cube.chuanType==3)
		{
			cube.HAS_WHAT=9;
		}
		this.isCrushing=true;
		GameAni.makeMoveableBoom(GameScreen.gp_ani, ppp,row);
		// Raised so the board runs its fall check again now that this cube has been released.
		G.FLAG_FALL_CHECK_AGAIN=true;
		Candy candy=Candy.getCandyFromArray(this.getPosition());
		if(candy!=null)
			if(candy.Be_HasCrush!=true)
				CandyCrush.getCrushCandy(candy);
		this.remove();
		GameMusic.play(GameMusic.BOOM);
	}
}
