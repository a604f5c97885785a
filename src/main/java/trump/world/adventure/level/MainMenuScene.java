package trump.world.adventure.level;

import android.view.KeyEvent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import trump.world.adventure.context.SceneManager;
import trump.world.adventure.options.OptionsScene;
import trump.world.adventure.scene.BaseScene;

/**
 * Main menu: the logo, with the buttons on an engine menu scene shown as this scene's child;
 * the options screen takes that child's place until its exit sets the menu back.
 */
public final class MainMenuScene extends BaseScene {

	/** True until the logo intro has been shown; the menu and the options exit clear it. */
	public static boolean showIntro = true;

	private static final int PLAY = 0, OPTIONS = 1, ACHIEVEMENTS = 2, SIGN_IN = 3, QUIT = 4;

	private org.andengine.c.c.b.a_2 menuChildScene;
	private OptionsScene options;
	private org.andengine.c.e.e logoutSprite;
	/** The camera centre when options opened; options moves the camera. */
	private float cameraX, cameraY;

	@Override
	public final void init() {
		// Cleared as soon as the menu is built, so the intro is not shown again after this point.
		showIntro = false;
		aK = new org.andengine.c.c.a.a_2(org.andengine.g.a.c.a_2.b_3);
		c(new org.andengine.c.e.e(600, 560, gameContext.logoRegion, textureManager));

		menuChildScene = new org.andengine.c.c.b.a_2();
		menuChildScene.aL = false;
		addButton(PLAY, 600, 340, gameContext.playRegion);
		addButton(OPTIONS, 360, 150, gameContext.optionsRegion);
		addButton(ACHIEVEMENTS, 520, 150, gameContext.achRegion);
		org.andengine.c.e.e signIn = addButton(SIGN_IN, 680, 150, gameContext.loginRegion);
		addButton(QUIT, 840, 150, gameContext.quitRegion);
		// The sign-out picture covers the sign-in one while the player is signed in.
		logoutSprite = new org.andengine.c.e.e(signIn.B() / 2, signIn.D() / 2, gameContext.logoutRegion, textureManager);
		// Starts out visible only if the client is already connected.
		logoutSprite.b(gameContext.googleApiClient.isConnected());
		signIn.c(logoutSprite);
		a(menuChildScene);
	}

	private org.andengine.c.e.e addButton(final int id, float x, float y, org.andengine.opengl.c.c.b region) {
		org.andengine.c.e.e button = new org.andengine.c.e.e(x, y, region, textureManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
				// With clickSound null, the first event kind falls through to the event.f() test
				// instead of being ignored.
				if (event.e() && gameContext.clickSound != null) {
					gameContext.clickSound.e();
				} else if (event.f()) {
					onButton(id);
				}
				// Every event reaching a button is reported as handled, including kinds that do
				// nothing.
				return true;
			}
		};
		menuChildScene.c(button);
		menuChildScene.a((org.andengine.c.c.d) button);
		return button;
	}

	private void onButton(int id) {
		GoogleApiClient client = gameContext.googleApiClient;
		switch (id) {
		case PLAY:
			SceneManager.getInstance().showLevelSelect(engine);
			dispose();
			break;
		case OPTIONS:
			// Saved so that a(menuChildScene) can put the camera back when options closes.
			cameraX = camera.m();
			cameraY = camera.n();
			// Options gets the menu child so that its exit can set that child again.
			options = new OptionsScene(textureManager, this, menuChildScene);
			a(options);
			break;
		case ACHIEVEMENTS:
			if (client.isConnected()) {
				// When not connected, this only calls connect(), and the button must be pressed
				// again to open achievements.
				activity.startActivityForResult(Games.Achievements.getAchievementsIntent(client), 1234567);
			} else {
				client.connect();
			}
			break;
		case SIGN_IN:
			if (client.isConnected()) {
				client.disconnect();
			} else {
				client.connect();
			}
			break;
		case QUIT:
			activity.finish();
			break;
		}
		// Refreshed after every button; connect() and disconnect() on GoogleApiClient complete
		// asynchronously, so the picture can lag the real state.
		logoutSprite.b(client.isConnected());
	}

	/** Back closes the options screen if it is up; otherwise onBackKeyPressed quits. */
	@Override
	public final boolean handleKey(int keyCode, KeyEvent event) {
		if (options == null) {
			return false;
		}
		a(menuChildScene);
		return true;
	}

	/** The buttons shown again (options' exit or back) close options and put the camera back. */
	@Override
	public void a(org.andengine.c.c.e child) {
		// Only the menu child closes options; setting any other child leaves options and the saved
		// camera as they are.
		if (options != null && child == menuChildScene) {
			options = null;
			camera.b(cameraX, cameraY);
		}
		super.a(child);
	}

	@Override
	public final void onBackKeyPressed() {
		activity.finish();
	}

	@Override
	public final int getSceneType() {
		return SceneManager.SceneType.MENU;
	}

	@Override
	public final void dispose() {
		menuChildScene.V();
		V();
	}
}
