/*
 * Builds the menu shown over a level: a scaler entity holding a half-alpha rectangle, the level
 * name and five buttons. Restart and back dispose the current level and this scene, then start the
 * same level or show level select. Achievements and leaderboards open Google Play Games screens
 * when the client is connected, and otherwise only call connect(). The store button opens a
 * StoreScene as a child scene. The constructor also sets gameResources.isRunning and resets the
 * activity screen.
 */
package trump.world.adventure.level;

import com.google.android.gms.games.Games;

import org.andengine.c.f.b_2;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.context.SceneManager;

public final class LevelScene extends org.andengine.c.c.e
{


	org.andengine.b.a_2 engine;

	int levelNumber;
	
	GameResources gameResources;
	org.andengine.b.a.a_2 camera;
	
	private String levelName;
	
	GameScene levelScene;
	org.andengine.opengl.d.e vertexBufferObjectManager;


	public LevelScene(final org.andengine.b.a.a_2 pCamera, final GameResources aGameResources,
			final org.andengine.opengl.d.e vbo, final GameScene aLevelScene, final org.andengine.b.a_2 engine, final int aLevelNumber, final String aLevelName) {

		
		super();
		camera = pCamera;
		gameResources = aGameResources;
		vertexBufferObjectManager = vbo;
		
		levelScene = aLevelScene;
		
		this.engine = engine;
		
		levelNumber = aLevelNumber;
		levelName = aLevelName;
		
		GameResources.getInstance().activity.resetScreen();
		
		gameResources.isRunning = true;
		
		aL = false;

		// Restart and back sit at x -120 and 120 on y -250; achievements, leaderboards and store
		// default to x -120, 0 and 120 on y 250, all relative to scaler.
		final int gap = 120;
		
		// Every element is attached to scaler, so the modifier added at the end acts on the whole
		// group.
		org.andengine.c.a_2 scaler = new org.andengine.c.a_2();
		
		scaler.b(pCamera.m(), pCamera.n());
		scaler.h(0);
		org.andengine.c.b.b rect = new org.andengine.c.b.b(0,0,gameResources.screenWidth, gameResources.screenHeight,vertexBufferObjectManager);
		
		rect.a(org.andengine.g.a.c.a_2.b_3);
		rect.h(0.5f);
		
		scaler.c(rect);
		
		b_2 levelText = new b_2(0,0,gameResources.fontAtlas,
				levelName,
				vbo);
		
		scaler.c(levelText);
		
		// Restart acts on f() without the pressed check the other buttons use; it disposes the
		// level and this scene before startLevel builds the same level number again.
		org.andengine.c.e.c buttonRestart = new org.andengine.c.e.c(-gap, -250, gameResources.restartButtonRegion, vbo)
    	{
    		@Override
    		public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    		{
    	       super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    	       if(pSceneTouchEvent.f())
    	       {
    	    	   camera.a(0, 1200, 704);
                   camera.p = null;
                   camera.a(600, 352);
                   levelScene.disposeLevel();

                   gameResources.disposeScene(LevelScene.this);
                   SceneManager.getInstance().startLevel(LevelScene.this.engine, LevelScene.this.levelNumber);
                   
    	       } else if (pSceneTouchEvent.e()){
    	    	   // clickSound may be null, so the sound plays only when it is set.
    	    	   if (gameResources.clickSound != null)
    	              gameResources.clickSound.e();
    	       }
    	       
    		   return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    		}
    	};
		org.andengine.c.e.c buttonBack = new org.andengine.c.e.c(gap, -250, gameResources.selectLevelButtonRegion, vbo)
    	{
    		@Override
    		public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    		{
    	       super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    	       if(pSceneTouchEvent.f())
    	       {
    	    	   camera.a((org.andengine.b.a.a.a_2)null);
    	    	   camera.a(0, 1200, 704);
    	    	   camera.p = null;
    	    	   camera.a(600, 240);
    	    	   // This is the index of the block of 20 levels that holds this level: levels 1
    	    	   // to 20 give 0 and 21 to 40 give 1. The store button passes the same value to
    	    	   // StoreScene.
    	    	   gameResources.currentLevel = (levelNumber - 1) / 20;
    	    	   GameResources.prepare();
    		       levelScene. disposeLevel() ;
    			   gameResources.disposeScene(LevelScene.this);
                   // The input lock is cleared before level select is shown.
                   gameResources.isInputLocked = false;
                   SceneManager.getInstance().showLevelSelect(LevelScene.this.engine);
                   
    	       } else if (pSceneTouchEvent.e()){
                   if (gameResources.clickSound != null)
                      gameResources.clickSound.e();
               }
    		   return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    		   
    		}
    	};
    	float achievementsX = -gap;
    	float leaderboardsX = 0;
    	float storeX = gap;
    	
    	// Move the achievements and leaderboards buttons off screen and center the store button
    	if (gameResources.isLoading)
    	{
    		achievementsX = -1000;
    	    leaderboardsX = -1000;
    		storeX = 0;
    	}
    	
		org.andengine.c.e.c buttonAchievements = new org.andengine.c.e.c(achievementsX, 250, gameResources.achievementsButtonRegion, vbo)
    	{
    		// pressed is set by an e() event on this button and cleared on the next f(), so an f()
    		// that did not follow an e() here does nothing.
    		boolean pressed = false;
    		@Override
    		public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    		{
    	       super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    	       
    	       if (pSceneTouchEvent.e()) {
    	    	   if (gameResources.clickSound != null)
    	    		   GameResources.getInstance().clickSound.e();
    	    	   pressed = true;
    	       } else if(pSceneTouchEvent.f() && pressed)
    	       {
    	    	   pressed = false;
    	    		   // If the client is not connected, this tap only calls connect(), and a
    	    		   // further tap is needed to open the achievements screen.
    	    		   if (GameResources.getInstance().googleApiClient.isConnected())
    	    		   {
    	    		   GameResources.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(gameResources.googleApiClient), 1234567);
    	    	   } else {
    	    			GameResources.getInstance().googleApiClient.connect();
    	    	   }
    	       }
    	       
    		   // Returns true for every event, whichever branch ran.
    		   return true;
    		}
    	};
    	
		org.andengine.c.e.c buttonLeaderboards = new org.andengine.c.e.c(leaderboardsX, 250, gameResources.leaderboardsButtonRegion, vbo)
    	{
    		boolean pressed = false;
    		@Override
    		public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    		{
    	       super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    	       
    	       if (pSceneTouchEvent.e()) {
    	    	   if (gameResources.clickSound != null)
    	    		    GameResources.getInstance().clickSound.e();
    	    	   pressed = true;
    	       } else if(pSceneTouchEvent.f() && pressed)
    	       {
    	    	   pressed = false;
    	    	   // Same connect-or-open rule as achievements, with the all-leaderboards intent
    	    	   // and a different request code.
    	    	   if (gameResources.googleApiClient.isConnected())
    	    		   {
    	    		   
    	    		   gameResources.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(gameResources.googleApiClient), 123456);
    	    		   } else {
    	    			   
    	    			   gameResources.googleApiClient.connect();
    	    		   }
    	       }
    	       
    		   return true;
    		}
    	};
    	
		org.andengine.c.e.c buttonStore = new org.andengine.c.e.c(storeX, 250, gameResources.plusCoinsButtonRegion, vbo)
    	{
    		boolean pressed = false;
    		@Override
    		public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    		{
    	       super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

    	       if (pSceneTouchEvent.e()) {
    	    	   if (gameResources.clickSound != null)
    	               GameResources.getInstance().clickSound.e();
    	    	   pressed = true;
    	       } else if (pSceneTouchEvent.f() && pressed)
    	       {
    	    	   pressed = false;
    	    	   // The store opens as a child scene over this one.
    	    	   LevelScene.this.a(new StoreScene(camera, gameResources, vertexBufferObjectManager, LevelScene.this, engine, false, (levelNumber - 1) / 20, null, false), false, true, true);
    	    	  
    	       }
    	       
    		   return true;
    		}
    	};


		buttonAchievements.g(0.6f);
		buttonLeaderboards.g(0.6f);
		buttonStore.g(0.6f);
		
		scaler.c(buttonAchievements);
		scaler.c(buttonLeaderboards);
		
		scaler.c(buttonStore);
		
    	// Each button is registered as a touch area here and also attached to scaler, and a button
    	// needs both to be shown and to take touches.
    	a((org.andengine.c.c.d) buttonAchievements);
    	a((org.andengine.c.c.d) buttonLeaderboards);
    	a((org.andengine.c.c.d) buttonStore);
    	
    	a((org.andengine.c.c.d) buttonRestart);
    	a((org.andengine.c.c.d) buttonBack);

		scaler.c(buttonRestart);
		scaler.c(buttonBack);
		
        aM = true;
		c(scaler);
		
		scaler.a(new org.andengine.c.a.a_2(1f, 0, 1));
	}

}
