/*
 * Shows a full-screen loading picture while the game atlas loads on the shared asset manager
 * LoadScreen.am2, then moves on to the chosen level. show() builds a fresh 480x800 stage, may show
 * a native ad, and queues the pack. render() steps the loading each frame until progress reaches
 * 1. It then frees the loading texture and stores the atlas in AtlasCandy.atlas_game. A first
 * entry builds the level screen by reflection from selectScreen.packAgeName and G.GAMELEVEL; a
 * return from a level instead calls Dialog_Success.GOTO for retry or next, then clears the flag it
 * acted on.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.dialog.Dialog_Success;
import com.game.g.G;
import com.game.log.gLog;
import com.game.res.AtlasCandy;
import com.game.res.Pk;
import com.game.res.PkRes;
import com.game.texture.GameTex;
import com.game.utils.GSize;
import com.game.utils.GameGroup;
import com.game.utils.GameImage;
import com.game.utils.Gpoint;

public class LoadScreen2 implements Screen{
	public Stage stage=null;
	public Group gp_bg=null;
	MyGame game=null;
	public Texture tex_loading=null;
	int t=0;
	public LoadScreen2(MyGame game) {
		this.game=game;
	}
	@Override
	public void show() {
		// The previous game atlas is freed only when coming back from a level; clearing am2
		// unloads it, so loadPack() queues the pack again rather than finding it already loaded.
		if(G.flag_game_2_retry||G.flag_game_2_next){
			AtlasCandy.atlas_game.dispose();
			LoadScreen.am2.clear();
		}
		if(stage!=null)stage.dispose();
		stage=new Stage(480,800,false);
		Gdx.input.setCatchBackKey(true);
	    Gdx.input.setInputProcessor(stage);
	    gp_bg=GameGroup.make(stage, 0, 0, 1, 1);
	    //判断有无原生广告
	    if(G.flag_with_ad){
	    	if(MyGame.game.androidUtils.native_enable()){
        		System.out.println("...有原生广告");
	    		MyGame.game.androidUtils.native_show(G.W_native_loading, G.H_native_loading, -1, G.H_loading);   
	    		G.flag_has_native=true;
	    	}else{
	    		G.flag_has_native=false;
	    		System.out.println("...无原生广告");
	    	}
		}
	    tex_loading=GameTex.make(PkRes.loading_jpg);
	    GameImage.make(gp_bg, tex_loading, GSize.make(480, 800), Gpoint.make(240, 400));
	    gLog.error("G.GAMECHP---------->"+G.GAMECHP);
    	loadPack();
	}
	
	
	/**
	 * Only queues the atlas; the actual loading is driven by the am2.update() calls in render().
	 */
	public static void loadPack(){
		LoadScreen.am2.load("pack/"+Pk.game,TextureAtlas.class);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		 stage.act();
	     stage.draw();
	     LoadScreen.am2.update();
	     // Progress is exactly 1 only once every queued asset has finished, so the switch below
	     // happens on the first frame after loading ends.
	     if(LoadScreen.am2.getProgress()==1){
	    	    Gdx.app.error("CANDY", "Loadscreen2 load ok");
	 	    	Gdx.app.error("CANDY", "Loaded file size is " + LoadScreen.am2.getLoadedAssets());
	            System.out.println("///////////////////////////");
	            try {
	            	tex_loading .dispose();
					AtlasCandy.atlas_game=GameTex.getAtlas(Pk.game, LoadScreen.am2);
					G.flag_flush_frame2=true;
					if(G.flag_game_2_retry==false&&G.flag_game_2_next==false){
						// The class name is built by joining strings; for example, packAgeName
						// "com.game.chp2.ScreenLevel_" with G.GAMELEVEL 5 gives
						// "com.game.chp2.ScreenLevel_5". That class needs a public no-argument
						// constructor, and any reflection failure is only printed by the catch
						// block below.
						Screen newScreenClass=(Screen) Class.forName(MyGame.game.selectScreen.packAgeName+G.GAMELEVEL).newInstance();
						MyGame.game.setScreen(newScreenClass);
						gLog.error("@Select:-----"+MyGame.game.selectScreen.packAgeName+G.GAMELEVEL);

					}else{//从游戏界面出来的，要判断去下一关还是重试
						if(G.flag_game_2_retry){
							Dialog_Success.GOTO(false);
							System.err.println("goto retry");
							G.flag_game_2_retry=false;
						}else if(G.flag_game_2_next){
							Dialog_Success.GOTO(true);
							System.err.println("goto next");
							G.flag_game_2_next=false;
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
	        }else{
	        	Gdx.app.error("CANDY", "loading--"+LoadScreen.am2.getProgress());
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

}
