/*
 * Drives the game through Robolectric the way a player does: each test starts the activity, taps
 * screen coordinates and advances time with the statically imported test helpers, then checks the
 * scene tree, public scene fields, shared preferences and toasts. open() is the common way in: it
 * resets two static scene flags and reaches world select from the main menu. button() and
 * heading() read what the level layer currently shows straight from its children. Save data and
 * coin balances are written to shared preferences before the screen that shows them is opened.
 */
package trump.world.adventure.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static trump.world.adventure.GameTestSupport.*;

import org.andengine.c.f.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import trump.world.adventure.R;
import trump.world.adventure.context.GameResources;

/** World select and the coin store, reached from the main menu's play button as a player does. */
@RunWith(RobolectricTestRunner.class)
public class WorldSelectTest {

	/**
	 * Both static flags are set before start() so every test begins from the same menu state;
	 * points0, when given, is written after start() and before the play tap at (600,340), so world
	 * select is built with it in place.
	 */
	public static WorldSelectScene open(String points0) {
		MainMenuScene.showIntro = false;
		WorldSelectScene.storeOpen = false;
		start();
		if (points0 != null)
			activity.getSharedPreferences("levels", 0).edit().putString("points0", points0).commit();
		advance(0.5);
		tap(600, 340);
		advance(0.3);
		assertEquals("WorldSelectScene", sceneName());
		return (WorldSelectScene) scene();
	}

	/** The tile shown by level n's button (2 = locked) and the rating under it (-1 = none). */
	static int[] button(WorldSelectScene ws, int n) {
		int[] r = { -1, -1 };
		for (int i = 0; i < ws.levelLayer.getChildCount(); i++) {
			Object o = ws.levelLayer.getChildByIndex(i);
			if (o instanceof LevelButton) {
				LevelButton b = (LevelButton) o;
				// A button's level number is world*20 + row*5 + col + 1, so world 1, row 0, col 0
				// gives 21, and world 0, row 3, col 4 gives 20.
				if (b.world * 20 + b.col + 1 + b.row * 5 == n) {
					r[0] = b.aL;
					for (int j = 0; j < ws.levelLayer.getChildCount(); j++) {
						Object s = ws.levelLayer.getChildByIndex(j);
						// A rating is a child of exactly class f (getClass, not instanceof) with
						// the button's z() and an A() 50 lower; if several match, the last one
						// found wins.
						if (s.getClass() == org.andengine.c.e.f.class && ((org.andengine.c.e.f) s).z() == b.z() && ((org.andengine.c.e.f) s).A() == b.A() - 50)
							r[1] = ((org.andengine.c.e.f) s).aL;
					}
				}
			}
		}
		// r[0] stays -1 when no button has number n, and r[1] stays -1 when no rating sits under
		// it.
		return r;
	}

	/** The page heading in view. */
	static String heading(WorldSelectScene ws) {
		for (int i = 0; i < ws.levelLayer.getChildCount(); i++) {
			Object o = ws.levelLayer.getChildByIndex(i);
			// Adding the layer's own z() lets the match follow the layer as it slides, so after a
			// page turn the heading now in view is the one found.
			if (o instanceof b_2 && ((b_2) o).A() == 640 && ((b_2) o).z() + ws.levelLayer.z() == 385)
				return ((b_2) o).getText().toString();
		}
		// No child matched, for example while the layer is between pages.
		return null;
	}

	@Test
	public void freshInstallOpensLevel1Only() {
		WorldSelectScene ws = open(null);
		assertEquals(0, ws.currentWorld);
		// Tile 2 marks a locked button, so level 1 is playable and level 2 is not.
		assertTrue(button(ws, 1)[0] != 2);
		assertEquals(2, button(ws, 2)[0]);
		assertEquals(-1, button(ws, 1)[1]);
	}

	@Test
	public void savedScoreOpensNextLevelAndShowsStars() {
		// One saved entry opens level 2 only and puts rating tile 2 under level 1.
		WorldSelectScene ws = open("5000,3;");
		assertTrue(button(ws, 2)[0] != 2);
		assertEquals(2, button(ws, 1)[1]);
		assertEquals(2, button(ws, 3)[0]);
	}

	@Test
	public void nextArrowSlidesToLockedWorld2() {
		WorldSelectScene ws = open(null);
		assertEquals("1 - 20", heading(ws));
		// After one second the layer has moved a full page of -1200 and reports itself settled.
		tap(1120, 370);
		advance(1);
		assertEquals(1, ws.currentWorld);
		assertEquals(-1200, ws.levelLayer.z(), 0.01);
		assertTrue(ws.settled);
		assertEquals(2, button(ws, 21)[0]);
		assertEquals("21 - 40", heading(ws));
	}

	@Test
	public void level1ShowsLoadingThenTheLevel() {
		open(null);
		tap(300, 590);
		// The loading scene is current right after the tap, before any time passes.
		assertEquals("LoadingScene", sceneName());
		advance(0.5);
		assertEquals("GameScene", sceneName());
		assertEquals(1, ((GameScene) scene()).levelNumber);
		// The game scene and the GameResources singleton must agree on level 1.
		assertEquals(1, GameResources.getInstance().level);
	}

	@Test
	public void storeFromThePauseMenuClosesBackToIt() {
		open(null);
		tap(300, 590);
		advance(4);
		// Back during play opens the pause menu as the game scene's child.
		back();
		PauseMenu pause = (PauseMenu) scene().getChildScene();
		// The store opens as a child of the pause menu, and its close button at (600,85) removes
		// only the store.
		tap(720, 602);
		assertTrue(pause.getChildScene() instanceof StoreScene);
		tap(600, 85);
		assertEquals(null, pause.getChildScene());
		assertEquals(pause, scene().getChildScene());
	}

	@Test
	public void storeRefusesDearerItemAndKeepsCheaperPurchase() {
		open(null);
		// The balance is written after world select is open but before the store button at
		// (1080,120) is tapped.
		activity.getSharedPreferences("play_games", 0).edit().putInt("coinsCollectedGP", 250).commit();
		tap(1080, 120);
		StoreScene store = (StoreScene) scene().getChildScene();
		// Card 2 (lollipop, 300) and card 1 (strawberry, 200); buy buttons sit 150 below the card centres.
		tap(670, 250);
		// 300 is more than the 250 coins, so a toast refuses it and neither the balance nor the
		// item's flag changes.
		assertEquals(activity.getString(R.string.store_purchase_no_coins), ShadowToast.getTextOfLatestToast());
		assertEquals(250, store.coins);
		assertFalse(activity.getSharedPreferences("in_app_billing_prefs", 0).getBoolean("flower", false));
		// 200 fits, so the purchase succeeds and the item's flag is saved.
		tap(410, 250);
		assertEquals(activity.getString(R.string.store_purchase_successfull), ShadowToast.getTextOfLatestToast());
		assertTrue(activity.getSharedPreferences("in_app_billing_prefs", 0).getBoolean("mushroom", false));
		// Close returns to world select, and back works again (the store flag is cleared).
		tap(600, 85);
		assertEquals(null, scene().getChildScene());
		back();
		advance(0.3);
		assertEquals("MainMenuScene", sceneName());
		// A fresh start reads the saved balance again: 250 - 200 leaves 50, shown after the coins
		// string in the label.
		restart();
		advance(0.5);
		tap(600, 340);
		advance(0.3);
		tap(1080, 120);
		store = (StoreScene) scene().getChildScene();
		assertEquals(50, store.coins);
		assertEquals(activity.getString(R.string.coins) + " 50", store.coinsLabel.getText().toString());
	}

	/**
	 * True if any HiddenBlock in the enemy layer is visible; false when the layer holds none.
	 */
	private static boolean hiddenShown(GameScene level) {
		boolean shown = false;
		for (int i = 0; i < level.enemyLayer.getChildCount(); i++)
			if (level.enemyLayer.getChildByIndex(i) instanceof HiddenBlock)
				shown |= ((HiddenBlock) level.enemyLayer.getChildByIndex(i)).isVisible();
		return shown;
	}

	@Test
	public void boughtPowerUpsServeOneLevelEach() {
		open(null);
		// The loop below taps buy buttons at x = 410, 670, 930 and 1190, each 260 apart, with 1190
		// the last below 1200.
		activity.getSharedPreferences("play_games", 0).edit().putInt("coinsCollectedGP", 1050).commit();
		tap(1080, 120);
		// strawberry, lollipop, shield, show hidden blocks
		for (int x = 410; x < 1200; x += 260)
			tap(x, 250);
		tap(600, 85);
		tap(300, 590);
		advance(0.5);
		GameScene level = (GameScene) scene();
		// Form 2 comes from the lollipop; the shield shows only after 3.5 more seconds, and the
		// tap at (960,110) fires one bullet.
		assertEquals(2, level.player.form);
		assertTrue(hiddenShown(level));
		advance(3.5);
		assertTrue(level.player.invincible);
		tap(960, 110);
		assertEquals(1, level.bullets.size());
		// restarted from the pause menu: the strawberry that the lollipop outdid serves this level, then nothing is left
		tap(1140, 560);
		tap(600, 102);
		advance(0.5);
		level = (GameScene) scene();
		// The restarted level gets only the strawberry's form 1, and the billing preferences end
		// empty, so every bought item has been spent.
		assertEquals(1, level.player.form);
		assertFalse(hiddenShown(level));
		advance(3.5);
		assertFalse(level.player.invincible);
		assertTrue(activity.getSharedPreferences("in_app_billing_prefs", 0).getAll().isEmpty());
	}
}
