/*
 * Adds border artwork around a board of cubes, as images placed into a scene2d Group through
 * GameImage.make. The add and addNew methods size one frame piece from G.Len and G.MY_SCALE and
 * place it at a cell found by row and column. makeBorder sends a border_type code to one of twelve
 * helpers, each of which puts a fixed-size image at one corner of the cube at a given index in
 * GameScreen.cubeArrayList. The makeAutoBorder methods scan G.array_cube, test neighbouring cells
 * through Cube.getCube, and call makeBorder with each matching cube's list index, so cubes must
 * already be in both structures, with visibility set, before they run. These methods only add
 * images; none removes images added earlier.
 */
package com.game.utils;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.widget.Cube;
import com.me.mygdxgame.GameScreen;

/**
 * Holds only static members and no instance state. The two constant sets both use the values 0 to
 * 15 but name different pieces, so a value must go to the method family it belongs to: 8 is a
 * top-left outer corner for makeBorder but a long top bar for add.
 */
public class GameBorder {

	/**每个bar的底边框**/
	/*上横*/
	public static final int border_type_upheng_long=0;
	/*上横，短的*/
	public static final int border_type_upheng_short=1;
	/*下横*/
	public static final int border_type_downheng_long=2;
	/*下横，短的*/
	public static final int border_type_downheng_short=3;
	/*左边竖*/
	public static final int border_type_leftshu_long=4;
	/*左边竖，短的*/
	public static final int border_type_leftshu_short=5;
	/*右边竖*/
	public static final int border_type_rightshu_long=6;
	/*右边竖，短的*/
	public static final int border_type_rightshu_short=7;
	/*左上角*/
	public static final int border_type_zuoshang=8;
	/*左下角*/
	public static final int border_type_zuoxia=9;
	/*右上角*/
	public static final int border_type_youshang=10;
	/*右下角*/
	public static final int border_type_youxia=11;
	/*左上角的90°*/
	public static final int border_type_zuoshang_x=12;
	/*左下角的90°*/
	public static final int border_type_zuoxia_x=13;
	/*右上角的90°*/
	public static final int border_type_youshang_x=14;
	/*右下角的90°*/
	public static final int border_type_youxia_x=15;
	
	/**add()使用的边框类型**/
	/*左边竖*/
	public static final int type_leftshu=0;
	/*右边竖*/
	public static final int type_rightshu=1;
	/*左边竖，短的*/
	public static final int type_leftshu_short=2;
	/*右边竖，短的*/
	public static final int type_rightshu_short=3;
	/*左上角*/
	public static final int type_leftup=4;
	/*右上角*/
	public static final int type_rightup=5;
	/*左下角*/
	public static final int type_leftdown=6;
	/*右下角*/
	public static final int type_rightdown=7;
	/*上横*/
	public static final int type_upheng=8;
	/*下横*/
	public static final int type_downheng=9;
	/*上横，短的*/
	public static final int type_upheng_short=10;
	/*下横，短的*/
	public static final int type_downheng_short=11;
	/*左上角的90°*/
	public static final int type_leftup90=12;
	/*右上角的90°*/
	public static final int type_rightup90=13;
	/*左下角的90°*/
	public static final int type_leftdown90=14;
	/*右下角的90°*/
	public static final int type_rightdown90=15;
	
	
	/**
	 * Draws one frame piece for the cell at (row, col), but only when G.Flag_SetBorder is set. If
	 * the flag is clear, or the type is outside 0 to 15, nothing is added. Straight and
	 * outer-corner pieces are placed at the cell centre, and the four 90° pieces at one cell
	 * corner.
	 */
	public static void add(Group gp, int row, int col, int type){
	
		// Fallback point, used when no cube is found at (row, col), so the piece is still drawn,
		// just at this fixed point instead of at a cell.
		Gpoint p=Gpoint.make(240, 400);
		Cube cube=Cube.getCube(row, col);
		if(cube!=null){
			p=cube.getPosition();
		}
		// Cell footprint is G.Len wide and G.Len divided by G.MY_SCALE high; every size and corner
		// offset below scales from it.
		GSize f=GSize.make(G.Len, G.Len/G.MY_SCALE);
		// The four cell corners each lie half a width and half a height from the centre; only the
		// 90° cases use them.
		Gpoint p_leftup=Gpoint.add(p, Gpoint.make(-f.x/2, f.y/2));
		Gpoint p_rightup=Gpoint.add(p, Gpoint.make(f.x/2, f.y/2));
		Gpoint p_leftdown=Gpoint.add(p, Gpoint.make(-f.x/2, -f.y/2));
		Gpoint p_rightdown=Gpoint.add(p, Gpoint.make(f.x/2, -f.y/2));
		// k is 8/9, so 90° pieces are 8/9 of a cell, while long pieces use 1.1111112, which is
		// 10/9. For example, with G.Len 72 and G.MY_SCALE 1, long pieces are 80 by 80 and 90°
		// pieces 64 by 64.
		final float k=0.8888889f;
		
		
		if (G.Flag_SetBorder) {
			switch (type) {
			
			
			// The left and right bars share a width of 10/9 of a cell and differ only in the
			// horizontal value passed with the centre, 5/9 against 4/9, which mirror each other
			// about 0.5. The top and bottom bars below do the same with the vertical value.
			case GameBorder.type_leftshu:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameleftshu, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
						p,0.5555556f,0.5f);
				break;

			case GameBorder.type_rightshu:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framerightshu, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
						p,0.44444445f,0.5f);
				break;

			// The short variants reuse the same regions but keep the bar's length at exactly one
			// cell (f.y here), while the thickness stays at 10/9.
			case GameBorder.type_leftshu_short:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameleftshu, GSize.make(f.x*1.1111112f, f.y),
						p,0.5555556f,0.5f);
				break;

			case GameBorder.type_rightshu_short:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framerightshu, GSize.make(f.x*1.1111112f, f.y),
						p,0.44444445f,0.5f);
				break;
				
				
			// Outer corners combine the bar values: on each axis they take the 5/9 or 4/9 of the
			// bar on that side. The top-left takes 5/9 like the left bar and 4/9 like the top bar.
			case GameBorder.type_leftup:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameleftup, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
						p,0.5555556f,0.44444445f);
				break;

			case GameBorder.type_rightup:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framerightup1, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
						p,0.44444445f,0.44444445f);
				break;

			case GameBorder.type_leftdown:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameleftdown, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
						p,0.5555556f,0.5555556f);
				break;

			case GameBorder.type_rightdown:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framerightdown, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
						p,0.44444445f,0.5555556f);
				break;
				
			case GameBorder.type_upheng:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameshangheng, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
						p,0.5f,0.44444445f);
				break;

			case GameBorder.type_downheng:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framexiaheng, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
						p,0.5f,0.5555556f);
				break;

			// Short horizontal bars keep the width at one cell (f.x) and leave the height at 10/9.
			case GameBorder.type_upheng_short:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameshangheng, GSize.make(f.x, f.y*1.1111112f),
						p,0.5f,0.44444445f);
				break;

			case GameBorder.type_downheng_short:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framexiaheng, GSize.make(f.x, f.y*1.1111112f),
						p,0.5f,0.5555556f);
				break;
			
				

			// The 90° pieces are placed at the corner point named for them rather than at the
			// centre. The value pair follows that corner: (0,1) at left-up, (1,1) at right-up,
			// (0,0) at left-down and (1,0) at right-down.
			case GameBorder.type_leftup90:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameleftupding1, GSize.make(f.x*k, f.y*k),
						p_leftup,0, 1);
				break;

			case GameBorder.type_rightup90:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framerightupding1, GSize.make(f.x*k, f.y*k),
						p_rightup,1, 1);
				break;
			case GameBorder.type_leftdown90:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameleftdownding1, GSize.make(f.x*k, f.y*k),
						p_leftdown,0, 0);
				break;
			case GameBorder.type_rightdown90:
				GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framerightdownding1, GSize.make(f.x*k, f.y*k),
						p_rightdown,1, 0);
				break;

			default:
				break;
			}
		}
		
		
	}
	
	/**
	 * Same drawing as add, but it ignores G.Flag_SetBorder. Its cases are the type_* constants, not
	 * border_type_*.
	 */
	public static void addNew(Group gp, int row, int col, int type){
		
		Gpoint p=Gpoint.make(240, 400);
		Cube cube=Cube.getCube(row, col);
		if(cube!=null){
			p=cube.getPosition();
		}
		// Same footprint, corners and fallback point as in add, so both methods place a given type
		// at the same spot.
		GSize f=GSize.make(G.Len, G.Len/G.MY_SCALE);
		Gpoint p_leftup=Gpoint.add(p, Gpoint.make(-f.x/2, f.y/2));
		Gpoint p_rightup=Gpoint.add(p, Gpoint.make(f.x/2, f.y/2));
		Gpoint p_leftdown=Gpoint.add(p, Gpoint.make(-f.x/2, -f.y/2));
		Gpoint p_rightdown=Gpoint.add(p, Gpoint.make(f.x/2, -f.y/2));
		final float k=0.8888889f;
		
		

		
		// Every case here copies the matching case in add. A change to one piece's size, region or
		// position must be made in both switches, or the two methods will draw that piece
		// differently.
		switch (type) {
		
		
		case GameBorder.type_leftshu:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameleftshu, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
					p,0.5555556f,0.5f);
			break;

		case GameBorder.type_rightshu:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framerightshu, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
					p,0.44444445f,0.5f);
			break;

		case GameBorder.type_leftshu_short:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameleftshu, GSize.make(f.x*1.1111112f, f.y),
					p,0.5555556f,0.5f);
			break;

		case GameBorder.type_rightshu_short:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framerightshu, GSize.make(f.x*1.1111112f, f.y),
					p,0.44444445f,0.5f);
			break;
			
			
		case GameBorder.type_leftup:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameleftup, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
					p,0.5555556f,0.44444445f);
			break;

		case GameBorder.type_rightup:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framerightup1, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
					p,0.44444445f,0.44444445f);
			break;

		case GameBorder.type_leftdown:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameleftdown, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
					p,0.5555556f,0.5555556f);
			break;

		case GameBorder.type_rightdown:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framerightdown, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
					p,0.44444445f,0.5555556f);
			break;
			
		case GameBorder.type_upheng:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameshangheng, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
					p,0.5f,0.44444445f);
			break;

		case GameBorder.type_downheng:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framexiaheng, GSize.make(f.x*1.1111112f, f.y*1.1111112f),
					p,0.5f,0.5555556f);
			break;

		case GameBorder.type_upheng_short:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameshangheng, GSize.make(f.x, f.y*1.1111112f),
					p,0.5f,0.44444445f);
			break;

		case GameBorder.type_downheng_short:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framexiaheng, GSize.make(f.x, f.y*1.1111112f),
					p,0.5f,0.5555556f);
			break;
		
			

		// The corner pieces use k (8/9 of a cell) and the corner points, exactly as in add.
		case GameBorder.type_leftup90:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameleftupding1, GSize.make(f.x*k, f.y*k),
					p_leftup,0, 1);
			break;

		case GameBorder.type_rightup90:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framerightupding1, GSize.make(f.x*k, f.y*k),
					p_rightup,1, 1);
			break;
		case GameBorder.type_leftdown90:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.frameleftdownding1, GSize.make(f.x*k, f.y*k),
					p_leftdown,0, 0);
			break;
		case GameBorder.type_rightdown90:
			GameImage.make(gp, AtlasCandy.atlas_game, PkRes.framerightdownding1, GSize.make(f.x*k, f.y*k),
					p_rightdown,1, 0);
			break;

		default:
			break;
		}
		
		
	}

	
	
	/***
	 * 长横线，上
	 * @param gp
	 * @param index
	 */
	public static void makeBorder_upHeng(Group gp,int index){
		// index must be a valid position in GameScreen.cubeArrayList. The auto methods pass
		// indexOf, which returns -1 for a cube not in the list, and get then throws
		// IndexOutOfBoundsException.
		Cube cube=GameScreen.cubeArrayList.get(index);
		GSize size=GSize.make(G.Len, G.Len/G.MY_SCALE);
		Gpoint p=cube.getPosition();
		// Unlike add, the image size stays fixed at 64 by 6 whatever G.Len is; only the point
		// moves with the cell size, here to the corner at plus half a width and plus half a
		// height.
		p=Gpoint.make(p.x+size.x/2, p.y+size.y/2);
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.x_border_heng_xia, GSize.make(64, 6),p,0.5f,0f);
	}
	
	/***
	 * 长横线，下
	 * @param gp
	 * @param index
	 */
	public static void makeBorder_downHeng(Group gp,int index){
		Cube cube=GameScreen.cubeArrayList.get(index);
		GSize size=GSize.make(G.Len, G.Len/G.MY_SCALE);
		Gpoint p=cube.getPosition();
		// Lower counterpart: the point drops to the lower edge, and the vertical value flips from
		// 0 to 1, mirroring the upper line.
		p=Gpoint.make(p.x+size.x/2, p.y-size.y/2);
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.x_border_heng_shang, GSize.make(64, 6),p,0.5f,1f);
	}
	
	
	/*****
	 * 长竖线，左
	 * @param gp
	 * @param index
	 */
	public static void makeBorder_leftShu(Group gp,int index){
		// a stretches the 64-unit length by 2 percent, to 65.28, while the horizontal lines stay
		// at 64.
		final float a=1.02f;
		Cube cube=GameScreen.cubeArrayList.get(index);
		GSize size=GSize.make(G.Len, G.Len/G.MY_SCALE);
		Gpoint p=cube.getPosition();
		// The point is the cell's upper-left corner; horizontal value 1 here against 0 in the
		// right-hand line mirrors the two vertical lines.
		p=Gpoint.make(p.x-size.x/2, p.y+size.y/2);
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.x_border_shu_you, GSize.make(6, 64*a),p,1f,0.5f);
	}
	

	/*****
	 * 长竖线，右
	 * @param gp
	 * @param index
	 */
	public static void makeBorder_rightShu(Group gp,int index){
		final float a=1.02f;
		Cube cube=GameScreen.cubeArrayList.get(index);
		GSize size=GSize.make(G.Len, G.Len/G.MY_SCALE);
		Gpoint p=cube.getPosition();
		// Same height as the left line's point, but on the right edge.
		p=Gpoint.make(p.x+size.x/2, p.y+size.y/2);
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.x_border_shu_zuo, GSize.make(6, 64*a),p,0f,0.5f);
	}
	

	/*****
	 * 左上角，有凸
	 * @param gp
	 * @param index
	 */
	public static void makeBorder_leftUp(Group gp,int index){
		Cube cube=GameScreen.cubeArrayList.get(index);
		GSize size=GSize.make(G.Len, G.Len/G.MY_SCALE);
		Gpoint p=cube.getPosition();
		p=Gpoint.make(p.x-size.x/2, p.y+size.y/2);
		// The outer corners are fixed 41 by 41 images. 0.14634146 is 6/41, the same 6 units as the
		// straight lines' thickness, so each value is 6/41 or 1 - 6/41 depending on the corner.
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.x_border_left_up, GSize.make(41, 41),p,0.14634146f, 1- 0.14634146f);
	}

	/*****
	 * 左下角，有凸
	 * @param gp
	 * @param index
	 */
	public static void makeBorder_leftDown(Group gp,int index){
		Cube cube=GameScreen.cubeArrayList.get(index);
		GSize size=GSize.make(G.Len, G.Len/G.MY_SCALE);
		Gpoint p=cube.getPosition();
		// Lower-left corner point; both values are 6/41.
		p=Gpoint.make(p.x-size.x/2, p.y-size.y/2);
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.x_border_left_down, GSize.make(41, 41),p,0.14634146f, 0.14634146f);
	}

	/*****
	 * 右上角，有凸
	 * @param gp
	 * @param index
	 */
	public static void makeBorder_rightUp(Group gp,int index){
		Cube cube=GameScreen.cubeArrayList.get(index);
		GSize size=GSize.make(G.Len, G.Len/G.MY_SCALE);
		Gpoint p=cube.getPosition();
		p=Gpoint.make(p.x+size.x/2, p.y+size.y/2);
		// Upper-right corner point; both values are 1 - 6/41.
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.x_border_right_up, GSize.make(41, 41),p, 1-0.14634146f, 1- 0.14634146f);
	}

	
	/*****
	 * 右下角，有凸
	 * @param gp
	 * @param index
	 */
	public static void makeBorder_rightDown(Group gp,int index){
		Cube cube=GameScreen.cubeArrayList.get(index);
		GSize size=GSize.make(G.Len, G.Len/G.MY_SCALE);
		Gpoint p=cube.getPosition();
		// Lower-right corner point: x value 1 - 6/41, y value 6/41.
		p=Gpoint.make(p.x+size.x/2, p.y-size.y/2);
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.x_border_right_down, GSize.make(41, 41),p,1-0.14634146f, 0.14634146f);
	}
	
	
	/*****
	 * 左上角，内角
	 * @param gp
	 * @param index
	 */
	public static void makeBorder_leftUp_X(Group gp,int index){
		Cube cube=GameScreen.cubeArrayList.get(index);
		GSize size=GSize.make(G.Len, G.Len/G.MY_SCALE);
		Gpoint p=cube.getPosition();
		p=Gpoint.make(p.x-size.x/2, p.y+size.y/2);
		// a is 1, so the inner corner keeps its fixed 36 by 36 size; the values 0 and 1 follow the
		// corner the same way as the 90° pieces in add.
		final float a=1;
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.x_border_left_up_x, GSize.make(a*36, a*36),p,0f, 1f);
	}
	
	/*****
	 * 右上角，内角
	 * @param gp
	 * @param index
	 */
	public static void makeBorder_rightUp_X(Group gp,int index){
		Cube cube=GameScreen.cubeArrayList.get(index);
		GSize size=GSize.make(G.Len, G.Len/G.MY_SCALE);
		Gpoint p=cube.getPosition();
		p=Gpoint.make(p.x+size.x/2, p.y+size.y/2);
		final float a=1;
		// Upper-right corner point with values (1, 1).
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.x_border_right_up_x, GSize.make(a*36, a*36),p,1, 1f);
	}
	
	
	/*****
	 * 左下角，内角
	 * @param gp
	 * @param index
	 */
	public static void makeBorder_leftDown_X(Group gp,int index){
		Cube cube=GameScreen.cubeArrayList.get(index);
		GSize size=GSize.make(G.Len, G.Len/G.MY_SCALE);
		Gpoint p=cube.getPosition();
		p=Gpoint.make(p.x-size.x/2, p.y-size.y/2);
		final float a=1;
		// Lower-left corner point with values (0, 0).
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.x_border_left_down_x, GSize.make(a*36, a*36),p,0f, 0f);
	}
	
	/*****
	 * 右下角，内角
	 * @param gp
	 * @param index
	 */
	public static void makeBorder_rightDown_X(Group gp,int index){
		Cube cube=GameScreen.cubeArrayList.get(index);
		GSize size=GSize.make(G.Len, G.Len/G.MY_SCALE);
		Gpoint p=cube.getPosition();
		p=Gpoint.make(p.x+size.x/2, p.y-size.y/2);
		final float a=1;
		// Lower-right corner point with values (1, 0).
		GameImage.make(gp, AtlasCandy.atlas_game, PkRes.x_border_right_down_x, GSize.make(a*36, a*36),p,1, 0f);
	}
	
	
	/***
	 * 画线框
	 * @param gp
	 * @param index
	 * @param type  0,2,4,6用以划线，8,9,10,11用以划外角，12,13,14,15用以划内角
	 */
	public static void makeBorder(Group gp,int index,int type){
		
		// The ifs are independent, but the constants are distinct, so at most one helper runs per
		// call. 1, 3, 5 and 7 (the short border types) have no branch and draw nothing, like any
		// value outside 0 to 15.
		if (type==GameBorder.border_type_upheng_long) {
			
			makeBorder_upHeng(gp, index);
			
		}
		
		if (type==GameBorder.border_type_downheng_long) {
			
			makeBorder_downHeng(gp, index);
			
		}
		
		if (type==GameBorder.border_type_leftshu_long) {
			
			makeBorder_leftShu(gp, index);
			
		}
		
		if (type==GameBorder.border_type_rightshu_long) {
			
			makeBorder_rightShu(gp, index);
			
		}
		
		if (type==GameBorder.border_type_zuoshang) {
			
			makeBorder_leftUp(gp, index);
			
		}
		
		if (type==GameBorder.border_type_zuoxia) {
			
			makeBorder_leftDown(gp, index);
			
		}
		
		if (type==GameBorder.border_type_youshang) {
			
			makeBorder_rightUp(gp, index);
			
		}
		
		if (type==GameBorder.border_type_youxia) {
			
			makeBorder_rightDown(gp, index);
			
		}
		
		if (type==GameBorder.border_type_zuoshang_x) {
			
			makeBorder_leftUp_X(gp, index);
			
		}
		
		if (type==GameBorder.border_type_zuoxia_x) {
			
			makeBorder_leftDown_X(gp, index);
			
		}
		
		if (type==GameBorder.border_type_youshang_x) {
			
			makeBorder_rightUp_X(gp, index);
			
		}
		
		
		if (type==GameBorder.border_type_youxia_x) {
			
			makeBorder_rightDown_X(gp, index);
			
		}
		
		
		
	}
	
	
	
	
	/********
	 * 自动画边框，
	 * @param gp
	 */
	public static void makeAutoBorder_Heng(Group gp){
		
		// Scans first and second indices 0 to 9 of G.array_cube, so the array must be at least 10
		// by 10. Neighbour positions come from the cube's own row and col fields, not from i and
		// j.
		for (int i = 0; i < 10; i++) {
			for (int j = 0; j < 10; j++) {
				
				Cube cube=G.array_cube[i][j];
				// Empty slots and hidden cubes get no lines in this pass.
				if (cube==null||!cube.isVisible()) {
					continue;
				}
				
				int row=cube.row;
				int col=cube.col;
				
				/*---------------------------*/
				{

					// Each block reads three cells. A flag turns false when its condition holds,
					// and the piece is drawn only when all three are false.
					Cube cube0= Cube.getCube(row, col+1);
					Cube cube1= Cube.getCube(row+1, col+1);
					Cube cube2= Cube.getCube(row+1, col);
					
					boolean flag0=true;
					boolean flag1=true;
					boolean flag2=true;
					
					// flag0 and flag1 clear when the cell is missing or hidden; flag2 uses the
					// opposite test and clears only for a visible cube.
					if (cube0==null||!cube0.isVisible()) {
						flag0=false;
					}
					
					if (cube1==null||!cube1.isVisible()) {
						flag1=false;
					}
					
					if (cube2!=null&&cube2.isVisible()) {
						flag2=false;
					}
					
					// Draws the upper line when (row, col+1) and (row+1, col+1) are empty or
					// hidden and (row+1, col) holds a visible cube. Example: with visible cubes at
					// (3,4) and (4,4) and nothing at column 5, (3,4) gets this line, but (4,4)
					// gets it only if (5,4) is visible.
					if (flag0==false&&flag1==false&&flag2==false) {
						makeBorder(gp, GameScreen.cubeArrayList.indexOf(cube), GameBorder.border_type_upheng_long);
					}
					
				}
				
				/*---------------------------*/
				{

					Cube cube0= Cube.getCube(row, col-1);
					Cube cube1= Cube.getCube(row+1, col-1);
					Cube cube2= Cube.getCube(row+1, col);
					
					boolean flag0=true;
					boolean flag1=true;
					boolean flag2=true;
					
					if (cube0==null||!cube0.isVisible()) {
						flag0=false;
					}
					
					if (cube1==null||!cube1.isVisible()) {
						flag1=false;
					}
					
					if (cube2!=null&&cube2.isVisible()) {
						flag2=false;
					}
					
					if (flag0==false&&flag1==false&&flag2==false) {
						// Lower line: the same test moved to column col-1, still requiring (row+1,
						// col) to be visible.
						makeBorder(gp, GameScreen.cubeArrayList.indexOf(cube), GameBorder.border_type_downheng_long);
					}
					
				}
				/*---------------------------*/
				{

					Cube cube0= Cube.getCube(row-1, col);
					Cube cube1= Cube.getCube(row-1, col+1);
					Cube cube2= Cube.getCube(row, col+1);
					
					boolean flag0=true;
					boolean flag1=true;
					boolean flag2=true;
					
					if (cube0==null||!cube0.isVisible()) {
						flag0=false;
					}
					
					if (cube1==null||!cube1.isVisible()) {
						flag1=false;
					}
					
					if (cube2!=null&&cube2.isVisible()) {
						flag2=false;
					}
					
					if (flag0==false&&flag1==false&&flag2==false) {
						// Left line: (row-1, col) and (row-1, col+1) are empty or hidden and (row,
						// col+1) is visible.
						makeBorder(gp, GameScreen.cubeArrayList.indexOf(cube), GameBorder.border_type_leftshu_long);
					}
					
				}
				/*---------------------------*/
				{

					Cube cube0= Cube.getCube(row+1, col);
					Cube cube1= Cube.getCube(row+1, col+1);
					Cube cube2= Cube.getCube(row, col+1);
					
					boolean flag0=true;
					boolean flag1=true;
					boolean flag2=true;
					
					if (cube0==null||!cube0.isVisible()) {
						flag0=false;
					}
					
					if (cube1==null||!cube1.isVisible()) {
						flag1=false;
					}
					
					if (cube2!=null&&cube2.isVisible()) {
						flag2=false;
					}
					
					if (flag0==false&&flag1==false&&flag2==false) {
						// Right line: the row+1 side is empty or hidden and (row, col+1) is
						// visible. A single cube can get all four lines in one pass.
						makeBorder(gp, GameScreen.cubeArrayList.indexOf(cube), GameBorder.border_type_rightshu_long);
					}
					
				}
				
			}
		}
		
		
	}

	
	
	
	
	/********
	 * 自动画边框，90°外角
	 * @param gp
	 */
	public static void makeAutoBorder_Out90(Group gp){
		
		// Only first indices 0 to 8 are scanned here, so cubes stored under first index 9 get no
		// outer corner from this method.
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 10; j++) {
				
				Cube cube=G.array_cube[i][j];
				if (cube==null||!cube.isVisible()) {
					continue;
				}
				
				int row=cube.row;
				int col=cube.col;
				
				/*---------------------------*/
				{

					Cube cube0= Cube.getCube(row, col+1);
					Cube cube1= Cube.getCube(row-1, col+1);
					Cube cube2= Cube.getCube(row-1, col);
					
					boolean flag0=true;
					boolean flag1=true;
					boolean flag2=true;
					
					if (cube0==null||!cube0.isVisible()) {
						flag0=false;
					}
					
					if (cube1==null||!cube1.isVisible()) {
						flag1=false;
					}
					
					if (cube2==null||!cube2.isVisible()) {
						flag2=false;
					}
					
					// All three cells in this quadrant, (row, col+1), (row-1, col+1) and (row-1,
					// col), must be missing or hidden. Unlike the line pass, no visible neighbour
					// is needed, so an isolated visible cube gets all four outer corners.
					if (flag0==false&&flag1==false&&flag2==false) {
						makeBorder(gp, GameScreen.cubeArrayList.indexOf(cube), GameBorder.border_type_zuoshang);
					}
					
				}
				/*---------------------------*/
				{

					Cube cube0= Cube.getCube(row, col+1);
					Cube cube1= Cube.getCube(row+1, col+1);
					Cube cube2= Cube.getCube(row+1, col);
					
					boolean flag0=true;
					boolean flag1=true;
					boolean flag2=true;
					
					if (cube0==null||!cube0.isVisible()) {
						flag0=false;
					}
					
					if (cube1==null||!cube1.isVisible()) {
						flag1=false;
					}
					
					if (cube2==null||!cube2.isVisible()) {
						flag2=false;
					}
					
					if (flag0==false&&flag1==false&&flag2==false) {
						// Same test for the quadrant toward row+1 and col+1.
						makeBorder(gp, GameScreen.cubeArrayList.indexOf(cube), GameBorder.border_type_youshang);
					}
					
				}
				
				/*---------------------------*/
				{

					Cube cube0= Cube.getCube(row, col-1);
					Cube cube1= Cube.getCube(row-1, col-1);
					Cube cube2= Cube.getCube(row-1, col);
					
					boolean flag0=true;
					boolean flag1=true;
					boolean flag2=true;
					
					if (cube0==null||!cube0.isVisible()) {
						flag0=false;
					}
					
					if (cube1==null||!cube1.isVisible()) {
						flag1=false;
					}
					
					if (cube2==null||!cube2.isVisible()) {
						flag2=false;
					}
					
					if (flag0==false&&flag1==false&&flag2==false) {
						// Same test for the quadrant toward row-1 and col-1.
						makeBorder(gp, GameScreen.cubeArrayList.indexOf(cube), GameBorder.border_type_zuoxia);
					}
					
				}
				/*---------------------------*/
				{

					Cube cube0= Cube.getCube(row, col-1);
					Cube cube1= Cube.getCube(row+1, col-1);
					Cube cube2= Cube.getCube(row+1, col);
					
					boolean flag0=true;
					boolean flag1=true;
					boolean flag2=true;
					
					if (cube0==null||!cube0.isVisible()) {
						flag0=false;
					}
					
					if (cube1==null||!cube1.isVisible()) {
						flag1=false;
					}
					
					if (cube2==null||!cube2.isVisible()) {
						flag2=false;
					}
					
					if (flag0==false&&flag1==false&&flag2==false) {
						// Same test for the quadrant toward row+1 and col-1.
						makeBorder(gp, GameScreen.cubeArrayList.indexOf(cube), GameBorder.border_type_youxia);
					}
					
				}
				
			}
		}
		
		
	}
	

	
	
	
	/********
	 * 自动画边框，90°内角
	 * @param gp
	 */
	public static void makeAutoBorder_In90(Group gp){
		
		// Scans the same 9 by 10 range as the outer pass but works on the opposite cells.
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < 10; j++) {
				
				Cube cube=G.array_cube[i][j];
				// Skips empty slots and visible cubes, so only cubes that exist but are hidden are
				// checked. Such a cube must still be in GameScreen.cubeArrayList for its index to
				// be usable.
				if (cube==null||cube.isVisible()) {
					continue;
				}
				
				int row=cube.row;
				int col=cube.col;
				
				/*---------------------------*/
				{

					Cube cube0= Cube.getCube(row, col+1);
					Cube cube1= Cube.getCube(row-1, col+1);
					Cube cube2= Cube.getCube(row-1, col);
					
					boolean flag0=true;
					boolean flag1=true;
					boolean flag2=true;
					
					if (cube0!=null&&cube0.isVisible()) {
						flag0=false;
					}
					
					// The diagonal cell only has to exist: a hidden or visible cube both clear
					// flag1, while a null diagonal blocks the corner.
					if (cube1!=null) {
						flag1=false;
					}
					
					if (cube2!=null&&cube2.isVisible()) {
						flag2=false;
					}
					
					// Drawn when (row, col+1) and (row-1, col) are visible and (row-1, col+1)
					// exists. Example: a hidden cube at (5,5), visible cubes at (5,6) and (4,5)
					// and any cube at (4,6) give (5,5) this inner corner.
					if (flag0==false&&flag1==false&&flag2==false) {
						makeBorder(gp, GameScreen.cubeArrayList.indexOf(cube), GameBorder.border_type_zuoshang_x);
					}
					
				}
				/*---------------------------*/
				{

					Cube cube0= Cube.getCube(row, col+1);
					Cube cube1= Cube.getCube(row+1, col+1);
					Cube cube2= Cube.getCube(row+1, col);
					
					boolean flag0=true;
					boolean flag1=true;
					boolean flag2=true;
					
					if (cube0!=null&&cube0.isVisible()) {
						flag0=false;
					}
					
					if (cube1!=null) {
						flag1=false;
					}
					
					if (cube2!=null&&cube2.isVisible()) {
						flag2=false;
					}
					
					if (flag0==false&&flag1==false&&flag2==false) {
						// Same rule using (row, col+1), (row+1, col) and the diagonal (row+1,
						// col+1).
						makeBorder(gp, GameScreen.cubeArrayList.indexOf(cube), GameBorder.border_type_youshang_x);
					}
					
				}
				
				/*---------------------------*/
				{

					Cube cube0= Cube.getCube(row, col-1);
					Cube cube1= Cube.getCube(row-1, col-1);
					Cube cube2= Cube.getCube(row-1, col);
					
					boolean flag0=true;
					boolean flag1=true;
					boolean flag2=true;
					
					if (cube0!=null&&cube0.isVisible()) {
						flag0=false;
					}
					
					if (cube1!=null) {
						flag1=false;
					}
					
					if (cube2!=null&&cube2.isVisible()) {
						flag2=false;
					}
					
					if (flag0==false&&flag1==false&&flag2==false) {
						// Same rule using (row, col-1), (row-1, col) and the diagonal (row-1,
						// col-1).
						makeBorder(gp, GameScreen.cubeArrayList.indexOf(cube), GameBorder.border_type_zuoxia_x);
					}
					
				}
				/*---------------------------*/
				{

					Cube cube0= Cube.getCube(row, col-1);
					Cube cube1= Cube.getCube(row+1, col-1);
					Cube cube2= Cube.getCube(row+1, col);
					
					boolean flag0=true;
					boolean flag1=true;
					boolean flag2=true;
					
					if (cube0!=null&&cube0.isVisible()) {
						flag0=false;
					}
					
					if (cube1!=null) {
						flag1=false;
					}
					
					if (cube2!=null&&cube2.isVisible()) {
						flag2=false;
					}
					
					if (flag0==false&&flag1==false&&flag2==false) {
						// Same rule using (row, col-1), (row+1, col) and the diagonal (row+1,
						// col-1).
						makeBorder(gp, GameScreen.cubeArrayList.indexOf(cube), GameBorder.border_type_youxia_x);
					}
					
				}
				
			}
		}
		
		
	}
	

	
	
	
}
