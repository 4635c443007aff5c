/*
 * Keeps sound settings, rating state, a last-seen day and per-level progress in the libGDX
 * Preferences store "candy", and every setter flushes at once. Level data keys are a chapter
 * prefix plus the level number, for 8 chapters of 48 levels each. A level's value is STATE_LOCKED
 * (4), STATE_LOCKED_UN (0) for unlocked but not yet scored, or the star count from StarRate. Best
 * scores are kept under separate keys and default to 0. setLevelDataOnSuccess writes the stars for
 * the current level, then unlocks the following levels and possibly the next chapter.
 */
package com.game.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.game.g.G;
import com.game.log.gLog;
import com.game.widget.StarRate;

import java.util.Calendar;

public class GameData {
	/**
	 * Opened when the class initializes, so Gdx.app must already exist the first time GameData is
	 * touched.
	 */
	public static Preferences pref= Gdx.app.getPreferences("candy");//首选项
	public static final String CHP1="charpter1_level";
	public static final String CHP2="charpter2_level";
	public static final String CHP3="charpter3_level";
	public static final String CHP4="charpter4_level";
	public static final String CHP5="charpter5_level";
	public static final String CHP6="charpter6_level";
	public static final String CHP7="charpter7_level";
	public static final String CHP8="charpter8_level";
	
	public static final String CHP1_BEST="charpter1_best_level";
	public static final String CHP2_BEST="charpter2_best_level";
	public static final String CHP3_BEST="charpter3_best_level";
	public static final String CHP4_BEST="charpter4_best_level";
	public static final String CHP5_BEST="charpter5_best_level";
	public static final String CHP6_BEST="charpter6_best_level";
	public static final String CHP7_BEST="charpter7_best_level";
	public static final String CHP8_BEST="charpter8_best_level";
	
	public static final String HAVE_RATEED="havarate";
	public static final String LAST_DATA="lastdata";
	public static final String LATER="later";
	
	public static final String GAMEMUSIC="candymusic";//on off
	public static final String GAMESOUND="candysound";
	public static final int STATE_LOCKED=4;//未解锁
	/**
	 * getThisChpZeroRate counts levels holding this value, and the chapter-unlock checks depend on
	 * that count.
	 */
	public static final int STATE_LOCKED_UN=0;
	
	/**
	 * Adds the best score of levels 1..48 in chapters 1..8, 384 keys in all; levels never scored
	 * add 0.
	 */
	public static long getAllScore()
	{
		long score=0;
		for(int i=1;i<49;i++)
		{
			int score_1=GameData.getLevelScore_Best(1, i);
			int score_2=GameData.getLevelScore_Best(2, i);
			int score_3=GameData.getLevelScore_Best(3, i);
			int score_4=GameData.getLevelScore_Best(4, i);
			int score_5=GameData.getLevelScore_Best(5, i);
			int score_6=GameData.getLevelScore_Best(6, i);
			int score_7=GameData.getLevelScore_Best(7, i);
			int score_8=GameData.getLevelScore_Best(8, i);
			score+=score_1+score_2+score_3+score_4+score_5+score_6+score_7+score_8;
		}
		return score;
	}
	//添加一些有关测试的函数
	public static boolean gettest()
	{
		// Key "aa" defaults to true when it has never been written.
		String tetKey="aa";
		boolean isOn=pref.getBoolean(tetKey,true);
		return isOn;
	}
	public static void settest(boolean yn)
	{
		String tetKey="aa";
		pref.putBoolean(tetKey, yn);
		pref.flush();
	}
	/**
	 * Music and sound both default to enabled until a setter stores false.
	 */
	public static boolean getMusicData()
	{
		String musicKey=GAMEMUSIC;
		boolean isMscEn=pref.getBoolean(musicKey,true);
		return isMscEn;
	}
	public static boolean getSoundData()
	{
		String key=GAMESOUND;
		boolean isSoundEn=pref.getBoolean(key,true);
		return isSoundEn;
	}
	
	public static void setMusicData(boolean onoff)
	{
		String musicKey=GAMEMUSIC;
		pref.putBoolean(musicKey, onoff);
		pref.flush();
	}
	public static void setSoundData(boolean onoff)
	{
		String key=GAMESOUND;
		pref.putBoolean(key, onoff);
		pref.flush();
	}
	/**
	 * The key is the prefix plus the level number, e.g. chapter 2 level 5 reads
	 * "charpter2_level5"; defValue is returned when the key has never been written.
	 */
	public static int getLevelData(int charpter,int level,int defValue)
	{
		String key="";
		if(charpter==1)
			key=CHP1+level;
		if(charpter==2)
			key=CHP2+level;
		if(charpter==3)
			key=CHP3+level;
		if(charpter==4)
			key=CHP4+level;
		if(charpter==5)
			key=CHP5+level;
		if(charpter==6)
			key=CHP6+level;
		if(charpter==7)
			key=CHP7+level;
		if(charpter==8)
			key=CHP8+level;
		int levelData=pref.getInteger(key, defValue);
		return levelData;
	}
	public static int  getLevelScore_Best(int charpter,int level)
	{
		String key="";
		if(charpter==1)
			key=CHP1_BEST+level;
		if(charpter==2)
			key=CHP2_BEST+level;
		if(charpter==3)
			key=CHP3_BEST+level;
		if(charpter==4)
			key=CHP4_BEST+level;
		if(charpter==5)
			key=CHP5_BEST+level;
		if(charpter==6)
			key=CHP6_BEST+level;
		if(charpter==7)
			key=CHP7_BEST+level;
		if(charpter==8)
			key=CHP8_BEST+level;
		int levelData=pref.getInteger(key, 0);
		return levelData;
	}
	public static boolean getHavaRate()
	{
		boolean have;
		String key=HAVE_RATEED;
		have=pref.getBoolean(key, false);
		return have;
	}
	public static void putHavaRate()
	{
		String key=HAVE_RATEED;
		pref.putBoolean(key, true);
		pref.flush();
	}
	public static boolean getLaterClicked()
	{
		boolean have;
		String key=LATER;
		have=pref.getBoolean(key, false);
		return have;
	}
	public static void putLaterClicked()
	{
		String key=LATER;
		pref.putBoolean(key, true);
		pref.flush();
	}
	/**
	 * Only the day of the month is stored, and a missing key yields today, so on first run this
	 * matches getNowData.
	 */
	public static int getLastData()
	{
		Calendar calendar;//日历
		calendar=Calendar.getInstance();
		int date=calendar.get(Calendar.DATE);//得到天
		String key=LAST_DATA;
		int val=pref.getInteger(key, date);
		return val;
	}
	public static int getNowData()
	{
		Calendar calendar;//日历
		calendar=Calendar.getInstance();
		int date=calendar.get(Calendar.DATE);//得到天
		return date;
	}
	public static void putLastData()
	{
		String key=LAST_DATA;
		Calendar calendar;
		calendar=Calendar.getInstance();
		int date=calendar.get(Calendar.DATE);//得到天
		pref.putInteger(key, date);
		pref.flush();
	}
	public static void putLevelData(int charpter,int level,int val)
	{
		String key="";
		if(charpter==1)
			key=CHP1+level;
		if(charpter==2)
			key=CHP2+level;
		if(charpter==3)
			key=CHP3+level;
		if(charpter==4)
			key=CHP4+level;
		if(charpter==5)
			key=CHP5+level;
		if(charpter==6)
			key=CHP6+level;
		if(charpter==7)
			key=CHP7+level;
		if(charpter==8)
			key=CHP8+level;
		pref.putInteger(key, val);
		pref.flush();
	}
	public static void putLevelScore_Best(int charpter,int level,int val)
	{
		String key="";
		if(charpter==1)
			key=CHP1_BEST+level;
		if(charpter==2)
			key=CHP2_BEST+level;
		if(charpter==3)
			key=CHP3_BEST+level;
		if(charpter==4)
			key=CHP4_BEST+level;
		if(charpter==5)
			key=CHP5_BEST+level;
		if(charpter==6)
			key=CHP6_BEST+level;
		if(charpter==7)
			key=CHP7_BEST+level;
		if(charpter==8)
			key=CHP8_BEST+level;
		pref.putInteger(key, val);
		pref.flush();
	}
	/**
	 * Counts levels 1..48 of the chapter whose value is 0. Chapter 1 level 1 defaults to 0, so on
	 * a fresh install chapter 1 counts 1 and every other chapter counts 0.
	 */
	public static int getThisChpZeroRate(int chp)
	{
		int num=0;
		for(int i=0;i<48;i++)
		{
			int defValue=GameData.STATE_LOCKED;
			if(i==0 && chp==1)
				defValue=GameData.STATE_LOCKED_UN;
			int value=GameData.getLevelData(chp, i+1, defValue);
			if(value==0)num++;
		}
		return num;
	}
	/**
	 * Does nothing unless G.GAME_STATE is 3. A stored value is replaced only if the level was
	 * locked or the new star count is higher, so a weaker replay keeps the better result.
	 */
	public static void setLevelDataOnSuccess( )
	{
		//分关解锁
		if(G.GAME_STATE!=3)
			return;
		int stepVal=GameData.getLevelData(G.GAMECHP, G.GAMELEVEL, GameData.STATE_LOCKED);
		int newVal=StarRate.getStarRate();//星星数量
		if(stepVal==GameData.STATE_LOCKED )
		{
			GameData.putLevelData(G.GAMECHP, G.GAMELEVEL, newVal);
			gLog.error("@OnSuccess-the level set is ----->"+G.GAMELEVEL);

		}
		else
		{
			if (newVal>stepVal)
			{
				GameData.putLevelData(G.GAMECHP, G.GAMELEVEL, newVal);
				gLog.error("@OnSuccess-the level set is ----->"+G.GAMELEVEL);
			}
		}
		//next one
		{
			gLog.error("@OnSuccess-NewVal----->"+newVal);
			int chp=G.GAMECHP;
			int level=G.GAMELEVEL;
			int level_plus=G.GAMELEVEL;
			// After level 48 in chapter 8 the method returns before the chapter checks below. In
			// chapters 1..7 the next chapter's levels 1 and 2 are targeted only when this chapter
			// has at most two zero-valued levels. Otherwise both targets stay at level 48 of this
			// chapter, which now holds stars, so the unlocks below change nothing.
			if(level==48)
			{
				int MaxChp=8;
				if(chp==MaxChp)
					return;
				if(chp<=7)
					if(getThisChpZeroRate(chp)<=2)
					{
						level=1;
						level_plus=2;
						chp++;
					}
			}
			else
				if(level<48)
				{
					// Unlocks the next two levels, with the second clamped. Finishing 46 gives 47
					// and 48 clamped to 47; finishing 47 gives 48 and 49 clamped to 48.
					level++;
					level_plus=level+1;
					if(level_plus>=48)level_plus=level;
				}
			int value=GameData.getLevelData(chp, level, GameData.STATE_LOCKED);
			// Only locked levels are set to 0, so levels that already hold stars keep them.
			if(value==GameData.STATE_LOCKED)
			{
				GameData.putLevelData(chp, level, GameData.STATE_LOCKED_UN);
				gLog.error("@OnSuccess-the level set is ----->"+level);
			}
			value=GameData.getLevelData(chp, level_plus, GameData.STATE_LOCKED);
			if(value==GameData.STATE_LOCKED)
			{
				GameData.putLevelData(chp, level_plus, GameData.STATE_LOCKED_UN);
				gLog.error("@OnSuccess-the level set is ----->"+level);
			}	
			
			{
				// Repeated for chapters 1..7. The next chapter's level 1 is unlocked when it is
				// still locked, this chapter has at most two zero-valued levels, and this
				// chapter's level 48 holds stars. Because it runs after every win, a chapter opens
				// as soon as these hold, whichever level was just won.
				int CHP_THIS=1,CHP_NEXT=CHP_THIS+1,LEVEL_1=1,LEVEL_48=48;
				if( GameData.getLevelData(CHP_NEXT, LEVEL_1, GameData.STATE_LOCKED)==GameData.STATE_LOCKED 
						&& GameData.getThisChpZeroRate(CHP_THIS)<=2  )
				{
					int level48=GameData.getLevelData(CHP_THIS, LEVEL_48, GameData.STATE_LOCKED);
					if(level48!=GameData.STATE_LOCKED && level48!=GameData.STATE_LOCKED_UN )
						GameData.putLevelData(CHP_NEXT, LEVEL_1, GameData.STATE_LOCKED_UN);
				}
			}
			{
				int CHP_THIS=2,CHP_NEXT=CHP_THIS+1,LEVEL_1=1,LEVEL_48=48;
				if( GameData.getLevelData(CHP_NEXT, LEVEL_1, GameData.STATE_LOCKED)==GameData.STATE_LOCKED 
						&& GameData.getThisChpZeroRate(CHP_THIS)<=2  )
				{
					int level48=GameData.getLevelData(CHP_THIS, LEVEL_48, GameData.STATE_LOCKED);
					if(level48!=GameData.STATE_LOCKED && level48!=GameData.STATE_LOCKED_UN )
						GameData.putLevelData(CHP_NEXT, LEVEL_1, GameData.STATE_LOCKED_UN);
				}
			}
			{
				int CHP_THIS=3,CHP_NEXT=CHP_THIS+1,LEVEL_1=1,LEVEL_48=48;
				if( GameData.getLevelData(CHP_NEXT, LEVEL_1, GameData.STATE_LOCKED)==GameData.STATE_LOCKED 
						&& GameData.getThisChpZeroRate(CHP_THIS)<=2  )
				{
					int level48=GameData.getLevelData(CHP_THIS, LEVEL_48, GameData.STATE_LOCKED);
					if(level48!=GameData.STATE_LOCKED && level48!=GameData.STATE_LOCKED_UN )
						GameData.putLevelData(CHP_NEXT, LEVEL_1, GameData.STATE_LOCKED_UN);
				}
			}
			{
				int CHP_THIS=4,CHP_NEXT=CHP_THIS+1,LEVEL_1=1,LEVEL_48=48;
				if( GameData.getLevelData(CHP_NEXT, LEVEL_1, GameData.STATE_LOCKED)==GameData.STATE_LOCKED 
						&& GameData.getThisChpZeroRate(CHP_THIS)<=2  )
				{
					int level48=GameData.getLevelData(CHP_THIS, LEVEL_48, GameData.STATE_LOCKED);
					if(level48!=GameData.STATE_LOCKED && level48!=GameData.STATE_LOCKED_UN )
						GameData.putLevelData(CHP_NEXT, LEVEL_1, GameData.STATE_LOCKED_UN);
				}
			}
			{
				int CHP_THIS=5,CHP_NEXT=CHP_THIS+1,LEVEL_1=1,LEVEL_48=48;
				if( GameData.getLevelData(CHP_NEXT, LEVEL_1, GameData.STATE_LOCKED)==GameData.STATE_LOCKED 
						&& GameData.getThisChpZeroRate(CHP_THIS)<=2  )
				{
					int level48=GameData.getLevelData(CHP_THIS, LEVEL_48, GameData.STATE_LOCKED);
					if(level48!=GameData.STATE_LOCKED && level48!=GameData.STATE_LOCKED_UN )
						GameData.putLevelData(CHP_NEXT, LEVEL_1, GameData.STATE_LOCKED_UN);
				}
			}
			{
				int CHP_THIS=6,CHP_NEXT=CHP_THIS+1,LEVEL_1=1,LEVEL_48=48;
				if( GameData.getLevelData(CHP_NEXT, LEVEL_1, GameData.STATE_LOCKED)==GameData.STATE_LOCKED 
						&& GameData.getThisChpZeroRate(CHP_THIS)<=2  )
				{
					int level48=GameData.getLevelData(CHP_THIS, LEVEL_48, GameData.STATE_LOCKED);
					if(level48!=GameData.STATE_LOCKED && level48!=GameData.STATE_LOCKED_UN )
						GameData.putLevelData(CHP_NEXT, LEVEL_1, GameData.STATE_LOCKED_UN);
				}
			}
			{
				int CHP_THIS=7,CHP_NEXT=CHP_THIS+1,LEVEL_1=1,LEVEL_48=48;
				if( GameData.getLevelData(CHP_NEXT, LEVEL_1, GameData.STATE_LOCKED)==GameData.STATE_LOCKED 
						&& GameData.getThisChpZeroRate(CHP_THIS)<=2  )
				{
					int level48=GameData.getLevelData(CHP_THIS, LEVEL_48, GameData.STATE_LOCKED);
					if(level48!=GameData.STATE_LOCKED && level48!=GameData.STATE_LOCKED_UN )
						GameData.putLevelData(CHP_NEXT, LEVEL_1, GameData.STATE_LOCKED_UN);
				}
			}
		}
	}
}
