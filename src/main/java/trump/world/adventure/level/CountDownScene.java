/*
 * Builds the countdown overlay: a 1200 by 800 bar, then a top panel at y 604 and a bottom panel at
 * y 100, each 1200 by 200, and a text centred at (600, 352). CountDownEndHandler later moves the
 * panels and uses music and parentScene.
 */
package trump.world.adventure.level;

import org.andengine.c.f.b_2;

import trump.world.adventure.R;
import trump.world.adventure.context.GameResources;

public final class CountDownScene extends org.andengine.c.c.e
{
    private int countdown = 3;
    private CountDownScene self = this;
    
	/**
	 * These fields are package-visible because CountDownEndHandler reads them; it checks music for
	 * null before using it.
	 */
	org.andengine.c.b.b topPanel, bottomPanel;
	b_2 countText;
	org.andengine.a.b.a_2 music;
	org.andengine.c.c.e parentScene;
	
	public CountDownScene(GameResources gameResources, org.andengine.opengl.d.e VBO) {

    	aL = false;
    	org.andengine.c.b.b lightBar;
    	lightBar = new org.andengine.c.b.b(600, 350, 1200, 800, VBO);
    	lightBar.a(org.andengine.g.a.c.a_2.a);
    	lightBar.h(0.3f);
    	c(lightBar);
    	
    	// Top and bottom panels, each 200 tall; CountDownEndHandler slides them out of view.
    	topPanel = new org.andengine.c.b.b(600, 604, 1200, 200, VBO);
    	topPanel.a(org.andengine.g.a.c.a_2.b_3);
    	
    	bottomPanel = new org.andengine.c.b.b(600, 100, 1200, 200, VBO);
    	bottomPanel.a(org.andengine.g.a.c.a_2.b_3);
    	
    	c(topPanel);
    	c(bottomPanel);
    	
    	// The text is the count_down_scene_text resource followed by a space and eight 9s.
    	countText = new b_2(600, 352, gameResources.fontAtlas, 
    			gameResources.activity.getString(R.string.count_down_scene_text) + " 99999999", new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), VBO);
    	c(countText);
	}
	
}
