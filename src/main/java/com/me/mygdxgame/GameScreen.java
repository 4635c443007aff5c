/*
 * Builds and runs one level of a match-three board on libGDX. show() creates two 480x800 stages
 * and layers actor groups on the board stage. It then lays cubes from GamePoints, hides the cubes
 * listed in the chapter file, adds borders, fruit exits, timer and wenxiang settings, fills
 * candies, places barriers, refills until NoMoreMatch.check() passes, and reads the level targets
 * in setLevelData(). render() acts and draws both stages, then calls update(), a state machine on
 * G.GAME_STATE: -1 sets up titles and conveyors, 1 cycles crush check, fall and judgement, 2 opens
 * the pause dialog, 3 and 4 show the success or fail dialog, and 0 waits. Almost all state lives
 * in static fields here and in G, shared with the listener, dialog and barrier classes.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.action.SwapCandy;
import com.game.animation.GameAni;
import com.game.barrier.Animal;
import com.game.barrier.Ice1;
import com.game.barrier.Ice2;
import com.game.barrier.Ice_mid;
import com.game.barrier.Lock;
import com.game.barrier.Moveable;
import com.game.barrier.Stick;
import com.game.barrier.Stone1;
import com.game.barrier.Stone2;
import com.game.barrier.Virus;
import com.game.data.GameData;
import com.game.dialog.Dialog_Fail;
import com.game.dialog.Dialog_Pause;
import com.game.dialog.Dialog_Start;
import com.game.dialog.Dialog_Success;
import com.game.dialog.Dialog_Video;
import com.game.fall.FallCheck_BeUsed;
import com.game.fall.FallUtils2;
import com.game.finaltrymovebonus.FinalTry;
import com.game.finaltrymovebonus.MoveBonus;
import com.game.g.G;
import com.game.listener.PlayListener;
import com.game.log.gLog;
import com.game.mapcolor.MapColor;
import com.game.match.CandyMatch;
import com.game.match.NoMoreMatch;
import com.game.music.GameMusic;
import com.game.praise.Praise;
import com.game.prog.Prog;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.set.GameSet;
import com.game.set.GameSet_Timer;
import com.game.set.GameSet_WenXiang;
import com.game.specialandking.SpecialAndKing;
import com.game.specialcrush.KingAndCommonCrush_KingAndKing;
import com.game.swap.GameSwap;
import com.game.texture.GameTex;
import com.game.utils.CandyCheck;
import com.game.utils.GColor;
import com.game.utils.GSize;
import com.game.utils.GameAction;
import com.game.utils.GameBorder;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.GameLabelNew;
import com.game.utils.GamePoints;
import com.game.utils.Gpoint;
import com.game.utils.ReadDataFromAsserts;
import com.game.widget.Brick;
import com.game.widget.ButtonTimer;
import com.game.widget.Candy;
import com.game.widget.Cube;
import com.game.widget.Frames2;
import com.game.widget.Fruit;
import com.game.widget.GameSuccessFail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Most fields are static and show() rebuilds them each time it runs, so their contents belong to
 * the level shown last rather than to one instance.
 */
public class GameScreen implements Screen {
	/**
	 * Bottom-left corner of the cube at row 0, column 0, computed in show() as that cube's centre
	 * minus half the cube size.
	 */
	public static Gpoint p_zero = Gpoint.make(0, 0);
	public static int STEP_TIMES = 0;
	/**
	 * Polled at the end of each render(); when set, onFlagJump() runs once and the flag is
	 * cleared, so the pause toggle happens during the next render after the flag is raised.
	 */
	public static boolean FLAG_JUMP = false;
	/**
	 * stage holds the board groups and the PlayListener; stageX holds the pause dialog and the
	 * timer button. render() acts stage only while G.flag_game_enable is true but always acts
	 * stageX, so dialogs keep animating over a frozen board.
	 */
	public static Stage stage = null;
	public static Stage stageX = null;
	/**
	 * Created in show() in draw order; gp_lock is the same object as gp_candy, and gp_paused lives
	 * on stageX.
	 */
	public static Group gp_bg/*底图、背景*/
			, gp_ani/*游戏中的粒子动画*/
			,gp_ani_bottom
			,gp_ani_test//测试用
			,gp_paused/*暂停菜单*/
			,gp_start
			,gp_cube_real/*格子*/
			,gp_cube/*加边框的格子*/
			,gp_lock/*锁*/
			,gp_candy/*糖果*/
			,gp_stick
			,gp_brick/*砖头*/;
	/**
	 * Routes touch and key input to exactly one stage: true gives it to the board stage, false to
	 * stageX. Pause, success and fail switch to stageX; the play state switches back when it finds
	 * the pause dialog still visible.
	 */
	public static void GiveProcessorToStage(boolean flag){
		if(flag){
			Gdx.input.setInputProcessor(stage);
		}else{
			Gdx.input.setInputProcessor(stageX);
		}
	}
	public  static String[] titleRes = { PkRes.titlenewmove, PkRes.titlenewtime, };
	/**
	 * Width G.Len and height G.Len / G.MY_SCALE, set in show(); the selection frame is made 1.1
	 * times this size.
	 */
	public static GSize sizeCube = GSize.make(0, 0);//格子的尺寸
	/**
	 * Index i here is the index every level file uses: chapter hide lists, barrier lists, timer
	 * and wenxiang lists, fruit exits and conveyor pairs all look cubes up by their position in
	 * this list. show() also copies i into cube.index_this.
	 */
	public static ArrayList<Cube> cubeArrayList = new ArrayList<Cube>();//格子的集合
	/**
	 * Every candy on the board; barrier placement and the refill loop remove entries here as well
	 * as removing the candy actor.
	 */
	public static ArrayList<Candy> candyArrayList = new ArrayList<Candy>();//糖果的集合
	/**
	 * selImg is the selection frame, made hidden on gp_ani; gang1 to gang3 are markers on the
	 * score bar at x 287, 327 and 372, under the three star images at the same x.
	 */
	public static Image selImg = null, gang1 = null,gang2 = null,gang3 = null;// 选中糖果的框框
	public static Group dialogGp_Guide = null;
	public static Group dialogGp_SuccessFail = null;
	public static ArrayList<Integer> resIdList = new ArrayList<Integer>();
	
	/**
	 * Counts fails across levels, since show() does not reset it; case 4 of update() offers the
	 * video dialog on every third fail.
	 */
	public static int TIME_OF_FAIL = 0;//FAIL的次数
	/**
	 * Set when the video dialog is made; while true, pause and fail skip the ad calls that fill
	 * G.flag_has_native.
	 */
	public static boolean hasVideo = false;//是否有video显示
	
	/**
	 * Counts update() frames; reset when a fall starts, and the fall phase logs when it is a
	 * multiple of 400.
	 */
	public static int mStepCount = 0;

		/**
		 * Both counters grow by one on every update() frame.
		 */
		public static int gameCountCrushSp = 0;
		public static int gameCountMakeSp = 0;
		/**
		 * Frames spent in the play state since the last crush check or fall; at exactly 500 a sway
		 * hint is made, and any later crush check or fall sets it back to 0 so it can fire again.
		 */
		public static int touchCount = 0;//触摸的周期
		
		/**
		 * Instance field, so each GameScreen keeps its own count. 0 lets the next normal crush
		 * check extend viruses and move moveables once; it becomes 1 after that pass so the
		 * following check judges win or fail, and it returns to 0 once no reshuffle is pending.
		 */
		public int CHECK_TIMES=0;//病毒、移动块在一轮检测中只处理一次
		
	////////// Border txt 文件名 ////////////
		String borderFileName_1 = "border_chp1.txt", 
				borderFileName_2 = "border_chp2.txt",
				borderFileName_3 = "border_chp3.txt",
				borderFileName_4 = "border_chp4.txt",
				borderFileName_5 = "border_chp5.txt",
				borderFileName_6 = "border_chp6.txt",
				borderFileName_7 = "border_chp7.txt"
				;
	////////// 关卡设定 txt 文件名 ////////////
		String setlevel_chp1 = "setlevel_chp1.txt",
				setlevel_chp2 = "setlevel_chp2.txt",
				setlevel_chp3 = "setlevel_chp3.txt",
				setlevel_chp4 = "setlevel_chp4.txt",
				setlevel_chp5 = "setlevel_chp5.txt",
				setlevel_chp6 = "setlevel_chp6.txt",
				setlevel_chp7 = "setlevel_chp7.txt",
				setlevel_chp8 = "setlevel_chp8.txt"
				;
	
	/**
	 * Empties only the cube and candy lists; show() calls it before laying cubes, so index i in
	 * cubeArrayList again matches the i-th cube point.
	 */
	public  void resetData(){
		cubeArrayList.clear();
		candyArrayList.clear();
	}
		
	/**
	 * Order matters below: cubes exist before any index list is applied, the timer and wenxiang
	 * lists are set before fillMap reads them, barriers come after the fill because several of
	 * them remove the candy they cover, the refill loop runs after barriers, and setLevelData
	 * comes late since its score target counts candyArrayList and its brick target reads
	 * Brick.whitenumber.
	 */
	@Override
	public void show() {
		////////////////////////// 游戏设定 ///////////////////////////////////////////
		gLog.error("@@@@@@GameScreen-----Show@@@@@---SelectTestFlag:"+SelectScreen.flag_test);
		
		// Resets shared G state before any of it is read for this level.
		G.Reset();
		
		resetData();
		// With ads enabled, reports the level start under the name built by getlvStr() and hides
		// the native ad.
		if(G.flag_with_ad){
			MyGame.game.androidUtils.level_Start(getlvStr());
			MyGame.game.androidUtils.native_hide();
		}
		
		// A second show() disposes the stages of the previous level first; the first show() finds
		// stage null and skips this, so stageX is expected to be set whenever stage is.
		if (stage != null) {
			stage.dispose();
			stageX.dispose();
		}
		// Both stages use a fixed 480x800 virtual size; every coordinate in this class is in that
		// space.
		stage = new Stage(480, 800, false);
		stageX= new Stage(480, 800, false);
		Gdx.input.setInputProcessor(stage);

		// Makes the Android back key arrive as a key event on the stage holding input instead of
		// closing the app.
		Gdx.input.setCatchBackKey(true);
		
		sizeCube = GSize.make(G.Len, G.Len / G.MY_SCALE);

		// Back key: in play state 1 it requests a pause (state 2, handled in update()); in idle
		// state 0 with the pause dialog showing it resumes to state 1 and re-enables the board. It
		// returns true for every key, so no key event passes further. The same listener sits on
		// stageX because input moves there while paused.
		stage.addListener(new ClickListener(){
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Keys.BACK) {
					if(G.GAME_STATE==1){
						G.GAME_STATE = 2;
					}else if (G.GAME_STATE == 0) {
						if (gp_paused.isVisible()) {
							G.GAME_STATE = 1;
							G.flag_game_enable = true;
							
							MyGame.game.androidUtils.native_hide();
							
							if(!SelectScreen.flag_test){
								MyGame.game.androidUtils.ResumePopAd();
							}
						}
					}

					GameMusic.play(GameMusic.CLICK);
					
					System.out.println("gameState:"+G.GAME_STATE);
					gLog.error("【【【【【【【【【【BacKBacKBacKBacKBacK--stage】】】】】】】】】】】");
				}

				return true;
			}
		});
		stageX.addListener(new ClickListener(){
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Keys.BACK) {
					if(G.GAME_STATE==1){
						G.GAME_STATE = 2;
					}else if (G.GAME_STATE == 0) {
						if (gp_paused.isVisible()) {
							G.GAME_STATE = 1;
							
							G.flag_game_enable = true;
							
							MyGame.game.androidUtils.native_hide();
							
							if(!SelectScreen.flag_test){
								MyGame.game.androidUtils.ResumePopAd();
							}
						}
					}

					GameMusic.play(GameMusic.CLICK);
					
					System.out.println("gameState:"+G.GAME_STATE);
					gLog.error("【【【【【【【【【【BacKBacKBacKBacKBacK--stageX】】】】】】】】】】】");
				}

				return true;
			}
		});
		
		// Touches for swaps are handled only on the board stage, so handing input to stageX turns
		// swapping off.
		stage.addListener(new PlayListener());

		////////////////////////// 背景 ////////////////////////////////
		gp_bg = GameGroup.make(stage, 0, 0, 1f, 1f);
		////////////////////////// CUBE ////////////////////////////////
		gp_cube_real = GameGroup.make(stage, 0, 0, 1f, 1f);
		// The groups are added to stage in the order bg, cube_real, cube, brick, ani_bottom,
		// candy, stick, ani, ani_test, and scene2d draws children in that order, so each later
		// group covers the earlier ones.
		gp_cube = GameGroup.make(stage, 0, 0, 1f, 1f);
		////////////////////////// brick ////////////////////////////////
		gp_brick = GameGroup.make(stage, 0, 0, 1f, 1f);	
		gp_ani_bottom = GameGroup.make(stage, 0, 0, 1f, 1f);	
		gp_candy = GameGroup.make(stage, 0, 0, 1f, 1f);
		// Locks share the candy group; that is why fillMap can call candy.toBack() to keep a
		// relocked candy under its lock.
		gp_lock =gp_candy;
		
		gp_stick = GameGroup.make(stage, 0, 0, 1f, 1f);	
		////////////////////////// ANI必须在gp_candy的上面       特效 ////////////////////////////////
		gp_ani = GameGroup.make(stage, 0, 0, 1f, 1f);
		gp_ani_test = GameGroup.make(stage, 0, 0, 1f, 1f);
		////////////////////////// 暂停界面  ////////////////////////////////
		gp_paused = Dialog_Pause.make(stageX,false);
		
		Frames2.make();
		// //////////////////////// bg //////////////////////////
		GameImage.make(gp_bg, AtlasCandy.atlas_game, bgRes[G.GAMECHP], GSize.make(480, 800),Gpoint.make(480 / 2, 800 / 2));
		
		// 选中框
		GSize size_sel = GSize.make(sizeCube.x * 1.1f, sizeCube.y * 1.1f);
		// Made hidden at the screen centre, 1.1 times the cube size in each direction.
		selImg = GameImage.make(gp_ani, AtlasCandy.atlas_game, PkRes.sframe, size_sel,Gpoint.make(480 / 2, 800 / 2));
		selImg.setVisible(false);

		// Chosen levels shift the whole board by half a cube. In chapter 1, level 2 gets G.p_delta
		// = (G.Len/2, 0) and levels 5, 9, 12, 31, 47 and 48 get (-G.Len/2, 0); any other level of
		// chapters 1 to 3 gets (0, 0). A level in both lists would end with the minus shift, since
		// it is applied second. All of this runs before the cube points are made.
		int[] spLevel_chp1_plus = { 2, };
		int[] spLevel_chp1_minus = { 5, 9, 47, 48, 31, 12 };
		ArrayList<Integer> spList_plus = new ArrayList<Integer>();
		ArrayList<Integer> spList_minus = new ArrayList<Integer>();

		if (G.GAMECHP == 1) {
			G.p_delta = Gpoint.make(0, 0);
			for (int i = 0; i < spLevel_chp1_plus.length; i++) {
				spList_plus.add(spLevel_chp1_plus[i]);
			}
			if(spList_plus.contains(G.GAMELEVEL)){
				G.p_delta = Gpoint.make(G.Len / 2, 0);
			}
			for (int i = 0; i < spLevel_chp1_minus.length; i++) {
				spList_minus.add(spLevel_chp1_minus[i]);
			}
			if(spList_minus.contains(G.GAMELEVEL)){
				G.p_delta = Gpoint.make(-G.Len / 2, 0);
			}
		}
		System.out.println("G.p_delta---->"+G.p_delta );
		// Chapter 2 has no plus levels, so only the minus shift applies there; chapters above 3
		// leave G.p_delta as it was.
		int[] spLevel_chp2_plus ={};
		int[] spLevel_chp2_minus = { 1, 12, 20, 41 };
		spList_plus = new ArrayList<Integer>();
		spList_minus = new ArrayList<Integer>();
		
		if (G.GAMECHP == 2) {
			G.p_delta = Gpoint.make(0, 0);
			for (int i = 0; i < spLevel_chp2_plus.length; i++) {
				spList_plus.add(spLevel_chp2_plus[i]);
			}
			if(spList_plus.contains(G.GAMELEVEL)){
				G.p_delta = Gpoint.make(G.Len / 2, 0);
			}
			for (int i = 0; i < spLevel_chp2_minus.length; i++) {
				spList_minus.add(spLevel_chp2_minus[i]);
			}
			if(spList_minus.contains(G.GAMELEVEL)){
				G.p_delta = Gpoint.make(-G.Len / 2, 0);
			}
		}
		
		int[] spLevel_chp3_plus ={};
		int[] spLevel_chp3_minus = {13};
		
		spList_plus = new ArrayList<Integer>();
		spList_minus = new ArrayList<Integer>();
		if (G.GAMECHP == 3) {
			G.p_delta = Gpoint.make(0, 0);
			for (int i = 0; i < spLevel_chp3_plus.length; i++) {
				spList_plus.add(spLevel_chp3_plus[i]);
			}
			if(spList_plus.contains(G.GAMELEVEL)){
				G.p_delta = Gpoint.make(G.Len / 2, 0);
			}
			for (int i = 0; i < spLevel_chp3_minus.length; i++) {
				spList_minus.add(spLevel_chp3_minus[i]);
			}
			if(spList_minus.contains(G.GAMELEVEL)){
				G.p_delta = Gpoint.make(-G.Len / 2, 0);
			}
		}
		
		// Each map holds "xy", the cube centre, and "rc", whose x is the row and y the column. The
		// cube is stored both in cubeArrayList at index i and in G.array_cube[row][col].
		ArrayList<HashMap<String, Object>> gpoints = GamePoints
				.makeCubePoints(true);
		for (int i = 0; i < gpoints.size(); i++) {
			HashMap<String, Object> gpoint = gpoints.get(i);
			Gpoint xy = (Gpoint) gpoint.get("xy");
			Gpoint rc = (Gpoint) gpoint.get("rc");
			int row = (int) rc.x;
			int col = (int) rc.y;
			Cube cube = Cube.make(gp_cube_real, xy, row, col);
			cubeArrayList.add(cube);
			cube.index_this = i;
			G.array_cube[row][col] = cube;

			// In test mode with numbers on, each cube shows its index i, the number the level
			// files use.
			if(SelectScreen.flag_test&&G.flag_with_number){
			GameLabelNew.make(gp_ani,
					xy,
					"SourceCodePro-Black.ttf",
					"" + i,15, GColor.make(0, 0, 0),1);
			}
			
		}
		
		// Each chapter file lists the cube indices to hide for the current level. A chapter
		// outside 1 to 8 leaves the list empty, so every cube stays visible.
		String filename = "";
		ArrayList<Integer> list_levelData = new ArrayList<Integer>();
		ArrayList<ArrayList<Integer>> list = new ArrayList<ArrayList<Integer>>();
		if (G.GAMECHP == 1) {
			filename = "chp1.txt";
			list_levelData = ReadDataFromAsserts.getChpData(filename,
					G.GAMELEVEL);
		}
		if (G.GAMECHP == 2) {
			filename = "chp2.txt";
			list_levelData = ReadDataFromAsserts.getChpData(filename,
					G.GAMELEVEL);
		}
		if (G.GAMECHP == 3) {
			filename = "chp3.txt";
			list_levelData = ReadDataFromAsserts.getChpData(filename,
					G.GAMELEVEL);
		}
		if (G.GAMECHP == 4) {
			filename = "chp4.txt";
			list_levelData = ReadDataFromAsserts.getChpData(filename,
					G.GAMELEVEL);
		}
		if (G.GAMECHP == 5) {
			filename = "chp5.txt";
			list_levelData = ReadDataFromAsserts.getChpData(filename,
					G.GAMELEVEL);
		}
		if (G.GAMECHP == 6) {
			filename = "chp6.txt";
			list_levelData = ReadDataFromAsserts.getChpData(filename,
					G.GAMELEVEL);
		}
		if (G.GAMECHP == 7) {
			filename = "chp7.txt";
			list_levelData = ReadDataFromAsserts.getChpData(filename,
					G.GAMELEVEL);
		}
		if (G.GAMECHP == 8) {
			filename = "chp8.txt";
			list_levelData = ReadDataFromAsserts.getChpData(filename,
					G.GAMELEVEL);
		}

		// Hidden cubes stay in cubeArrayList, so the indices of later cubes do not shift; fillMap
		// fills only the cubes Cube.getVisibleCubes() returns.
		for (int i = 0; i < list_levelData.size(); i++) {
			int val = list_levelData.get(i);
			Cube cube = cubeArrayList.get(val);

			cube.setVisible(false);
		}
		//////// 边框 TXT 文件名 ///////////////////
		String borderFileName_chp = borderFileName_1;
		if(G.GAMECHP==2)borderFileName_chp=borderFileName_2;
		if(G.GAMECHP==3)borderFileName_chp=borderFileName_3;
		if(G.GAMECHP==4)borderFileName_chp=borderFileName_4;
		if(G.GAMECHP==5)borderFileName_chp=borderFileName_5;
		if(G.GAMECHP==6)borderFileName_chp=borderFileName_6;
		if(G.GAMECHP==7)borderFileName_chp=borderFileName_7;
		
		
		// Example: with G.Len 50, G.MY_SCALE 1 and cube [0][0] centred at (40, 200), p_zero
		// becomes (15, 175).
		Cube cube00 = G.array_cube[0][0];
		Gpoint pos = cube00.getPosition();
		GSize size = GSize.make(G.Len, G.Len / G.MY_SCALE);
		float startX = pos.x - size.x / 2;
		float startY = pos.y - size.y / 2;
		p_zero = Gpoint.make(startX, startY);

			// Borders are built after the hiding step, onto gp_cube, which sits above the cube
			// group.
			GameBorder.makeAutoBorder_Out90(gp_cube);
			GameBorder.makeAutoBorder_In90(gp_cube);
			GameBorder.makeAutoBorder_Heng(gp_cube);
		
		// Fruit exits, timer bombs and wenxiang candies are set up before fillMap, which turns
		// cubes listed in G.list_timer into BOMB candies and those in G.list_wenxiang into
		// WENXIANG candies. All three timer setters and both wenxiang setters are called whatever
		// the chapter.
		setFruitExits();// 生成水果
		//////////////////////// 定时炸弹 //////////////////////////
		GameSet_Timer.set_chp6();
		GameSet_Timer.set_chp7();
		GameSet_Timer.set_chp8();
		//////////////////////// 文香 //////////////////////////
		GameSet_WenXiang.set_chp6();
		GameSet_WenXiang.set_chp7();
	
		System.out.println("--------FILL MAP CANDY--------");
		// 第一章部分关卡排除的颜色
		if(G.GAMECHP==1){
			// Excluded color for some chapter 1 levels, set before fillMap; levels not listed keep
			// whatever value G.ExcludeColor already holds.
			if (G.GAMELEVEL == 1) {
				G.ExcludeColor=4;
			}
			if (G.GAMELEVEL == 2) {
				G.ExcludeColor=4;
			}
			if (G.GAMELEVEL == 3) {
				G.ExcludeColor=3;
			}
			if (G.GAMELEVEL == 4) {
				G.ExcludeColor=0;
			}
			if (G.GAMELEVEL == 5) {
				G.ExcludeColor=4;
			}
			if (G.GAMELEVEL == 6) {
				G.ExcludeColor=0;
			}
			if (G.GAMELEVEL == 7) {
				G.ExcludeColor=4;
			}
			if (G.GAMELEVEL == 15) {
				G.ExcludeColor=4;
			}
			if (G.GAMELEVEL == 16) {
				G.ExcludeColor=4;
			}
			if (G.GAMELEVEL == 24) {
				G.ExcludeColor=4;
			}
			if (G.GAMELEVEL == 26) {
				G.ExcludeColor=4;
			}
			if (G.GAMELEVEL == 27) {
				G.ExcludeColor=4;
			}
			if (G.GAMELEVEL == 36) {
				G.ExcludeColor=4;
			}
			if (G.GAMELEVEL == 37) {
				G.ExcludeColor=4;
			}
			if (G.GAMELEVEL == 38) {
				G.ExcludeColor=4;
			}
			if (G.GAMELEVEL == 39) {
				G.ExcludeColor=4;
			}
			if (G.GAMELEVEL == 42) {
				G.ExcludeColor=4;
			}
			if (G.GAMELEVEL == 47) {
				G.ExcludeColor=4;
			}
		}
		///////////////////填充糖果数据///////////////////////
		fillMap();
		
		//////////////////////// 填充冰块、砖头、锁 //////////////////////////
		if(G.GAMECHP<=3){
			setBarrier();//厚薄冰、石、砖、锁
		}
		if(G.GAMECHP>=4){
			setBarrier_chp45678();//厚薄冰、石、砖、锁、移动、病毒
		}
		
		//////////////////////// CHECK ///////////////////////////////////////
		while(true){
			// Repeats until NoMoreMatch.check() passes, with no limit on rounds. Each round
			// removes every candy that getFreeCandyList() returns, along with its bomb count
			// label, which is a separate actor, marks its cube NOTHING so the random branch of
			// fillMap refills it, and fills again. Candies that getFreeCandyList() skips stay in
			// place.
			if(NoMoreMatch.check()){
				break;
			}
			gLog.error("【【【【【【【【【【【【【【【【【【");
			gLog.error("######无解检测########");
			gLog.error("【【【【【【【【【【【【【【【【【【");
			//////////////////// 清除糖果 ///////
			ArrayList<Candy> listFree = getFreeCandyList();
			// getFreeCandyList() also marks locked cubes beLocked, which tells the refill to tie
			// the new candy to that lock.
			for (int i = 0; i < listFree.size(); i++) {
				Candy candy = listFree.get(i);
				Cube cube = candy.getCubeFromArray();
				/////// BOMB ///////////////////////
				if (candy.labelImage_BombCount != null) {
					candy.labelImage_BombCount.remove();
				}
				candy.remove();
				cube.HAS_WHAT = Cube.NOTHING;
			}
			candyArrayList.removeAll(listFree);
			fillMap();
		}
		//////////////////////// 解锁全部的cube ///////////////////////////////////////	
		for (int i = 0; i < cubeArrayList.size(); i++) {
			// beLocked only carries lock links into the refill loop above; clearing it keeps later
			// fills from relinking candies to locks.
			Cube cubexx = cubeArrayList.get(i);
			cubexx.beLocked=false;
		}
		
		// G.topCubeList gets nine slots; slot i holds the last cube returned by
		// Cube.getCubeByRow(i), or stays null when that row has none.
		int MAXROW = 9;
		for (int i = 0; i < MAXROW; i++) {
			G.topCubeList.add(null);
		}
		
		for (int i = 0; i < MAXROW; i++) {
			ArrayList<Cube> cubeList = Cube.getCubeByRow(i);

			if (cubeList.size() > 0) {
				G.topCubeList.set(i,
						cubeList.get(cubeList.size() - 1));
			}
		}
		
		float scaleX = 1,
				scaleY = 1;
		
		// Score bar: a 151x11 strip anchored by its left centre at (240, 681), the progress fill
		// from Prog, three 8x15 markers and three 23x23 stars 18 pixels above them.
		GameImage.makeByLeftCenter(gp_bg, AtlasCandy.atlas_game, PkRes.prog1,GSize.make(151 * scaleX, 11 * scaleY), Gpoint.make(240, 681));
		Prog.make();
		gang1 = GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.prog3,GSize.make(1 * 8, 1 * 15), Gpoint.make(287, 680));
		gang2 = GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.prog3,GSize.make(1 * 8, 1 * 15), Gpoint.make(327, 680));
		gang3 = GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.prog3,GSize.make(1 * 8, 1 * 15), Gpoint.make(372, 680));
		GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.astar1,GSize.make(23, 23), Gpoint.make(287, 662));
		GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.astar1,GSize.make(23, 23), Gpoint.make(327, 662));
		GameImage.make(gp_bg, AtlasCandy.atlas_game, PkRes.astar1,GSize.make(23, 23), Gpoint.make(372, 662));
		GameMusic.BgMusicPlayStop();
		
		// Starts the sway timer at zero for the new level.
		touchCount = 0;
		
		gLog.error("[@gamescreen:]G.GAMELEVEL----->"+G.GAMELEVEL);
		gLog.error("[1]G.FLAG_MODE_BRICK_FRUIT------>"+G.FLAG_MODE_BRICK_FRUIT);
		gLog.error("[@G.GAME_STATE:]G.GAME_STATE----->"+G.GAME_STATE);
		
		// Runs after barriers and fill, since its default score target is candyArrayList.size() *
		// 100 and its brick target reads Brick.whitenumber.
		setLevelData();
		
		gLog.heap("@GameScreen Show");
		
		new GameMusic();
		// Chapter 4 level 44 empties the 27 cubes with indices 54 to 80: each candy leaves the
		// list and the stage, the cube is marked NOTHING and empty, and its G.array_candy slot is
		// cleared. This runs after setLevelData, so the score target still counts those candies.
		if (G.GAMECHP == 4 && G.GAMELEVEL == 44) {
			
			for (int i = 54; i < 81; i++) {
				Cube cube = cubeArrayList.get(i);
				Candy candy = cube.getCandyFromArray();
				if (candy != null) {
					candyArrayList.remove(candy);
					candy.remove();
				}
				cube.HAS_WHAT = Cube.NOTHING;
				cube.isEmpty = true;
				G.array_candy[cube.row][cube.col] = null;
			}

		}
		
		gLog.error("//////////////////////////////////");
		gLog.error("G.USER_MOVE_TIME : "+G.USER_MOVE_TIME);
		gLog.error("//////////////////////////////////");
		
		////////////////////  TEST 清除指定位置的糖果    ///////////////////////
		if(SelectScreen.flag_test){
			boolean flagxx = false;
			int array[] = {80};
			
			if(flagxx)for (int i = 0; i < array.length; i++) {
				
				System.out.println("aaaaaaaaaaaaa");
				
				int index = array[i];
				Cube cube = cubeArrayList.get(index);
				candyArrayList.remove(cube.getCandyFromArray());
				cube.getCandyFromArray().remove();
				cubeArrayList.get(index).HAS_WHAT = Cube.NOTHING;
				cubeArrayList.get(index).isEmpty = true;

				G.array_candy[cube.row][cube.col] = null;
				
				if (cube.chuanType == 2) {
					cube.HAS_WHAT = 8;
				}
				if (cube.chuanType == 1) {
					cube.HAS_WHAT = 7;
				}
				if (cube.chuanType == 3) {
					cube.HAS_WHAT = 9;
				}
			}
			
		}
	/////////////// Time ////////////////////
	ButtonTimer.make(stageX);
	}
	
	/**
	 * Pop animation: scale to 1.1 in 0.15 s, down to 0.9 in 0.08 s, back to 1 in 0.08 s, 0.31 s in
	 * all. At the end, if flag_end is true and a pop ad is pending, the ad is shown and
	 * G.flag_has_popAd is cleared, so one pending ad shows at most once.
	 */
	public static void makeScale1(final Image img,final boolean flag_end) {
		ScaleToAction scale = Actions.scaleTo(1.1f, 1.1f, 0.15f);
		ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.08f);
		ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.08f);
		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				if (flag_end && G.flag_has_popAd) {
					MyGame.game.androidUtils.ShowPopAd_New_End();
					G.flag_has_popAd = false;
				}
			}
		});
		SequenceAction seq = Actions.sequence(scale, s1, s2, end);
		img.addAction(seq);
	}
	/**
	 * Same sequence and end step as makeScale1.
	 */
	public static void makeScale2(final Image img,final boolean flag_end) {
		ScaleToAction scale = Actions.scaleTo(1.1f, 1.1f, 0.15f);
		ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.08f);
		ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.08f);
		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				if (flag_end && G.flag_has_popAd) {
					MyGame.game.androidUtils.ShowPopAd_New_End();
					G.flag_has_popAd = false;
				}
			}
		});
		SequenceAction seq = Actions.sequence(scale, s1, s2, end);
		img.addAction(seq);
	}
	/**
	 * Same sequence and end step as makeScale1.
	 */
	public static void makeScale3(final Image img,final boolean flag_end) {
		ScaleToAction scale = Actions.scaleTo(1.1f, 1.1f, 0.15f);
		ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.08f);
		ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.08f);
		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				if (flag_end && G.flag_has_popAd) {
					MyGame.game.androidUtils.ShowPopAd_New_End();
					G.flag_has_popAd = false;
				}
			}
		});
		SequenceAction seq = Actions.sequence(scale, s1, s2, end);
		img.addAction(seq);
	}
	
	/**
	 * Larger pop: 1.2 in 0.25 s, 0.9 in 0.1 s, 1 in 0.1 s. Its end sets G.flag_game_enable false,
	 * which stops render() from acting the board stage, freezing board animations while stageX
	 * keeps running.
	 */
	public static void makeScaleLast(final Image img) {
		ScaleToAction scale = Actions.scaleTo(1.2f, 1.2f, 0.25f);
		ScaleToAction s1 = Actions.scaleTo(0.9f, 0.9f, 0.1f);
		ScaleToAction s2 = Actions.scaleTo(1f, 1f, 0.1f);
		Action end = Actions.run(new Runnable() {
			@Override
			public void run() {
				G.flag_game_enable = false;
			}
		});
		SequenceAction seq = Actions.sequence(scale, s1, s2, end);
		img.addAction(seq);
	}
	
	/**
	 * Sets G.flag_flush_barrier and loads the static barrier textures from the game atlas; Ice_mid
	 * and Ice2 both take the ice2 region here.
	 */
	public void tileSomething(){
		G.flag_flush_barrier = true;

		Brick.tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);
		Ice1.tex_ice1= GameTex.make(AtlasCandy.atlas_game, PkRes.ice1);
		Ice_mid.tex_ice_mid= GameTex.make(AtlasCandy.atlas_game, PkRes.ice2);
		Ice2.tex_ice2= GameTex.make(AtlasCandy.atlas_game, PkRes.ice2);
		Stone1.tex_stone1= GameTex.make(AtlasCandy.atlas_game, PkRes.stone1);
		Stone2.tex_stone2= GameTex.make(AtlasCandy.atlas_game, PkRes.stone2);

		Lock.tex_lock= GameTex.make(AtlasCandy.atlas_game, PkRes.lock);
	}
	
	/**
	 * Chapter 1 to 3 code table in barrier_N.txt: 1 brick, 2 ice1, 3 lock, 4 stone, 5 double
	 * brick, 6 ice2. Bricks, double bricks and locks leave the candy in place; ice1, stone and
	 * ice2 first remove the candy from candyArrayList, the stage and G.array_candy, then take the
	 * cell. Textures go into the static fields before any make call uses them.
	 */
	public void setBarrier() {
		//////////////////////////// 文件名 /////////////////////////////
		String BARRIER_TXT_1 = "barrier_1.txt";
		String BARRIER_TXT_2 = "barrier_2.txt";
		String BARRIER_TXT_3 = "barrier_3.txt";

		//////////////////////////// FLUSH/////////////////////////////
		G.flag_flush_barrier = true;

		///////////////////////// TEX ///////////////////////////////
		Brick.tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);
		Brick.tex_brick_new = GameTex.make(AtlasCandy.atlas_game, PkRes.brick20);
		
		Ice1.tex_ice1 = GameTex.make(AtlasCandy.atlas_game, PkRes.sprite1);
		Ice_mid.tex_ice_mid = GameTex.make(AtlasCandy.atlas_game, PkRes.spritemid);
		Ice2.tex_ice2 = GameTex.make(AtlasCandy.atlas_game, PkRes.sprite2);
		
		Stone1.tex_stone1 = GameTex.make(AtlasCandy.atlas_game,PkRes.stone1);
		Stone2.tex_stone2 = GameTex.make(AtlasCandy.atlas_game,PkRes.stone2);

		Lock.tex_lock = GameTex.make(AtlasCandy.atlas_game, PkRes.lock);
		Animal.tex_animal = GameTex.make(AtlasCandy.atlas_game, PkRes.animal);
		// Defaults to the chapter 1 file, so a chapter below 1 that reaches here reads
		// barrier_1.txt.
		String txtfile = BARRIER_TXT_1;

		if (G.GAMECHP == 1)txtfile = BARRIER_TXT_1;
		if (G.GAMECHP == 2)txtfile = BARRIER_TXT_2;
		if (G.GAMECHP == 3)txtfile = BARRIER_TXT_3;

		// Each call returns, for the current level, the cube indices that carry the given code; an
		// index outside cubeArrayList would throw in the loops below.
		ArrayList<Integer> listofBrickIndex 	= ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, 1);
		ArrayList<Integer> listofIceIndex 		= ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, 2);
		ArrayList<Integer> listofLockIndex 		= ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, 3);
		ArrayList<Integer> listofStoneIndex 	= ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, 4);
		ArrayList<Integer> listofDJ1Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL,5);
		ArrayList<Integer> listofDJ2Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL,6);
		
		for (int i = 0; i < listofBrickIndex.size(); i++) {
			int val = listofBrickIndex.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;
			Brick.make(gp_brick, r, c);
		}
		for (int i = 0; i < listofIceIndex.size(); i++) {
			int val = listofIceIndex.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;
			Candy candy = cube.getCandyFromArray();
			if (candy != null) {
				candyArrayList.remove(candy);
				candy.remove();
				G.array_candy[r][c] = null;
			}
			Ice1.make(gp_candy, r, c);
		}
		// Locks are made after the candy fill and on the candy group, so each lock is added after,
		// and drawn over, the candy it covers.
		for (int i = 0; i < listofLockIndex.size(); i++) {
			int val = listofLockIndex.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;
			Lock.make(gp_candy, r, c);
		}
		for (int i = 0; i < listofStoneIndex.size(); i++) {
			int val = listofStoneIndex.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;
			Candy candy = cube.getCandyFromArray();
			if (candy != null) {
				candyArrayList.remove(candy);
				candy.remove();
				G.array_candy[r][c] = null;
			}
			Stone1.make(gp_candy, r, c);
		}

		for (int i = 0; i < listofDJ1Index.size(); i++) {
			int val = listofDJ1Index.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;
			Brick.makeDoubleBrick(gp_brick, r, c);
		}
		for (int i = 0; i < listofDJ2Index.size(); i++) {
			int val = listofDJ2Index.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;
			Candy candy = cube.getCandyFromArray();
			if (candy != null) {
				candyArrayList.remove(candy);
				candy.remove();
				G.array_candy[r][c] = null;
			}
			Ice2.make(gp_candy, r, c);
		}
	}
	
	
		
	/**
	 * Barriers for chapters 4 to 8, type codes 1 to 9. Bricks, double bricks, locks and moveables
	 * keep the candy; stones, the ice types and viruses replace it.
	 */
	public void setBarrier_chp45678() {
		String BARRIER_TXT_4 = "barrier_4.txt";
		String BARRIER_TXT_5 = "barrier_5.txt";
		String BARRIER_TXT_6 = "barrier_6.txt";
		String BARRIER_TXT_7 = "barrier_7.txt";
		String BARRIER_TXT_8 = "barrier_8.txt";

		// Codes differ from setBarrier: here 2 is a double brick and the three ice kinds are 5 to
		// 7, so the same number in barrier_1.txt and barrier_4.txt means different things.
		int type_brick = 1, 
				type_brick2 = 2, 
				type_lock = 3, 
				type_stone = 4,
				type_ice1 = 5, 
				type_ice2 = 6, 
				type_ice3 = 7, 
				type_moveable = 8,
				type_virus = 9;
		// Besides the textures setBarrier loads, this also loads Moveable, Virus and Stick
		// textures.
		G.flag_flush_barrier = true;
		Brick.tex_brick = GameTex.make(AtlasCandy.atlas_game, PkRes.brick1);
		Brick.tex_brick_new = GameTex.make(AtlasCandy.atlas_game, PkRes.brick20);
		
		Ice1.tex_ice1 = GameTex.make(AtlasCandy.atlas_game, PkRes.sprite1);
		Ice_mid.tex_ice_mid = GameTex.make(AtlasCandy.atlas_game, PkRes.spritemid);
		Ice2.tex_ice2 = GameTex.make(AtlasCandy.atlas_game, PkRes.sprite2);
		
		Stone1.tex_stone1 = GameTex.make(AtlasCandy.atlas_game,PkRes.stone1);
		Stone2.tex_stone2 = GameTex.make(AtlasCandy.atlas_game,PkRes.stone2);

		Lock.tex_lock = GameTex.make(AtlasCandy.atlas_game, PkRes.lock);
		Animal.tex_animal = GameTex.make(AtlasCandy.atlas_game, PkRes.animal);
		Moveable.tex = GameTex.make(AtlasCandy.atlas_game, PkRes.moveable);
		Virus.tex = GameTex.make(AtlasCandy.atlas_game, PkRes.eat);
		Stick.tex = GameTex.make(AtlasCandy.atlas_game, PkRes.border);
		// Chapter 4, and any chapter outside 5 to 8 that reaches here, reads barrier_4.txt.
		String txtfile = BARRIER_TXT_4;

		if (G.GAMECHP == 5)txtfile = BARRIER_TXT_5;
		if (G.GAMECHP == 6)txtfile = BARRIER_TXT_6;
		if (G.GAMECHP == 7)txtfile = BARRIER_TXT_7;
		if (G.GAMECHP == 8)txtfile = BARRIER_TXT_8;

		ArrayList<Integer> list_BrickIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_brick);
		ArrayList<Integer> list_Brick2Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_brick2);
		ArrayList<Integer> list_LockIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_lock);
		ArrayList<Integer> list_StoneIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_stone);
		ArrayList<Integer> list_Ice1_Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_ice1);
		ArrayList<Integer> list_Icemid_Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_ice2);
		ArrayList<Integer> list_Ice2_Index = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_ice3);
		ArrayList<Integer> list_MoveableIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_moveable);
		ArrayList<Integer> list_VirusIndex = ReadDataFromAsserts.geBarrierData(txtfile, G.GAMELEVEL, type_virus);

		// Placement order is brick, double brick, lock, stone, ice1, ice mid, ice2, moveable,
		// virus; a cube listed under two codes gets both barriers, the later one added after the
		// earlier.
		for (int i = 0; i < list_BrickIndex.size(); i++) {
			int val = list_BrickIndex.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;
			Brick.make(gp_brick, r, c);
		}
		for (int i = 0; i < list_Brick2Index.size(); i++) {
			int val = list_Brick2Index.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;
			Brick.makeDoubleBrick(gp_brick, r, c);
		}
		for (int i = 0; i < list_LockIndex.size(); i++) {
			int val = list_LockIndex.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;
			Lock.make(gp_candy, r, c);
		}
		for (int i = 0; i < list_StoneIndex.size(); i++) {
			int val = list_StoneIndex.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;
			Candy candy = cube.getCandyFromArray();
			if (candy != null) {
				candyArrayList.remove(candy);
				candy.remove();
				G.array_candy[r][c] = null;
			}
			Stone1.make(gp_candy, r, c);
		}
		for (int i = 0; i < list_Ice1_Index.size(); i++) {
			int val = list_Ice1_Index.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;

			Candy candy = cube.getCandyFromArray();
			if (candy != null) {
				candyArrayList.remove(candy);
				candy.remove();
				G.array_candy[r][c] = null;
			}
			Ice1.make(gp_candy, r, c);
		}
		for (int i = 0; i < list_Icemid_Index.size(); i++) {
			int val = list_Icemid_Index.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;

			Candy candy = cube.getCandyFromArray();
			if (candy != null) {
				candyArrayList.remove(candy);
				candy.remove();
				G.array_candy[r][c] = null;
			}
			Ice_mid.make(gp_candy, r, c);
		}
		for (int i = 0; i < list_Ice2_Index.size(); i++) {
			int val = list_Ice2_Index.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;
			Candy candy = cube.getCandyFromArray();
			if (candy != null) {
				candyArrayList.remove(candy);
				candy.remove();
				G.array_candy[r][c] = null;
			}
			Ice2.make(gp_candy, r, c);
		}
		for (int i = 0; i < list_MoveableIndex.size(); i++) {
			int val = list_MoveableIndex.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;
			Moveable.make(gp_candy, r, c);
		}
		for (int i = 0; i < list_VirusIndex.size(); i++) {
			int val = list_VirusIndex.get(i);
			Cube cube = cubeArrayList.get(val);
			int r = cube.row, c = cube.col;
			Candy candy = cube.getCandyFromArray();
			if (candy != null) {
				candyArrayList.remove(candy);
				candy.remove();
				G.array_candy[r][c] = null;
			}
			Virus.make(gp_candy, r, c);
		}
	}
	
	/**
	 * Reads the level targets from setlevel_chpN.txt, one value list per field index: 0 move or
	 * time mode, 8 move or time limit, 2 candy targets, 3 fruit targets, 5 snow target, 6 special
	 * target. Each goal also appends a list to GameSuccessFail.list_target in a fixed order.
	 * G.ShowWhat picks the goal to display, and later checks overwrite earlier ones, so a level
	 * with both fruit and bricks ends at 1, not 2.
	 */
	public void setLevelData() {// 设置目标
		System.out.println("【setLevelData】");
		// Both lists are static, so they are cleared first or the previous level's targets would
		// stay in them.
		GameSuccessFail.list_target.clear();
		GameSuccessFail.list_user.clear();
		String filename = setlevel_chp1;
		if (G.GAMECHP == 2)	filename = setlevel_chp2;
		if (G.GAMECHP == 3)	filename = setlevel_chp3;
		if (G.GAMECHP == 4)	filename = setlevel_chp4;
		if (G.GAMECHP == 5)	filename = setlevel_chp5;
		if (G.GAMECHP == 6)	filename = setlevel_chp6;
		if (G.GAMECHP == 7)	filename = setlevel_chp7;
		if (G.GAMECHP == 8)	filename = setlevel_chp8;
		// Only the first value of each single-number field is used.
		G.FLAG_MODE_MOVE_TIME = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL,0).get(0);
		System.out.println("G.FLAG_MODE_MOVE_TIME:"+G.FLAG_MODE_MOVE_TIME);
		G.USER_MOVE_TIME = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL,8).get(0);
		// Keeps the starting limit while USER_MOVE_TIME counts down.
		G.USER_MOVE_TIME_ALL =G.USER_MOVE_TIME;
		System.out.println("G.USER_MOVE_TIME:"+G.USER_MOVE_TIME);
		// /////////////////////////////////////////// 通关积分 ////////////////////////////////////
		G.USER_SCORES_TARGET = (candyArrayList.size()*100);
		G.USER_SCORES_PROG = G.USER_SCORES_TARGET*5;
		
		if(G.GAMECHP==1&&G.GAMELEVEL<8){
			G.USER_SCORES_TARGET = (candyArrayList.size()*20);
			G.USER_SCORES_PROG = G.USER_SCORES_TARGET*5;
		}
		
		// Fixed targets below use a bar 1.5 times the target, e.g. 23000 gives 34500. Checks
		// against negative levels match only when G.GAMELEVEL holds that negative value.
		float scoreRate = 1.5f;
		if(G.GAMECHP==1){
			if(G.GAMELEVEL==17){
				G.USER_SCORES_TARGET = 23000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==-23){
				G.USER_SCORES_TARGET = 70000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==-27){
				G.USER_SCORES_TARGET = 30000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			
			if(G.GAMELEVEL==-36){
				G.USER_SCORES_TARGET = 45000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==-43){
				G.USER_SCORES_TARGET = 65000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			
		}
		if(G.GAMECHP==2){
			if(G.GAMELEVEL==-1){
				G.USER_SCORES_TARGET = 30000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==-2){
				G.USER_SCORES_TARGET = 55000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==-3){
				G.USER_SCORES_TARGET = 25000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==-4){
				G.USER_SCORES_TARGET = 50000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==-5){
				G.USER_SCORES_TARGET = 20000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			
			if(G.GAMELEVEL==-20){
				G.USER_SCORES_TARGET = 30000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==-21){
				G.USER_SCORES_TARGET = 60000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			
			if(G.GAMELEVEL==28){
				G.USER_SCORES_TARGET = 20000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==-32){
				G.USER_SCORES_TARGET = 60000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==36){
				G.USER_SCORES_TARGET = 40000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==-47){
				G.USER_SCORES_TARGET = 60000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
		}
		if(G.GAMECHP==3){
			if(G.GAMELEVEL==1){
				G.USER_SCORES_TARGET = 50000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==5){
				G.USER_SCORES_TARGET = 50000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			
			if(G.GAMELEVEL==-10){
				G.USER_SCORES_TARGET = 50000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==-15){
				G.USER_SCORES_TARGET = 50000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==23){
				G.USER_SCORES_TARGET = 50000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==-40){
				G.USER_SCORES_TARGET = 35000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
			if(G.GAMELEVEL==-44){
				G.USER_SCORES_TARGET = 35000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
		}
		
		if(G.GAMECHP==6){
			if(G.GAMELEVEL==9){
				G.USER_SCORES_TARGET = 60000;
				G.USER_SCORES_PROG = (int)(G.USER_SCORES_TARGET*scoreRate);
			}
		}
		System.out.println("G.USER_SCORES_TARGET:"+G.USER_SCORES_TARGET);
		// /////////////////////////////////////////// 通关目标 ////////////////////////////////////
		G.ShowWhat = 0;
		// Five zeroed progress counters for candy goals and, below, three for fruit goals.
		G.USER_CANDY.clear();
		G.USER_CANDY.add(0);
		G.USER_CANDY.add(0);
		G.USER_CANDY.add(0);
		G.USER_CANDY.add(0);
		G.USER_CANDY.add(0);
		// The candy target list is stored as read, and a positive sum selects goal 3.
		G.USER_CANDY_TARGET = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 2);
		System.out.println("G.USER_CANDY_TARGET : "+ G.USER_CANDY_TARGET.toString());
		GameSuccessFail.list_target.add(G.USER_CANDY_TARGET);
		int sum = getSumOfList(G.USER_CANDY_TARGET);
		if (sum > 0) G.ShowWhat = 3; // 糖果
		G.USER_FRUIT.clear();
		G.USER_FRUIT.add(0);
		G.USER_FRUIT.add(0);
		G.USER_FRUIT.add(0);
		// Fruit goals also switch G.FLAG_MODE_BRICK_FRUIT to 1 and select goal 2; a zero sum sets
		// the mode to 0.
		G.USER_FRUIT_TARGET = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 3);
		System.out.println("G.USER_FRUIT_TARGET : "+ G.USER_FRUIT_TARGET.toString());
		GameSuccessFail.list_target.add(G.USER_FRUIT_TARGET);
		int sum_fruit = getSumOfList(G.USER_FRUIT_TARGET);
		if (sum_fruit > 0) {
			G.FLAG_MODE_BRICK_FRUIT = 1;
			G.ShowWhat = 2;
		} else {
			G.FLAG_MODE_BRICK_FRUIT = 0;
		}
		//////// fruits的收集必须发生在FLAG_MODE_BRICK_FRUIT 判断后面 ////////
		if (G.FLAG_MODE_BRICK_FRUIT == 1) {
			G.fruits = Fruit.getAllFruits();
			System.out.println("fruits :" + G.fruits);
		}
		G.USER_BRICK = 0;
		// Brick goal is the count left in Brick.whitenumber by barrier placement; it is zeroed
		// right after reading, so the next level starts its own count.
		G.USER_BRICK_TARGET =Brick.whitenumber;
		System.out.println("G.GAMELEVEL---------->"+G.GAMELEVEL);
		System.out.println("G.USER_BRICK_TARGET--------->"+G.USER_BRICK_TARGET);
		Brick.whitenumber=0;
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(G.USER_BRICK_TARGET);
		GameSuccessFail.list_target.add(list);
		if (G.USER_BRICK_TARGET > 0)G.ShowWhat = 1;
		G.USER_SNOW = 0;
		// A positive snow goal turns snow counting on and selects goal 4; zero turns it off, and a
		// negative value leaves G.FLAG_JISUAN_SNOW as it was.
		G.USER_SNOW_TARGET = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 5).get(0);
		ArrayList<Integer> list1 = new ArrayList<Integer>();
		list1.add(G.USER_SNOW_TARGET);
		GameSuccessFail.list_target.add(list1);
		if (G.USER_SNOW_TARGET > 0) {
			G.FLAG_JISUAN_SNOW = true;
			G.ShowWhat = 4;
		}
		if(G.USER_SNOW_TARGET==0)G.FLAG_JISUAN_SNOW=false;
		
		System.out.println("G.USER_SNOW_TARGET:"+G.USER_SNOW_TARGET);
		G.USER_SPECIAL = 0;
		// A positive special goal selects goal 5, which overrides every earlier choice.
		G.USER_SPECIAL_TARGET = ReadDataFromAsserts.getLevelSettingData(filename, G.GAMELEVEL, 6).get(0);
		ArrayList<Integer> list2 = new ArrayList<Integer>();
		list2.add(G.USER_SPECIAL_TARGET);
		GameSuccessFail.list_target.add(list2);
		if (G.USER_SPECIAL_TARGET > 0)G.ShowWhat = 5;
		// //////////////Score目标在次序的顶端////////
		if (G.ShowWhat == 0) {
			// Only a level with no other goal gets a score entry, and it goes in front. Example:
			// candy, fruit, brick, snow and special fill indices 0 to 4; with the score entry they
			// move to 1 to 5.
			ArrayList<Integer> list3 = new ArrayList<Integer>();
			list3.add(G.USER_SCORES_TARGET);
			GameSuccessFail.list_target.add(0, list3);
		}
		System.out.println("G.ShowWhat---" + G.ShowWhat);
		System.out.println("胜负的判断 : "+ GameSuccessFail.list_target.toString());
		// Asks the target labels to redraw from the new values.
		G.FLAG_UPDATE_LABEL_USER_SCORE = true;// 根据数据更新label
		G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
		G.FLAG_UPDATE_LABEL_BRICK = true;
		G.FLAG_UPDATE_LABEL_FRUIT = true;
		G.FLAG_UPDATE_LABEL_CANDY = true;
		G.FLAG_UPDATE_LABEL_SNOW = true;
		// flag_setleveldata starts true and this class does not change it, so the block runs only
		// when it is set false elsewhere; it then replaces the file targets with generated ones.
		if(!flag_setleveldata){
			gLog.error("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
			gLog.error("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
			gLog.error("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
			System.out.println("-------SET LEVEL DATA-------level:" + G.GAMELEVEL);
			// Generated move limit: chapters 1 to 3 get visible cubes / 2 + 10, plus 10 with ice
			// or stone, plus 5 with locks. Example: 81 visible cubes give 40 + 10 = 50, and 65
			// with ice and locks. Chapters above 3 keep the file limit and only gain the bonuses.
			sum = Cube.getVisibleSum();
			
			G.FLAG_MODE_MOVE_TIME = 0;//初始化为0（0：步，1：时间）
			
			// 给移动最大值(这里的时间指的是步数)
			if(G.GAMECHP==1)G.USER_MOVE_TIME = (int)(sum / 2f)+10;
			if(G.GAMECHP==2)G.USER_MOVE_TIME = (int)(sum / 2f)+10;
			if(G.GAMECHP==3)G.USER_MOVE_TIME = (int)(sum / 2f)+10;
			if(G.HAVE_ICE||G.HAVE_STONE)G.USER_MOVE_TIME += 10;
			if(G.HAVE_LOCK)G.USER_MOVE_TIME += 5;

			System.out.println("G.FLAG_USER_MOVE_TIME : "+G.USER_MOVE_TIME);
			// 给通关任务赋值
			G.USER_SCORES_TARGET =  candyArrayList.size()*100;
			System.out.println("points : " + G.USER_SCORES_TARGET);
			G.FLAG_MODE_BRICK_FRUIT = 0;
			// Generated brick goal counts the actors in gp_brick.
			G.USER_BRICK_TARGET = gp_brick.getChildren().size;
			System.out.println("bricks : " + G.USER_BRICK_TARGET);
			G.FLAG_UPDATE_LABEL_BRICK = true;
			G.FLAG_UPDATE_LABEL_FRUIT = true;
			G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
			G.FLAG_UPDATE_LABEL_USER_SCORE = true;
			gLog.error("[3]G.FLAG_MODE_BRICK_FRUIT------>"+G.FLAG_MODE_BRICK_FRUIT);
		}
		
	}

	/**
	 * Adds the values in order; an empty list gives 0.
	 */
	public static int getSumOfList(ArrayList<Integer> list) {
		int sum = 0;
		for (int i = 0; i < list.size(); i++) {
			sum += list.get(i);
		}
		return sum;
	}
	/**
	 * Chapter 1 levels 1 to 4 take fixed colors from MapColor.arrayN, read in the order
	 * Cube.getVisibleCubes() returns, so each array needs at least as many entries as there are
	 * visible cubes. These branches place a plain candy on every visible cube without checking
	 * HAS_WHAT; the branches for -5, -6 and -8 work the same way when G.GAMELEVEL holds those
	 * negative values. Every other level takes the random branch at the end.
	 */
	public void fillMap(){
		ArrayList<Cube> visibleCubeList = Cube.getVisibleCubes();
	// Level 1 returns at once; the other fixed branches reach the end of the method through the
	// else-if chain.
	if(G.GAMECHP==1&&G.GAMELEVEL==1){
		for (int i = 0; i < visibleCubeList.size(); i++) {
			Cube cube = visibleCubeList.get(i);
			Gpoint p_cube = cube.getPosition();
			int color = MapColor.array1[i];
			int type = Candy.PLAIN;
			Candy candy = Candy.make(gp_candy, p_cube, color,type,1f);
			candyArrayList.add(candy);
			G.array_candy[cube.row][cube.col] = candy;
		}
		return;
	}
	if(G.GAMECHP==1&&G.GAMELEVEL==2){
		for (int i = 0; i < visibleCubeList.size(); i++) {
			Cube cube = visibleCubeList.get(i);
			Gpoint p_cube = cube.getPosition();
			int color = MapColor.array2[i];
			int type = Candy.PLAIN;
			Candy candy = Candy.make(gp_candy, p_cube, color,type,1f);
			candyArrayList.add(candy);
			G.array_candy[cube.row][cube.col] = candy;
		}
	}else if(G.GAMECHP==1&&G.GAMELEVEL==3){
		for (int i = 0; i < visibleCubeList.size(); i++) {
			Cube cube = visibleCubeList.get(i);
			Gpoint p_cube = cube.getPosition();
			int color = MapColor.array3[i];
			int type = Candy.PLAIN;
			Candy candy = Candy.make(gp_candy, p_cube, color,type,1f);
			candyArrayList.add(candy);
			G.array_candy[cube.row][cube.col] = candy;
		}
	}else if(G.GAMECHP==1&&G.GAMELEVEL==4){
		for (int i = 0; i < visibleCubeList.size(); i++) {
			Cube cube = visibleCubeList.get(i);
			Gpoint p_cube = cube.getPosition();
			int color = MapColor.array4[i];
			int type = Candy.PLAIN;
			Candy candy = Candy.make(gp_candy, p_cube, color,type,1f);
			candyArrayList.add(candy);
			G.array_candy[cube.row][cube.col] = candy;
		}
	}else if(G.GAMECHP==1&&G.GAMELEVEL==-5){
		for (int i = 0; i < visibleCubeList.size(); i++) {
			Cube cube = visibleCubeList.get(i);
			Gpoint p_cube = cube.getPosition();
			int color = MapColor.array5[i];
			int type = Candy.PLAIN;
			Candy candy = Candy.make(gp_candy, p_cube, color,type,1f);
			candyArrayList.add(candy);
			G.array_candy[cube.row][cube.col] = candy;
		}
	}else if(G.GAMECHP==1&&G.GAMELEVEL==-6){
		for (int i = 0; i < visibleCubeList.size(); i++) {
			Cube cube = visibleCubeList.get(i);
			Gpoint p_cube = cube.getPosition();
			int color = MapColor.array6[i];
			int type = Candy.PLAIN;
			Candy candy = Candy.make(gp_candy, p_cube, color,type,1f);
			candyArrayList.add(candy);
		}
	}else if(G.GAMECHP==1&&G.GAMELEVEL==-8){
		for (int i = 0; i < visibleCubeList.size(); i++) {
			Cube cube = visibleCubeList.get(i);
			Gpoint p_cube = cube.getPosition();
			int color = MapColor.array8[i];
			int type = Candy.PLAIN;
			Candy candy = Candy.make(gp_candy, p_cube, color,type,1f);
			candyArrayList.add(candy);
		}
	}else{
		// Random branch: color from CandyCheck.getRandomColor(cube) and type PLAIN, then overrides
		// in order (level 5, test level -14, timer list, wenxiang list); a later one wins, so a
		// cube in both the timer and wenxiang lists becomes WENXIANG.
		for (int i = 0; i < visibleCubeList.size(); i++) {
				Cube cube = visibleCubeList.get(i);
				Gpoint p_cube = cube.getPosition();
				int color = CandyCheck.getRandomColor(cube);
				int type = Candy.PLAIN;
				
				// Chapter 1 level 5 turns the candy placed when the list is empty into a king, and
				// the next one into a row-striped candy with color 0. It relies on candyArrayList
				// being empty when the fill starts.
				if(G.GAMECHP==1&&G.GAMELEVEL==5){
					if(candyArrayList.size()==0){
						type = Candy.KING;
					} 
					if(candyArrayList.size()==1){
						type = Candy.STRIPED_ROW;
						color = 0;
					}
				}
				
				////////////////////// 测试关卡中指定位置给特效糖果 //////////////////////////////////////////
				if(SelectScreen.flag_test&&G.GAMECHP==1&&G.GAMELEVEL==-14){
					 int index_cube = cubeArrayList.indexOf(cube);
					 
					 if(index_cube==9)type = Candy.KING;
					 if(index_cube==0)type = Candy.STRIPED_ROW;
					 if(index_cube==80)type = Candy.KING;
					 
					 if(index_cube==0)color = 0;
					 if(index_cube==79)color = 0;
					
				}
				
				//////// 定时炸弹、文香糖果 ////////////////////////////
				for(int j=0;j<G.list_timer.size();j++){
					// indexOf gives the cube's position in cubeArrayList, the index space
					// G.list_timer and G.list_wenxiang use; each cube costs one linear search per
					// list entry.
					int index_cube = cubeArrayList.indexOf(cube);
					int index_set = G.list_timer.get(j);
					
					if(index_cube==index_set){
						type = Candy.BOMB;
					}
				}
				for(int j=0;j<G.list_wenxiang.size();j++){
					int index_cube = cubeArrayList.indexOf(cube);
					int index_set = G.list_wenxiang.get(j);
					
					if(index_cube==index_set){
						type = Candy.WENXIANG;
					}
				}
				
				
				// Only cubes marked NOTHING get a candy; in the refill loop these include the
				// cubes whose candy was just removed, while cubes set to other values by barriers
				// stay as they are.
				if(cube.HAS_WHAT==Cube.NOTHING){
					Candy candy = Candy.make(gp_candy, p_cube, color,type,1f);
					candyArrayList.add(candy);
					G.array_candy[cube.row][cube.col] = candy;
					
					Cube cube2 = candy.getCubeFromArray();
					// A cube marked beLocked had its candy removed during the retry loop. The new
					// candy is tied to the lock at that position and sent behind it, and the cube
					// is set to Cube.LOCKED.
					if(cube2.beLocked){
					Lock lock = Lock.getLock(cube2.getPosition()) ;
					if(lock!=null){
						lock.lockedCandy =candy;
					}
					
					candy.toBack();//往底部压，保证锁在上面
					cube2.HAS_WHAT = Cube.LOCKED;
					}
				}

			}
	}
	}
	
	
	/**
	 * Collects candies whose cube passes Cube.hasCandy_Weak or Cube.hasLock. As a side effect each
	 * locked cube gets beLocked set, which fillMap reads to relink the replacement candy; this
	 * method does not clear it.
	 */
	public ArrayList<Candy> getFreeCandyList() {
		ArrayList<Candy> freeCandyList = new ArrayList<Candy>();

		for (int i = 0; i < candyArrayList.size(); i++) {
			Candy candy_i = candyArrayList.get(i);
			Cube cube_i = candy_i.getCubeFromArray();

			if (Cube.hasCandy_Weak(cube_i) || Cube.hasLock(cube_i)) {
				freeCandyList.add(candy_i);

				if (Cube.hasLock(cube_i)) {
					System.out.println("Locked Check!!!");
					System.out.println("Locked Check!!!");
					System.out.println("Locked Check!!!");
					System.out.println("Locked Check!!!");
					cube_i.beLocked = true;
					
				}
			}

		}
		return freeCandyList;
	}
	/**
	 * For every PLAIN candy on a cube that passes Cube.hasCandy, flags the cube for refill, starts
	 * a fall animation from its current position and marks the cube NOTHING. Removal from the list
	 * waits until after the loop, since removing inside an index loop would skip the next candy.
	 */
	public void clearAllCandyFromList() {
		ArrayList<Candy> tmp = new ArrayList<Candy>();

		for (int i = 0; i < candyArrayList.size(); i++) {
			Candy candy = candyArrayList.get(i);
			Cube cube = candy.getCubeFromArray();
			if (Cube.hasCandy(cube)&&candy.type==Candy.PLAIN) {
				cube.flag_Fill = true;
				tmp.add(candy);
				GameAction.fallAction(candy, candy.getPosition(),cube.row);
				
				///////// 数据中清空 //////////////////////
				cube.HAS_WHAT = Cube.NOTHING;
			}
		}
		
		candyArrayList.removeAll(tmp);
	}

	/**
	 * Refills every cube flagged by clearAllCandyFromList with a plain random candy made at scale
	 * 0.1 and clears the flag, then runs rotateScale on each new candy in a second pass and plays
	 * the shuffle sound.
	 */
	public void fillMap21() {
		clearAllCandyFromList();
		ArrayList<Candy> tmpList = new ArrayList<Candy>();

		for (int i = 0; i < cubeArrayList.size(); i++) {
			Cube cube = cubeArrayList.get(i);
			if (cube.flag_Fill) {
				Gpoint p_cube = cube.getPosition();
				int color = CandyCheck.getRandomColor(cube);
				int type = Candy.PLAIN;
				Candy candy = Candy.make(gp_candy, p_cube, color,type,0.1f);
				candyArrayList.add(candy);
				tmpList.add(candy);
				cube.flag_Fill = false;
			}

		}
		for (int i = 0; i < tmpList.size(); i++) {
			Candy candy = tmpList.get(i);
			GameAction.rotateScale(candy);
		}
		GameMusic.play(GameMusic.SHUFFLE);
		
	}
	/**
	 * Shuffles by pairing the last free candy of type KING or below with a random other one and
	 * swapping them. With an odd count, one candy stays in place.
	 */
	public static void fillMap2() {
		ArrayList<Candy> freeCandyList = new ArrayList<Candy>();

		for (int i = 0; i < candyArrayList.size(); i++) {
			Candy candy_i = candyArrayList.get(i);
			// The type test relies on the order of the type constants: every type whose value is
			// at most Candy.KING is shuffled.
			if (Cube.hasCandy_Weak(candy_i.getCubeFromArray())&&candy_i.type<=Candy.KING) {//有糖果，是普通态
				freeCandyList.add(candy_i);
			}

		}
			////////以两个candy为单位交换////////////////////
		while(freeCandyList.size()>1){
			// Takes the last remaining candy and a random one of the rest; nextInt gets a bound of
			// at least 1, since the loop needs two candies and only one has been removed. Example:
			// 5 candies make two swaps and leave one in place.
			Candy candy1 = freeCandyList.get(freeCandyList.size()-1);
			freeCandyList.remove(candy1);
			Candy candy2 = freeCandyList.get(new Random().nextInt(freeCandyList.size()));
			freeCandyList.remove(candy2);
			SwapCandy.make(candy1, candy2);
		}
			
		// With G.FLAG_NO_MORE_MATCH set, the next crush check in update() skips the normal path
		// and goes to the branch that clears the flag and starts a fall. Touch swapping stays off
		// until a normal check turns it back on.
		G.FLAG_NO_MORE_MATCH = true;
		G.FLAG_TOUCH_SWAP_EN = false;
		GameMusic.play(GameMusic.SHUFFLE);
		G.FLAG_DO_SWAP = true;

	}

	/**
	 * Hiding also hides each image in Dialog_Pause.imgList; showing brings the dialog to the front
	 * of stageX.
	 */
	public void setPauseDialogVisible(boolean visible) {
		gp_paused.setVisible(visible);

		if (visible) {
			gp_paused.toFront();
		}

		if (visible == false) {

			for (int i = 0; i < Dialog_Pause.imgList.size(); i++) {
				Dialog_Pause.imgList.get(i).setVisible(false);
			}

		}
	}
	/**
	 * Level name for ad reports, zero-padded to three digits for levels under 100. Example:
	 * chapter 2 level 5 gives "chp2_005", level 12 gives "chp2_012", level 100 gives "chp2_0100".
	 */
	public String getlvStr(){
		String xx = "0";
		if(G.GAMELEVEL>=10){
			xx = "";
		}
		
		return "chp"+G.GAMECHP+"_"+"0"+xx+G.GAMELEVEL;
	}
	
	/**
	 * Called once per frame from render(). State -1 does one-time setup, 1 is active play, 2 a
	 * pause request, 3 and 4 wait for the board to settle and then show a dialog; each of -1, 2, 3
	 * and 4 ends by moving to 0, where nothing runs. The counters at the end advance in every
	 * state.
	 */
	public void update() {

		switch (G.GAME_STATE) {
		case -1:
			System.out.println("****************************************");
			System.out.println("GAME SET BEGIN");
			gLog.error("[2]G.FLAG_MODE_BRICK_FRUIT------>"+G.FLAG_MODE_BRICK_FRUIT);
			System.out.println("****************************************");
			
			// 游戏Title
			GameSet.makeTitle();
			// Title and target label are made once per level, before the start dialog.
			GameSet.makeTargetLabel();

			if(G.GAMECHP>=4){
				// ///////////////////////////////传送带  传送门 ////////////////////////////////////
				GameSet.setChuanData();

				// Each G.list_chuan point pairs two cube indices x and y, linked to each other
				// both ways, with animation type 1 at x and 2 at y.
				for (int i = 0; i < G.list_chuan.size(); i++) {
					Gpoint p = G.list_chuan.get(i);
					int x = (int) p.x;
					int y = (int) p.y;
					cubeArrayList.get(x).linkedCubeIndex = y;
					cubeArrayList.get(y).linkedCubeIndex = x;

					GameAni.ChuanSong(gp_ani, x, 1);
					GameAni.ChuanSong(gp_ani, y, 2);
				}
				GameSet.makeStick();
			}
			
			//////////////// MAKE START ANI  GAME START  ANI  /////////////////
			Dialog_Start.make();
			// Moves to idle state 0 right after making the start dialog, so this setup runs once.
			G.GAME_STATE = 0;

			break;
		case 1:
			touchCount++;
			// Fires only on the frame touchCount equals 500, and only if no guide or sway is
			// active; later resets of touchCount let it fire again.
			if(touchCount==500 && !G.FLAG_GUIDE_HAVE && !G.FLAG_SWAY_HAVE ){
				gLog.error("sway !!!");
				System.out.println("MoveBonus.TIMES1 : "	+ MoveBonus.TIMES1);
				CandyMatch.makeSway();
			}
			// Completes a resume: the back key or onFlagJump sets state 1 with the dialog still
			// up, and this frame hides it and gives input back to the board.
			if (gp_paused.isVisible()) {
				setPauseDialogVisible(false);
				GiveProcessorToStage(true);
			}

			// FLAG_CRUSH_CHECK_EN cycles 1 (check requested) to 2 (crush seen, fall next) to 0; a
			// finished fall sets it back to 1.
			if (G.FLAG_CRUSH_CHECK_EN == 1) {//开始检测
				touchCount = 0;//解除sway
				
				// The normal path runs only when no special mode or one-shot flag is set;
				// otherwise the else branch records a crush and starts a fall.
				if (G.FLAG_SWAP_CRUSH_HAVE == false
						&& G.FLAG_KING_CRUSH_EN == false
						&& G.FLAG_MOVE_BONUS == false
						&& G.FLAG_FINAL_TRY == false
						&& G.FLAG_NO_MORE_MATCH == false
						&& G.FLAG_SPECIAL_AND_KING == false
						&& G.FLAG_CRUSH_AFTER_SPECIAL_MAKING == false
						&& G.FLAG_TIME_OVER == false
						&& G.FLAG_OTHERS == false
						) {// 普通消除

					// A move that crushed nothing is swapped back between PlayListener's start and
					// end candies; any exception is printed and the frame goes on.
					if (G.flag_crush_occur == false) {//没有消除，换回
						////////////////   REVERSE EVENT  ///////////////////
						gLog.error("Swap Reverse Swap ReverseSwap ReverseSwap ReverseSwap ReverseSwap Reverse");
						try {
							GameSwap.swapCandyReverse(
							PlayListener.candyStart, 
							PlayListener.candyEnd
							);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						////////////////    MY  TURN ////////////////////////
						G.FLAG_TOUCH_SWAP_EN = true;
						Praise.doPraise();//赞美一次
					}

					System.out.println("crush复位");
					//此处复位，主要用于随后reverse一次复位
					G.flag_crush_occur = false;
					// Clears the per-move counters so the next move starts from zero, including
					// CRUSH_TIMES, which limits the move cost to one per move.
					G.FLAG_CRUSH_CHECK_EN = 0;
					G.CRUSH_TIMES = 0;
					Candy.resetMoveState();
					Praise.resetTimes();
					
					G.CrushScore=0;
					// A reversed swap ends this frame here, so no virus, moveable or win/fail
					// check runs for a move that did not count. The flag is cleared, so the next
					// check (a time over, say) is judged.
					if (G.FLAG_SWAP_REVERSE_OCCUR){G.FLAG_SWAP_REVERSE_OCCUR = false;return;}
					
					///////////////////// 病毒和移动块的处理 ////////////////////////
					boolean flag_chp45 = true;
					
					// Viruses and moveables exist only from chapter 4; chapters up to 3 skip
					// straight to judgement.
					if(G.GAMECHP<=3){
						flag_chp45 = false;
					}
					
					boolean flag_has_virus = false;
					boolean flag_has_moveable = false;
					// Looked up only on the first pass after a move; on the second pass both stay
					// false.
					if(flag_chp45&&CHECK_TIMES==0){
						if(Cube.hasAnyVirus()){
							flag_has_virus = true;
						}
						if(Cube.hasAnyMoveable()){
							flag_has_moveable = true;
						}
					}
					
					// First pass with viruses or moveables: viruses extend unless
					// FallUtils2.hasMoving() is true or a virus was crushed this turn, moveables
					// move unless FallUtils2.hasMoving() is true, and makeAllMove's result goes to
					// Moveable.flag_jump. A new crush check is requested with FLAG_OTHERS set, so
					// it takes the else branch and a fall follows before judgement.
					if(flag_chp45 && CHECK_TIMES==0 && (flag_has_virus || flag_has_moveable)){
						CHECK_TIMES++;
						if(flag_has_virus && !FallUtils2.hasMoving() && !Virus.FLAG_VIRUS_CRUSH)Virus.makeAllExtend(Virus.getAllVirus());
						if(flag_has_moveable && !FallUtils2.hasMoving())Moveable.flag_jump = Moveable.makeAllMove(Moveable.getAllMoveable());
						
						G.FLAG_CRUSH_CHECK_EN = 1;
						G.FLAG_OTHERS = true;
					}else if(!flag_chp45 || CHECK_TIMES==1 || (!flag_has_virus && !flag_has_moveable)){

					// With CHECK_TIMES only 0 or 1, as this class sets it, this branch runs
					// exactly when the one above does not. Judgement: -1 fail, 0 still playing, 1
					// success.
					int GAME_SUCCESS = GameSuccessFail.check();
					
					Gdx.app.error(
							"CANDY",
							"【成败状态判定】GAME STATE : "
									+ GAME_SUCCESS
									+ " (-1:fail , 0:normal , 1:success )"
							);
					
					// Forced failures: more than 10 reshuffles (20 on chapter 6 level 28), e.g.
					// NoMoreMatch.TIMES of 11, or G.isTickForBomb being set.
					int TIMES_OF_NOMOREMATCH = 10;
					if(G.GAMECHP==6&&G.GAMELEVEL==28)TIMES_OF_NOMOREMATCH = 20;
					if(NoMoreMatch.TIMES>TIMES_OF_NOMOREMATCH)GAME_SUCCESS = -1;
					if(G.isTickForBomb)	GAME_SUCCESS = -1;
					// Still playing: if no king, normal or special match remains and no moveable
					// just jumped, a reshuffle is made with fillMap2.
					if (GAME_SUCCESS == 0) {
						boolean hasKing = NoMoreMatch.checkForKing();
						boolean hasMatch = NoMoreMatch.checkForDone();
						boolean hasSpecialMatch = NoMoreMatch
								.checkForSpecial();
						if (!Moveable.flag_jump && hasKing == false
								&& hasMatch == false
								&& hasSpecialMatch == false) {
							G.FLAG_NO_MORE_MATCH = true;
							gLog.error("MAKE A MATCH FILL MAP!!!!!!!!!!!");
							NoMoreMatch.makeNoMoreMatch();
							fillMap2();
						}
						System.out.println("hasMatch------------" + hasMatch);
					} else if (GAME_SUCCESS == -1) {
						// Fail: a fail after a final try, or with no final try available, goes to
						// state 4; otherwise the final try runs and FinalTry.TIMES1 counts it, so
						// a level gets one final try per failure chain.
						G.FLAG_TOUCH_SWAP_EN = false;
						
						if(FinalTry.TIMES1>0){
							FinalTry.TIMES1 = 0;
							G.GAME_STATE = 4;
							return;
						}
						
						if (FinalTry.hasFinalTry() == false) {// 如果没有final try
							G.GAME_STATE = 4;
							return;
						}
						FinalTry.dodo();
						FinalTry.TIMES1++;
					} else if (GAME_SUCCESS == 1) {
						// Success: after a final try it goes straight to state 3. Otherwise, with
						// moves left and no bonus yet, the move bonus runs once and TIMES1 becomes
						// 1; the next success judgement finds it 1, goes to state 3 and resets it.
						// Example: a win with 4 moves left runs the bonus first, and the dialog
						// follows on the next judgement.
						G.FLAG_TOUCH_SWAP_EN = false;
						gLog.error("###### 成功----1 ");
						if(FinalTry.TIMES1>0){
							FinalTry.TIMES1 = 0;
							G.GAME_STATE = 3;
							return;
						}
						gLog.error("###### 成功----2 ");
						if (MoveBonus.TIMES1 == 0 && G.USER_MOVE_TIME > 0) {
							MoveBonus.TIMES1++;//确保只进入一次
							GameMusic.stopWarningTime();
							MoveBonus.dodo();
							gLog.error("【MOVE BONUS---doing】");
							gLog.error("###### 成功----3 ");
						}else{
							gLog.error("【MOVE BONUS---chenggong】");
							G.GAME_STATE = 3;
							MoveBonus.TIMES1 = 0;
							return;
						}
					}

					// While a reshuffle is pending, CHECK_TIMES stays at 1, so the crush check
					// after the shuffle skips the virus and moveable step and goes straight to
					// judgement.
					if (G.FLAG_NO_MORE_MATCH == false) {
						CHECK_TIMES = 0;
						Virus.FLAG_VIRUS_CRUSH = false;
					}
					
					G.flag_all_over = true;
					
					////////////////////// UPDATE BOMB COUNT ////////////////////////////////
					Candy.freshBombCount();
					boolean flag = false;
					if(flag){
					ArrayList<Cube> list = Cube.getVisibleCubes();
					for(int i = 0;i<list.size();i++){
						Cube cube = list.get(i);

						if (cube.HAS_WHAT == Cube.MOVEABLE) {
							Moveable mov = Moveable.get(cube.getPosition());
							if (mov == null) {
								cube.HAS_WHAT = Cube.CANDY;
								if (cube.chuanType == 2) {
									cube.HAS_WHAT = 8;
								}
								if (cube.chuanType == 1) {
									cube.HAS_WHAT = 7;
								}
								if (cube.chuanType == 3) {
									cube.HAS_WHAT = 9;
								}
							}
						}
					}
					}

					gLog.error("★★★最终结束★★★");
					}
				} else {
				
				// Crush branch: marks a crush so the normal path treats the move as valid, and
				// requests a fall next. CRUSH_TIMES counts swap-crush passes since the last
				// normal-path reset; only the first one costs a move, and only in move mode
				// (FLAG_MODE_MOVE_TIME 0).
				G.FLAG_CRUSH_CHECK_EN = 2;
				G.flag_crush_occur = true;
				
				if(G.FLAG_SWAP_CRUSH_HAVE){
					Candy.updateBombCount();//如果是swapcrush的话
					G.CRUSH_TIMES++;
					if(G.CRUSH_TIMES==1 && G.FLAG_MODE_MOVE_TIME==0){
						G.FLAG_UPDATE_LABEL_USER_MOVETIME = true;
						G.USER_MOVE_TIME--;
					}
				}
				
				// One-shot flags are cleared here so the next check takes the normal path unless a
				// longer mode is still active.
				if(Moveable.flag_jump)Moveable.flag_jump = false;
				if(G.FLAG_OTHERS)G.FLAG_OTHERS = false;
				if(G.FLAG_TIME_OVER)G.FLAG_TIME_OVER = false;
				if(G.FLAG_CRUSH_AFTER_SPECIAL_MAKING)G.FLAG_CRUSH_AFTER_SPECIAL_MAKING = false;
				if(G.FLAG_SWAP_CRUSH_HAVE)G.FLAG_SWAP_CRUSH_HAVE = false;
				if(G.FLAG_NO_MORE_MATCH)G.FLAG_NO_MORE_MATCH = false;
				// #################### G.FLAG_SPECIAL_AND_KING ################
				if(G.FLAG_SPECIAL_AND_KING){
					// The special-and-king, final-try and bonus modes each end once their own
					// candy list is empty and nothing can fall, clearing their once flags; the
					// king crush mode only needs its list empty.
					if(!FallUtils2.hasSpecialBooming())G.flag_special_king_crush_once = true;
					if (SpecialAndKing.candyList.size() == 0
					    &&  !FallUtils2.hasFallPossible()) {
						G.FLAG_SPECIAL_AND_KING = false;
						G.flag_special_king_crush_once = false;
						gLog.error("★★★SPECIAL_AND_KING结束★★★");
					}
				}
				
				if(G.FLAG_FINAL_TRY){
					G.flag_finaltry_crush_once = true;
					if (FinalTry.FinalTryCandyList.size() == 0
					    &&  !FallUtils2.hasFallPossible()) {
						G.FLAG_FINAL_TRY = false;
						G.flag_finaltry_crush_once = false;
						gLog.error("★★★FLAG_FINAL_TRY结束★★★");
					}
				}
				
				if(G.FLAG_MOVE_BONUS){
					G.flag_movebonus_crush_once = true;
					if (MoveBonus.MoveBonusCandyList.size() == 0
						    && !FallUtils2.hasFallPossible() ) {
						G.FLAG_MOVE_BONUS = false;
						G.flag_movebonus_crush_once = false;
						gLog.error("★★★FLAG_MOVE_BONUS结束★★★");
					}
				}
				
				if (G.FLAG_KING_CRUSH_EN){
					if(KingAndCommonCrush_KingAndKing.kingCrushList.size() == 0){
					G.FLAG_KING_CRUSH_EN = false;
					gLog.error("★★★KING CRUSH OVER结束★★★");
					}
				}
				}
			}
			// A crush starts the fall phase and restarts the frame counter used for fall logging.
			if (G.FLAG_CRUSH_CHECK_EN == 2) {
				G.FLAG_FALL_EN = 1;
				G.FLAG_CRUSH_CHECK_EN = 0;
				mStepCount = 0;
			}
			// Runs every frame of a fall, with swapping off, until FallUtils2.hasFallPossible()
			// returns false.
			if (G.FLAG_FALL_EN == 1) {
				G.FLAG_TOUCH_SWAP_EN = false;
				///////////////开始下落/////////////////////////////////////////////////////////////////////////////

				FallCheck_BeUsed.makeFall();

				///////////////下落检测/////////////////////////////////////////////////////////////////////////////
				if (FallUtils2.hasFallPossible() == false) {
					// 移动完毕
					G.FLAG_FALL_EN = 2;
					gLog.error("--------------fall end--------------");
				} else {
					if (mStepCount %400== 0) {
						gLog.error("-------fall check ing--------");
						mStepCount = 0;
					}
				}
				
				touchCount = 0;//解除sway
			}
			// When the fall has ended and no candy is still moving, a new crush check is
			// requested, so check, fall and check repeat until a check takes the normal path.
			if (G.FLAG_FALL_EN == 2 && !CandyCheck.hasMoving()) {
				System.out.println("★★★下落完毕一次★★★");
				G.FLAG_CRUSH_CHECK_EN = 1;//开始判断消
				G.FLAG_CHECK_STAIGHT = true;
				G.FLAG_FALL_EN = 0;
				
				G.YYY=0;
			}
			break;

		// Pause: input goes to stageX, the board stops acting, ad status is queried when ads are
		// on and no video dialog was shown, the pause dialog is shown with flags for its native ad
		// and button, and the state goes to idle 0 so this runs once.
		case 2:
			STEP_TIMES = 0;
			GiveProcessorToStage(false);
			Dialog_Pause.index = 0;
			G.flag_game_enable = false;

			if(!hasVideo&&G.flag_with_ad){
				G.flag_has_native = MyGame.game.androidUtils.ad_on_paused();
			}
			

			G.flag_set_native = true;
			G.flag_set_visible_button = true;

			setPauseDialogVisible(true);

			GameMusic.stopWarningTime();

			G.GAME_STATE = 0;
			break;

		case 3:

			// Waits until nothing is booming or moving and no final try, bonus or praise is still
			// running; until then the state stays 3 and this check repeats each frame.
			if (!FallUtils2.hasBooming() && !FallUtils2.hasMoving()
					 && G.HAVE_FINAL_OR_BONUS == false
					&& G.FLAG_HAVE_PRAISE == false ) {

					GiveProcessorToStage(false);
					gLog.error("成功！！！！！！！！！");
					G.PASSED_LEVELS++;
					
					// beShow is false, so each rating branch below calls
					// Dialog_Success.make(true). The rating dialog appears only when no rating has
					// been given, the passed count is a multiple of 4, and either "later" was
					// never clicked or datelast differs from datenow. Example: PASSED_LEVELS 8,
					// not rated, "later" clicked and the same date gives make(false).
					boolean beShow = false;
					boolean has = GameData.getHavaRate();
					int datelast = GameData.getLastData();
					int datenow = GameData.getNowData();
					boolean laterClicked = GameData.getLaterClicked();
					
					///////////// SET LEVEL 设置已过关 /////////////
					GameData.setLevelDataOnSuccess();
					
					
					if(G.flag_with_ad){
						G.flag_has_native = MyGame.game.androidUtils.ad_on_win_fail(G.GAMECHP,G.GAMELEVEL);
					}
					
					if(!has){//没有打过分
						if(G.PASSED_LEVELS %4==0){
							if(laterClicked){//后来点击过
								if(datelast!=datenow){
									if(!beShow){
										Dialog_Success.make(true);//打分
									}else{
										Dialog_Success.make(false);
									}
								}else{
									//不点击,下次再说
									Dialog_Success.make(false);
								}
							
							}
							else{//没有点击过
								if(!beShow){
									Dialog_Success.make(true);//打分
								}else{
									Dialog_Success.make(false);
								}
							}
						}
						else{//过关数不是4的倍数
							Dialog_Success.make(false);
						}
					}
					else{
						Dialog_Success.make(false);
					}
					
					G.flag_set_native_win = true;
					
					// Outside test mode reports the win and submits the total from
					// GameData.getAllScore().
					if(!SelectScreen.flag_test){
						MyGame.game.androidUtils.level_Win(getlvStr());
						
						MyGame.MyScore = GameData.getAllScore();
						
						MyGame.game.androidUtils.SubmitScore(MyGame.MyScore);
						gLog.error("上传分数----"+MyGame.MyScore);
					}
					gLog.error("SelectScreen.flag_test----"+SelectScreen.flag_test);
					// Back to idle so the dialog is made once.
					G.GAME_STATE = 0;

			}

			break;
		////////////////////    失败     ///////////////////////
		case 4:

			// Same settling wait as the success case.
			if (!FallUtils2.hasBooming() && !FallUtils2.hasMoving()
					&&  G.HAVE_FINAL_OR_BONUS == false
					&& G.FLAG_HAVE_PRAISE == false) {

				GiveProcessorToStage(false);
				
				boolean flag_can = true;
				if(G.flag_with_ad){
					MyGame.game.androidUtils.level_Fail(getlvStr());
					flag_can = MyGame.game.androidUtils.can_PlayVideo();
				}
				this.TIME_OF_FAIL++;
				// Every third fail (3, 6, ...) shows the video dialog when ads are on and a video
				// can play; otherwise, or without ads, the fail dialog is shown.
				if (TIME_OF_FAIL % 3 == 0&& flag_can && G.flag_with_ad) {
					Dialog_Video.make();
					hasVideo = true;
				} else {
					
					if(!hasVideo&&G.flag_with_ad){
						G.flag_has_native = MyGame.game.androidUtils.ad_on_win_fail(G.GAMECHP,G.GAMELEVEL);
					}
					
					Dialog_Fail.make();
				}
				G.GAME_STATE = 0;
			}
			break;
		}
		
		
		// These counters advance in every state, including idle.
		mStepCount++;
		gameCountCrushSp++;
		gameCountMakeSp++;
	}

	
	/**
	 * Same toggle as the back-key listeners: state 1 requests a pause, state 0 with the dialog
	 * visible resumes; other states only play the click.
	 */
	public void onFlagJump(){
				
		if (G.GAME_STATE == 1) {
			G.GAME_STATE = 2;
		} else if (G.GAME_STATE == 0) {
			if (gp_paused.isVisible()) {
				G.GAME_STATE = 1;
				G.flag_game_enable = true;
				
				MyGame.game.androidUtils.native_hide();
				if(!SelectScreen.flag_test){
					MyGame.game.androidUtils.ResumePopAd();
				}
			}
		}
				
		GameMusic.play(GameMusic.CLICK);
	}

	/**
	 * The board stage acts only while G.flag_game_enable is true, stageX always; an exception from
	 * either act is printed so drawing and update() still run. stageX is drawn second, over the
	 * board, and the jump flag is handled after update().
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		
		try {
			if(G.flag_game_enable)	stage.act();
			stageX.act();
		} catch (Exception e) {
			e.printStackTrace();
		}
		stage.draw();
		stageX.draw();
		
		update();

		if (FLAG_JUMP) {
			onFlagJump();
			FLAG_JUMP = false;
		}
	}
	@Override
	public void resize(int width, int height) {
	
	}
	@Override
	public void hide() {
		gLog.error("【【【【【hide~~~~~】】】】】");
	}
	
	/**
	 * Leaving the app during play, outside test mode, requests a pause and marks G.flag_fromhome;
	 * the dialog opens on the next update().
	 */
	@Override
	public void pause() {
		if (G.GAME_STATE == 1 && !SelectScreen.flag_test) {
			G.GAME_STATE = 2;
			G.flag_fromhome = true;
		}
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		gLog.error("dispose~~~~~");
	}
	
	
	/**
	 * Indexed by G.GAMECHP, so entries 1 to 8 match chapters 1 to 8 and entry 0 repeats scene1; a
	 * chapter above 8 would be out of range.
	 */
	public String[] bgRes = {
		PkRes.scene1,
		PkRes.scene1,
		PkRes.scene2,
		PkRes.scene3,
		PkRes.scene4,
		PkRes.scene5,
		PkRes.scene6,
		PkRes.scene7,
		PkRes.scene8,
	};
	
	
		Label.LabelStyle style_levelTitle = null;
		Label.LabelStyle style_score = null;
		Label.LabelStyle style_timemove = null;
		
		
		public int[] array = new int[8];
		public int row=0,col=0;
		
		
		
		/**
		 * When true, setLevelData keeps the targets from the level file; when false, it generates
		 * them.
		 */
		public boolean flag_setleveldata = true;
		
		/**
		 * Marks fruit exit cubes for the current chapter and level. Most lists are runs built by
		 * post-increment: a start of 72 with nine adds gives 72 to 80, and a start of 74 with five
		 * adds gives 74 to 78. Levels not listed get no exits.
		 */
		public void setFruitExits(){
			ArrayList<Integer> listOfFruitFall = new ArrayList<Integer>();
			if(G.GAMECHP==1){
				switch(G.GAMELEVEL){
				case 11:
					int pos1_1=72;
					listOfFruitFall.add(pos1_1++);
					listOfFruitFall.add(pos1_1++);
					listOfFruitFall.add(pos1_1++);
					listOfFruitFall.add(pos1_1++);
					listOfFruitFall.add(pos1_1++);
					listOfFruitFall.add(pos1_1++);
					listOfFruitFall.add(pos1_1++);
					listOfFruitFall.add(pos1_1++);
					listOfFruitFall.add(pos1_1++);
				break;
				case 20:
					int pos1_2=72;
					listOfFruitFall.add(pos1_2++);
					listOfFruitFall.add(pos1_2++);
					listOfFruitFall.add(pos1_2++);
					listOfFruitFall.add(pos1_2++);
					listOfFruitFall.add(pos1_2++);
					listOfFruitFall.add(pos1_2++);
					listOfFruitFall.add(pos1_2++);
					listOfFruitFall.add(pos1_2++);
					listOfFruitFall.add(pos1_2++);
				break;
				case 33:
					int pos1_3=72;
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
				break;
				case 39:
					int pos1_4=72;
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					break;
				case 42:
					int pos1_5=72;
					listOfFruitFall.add(pos1_5++);
					listOfFruitFall.add(pos1_5++);
					listOfFruitFall.add(pos1_5++);
					listOfFruitFall.add(pos1_5++);
					listOfFruitFall.add(pos1_5++);
					listOfFruitFall.add(pos1_5++);
					listOfFruitFall.add(pos1_5++);
					listOfFruitFall.add(pos1_5++);
					listOfFruitFall.add(pos1_5++);
					break;
				case -12:
					// Start 74 with six adds gives 74 to 79.
					int pos1_6=74;
					listOfFruitFall.add(pos1_6++);
					listOfFruitFall.add(pos1_6++);
					listOfFruitFall.add(pos1_6++);
					listOfFruitFall.add(pos1_6++);
					listOfFruitFall.add(pos1_6++);
					listOfFruitFall.add(pos1_6++);
					break;
				case -15:
					// Start 45 with nine adds gives 45 to 53.
					int pos1_7=45;
					listOfFruitFall.add(pos1_7++);
					listOfFruitFall.add(pos1_7++);
					listOfFruitFall.add(pos1_7++);
					listOfFruitFall.add(pos1_7++);
					listOfFruitFall.add(pos1_7++);
					listOfFruitFall.add(pos1_7++);
					listOfFruitFall.add(pos1_7++);
					listOfFruitFall.add(pos1_7++);
					listOfFruitFall.add(pos1_7++);
					break;
				case -22:
					int pos1_9=72;
					listOfFruitFall.add(pos1_9++);
					listOfFruitFall.add(pos1_9++);
					listOfFruitFall.add(pos1_9++);
					listOfFruitFall.add(pos1_9++);
					listOfFruitFall.add(pos1_9++);
					listOfFruitFall.add(pos1_9++);
					listOfFruitFall.add(pos1_9++);
					listOfFruitFall.add(pos1_9++);
					listOfFruitFall.add(pos1_9++);
					break;
				case 24:
					int pos1_10=74;
					listOfFruitFall.add(pos1_10++);
					listOfFruitFall.add(pos1_10++);
					listOfFruitFall.add(pos1_10++);
					listOfFruitFall.add(pos1_10++);
					listOfFruitFall.add(pos1_10++);
					break;
				case -26:
					int pos1_11=73;
					listOfFruitFall.add(pos1_11++);
					listOfFruitFall.add(pos1_11++);
					listOfFruitFall.add(pos1_11++);
					listOfFruitFall.add(pos1_11++);
					listOfFruitFall.add(pos1_11++);
					listOfFruitFall.add(pos1_11++);
					listOfFruitFall.add(pos1_11++);
					break;
					case 48:
						int pos111=73;
						listOfFruitFall.add(pos111++);
						listOfFruitFall.add(pos111++);
						listOfFruitFall.add(pos111++);
						listOfFruitFall.add(pos111++);
						listOfFruitFall.add(pos111++);
						listOfFruitFall.add(pos111++);
						listOfFruitFall.add(pos111++);
						break;
				}
				
			}
			if(G.GAMECHP==2){
				switch(G.GAMELEVEL){
				
				case 23:
					listOfFruitFall.add(72);
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					listOfFruitFall.add(77);
					listOfFruitFall.add(80);
					break;
					
					case 43:
						listOfFruitFall.add(73);
						listOfFruitFall.add(75);
						listOfFruitFall.add(77);
						listOfFruitFall.add(79);
						break;
					
				case 27:
					listOfFruitFall.add(73);
					listOfFruitFall.add(75);
					listOfFruitFall.add(77);
					listOfFruitFall.add(79);
					break;
				case 44:
					int pos4=72;
					for(int i=0;i<9;i++){
						listOfFruitFall.add(pos4++);
					}
					break;
				case 37:
					listOfFruitFall.add(72);
					listOfFruitFall.add(74);
					listOfFruitFall.add(76);
					listOfFruitFall.add(78);
					listOfFruitFall.add(80);
					break;
				case 17:
					listOfFruitFall.add(45);
					listOfFruitFall.add(64);
					listOfFruitFall.add(65);
				    listOfFruitFall.add(75);
				    listOfFruitFall.add(76);
				    listOfFruitFall.add(77);
				    listOfFruitFall.add(69);
				    listOfFruitFall.add(70);
				    listOfFruitFall.add(53);	
					break;
				case 12:
					int pos10=66;
					listOfFruitFall.add(pos10++);
					listOfFruitFall.add(pos10++);
					listOfFruitFall.add(pos10++);
					listOfFruitFall.add(pos10++);
					break;
				case 30:
					int pos13=72;
					listOfFruitFall.add(pos13++);
					listOfFruitFall.add(pos13++);
					listOfFruitFall.add(pos13++);
					listOfFruitFall.add(pos13++);
					listOfFruitFall.add(pos13++);
					listOfFruitFall.add(pos13++);
					listOfFruitFall.add(pos13++);
					listOfFruitFall.add(pos13++);
					listOfFruitFall.add(pos13++);
					break;
				case 13:
					listOfFruitFall.add(54);
					listOfFruitFall.add(56);
					listOfFruitFall.add(58);
					listOfFruitFall.add(60);
					listOfFruitFall.add(62);
					break;
				case 14:
					listOfFruitFall.add(72);
					listOfFruitFall.add(74);
					listOfFruitFall.add(76);
					listOfFruitFall.add(78);
					listOfFruitFall.add(80);
					break;
				case 34:
					int pos16=72;
					listOfFruitFall.add(pos16++);
					listOfFruitFall.add(pos16++);
					listOfFruitFall.add(pos16++);
					listOfFruitFall.add(pos16++);
					listOfFruitFall.add(pos16++);
					
					listOfFruitFall.add(pos16++);
					listOfFruitFall.add(pos16++);
					listOfFruitFall.add(pos16++);
					listOfFruitFall.add(pos16++);
					
					break;
				}
			}
			if(G.GAMECHP==3){
				switch(G.GAMELEVEL){
				case -38:
					int pos3_5 = 75;
					listOfFruitFall.add(pos3_5++);listOfFruitFall.add(pos3_5++);listOfFruitFall.add(pos3_5++);
					break;
				case -42:
					int pos1_3=72;
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					listOfFruitFall.add(pos1_3++);
					
					// Integer.valueOf makes remove drop by value; remove(int) would drop by
					// position instead. Here 72 to 80 minus 72, 75, 76, 77 and 78 leaves 73, 74,
					// 79 and 80.
					listOfFruitFall.remove(Integer.valueOf(72));
					listOfFruitFall.remove(Integer.valueOf(75));
					listOfFruitFall.remove(Integer.valueOf(76));
					listOfFruitFall.remove(Integer.valueOf(77));
					listOfFruitFall.remove(Integer.valueOf(78));
					break;
				case 41:
					int pos1_4=72;
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					listOfFruitFall.add(pos1_4++);
					break;
				case 13:
					int pos1_2=73;
					listOfFruitFall.add(pos1_2++);
					listOfFruitFall.add(pos1_2++);
					listOfFruitFall.add(pos1_2++);
					listOfFruitFall.add(pos1_2++);
					
					listOfFruitFall.add(pos1_2++);
					listOfFruitFall.add(pos1_2++);
					listOfFruitFall.add(pos1_2++);
					listOfFruitFall.add(pos1_2++);
					break;
				case 36:
					int pos1=72;
					listOfFruitFall.add(pos1++);
					listOfFruitFall.add(pos1++);
					listOfFruitFall.add(pos1++);
					listOfFruitFall.add(pos1++);
					listOfFruitFall.add(pos1++);
					listOfFruitFall.add(pos1++);
					listOfFruitFall.add(pos1++);
					listOfFruitFall.add(pos1++);
					listOfFruitFall.add(pos1++);
					break;
				case 45:
					int pos12=72;
					listOfFruitFall.add(pos12++);
					listOfFruitFall.add(pos12++);
					listOfFruitFall.add(pos12++);
					listOfFruitFall.add(pos12++);
					listOfFruitFall.add(pos12++);
					listOfFruitFall.add(pos12++);
					listOfFruitFall.add(pos12++);
					listOfFruitFall.add(pos12++);
					listOfFruitFall.add(pos12++);
					break;
				case 47:
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(74);
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
				break;
				case 20:
					int pos1_7=74;
					for(int i=0;i<5;i++){
						listOfFruitFall.add(pos1_7++);
					}
					// 74 to 78 minus 76 leaves 74, 75, 77 and 78.
					listOfFruitFall.remove(Integer.valueOf(76));
					break;
				// Five levels share one run of nine, 72 to 80.
				case 8:case 17:case 32:case 34:case 11:
					int pos17=72;
					for(int i=0;i<9;i++){
						listOfFruitFall.add(pos17++);		
					}
					break;
				}
			}
			if(G.GAMECHP==4){
				switch(G.GAMELEVEL){
				case 20:
					int pos4_1=72;
					for(int i=0;i<9;i++){
						listOfFruitFall.add(pos4_1++);
					}
					break;
				case 21:
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					listOfFruitFall.add(77);
					
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					
					break;
				case 44:
					listOfFruitFall.add(76);
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					
					break;
				case 42:
					listOfFruitFall.add(68);
					listOfFruitFall.add(69);
					listOfFruitFall.add(70);
					
					break;
				case 46:
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					
					break;
				case 31:
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					break;
				case 27:
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(74);
					listOfFruitFall.add(75);
					break;
				case 30:
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(74);
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					break;
				}
			}
			if(G.GAMECHP==5){
				switch(G.GAMELEVEL){
				case 24:
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					
					break;
				case 2:
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(74);
					listOfFruitFall.add(75);
					break;
				case 32:
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					break;
				case 12:
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					break;
				case 3:
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					break;
				case 48:
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					break;
				}
			}
			
			if(G.GAMECHP==6){
				switch(G.GAMELEVEL){
				case 23:
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(74);
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					break;
				case 29:
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(74);
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					break;
				case 17:
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(74);
					listOfFruitFall.add(75);
					
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					break;
				case 38:
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(74);
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					break;
				}
			}
			
			if(G.GAMECHP==7){
				switch(G.GAMELEVEL){
				case 47:
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(74);
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					break;
				case 45:
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(74);
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					break;
				case 44:
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(74);
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					break;
				case 20:
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(74);
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
					break;
				case 8:
					listOfFruitFall.add(54);
					listOfFruitFall.add(64);
					listOfFruitFall.add(65);
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					listOfFruitFall.add(77);
					listOfFruitFall.add(69);
					listOfFruitFall.add(70);
					listOfFruitFall.add(62);
					break;
				}
			}
			
			if(G.GAMECHP==8){
				if(G.GAMELEVEL==6){
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(74);
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
				}
				if(G.GAMELEVEL==10){
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(65);
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					listOfFruitFall.add(77);
					listOfFruitFall.add(69);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
				}
				if(G.GAMELEVEL==47){
					listOfFruitFall.add(72);
					listOfFruitFall.add(73);
					listOfFruitFall.add(74);
					listOfFruitFall.add(75);
					listOfFruitFall.add(76);
					listOfFruitFall.add(77);
					listOfFruitFall.add(78);
					listOfFruitFall.add(79);
					listOfFruitFall.add(80);
				}
			}
			
			// Every listed cube gets setFruitExit before any of them gets setFlower.
			for(int i=0;i<listOfFruitFall.size();i++){
				int val = listOfFruitFall.get(i);
				Cube cube = cubeArrayList.get(val);
				cube.setFruitExit();
			}
			for(int i=0;i<listOfFruitFall.size();i++){
				int val = listOfFruitFall.get(i);
				Cube cube = cubeArrayList.get(val);
				cube.setFlower();
			}
		}
}
