/*
 * Builds a scrolling chapter map on a 480x800 stage. A 480x1200 group inside a vertical ScrollPane
 * holds the background, roads and one image per chapter, with a lock overlay and an optional hint
 * image chosen from saved level states. The newest reachable chapter gets a looping pulse. Tapping
 * a chapter writes its number to G.GAMECHP, switches to the select screen and saves the scroll
 * position in G.percentY, which the next show() restores. Smooth scrolling stays off until render
 * has run 50 frames.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.data.GameData;
import com.game.g.G;
import com.game.log.gLog;
import com.game.music.GameMusic;
import com.game.res.AtlasCandy;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;
import com.game.widget.ScrollPane;

import java.util.ArrayList;

public class CharpterScreen_Scroll implements Screen{

	public static boolean FLAG_JUMP=false;
	public static ArrayList<Integer> resIdList=new ArrayList<Integer>();
	public static int flag_set_smooth=-1;
	/**
	 * Chapter numbers passed to GameData.getLevelData. They match the indexes that openChapter
	 * derives from the chapter images.
	 */
	public static final int INDEX_CHP1=1;
	public static final int INDEX_CHP2=2;
	public static final int INDEX_CHP3=3;
	public static final int INDEX_CHP4=4;
	public static final int INDEX_CHP5=5;
	public static final int INDEX_CHP6=6;
	public static final int INDEX_CHP7=7;
	public static final int INDEX_CHP8=8;
	public static final int INDEX_CHP9=9;
	
	public Stage stage=null;
	public Group gp_bg=null;
	
	/**
	 * The centre of the 480x800 virtual screen (240 = 480/2, 400 = 800/2).
	 */
	public Vector2 p_center=new Vector2(240, 400);
	
	
	/**
	 * Virtual size used for the stage and the viewport. The scrolled content is height + height/2
	 * = 1200 units tall, so it can scroll 400 units past the viewport.
	 */
	float width=480;
	float height=800;
	MyGame game;
	ScrollPane pane=null;
	
	public boolean flag_init=true;
	/**
	 * Owned by this screen. show() disposes any previous instance before making a new one, so
	 * repeated visits hold one texture at a time.
	 */
	public Texture tex_tietie=null;
	
	public CharpterScreen_Scroll(MyGame game)
	{
		this.game=game;
	
	}
	
	
	
	/**
	 * Chapter images kept as fields so that openChapter can find which chapter was tapped by
	 * comparing against them.
	 */
	Image img_fang1,img_fang2,img_fang3,img_fang4,img_fang5,img_fang6,img_fang7,img_fang8,img_fang9;
	@Override
	public void show() {
		
		// Rebuilds the whole scene on every call. Each visit therefore re-reads the lock state
		// from GameData and shows current progress.
		flag_init=true;
		G.name_screen="CharpterScreen_Scroll";
		gLog.error("THIS IS :"+G.name_screen);
		
		if(G.flag_with_ad)
		{
			MyGame.game.androidUtils.native_hide();
		}
		
		// The old stage is disposed first, because each call creates a fresh stage along with all
		// of its actors and listeners.
		if(stage!=null)stage.dispose();
		stage=new Stage(width,height,false);
		// The stage must be the input processor so that the pane's drag events and the chapter
		// click listeners receive input.
		Gdx.input.setInputProcessor(stage);
		// Catching the back key makes the Android back button arrive as a key event in the
		// listener below, instead of being handled by the system.
		Gdx.input.setCatchBackKey(true);
		stage.addListener(new ClickListener(){
			@Override
			public boolean keyDown(InputEvent event, int keycode) {

				// Back returns to the start screen. The listener returns true for every key, so
				// all key events stop here.
				if(keycode==Keys.BACK){
					MyGame.game.setScreen(MyGame.game.startScreen);
					GameMusic.play(GameMusic.CLICK);
				}
				return true;
			}
		});
		
	
		
		// gp_bg is 480x1200 and holds every map image. All coordinates below are in its space,
		// with y growing upward.
		gp_bg=GameGroup.make(stage, 0,0,width,height+height/2);
		// The group goes inside a Table, which the pane uses as its scrollable widget.
		Table table=new Table();
		table.add(gp_bg);
		pane = new ScrollPane(null);
		pane.setWidget(table);
		pane.setBounds(0, 0, width,height);
		stage.addActor(pane);
		
		
		// Smooth scrolling starts off, so the saved position is applied directly rather than
		// animated. render turns it on later.
		pane.setSmoothScrolling(false);
		pane.setOverscroll(false, false);
		// Horizontal scrolling is disabled and vertical scrolling is allowed.
		pane.setScrollingDisabled(true,false);
		// The pane is laid out before the percentage is set, so the scroll range is computed from
		// the 1200-unit content first.
		pane.layout();
		pane.setScrollPercentY(G.percentY);
		
		if(tex_tietie!=null)tex_tietie.dispose();
		tex_tietie=GameTex.make(PkRes.tietie_png);
		
		//画背景
		GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.bgchapter,GSize.make(width,height), Gpoint.make(width/2,height/2));
		// Fills the upper 400 units of the group: its height is height/2 = 400, centred at 800 +
		// 200 = 1000.
		GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.charpterplus,GSize.make(width,height/2), Gpoint.make(width/2,height+height/4));
		
		
		// A 20-unit strip centred at y = 800, over the line where the two background images meet.
		GameImage.make(gp_bg, 
				tex_tietie, GSize.make(width,20), 
				Gpoint.make(width/2, height));
		
		//道路
		GSize size_r3=GSize.make(259, 78);
		// Road pieces go between the chapter images, with road3 and road4 pairs repeated higher up
		// the map.
		GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.road3,size_r3, Gpoint.make(267,544));
		GSize size_r4=GSize.make(164, 90);
		GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.road4,size_r4, Gpoint.make(245,610));
		
		size_r3=GSize.make(259, 78);
		GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.road3,size_r3, Gpoint.make(267,744));
		size_r4=GSize.make(164, 90);
		GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.road4,size_r4, Gpoint.make(245,860));
		
		size_r3=GSize.make(259, 78);
		GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.road3,size_r3, Gpoint.make(267,964));
		size_r4=GSize.make(164, 90);
		GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.road4,size_r4, Gpoint.make(267,1060));
		
		//第一章
		GSize size_fang1=GSize.make(175, 153);
		// Chapter 1 has no lock check, so it always stays touchable.
		img_fang1= GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang1,size_fang1, Gpoint.make(118,208));
		onImageClick(img_fang1);
	
		//第二章
		GSize size_fang2=GSize.make(127, 144);
	
		img_fang2=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang2,size_fang2, 
				Gpoint.make(373,378));
		
		onImageClick(img_fang2);
		
		GSize size_lock=GSize.make(60, 60);
		// A chapter is locked while its level 1 reads STATE_LOCKED. The same test repeats for
		// chapters 3 to 8.
		int chp2LvEn=GameData.getLevelData(CharpterScreen_Scroll.INDEX_CHP2, 1, GameData.STATE_LOCKED);
		if(chp2LvEn==GameData.STATE_LOCKED){
			Image lock2=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.chplock,size_lock, 
					Gpoint.make(373,378));
			lock2.setTouchable(Touchable.disabled);
			
			// When SelectScreen.flag_test is true, the lock icon is still drawn but the chapter
			// stays tappable.
			if(SelectScreen.flag_test==false)
				img_fang2.setTouchable(Touchable.disabled);
		}
		
		//第二章未解锁时，若第一章零星率大于2，则出现提示
		int CHP_LAST;
		if(chp2LvEn==GameData.STATE_LOCKED)
		{
			// CHP_LAST is reused by each hint block and always names the chapter just before the
			// one being checked.
			CHP_LAST=CharpterScreen_Scroll.INDEX_CHP1;
			// The hint appears only while the next chapter is locked, this chapter's
			// getThisChpZeroRate is above 2, and its level 48 is neither locked nor just open. It is
			// placed 50 units above the locked chapter's centre.
			if(GameData.getThisChpZeroRate(CHP_LAST)>2){
				
				//整个章节关卡没打完(看48关是否通过)--提示！
				if(!(GameData.getLevelData(CHP_LAST, 48, GameData.STATE_LOCKED)==GameData.STATE_LOCKED)
						&&!(GameData.getLevelData(CHP_LAST, 48, GameData.STATE_LOCKED)==GameData.STATE_LOCKED_UN)
						)
				{
					//第二章解锁提示
					GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.tipsforscene,GSize.make(189, 70), 
							Gpoint.make(373,378+50));
					gLog.error("AAAAAAAAAAAAAAAAAAAAAA-2");
				}
			}
		}
	
			
		//第三章
		GSize size_fang3=GSize.make(111, 136);
		img_fang3=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang3,size_fang3, 
				Gpoint.make(136,496));
		onImageClick(img_fang3);
		
		int chp3LvEn=GameData.getLevelData(CharpterScreen_Scroll.INDEX_CHP3, 1, GameData.STATE_LOCKED);
		if(chp3LvEn==GameData.STATE_LOCKED){
			Image lock3=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.chplock,size_lock, 
					Gpoint.make(136,496));
			lock3.setTouchable(Touchable.disabled);
			if(SelectScreen.flag_test==false)
				img_fang3.setTouchable(Touchable.disabled);
		}
		
		//第三章未解锁时，若第二章零星率大于2，则出现提示
		CHP_LAST=CharpterScreen_Scroll.INDEX_CHP2;
		if(chp3LvEn==GameData.STATE_LOCKED){
			
			if(GameData.getThisChpZeroRate(CHP_LAST)>2)
				//整个章节关卡没打完--提示！
				if(!(GameData.getLevelData(CHP_LAST, 48, GameData.STATE_LOCKED)==GameData.STATE_LOCKED)
						&&!(GameData.getLevelData(CHP_LAST, 48, GameData.STATE_LOCKED)==GameData.STATE_LOCKED_UN)
					)
				{
					//第三章解锁提示
					GameImage.make(gp_bg,
							AtlasCandy.atlas_notgame,
							PkRes.tipsforscene,
							GSize.make(189, 70), 
							Gpoint.make(136,496+50));
					
					gLog.error("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");		
				}
		}
		
		
		//第四章
		GSize size_coming=GSize.make(131, 161);
		// size_coming is reused as the size of chapters 4 to 8 and then of the coming-soon image.
		img_fang4=GameImage.make(gp_bg,
				AtlasCandy.atlas_notgame,PkRes.fang4,
				size_coming, 
				Gpoint.make(383,606));
		onImageClick(img_fang4);
		int chp4LvEn=GameData.getLevelData(CharpterScreen_Scroll.INDEX_CHP4, 1, GameData.STATE_LOCKED);
		if(chp4LvEn==GameData.STATE_LOCKED){
			Image lock4=GameImage.make(gp_bg,
					AtlasCandy.atlas_notgame,PkRes.chplock,size_lock, 
					Gpoint.make(383,606));
			
			lock4.setTouchable(Touchable.disabled);
			if(SelectScreen.flag_test==false)
				img_fang4.setTouchable(Touchable.disabled);
		}
		//第四章未解锁时，若第三章零星率大于2，则出现提示
		CHP_LAST=CharpterScreen_Scroll.INDEX_CHP3;
		if(chp4LvEn==GameData.STATE_LOCKED){
			
			if(GameData.getThisChpZeroRate(CHP_LAST)>2)
				//整个章节关卡没打完--提示！
				if(!(GameData.getLevelData(CHP_LAST, 48, GameData.STATE_LOCKED)==GameData.STATE_LOCKED)
						&&!(GameData.getLevelData(CHP_LAST, 48, GameData.STATE_LOCKED)==GameData.STATE_LOCKED_UN)
					)
				{
					//第四章解锁提示
					GameImage.make(gp_bg,
							AtlasCandy.atlas_notgame,
							PkRes.tipsforscene,
							GSize.make(189, 70), 
							Gpoint.make(383,606+50));
					
					gLog.error("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");		
				}
		}
		
		//第五章
		size_coming=GSize.make(131, 148);
		img_fang5=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang5,size_coming, 
				Gpoint.make(124,680));
		onImageClick(img_fang5);
		
		int chp5LvEn=GameData.getLevelData(CharpterScreen_Scroll.INDEX_CHP5, 1, GameData.STATE_LOCKED);
		if(chp5LvEn==GameData.STATE_LOCKED){
			Image lock5=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.chplock,size_lock, 
					Gpoint.make(124,680));
			
			lock5.setTouchable(Touchable.disabled);
			if(SelectScreen.flag_test==false)
				img_fang5.setTouchable(Touchable.disabled);
		}
		//第五章未解锁时，若第四章零星率大于2，则出现提示
		CHP_LAST=CharpterScreen_Scroll.INDEX_CHP4;
		if(chp5LvEn==GameData.STATE_LOCKED){
			
			if(GameData.getThisChpZeroRate(CHP_LAST)>2)
				//整个章节关卡没打完--提示！
				if(!(GameData.getLevelData(CHP_LAST, 48, GameData.STATE_LOCKED)==GameData.STATE_LOCKED)
						&&!(GameData.getLevelData(CHP_LAST, 48, GameData.STATE_LOCKED)==GameData.STATE_LOCKED_UN)
					)
				{
					//第五章解锁提示
					GameImage.make(gp_bg,
							AtlasCandy.atlas_notgame,
							PkRes.tipsforscene,
							GSize.make(189, 70), 
							Gpoint.make(124,680+50));
					
					gLog.error("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");		
				}
		}
		

		//第六章
		size_coming=GSize.make(117, 147);
		img_fang6=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang6,size_coming, 
				Gpoint.make(365,825));
		onImageClick(img_fang6);
		
		int chp6LvEn=GameData.getLevelData(CharpterScreen_Scroll.INDEX_CHP6, 1, GameData.STATE_LOCKED);
		if(chp6LvEn==GameData.STATE_LOCKED){
			Image lock6=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.chplock,size_lock, 
					Gpoint.make(365,825));
			
			lock6.setTouchable(Touchable.disabled);
			if(SelectScreen.flag_test==false)
				img_fang6.setTouchable(Touchable.disabled);
		}
		//第六章未解锁时，若第五章零星率大于2，则出现提示
		CHP_LAST=CharpterScreen_Scroll.INDEX_CHP5;
		if(chp6LvEn==GameData.STATE_LOCKED){
			
			if(GameData.getThisChpZeroRate(CHP_LAST)>2)
				//整个章节关卡没打完--提示！
				if(!(GameData.getLevelData(CHP_LAST, 48, GameData.STATE_LOCKED)==GameData.STATE_LOCKED)
						&&!(GameData.getLevelData(CHP_LAST, 48, GameData.STATE_LOCKED)==GameData.STATE_LOCKED_UN)
					)
				{
					//第六章解锁提示
					GameImage.make(gp_bg,
							AtlasCandy.atlas_notgame,
							PkRes.tipsforscene,
							GSize.make(189, 70), 
							Gpoint.make(365,825+50));
					
					gLog.error("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");		
				}
		}
		
		
		//第七章
		size_coming=GSize.make(124, 133);
		img_fang7=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang7,size_coming, 
				Gpoint.make(130,917));
		onImageClick(img_fang7);
		
		int chp7LvEn=GameData.getLevelData(CharpterScreen_Scroll.INDEX_CHP7, 1, GameData.STATE_LOCKED);
		if(chp7LvEn==GameData.STATE_LOCKED){
			Image lock7=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.chplock,size_lock, 
					Gpoint.make(130,917));
			
			lock7.setTouchable(Touchable.disabled);
			if(SelectScreen.flag_test==false)
				img_fang7.setTouchable(Touchable.disabled);
		}
		//第七章未解锁时，若第六章零星率大于2，则出现提示
		CHP_LAST=CharpterScreen_Scroll.INDEX_CHP6;
		if(chp7LvEn==GameData.STATE_LOCKED){
			
			if(GameData.getThisChpZeroRate(CHP_LAST)>2)
				//整个章节关卡没打完--提示！
				if(!(GameData.getLevelData(CHP_LAST, 48, GameData.STATE_LOCKED)==GameData.STATE_LOCKED)
						&&!(GameData.getLevelData(CHP_LAST, 48, GameData.STATE_LOCKED)==GameData.STATE_LOCKED_UN)
					)
				{
					//第七章解锁提示
					GameImage.make(gp_bg,
							AtlasCandy.atlas_notgame,
							PkRes.tipsforscene,
							GSize.make(189, 70), 
							Gpoint.make(130,917+50));
					
					gLog.error("BBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBBB");		
				}
		}
		
		
		//第八章
		size_coming=GSize.make(111, 133);
		img_fang8=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.fang8,size_coming, 
				Gpoint.make(365,1009));
		onImageClick(img_fang8);
		
		// Chapter 8 gets a lock overlay but, unlike chapters 2 to 7, no hint image.
		int chp8LvEn=GameData.getLevelData(CharpterScreen_Scroll.INDEX_CHP8, 1, GameData.STATE_LOCKED);
		if(chp8LvEn==GameData.STATE_LOCKED){
			Image lock8=GameImage.make(gp_bg,AtlasCandy.atlas_notgame,PkRes.chplock,size_lock, 
					Gpoint.make(365,1009));
			
			lock8.setTouchable(Touchable.disabled);
			if(SelectScreen.flag_test==false)
				img_fang8.setTouchable(Touchable.disabled);
		}
		
		//敬请期待
		float ax=1f;
		// ax is 1, so the image stays at 162x142. It is placed near the top of the 1200-unit
		// group.
		size_coming=GSize.make(162*ax,142*ax);
		GameImage.make
		(gp_bg,AtlasCandy.atlas_notgame,PkRes.comingsoon,
				size_coming,
				Gpoint.make(130,1117));
		
		//最新解锁的章节做缩放动画
		if(chp2LvEn==GameData.STATE_LOCKED&&chp3LvEn==GameData.STATE_LOCKED
				&&chp4LvEn==GameData.STATE_LOCKED
				&&chp5LvEn==GameData.STATE_LOCKED
				&&chp6LvEn==GameData.STATE_LOCKED
				&&chp7LvEn==GameData.STATE_LOCKED
				&&chp8LvEn==GameData.STATE_LOCKED
				){
			// Only one chapter pulses: the highest-numbered of chapters 2 to 8 that is not locked,
			// or chapter 1 when all of them are.
			img_fang1.addAction(scaleForever());
		}
		else if(chp2LvEn!=GameData.STATE_LOCKED&&chp3LvEn==GameData.STATE_LOCKED
				&&chp4LvEn==GameData.STATE_LOCKED
				&&chp5LvEn==GameData.STATE_LOCKED
				&&chp6LvEn==GameData.STATE_LOCKED
				&&chp7LvEn==GameData.STATE_LOCKED
				&&chp8LvEn==GameData.STATE_LOCKED
				){
			img_fang2.addAction(scaleForever());
		}
		else if(chp3LvEn!=GameData.STATE_LOCKED&&chp4LvEn==GameData.STATE_LOCKED&&chp5LvEn==GameData.STATE_LOCKED
				&&chp6LvEn==GameData.STATE_LOCKED&&chp7LvEn==GameData.STATE_LOCKED&&chp8LvEn==GameData.STATE_LOCKED){
			// Example: chapters 2 and 3 are open and 4 to 8 are locked. The first branch fails
			// because chapter 2 is not locked, the second fails because chapter 3 is not locked,
			// and this one matches, so chapter 3 pulses.
			img_fang3.addAction(scaleForever());
		}
		else if(chp4LvEn!=GameData.STATE_LOCKED&&chp5LvEn==GameData.STATE_LOCKED&&chp6LvEn==GameData.STATE_LOCKED
				&&chp7LvEn==GameData.STATE_LOCKED&&chp8LvEn==GameData.STATE_LOCKED){
			img_fang4.addAction(scaleForever());
		}
		else if(chp5LvEn!=GameData.STATE_LOCKED&&chp6LvEn==GameData.STATE_LOCKED&&chp7LvEn==GameData.STATE_LOCKED&&chp8LvEn==GameData.STATE_LOCKED){
			img_fang5.addAction(scaleForever());
		}
		else if(chp6LvEn!=GameData.STATE_LOCKED&&chp7LvEn==GameData.STATE_LOCKED&&chp8LvEn==GameData.STATE_LOCKED){
			img_fang6.addAction(scaleForever());
		}
		else if(chp7LvEn!=GameData.STATE_LOCKED&&chp8LvEn==GameData.STATE_LOCKED){
			img_fang7.addAction(scaleForever());
		}
		else if(chp8LvEn!=GameData.STATE_LOCKED){
			img_fang8.addAction(scaleForever());
		}
		
		GameMusic.BgMusicPlayStop();
		// Resetting the frame counter restarts the 50-frame delay before smooth scrolling on each
		// visit.
		count=0;
		
	}

	
	/**
	 * Builds a new endless pulse on each call: 0.5 s up to 1.1 times size, then 0.5 s back to 1, a
	 * one-second cycle. Each image gets its own instance.
	 */
	public Action scaleForever(){
		float t=0.5f;
		ScaleToAction sta=Actions.scaleTo(1.1f, 1.1f, t);
		ScaleToAction sta2=Actions.scaleTo(1f, 1f, t);
		
		SequenceAction seq=Actions.sequence(sta, sta2);
		RepeatAction rr=Actions.forever(seq);
		return rr;
	}
	
	/**
	 * Each frame clears the screen, advances actions such as the pulse and the pane's scrolling,
	 * and draws the stage.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();
	
		//防止刚进入就顺滑
		if(count==50&&pane!=null) 
		{
			pane.setSmoothScrolling(true);
		  	
		}
		
		count++;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
		gLog.error("CharpterScreen_Scroll Hide");
		
	}

	@Override
	public void pause() {
		gLog.error("CharpterScreen_Scroll Pause:"+G.name_screen);
	}

	@Override
	public void resume() {
		gLog.error("CharpterScreen_Scroll resume");
	}

	@Override
	public void dispose() {
		gLog.error("CharpterScreen_Scroll Dispose");
	}
	
	
	/**
	 * Plays the click sound and opens the chapter on touch down, not on release. Images made
	 * untouchable by the lock checks never reach this listener.
	 */
	public void onImageClick( final Image img ) {
        img.addListener(new ClickListener() {
        	
        	
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            	
            	GameMusic.play(GameMusic.CLICK);
            	openChapter(img);
            	   
            	// Passing the event to ClickListener keeps its usual press tracking.
            	return super.touchDown(event, x, y, pointer, button);
            }
            
        });
    }
	
	/**
	 * Finds the chapter by identity against the image fields, stores it in G.GAMECHP and moves to
	 * the select screen. If no field matches, index stays -1, the default case leaves G.GAMECHP
	 * unchanged, and the screen still switches.
	 */
	public void openChapter(Image img)
	{
		
		int index=-1;
		if(img.equals(img_fang1)){
			index = 1;
		}
		if(img.equals(img_fang2)){
			index = 2;
		}
		if(img.equals(img_fang3)){
			index = 3;
		}
		if(img.equals(img_fang4)){
			index = 4;
		}
		if(img.equals(img_fang5)){
			index = 5;
		}
		if(img.equals(img_fang6)){
			index = 6;
		}
		if(img.equals(img_fang7)){
			index = 7;
		}
		if(img.equals(img_fang8)){
			index = 8;
		}
		if(img.equals(img_fang9)){
			index = 9;
		}
		
		// Keeps the previous chapter so that SelectScreen.clear() runs only on a change. Example:
		// after chapter 2, tapping chapter 3 clears; tapping chapter 2 again does not.
		int lastChp=G.GAMECHP;
		switch(index)
		{
			case 1:
				G.GAMECHP=1;
			break;
			
			case 2:
				G.GAMECHP=2;
			break;	
			
			case 3:
				G.GAMECHP=3;
			break;
			case 4:
				G.GAMECHP=4;
			break;		
			
			case 5:
				G.GAMECHP=5;
			break;	
			
			case 6:
				G.GAMECHP=6;
			break;		
			
			case 7:
				G.GAMECHP=7;
			break;						
			
			case 8:
				G.GAMECHP=8;
			break;	
				
			case 9:
				G.GAMECHP=9;
			break;				
			default:break;
			}
			
			if(lastChp!=G.GAMECHP)
				SelectScreen.clear();
		
		// The scroll position is read after the switch. hide() only logs, so the pane still holds
		// the current value.
		game.setScreen(MyGame.game.selectScreen);
		
		//记录滚动条位置
		if(pane!=null)
		{
			G.percentY=pane.getScrollPercentY();
			
			gLog.error("record: percentY="+G.percentY);
		}
	
	}

	/**
	 * Frame counter used by render to delay smooth scrolling. show() resets it.
	 */
	int count=0;
}
