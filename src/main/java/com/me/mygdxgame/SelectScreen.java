/*
 * Level-select screen for chapter G.GAMECHP: three pages of level icons sit side by side in one
 * group, gp_icon, and the arrows scroll it one screen width at a time. show() rebuilds the stage,
 * title, arrows, grid and page dots, and when ads are on it reports how many levels are unlocked.
 * Tapping a level sets G.GAMELEVEL; if the level may be played, a short bounce runs, then
 * packAgeName is set for the chapter, the non-game atlas and am1 are freed, and loadScreen2 takes
 * over, reading packAgeName to build the level. CURRENT_PAGE and CURRENT_POSTION are static, so
 * the scroll position lasts until clear() resets it.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.data.GameData;
import com.game.g.G;
import com.game.label.LabelImage_Select;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameAction;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.GamePoints;
import com.game.utils.Gpoint;
import com.game.utils.PageDot;

import java.util.ArrayList;

public class SelectScreen implements Screen {
	public static final boolean BE_PUBLISHED = false;
	public static final boolean BE_TESTING = true;

	/**
	 * When true, the next render() returns to the chapter screen and sets it back to false.
	 */
	public static boolean FLAG_JUMP = false;
	public static boolean flag_test = true;
	Stage stage;
	Group gp_bg, gp_icon;
	Image img_bg;
	Image img_left, img_right;
	static final float width = 480;
	static final float height = 800;

	/**
	 * Page index from 0 to 2; it changes only when a scroll animation ends, and MOVE refuses to go
	 * below 0 or above 2.
	 */
	public static int CURRENT_PAGE = 0;
	/**
	 * gp_icon's offset saved after each scroll, so show() puts the rebuilt group back on the same
	 * page; page 1 is x = -480.
	 */
	public static Gpoint CURRENT_POSTION = Gpoint.make(0, 0);

	/**
	 * Makes the next show() start on page 0.
	 */
	public static void clear() {
		CURRENT_PAGE = 0;
		CURRENT_POSTION = Gpoint.make(0, 0);

	}

	/**
	 * 动作状态
	 */
	public boolean beClicked = false;
	/**
	 * Icons in the order makeGrid creates them, which is level order, so index + 1 becomes
	 * G.GAMELEVEL on a tap.
	 */
	ArrayList<Image> levelImages = new ArrayList<Image>();
	/**
	 * 移动需要
	 */
	public static final int dir_left = 1;
	/**
	 * The sign multiplies the screen width in MOVE: left shifts the group +480 to show the earlier
	 * page, right shifts it -480.
	 */
	public static final int dir_right = -1;
	public static ArrayList<Integer> resIdList = new ArrayList<Integer>();
	/**
	 * 标题
	 */
	String titleId[] = { PkRes.countrytitle, PkRes.countrytitle,
			PkRes.palacetitle, PkRes.castletitle, PkRes.titleskylinerdiner,
			PkRes.titlewindmillcafe, PkRes.title_chp6, PkRes.title_chp7,
			PkRes.title_chp8 };
	/**
	 * 图标集合
	 */
	String iconResId[] = { PkRes.icon0, PkRes.icon1, PkRes.icon2, PkRes.icon3,
			PkRes.icon4 };

	@Override
	public void show() {
		// The last visit ended with beClicked true after a tap, so it is reset here or every tap
		// would be ignored.
		beClicked = false;
		G.name_screen = "SelectScreen";
		gLog.error("select show");
		gLog.error("THIS IS :" + G.name_screen);
		// A new stage is made on each show, so every actor and listener is rebuilt from the
		// current saved data.
		if (stage != null) stage.dispose();
		stage = new Stage(width, height, false);
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
		stage.addListener(new ClickListener() {
			// Back returns to the chapter screen; the method returns true for every key, so all
			// key events stop here.
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Input.Keys.BACK) {
					MyGame.game.setScreen(MyGame.game.charpterScreen_Scroll);
					GameMusic.play(GameMusic.CLICK);
				}
				return true;
			}
		});
		gp_bg = GameGroup.make(stage, 0, 0, 1, 1);
		// The icon group starts at the saved offset rather than 0, so the last page seen is shown
		// again.
		gp_icon = GameGroup.make(stage, CURRENT_POSTION.x, CURRENT_POSTION.y,
				1, 1);
		img_bg = GameImage.make(gp_bg, AtlasCandy.atlas_notgame,
				PkRes.bgchapter, GSize.make(width, height),
				Gpoint.make(width / 2, height / 2));
		// G.GAMECHP indexes titleId directly, so a chapter outside 0 to 8 throws here.
		String titleRes = titleId[G.GAMECHP];
		GSize size_title = GSize.make(413, 159);
		if (G.GAMECHP != 1) {
			size_title = GSize.make(418, 164);
		}
		Gpoint p_title = Gpoint.make(width / 2, 710);
		GameImage.make(gp_bg, AtlasCandy.atlas_notgame, titleRes, size_title,
				p_title);

		/**
		 * 左右箭头
		 */
		float Y = 90;
		// On small phones the arrow row, and the page dots that share its Y, rise from 90 to 160.
		if (G.BeSmallPhone) {
			Y = 160;
		}
		img_left = GameImage.make(gp_bg, AtlasCandy.atlas_notgame, PkRes.left,
				GSize.make(72, 63),
				Gpoint.make(width / 2 - width / 4, Y));
		img_left.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameMusic.play(GameMusic.CLICK);
				img_left.addAction(GameAction.makeClickScale());
				MOVE(dir_left);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		img_right = GameImage.make(gp_bg, AtlasCandy.atlas_notgame,
				PkRes.right, GSize.make(72, 63),
				Gpoint.make(width / 2 + width / 4, Y));
		img_right.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GameMusic.play(GameMusic.CLICK);
				img_right.addAction(GameAction.makeClickScale());
				MOVE(dir_right);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// makeGrid fills levelImages, which the click listener searches to map a tapped actor to a
		// level.
		makeGrid();
		onLevelClick();
		pageDot = new PageDot(gp_bg, Gpoint.make(width / 2, Y));
		GameMusic.BgMusicPlayStop();
		/**
		 * 提交已解锁关卡数
		 */
		int MaxChp = 8;// 暂定共有8章
		// Counts, over 8 chapters of 48 levels, every level that is not locked. Missing data
		// reads as locked, so the count is at most 384.
		int UN_LOCKED_LEVELS = 0;
		for (int i = 0; i < MaxChp; i++) {
			int chp = i + 1;
			for (int j = 0; j < 48; j++) {
				int level = j + 1;
				if (GameData.getLevelData(chp, level, GameData.STATE_LOCKED) != GameData.STATE_LOCKED) {
					UN_LOCKED_LEVELS++;
				}
			}
		}
		// The count is passed to androidUtils only when the ad flag is set.
		if(G.flag_with_ad){
			MyGame.game.androidUtils.SubmitLevels(UN_LOCKED_LEVELS);
		}
	}

	/**
	 * 点击关卡
	 */
	public void onLevelClick() {
		// The listener sits on the whole group, so event.getTarget() gives the touched child; taps
		// on anything other than an icon in levelImages, such as a NEW badge or a number label, do
		// nothing.
		gp_icon.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Once a level has been chosen, further taps are refused until show() runs again,
				// which blocks a second screen switch during the bounce.
				if (beClicked) {
					return false;
				}
				Actor actor = event.getTarget();
				if (actor != null && levelImages.contains(actor)) {
					int index = levelImages.indexOf(actor);
					// G.GAMELEVEL is set before the lock check, so tapping a locked level still
					// changes it.
					G.GAMELEVEL = (index + 1);
					gLog.error("on clicked index is : " + index);
					float s = 1.1f;
					ScaleToAction s1 = Actions.scaleTo(s, s, .1f);
					ScaleToAction s2 = Actions.scaleTo(1f, 1f, .1f);
					// Runs after the 0.1 s grow and 0.1 s shrink, so the bounce is seen before the
					// screen changes.
					Action endAction = Actions.run(new Runnable() {
						@SuppressWarnings("unused")
						@Override
						public void run() {
							int selectLevel = levelImages.indexOf(actor);
							System.out.println("@@@@@@@@" + G.GAMELEVEL);
							// Chapter 1's prefix is the default, so a chapter outside 1 to 8 also
							// uses it.
							packAgeName = "com.game.chp1.ScreenLevel_";
							if (G.GAMECHP == 1) {
								packAgeName = "com.game.chp1.ScreenLevel_";
							}
							if (G.GAMECHP == 2) {
								packAgeName = "com.game.chp2.ScreenLevel_";
							}
							if (G.GAMECHP == 3) {
								packAgeName = "com.game.chp3.ScreenLevel_";
							}
							if (G.GAMECHP == 4) {
								packAgeName = "com.game.chp4.ScreenLevel_";
							}
							if (G.GAMECHP == 5) {
								packAgeName = "com.game.chp5.ScreenLevel_";
							}
							if (G.GAMECHP == 6) {
								packAgeName = "com.game.chp6.ScreenLevel_";
							}
							if (G.GAMECHP == 7) {
								packAgeName = "com.game.chp7.ScreenLevel_";
							}
							if (G.GAMECHP == 8) {
								packAgeName = "com.game.chp8.ScreenLevel_";
							}
							// The non-game atlas is freed and am1 cleared before switching; the
							// images on this stage use that atlas.
							AtlasCandy.atlas_notgame.dispose();
							LoadScreen.am1.clear();
							MyGame.game.setScreen(MyGame.game.loadScreen2);
							G.FLAG_CLICKED_OK = true;
						}
					});
					SequenceAction seq = Actions.sequence(s1, s2, endAction);

					int val = GameData.getLevelData(G.GAMECHP, G.GAMELEVEL, GameData.STATE_LOCKED);
					// Chapter 1 level 1 is always playable whatever the saved state, matching the
					// default used in makeGrid.
					if (G.GAMECHP == 1 && G.GAMELEVEL == 1) {
						val = GameData.STATE_LOCKED_UN;
					}
					gLog.error("[Level Data is]val : " + val
							+ "---- flag_test : " + flag_test);
					// A locked level makes the tap do nothing unless flag_test is set. G.GAMELEVEL
					// has already been changed either way.
					if (val == GameData.STATE_LOCKED && flag_test == false) {

					} else {
						GameMusic.play(GameMusic.CLICK);
						actor.addAction(seq);
						beClicked = true;
					}

					System.out.println("val----" + val);
					gLog.error("onclick the G.GAMELEVEL is : " + G.GAMELEVEL);
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * True while a scroll animation runs; MOVE ignores arrow taps until the end action clears it.
	 */
	boolean isRunning = false;

	/**
	 * 移动
	 * 
	 * @param dir
	 *            1=left -1=right
	 */
	public void MOVE(final int dir) {

		if (isRunning) {
			return;
		}
		if (dir == dir_left && CURRENT_PAGE == 0) {
			return;
		}
		if (dir == dir_right && CURRENT_PAGE == 2) {
			return;
		}
		// For example, on page 1 with dir_left the group moves +480 over 0.25 s, and the end
		// action then drops CURRENT_PAGE to 0.
		MoveByAction mb = Actions.moveBy(dir * width, 0, .25f);
		Action endAction = Actions.run(new Runnable() {
			@Override
			public void run() {
				isRunning = false;
				System.out.println("move end");
				if (dir == dir_left) {
					CURRENT_PAGE--;
				} else {
					CURRENT_PAGE++;
				}
				// The offset is read after the move finishes, so the saved position matches the
				// page just reached.
				CURRENT_POSTION = Gpoint.make(gp_icon.getX(), gp_icon.getY());
				// Asks the page dots to refresh for the new page.
				pageDot.flag_change = true;
			}
		});
		SequenceAction seq = Actions.sequence(mb, endAction);
		gp_icon.addAction(seq);
		isRunning = true;
	}

	/**
	 * Grows to 1.1 and back to 1.0, 0.5 s each way, repeating without end; it is used for the NEW
	 * badges.
	 */
	public Action scaleForever() {
		float t = .5f;
		float s = 1.1f;
		ScaleToAction s1 = Actions.scaleTo(s, s, t);
		ScaleToAction s2 = Actions.scaleTo(1f, 1f, t);
		SequenceAction seq = Actions.sequence(s1, s2);
		RepeatAction rr = Actions.forever(seq);

		return rr;
	}

	PageDot pageDot;

	/**
	 * Builds the three pages of icons; A shrinks icons and labels to 0.7 on small phones.
	 */
	public void makeGrid() {
		float A = 1.0f;
		if (G.BeSmallPhone) {
			A = .7f;
		}
		TextureRegion numframes[] = null;
		// Splits the num9 region into a 10-by-1 strip of frames that LabelImage_Select uses to
		// draw level numbers.
		numframes = GameTex.getFrames(AtlasCandy.atlas_notgame, PkRes.num9, 10,
				1);
		// Cleared because show() rebuilds the grid, and stale entries would shift the
		// index-to-level mapping.
		levelImages.clear();
		/**
		 * 第一页的图标
		 */
		ArrayList<Gpoint> gpoints = GamePoints.makePagePoints();// 获得一页图标位置点
		GSize gSize = GSize.make(93 * A, 106 * A);// 图标的尺寸
		int i;
		for (i = 0; i < gpoints.size(); i++) {
			Gpoint p = gpoints.get(i);
			int defValue = GameData.STATE_LOCKED;
			// Chapter 1 level 1 defaults to open so it shows open with no saved data; all others
			// default to locked.
			if (i == 0 && G.GAMECHP == 1) {
				defValue = GameData.STATE_LOCKED_UN;
			}
			int value = GameData.getLevelData(G.GAMECHP, i + 1, defValue);
			// The saved state is used as an index into iconResId, so each state value must lie
			// between 0 and 4.
			String resId = iconResId[value];// 取得图标资源id
			Image img = GameImage.make(gp_icon, AtlasCandy.atlas_notgame, resId,
					gSize, p);
			if (value == GameData.STATE_LOCKED_UN) {// 显示缩放的NEW
				// Every open level gets a NEW badge except chapter 1 level 1, which is always
				// open.
				if ((G.GAMECHP == 1 && i != 0) || G.GAMECHP != 1) {
					Gpoint p_ = Gpoint.make(p.x, p.y + 45);
					Image img_new = GameImage.make(gp_icon,
							AtlasCandy.atlas_notgame, PkRes.new_,
							GSize.make(67, 32), p_);
					img_new.addAction(scaleForever());
				}

			}
			levelImages.add(img);// 加入关卡集合
			// The number label is drawn 10 units above the icon's centre.
			p = Gpoint.add(p, Gpoint.make(0, 10));
			Group labelGp = LabelImage_Select.make(gp_icon, numframes, p,
					i + 1, A);
			// Labels stay visible for levels that are not locked; flag_test shows all of them.
			if (flag_test) {
				labelGp.setVisible(true);
			} else if (value == GameData.STATE_LOCKED) {
				labelGp.setVisible(false);
			}
		}
		/**
		 * double
		 */
		for (i = 0; i < gpoints.size(); i++) {
			Gpoint p = gpoints.get(i);
			// Page two is shifted one screen width right and shows levels i + 17; unlike page one,
			// it has no chapter-1 default.
			p = Gpoint.add(p, Gpoint.make(width, 0));// x 加480
			int defValue = GameData.STATE_LOCKED;
			int value = GameData.getLevelData(G.GAMECHP, i + 1 + 16, defValue);
			String resId = iconResId[value];// 取得图标资源id
			Image img = GameImage.make(gp_icon, AtlasCandy.atlas_notgame, resId,
					gSize, p);
			if (value == GameData.STATE_LOCKED_UN) {// 显示缩放的NEW
				Gpoint p_ = Gpoint.make(p.x, p.y + 45);
				Image img_new = GameImage.make(gp_icon,
						AtlasCandy.atlas_notgame, PkRes.new_,
						GSize.make(67, 32), p_);
				img_new.addAction(scaleForever());

			}

			levelImages.add(img);// 加入关卡集合
			p = Gpoint.add(p, Gpoint.make(0, 10));
			Group labelGp = LabelImage_Select.make(gp_icon, numframes, p,
					i + 1 + 16, A);

			if (flag_test) {
				labelGp.setVisible(true);
			} else if (value == GameData.STATE_LOCKED) {
				labelGp.setVisible(false);
			}
		}
		/**
		 * tri
		 */
		for (i = 0; i < gpoints.size(); i++) {
			Gpoint p = gpoints.get(i);
			// Page three is shifted two widths (960) right and shows levels i + 33.
			p = Gpoint.add(p, Gpoint.make(width * 2, 0));// x 加960
			int defValue = GameData.STATE_LOCKED;
			int value = GameData.getLevelData(G.GAMECHP, i + 1 + 32, defValue);
			// Logs the saved state of level 48 only.
			if (i + 1 + 32 == 48) {
				gLog.error("@value:page3----->" + value);
			}
			String resId = iconResId[value];// 取得图标资源id
			Image img = GameImage.make(gp_icon, AtlasCandy.atlas_notgame, resId,
					gSize, p);
			if (value == GameData.STATE_LOCKED_UN) {// 显示缩放的NEW
				Gpoint p_ = Gpoint.make(p.x, p.y + 45);
				Image img_new = GameImage.make(gp_icon,
						AtlasCandy.atlas_notgame, PkRes.new_,
						GSize.make(67, 32), p_);
				img_new.addAction(scaleForever());

			}

			levelImages.add(img);// 加入关卡集合
			p = Gpoint.add(p, Gpoint.make(0, 10));
			Group labelGp = LabelImage_Select.make(gp_icon, numframes, p,
					i + 1 + 32, A);

			if (flag_test) {
				labelGp.setVisible(true);
			} else if (value == GameData.STATE_LOCKED) {
				labelGp.setVisible(false);
			}
		}

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.draw();
		stage.act();
		// Checked after drawing, so the switch to the chapter screen happens on the frame after
		// the flag is set.
		if (FLAG_JUMP) {
			MyGame.game.setScreen(MyGame.game.charpterScreen_Scroll);
			GameMusic.play(GameMusic.CLICK);
			FLAG_JUMP = false;
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
		gLog.error("SelectScreen Hide");
	}

	@Override
	public void pause() {
		G.name_screen = "SelectScreen";
		gLog.error("SelectScreen Pause:" + G.name_screen);
	}

	@Override
	public void resume() {
		gLog.error("SelectScreen resume");
	}

	@Override
	public void dispose() {
		gLog.error("SelectScreen Dispose");

	}

	/**
	 * Class-name prefix for the chosen chapter's levels; LoadScreen2 reads it through
	 * MyGame.game.selectScreen, and it stays empty until a level is tapped.
	 */
	String packAgeName = "";

}
