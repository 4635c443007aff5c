/*
 * Shows a loading image while static AssetManagers load the menu texture atlas and, on first entry
 * only, the music and sounds. When both managers report full progress, the atlas goes to
 * AtlasCandy and control passes to the start screen on first entry, or to the chapter screen when
 * returning from the game.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.g.G;
import com.game.res.AtlasCandy;
import com.game.res.Pk;
import com.game.res.PkRes;
import com.game.res.ResLoad;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

public class LoadScreen implements Screen {

	/**
	 * The managers are static, so loaded assets outlive any one screen. am1 holds the menu atlas
	 * and am_music holds the audio.
	 */
	public static AssetManager am1=new AssetManager(); 
	public static AssetManager am2=new AssetManager();
	public static AssetManager am_music=new AssetManager();

	public Stage stage=null;
	public Group gp_bg=null;
	
	MyGame game=null;
	
	public Texture tex_loading=null;
			
	public LoadScreen(MyGame _game)
	{
		game=_game;
	}
	@Override
	public void show() {
		
		//加载菜单场景时，从二级选关退回
		if(G.flag_game_2_menu)
		{
			AtlasCandy.atlas_game.dispose();
			am2.clear();
		}
		
		if(stage!=null)stage.dispose();
		stage=new Stage(480,800,false);
		Gdx.input.setCatchBackKey(true);
		gp_bg=GameGroup.make(stage, 0, 0, 1, 1);
		
	
		//退回加载菜单场景时,检查原生广告，如果有效展示并设置标志flag_has_native
		if(G.flag_game_2_menu&&G.flag_with_ad)
		{
			if(MyGame.game.androidUtils.native_enable())
			{
				System.out.println("...有原生广告");
				MyGame.game.androidUtils.native_show(G.W_native_loading, G.H_native_loading, -1, G.H_loading);
				G.flag_has_native=true;
			}
			else
			{
				G.flag_has_native=false;
				System.out.println("...无原生广告");
			}
		}
	
		
		//加载背景图
		tex_loading=GameTex.make(PkRes.loading_jpg);
		GameImage.make(gp_bg,tex_loading,GSize.make(480,800),Gpoint.make(240,400));
		
		
		//先清理之前加载工具的数据
		am1.clear();
		am2.clear();
		//加载菜单场景不需要加载音乐
		try {
			if(!G.flag_game_2_menu){
				loadMusic();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		loadPack();
	}
	
	public static void loadMusic()
	{
		// Every name in ResLoad.musicfiles is queued as Music from the msc folder. The five files
		// after the loop are queued as Sound.
		for(int i=0;i<ResLoad.musicfiles.length;i++)
		{
			am_music.load("msc/"+ResLoad.musicfiles[i], Music.class);
		}
		am_music.load("msc/thunder.ogg", Sound.class);
		am_music.load("msc/candy_land.mp3", Sound.class);
		
		am_music.load("msc/finaltry.ogg", Sound.class);
		
		am_music.load("msc/success1.ogg", Sound.class);
		am_music.load("msc/fail1.ogg", Sound.class);
		
	}
	
	public static void loadPack()
	{
		//atlas_notgame
		am1.load("pack/"+Pk.notgame,TextureAtlas.class);
	
	}
	
	@Override
	public void render(float delta) {
		
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		stage.act();
		stage.draw();
		
		//仅首次进入时加载音乐
		if(!G.flag_game_2_menu)
		am_music.update();
	
		am1.update();
		
		//done with loading
		if(am1.getProgress()==1 && am_music.getProgress()==1){
			finish++;
			
			// The atlas is taken from am1 before the switch, so the next screen can draw from
			// AtlasCandy.atlas_notgame.
			AtlasCandy.atlas_notgame=GameTex.getAtlas(Pk.notgame, am1);
			
			// The background texture is released once loading finishes. show() makes a new one on
			// the next visit.
			tex_loading.dispose();
			
			//加载菜单首次进入
			if(!G.flag_game_2_menu){
				
				game.setScreen(game.startScreen);
			}
			//二级选关退回,进入一级选关
			else{
				game.setScreen(game.charpterScreen_Scroll);
			}
		}
		else if(t%50==0)
		{
			Gdx.app.error("CANDY--加载图", "loading--"+am1.getProgress());
		}
		
		t++;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
	
	int t=0;
	int finish=0;
}
