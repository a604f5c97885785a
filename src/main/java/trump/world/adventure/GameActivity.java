package trump.world.adventure;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.vending.billing.BillingHelper;
import com.google.android.gms.common.api.GoogleApiClient;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.context.SceneManager;
import trump.world.adventure.level.BlankScene;
import trump.world.adventure.level.LoadingScene;
import trump.world.adventure.level.MainMenuScene;
import trump.world.adventure.scene.BaseScene;

/**
 * The activity Android starts: engine on the 1200 by 704 camera, the shared resources and the
 * services, then the logo and the main menu.
 */
public class GameActivity extends org.andengine.ui.activity.BaseGameActivity {

	/**
	 * Created in onCreateEngineOptions, which runs before onCreateResources hands it to
	 * GameResources.
	 */
	private org.andengine.b.a.a_2 camera;

	public com.facebook.e callbackManager;
	public BillingHelper billingHelper;
	public BillingHelper.Listener purchaseListener;

	@Override
	public org.andengine.ui.activity.EngineOptions onCreateEngineOptions() {
		// GameScene centres its backgrounds and the HUD cover at (600, 352), half of this size.
		camera = new org.andengine.b.a.a_2(0, 0, 1200, 704);
		return new org.andengine.ui.activity.EngineOptions(camera);
	}

	@Override
	public void onCreateResources() {
		// First, since SceneManager copies the engine from GameResources when it is created.
		GameResources.initialize(j, this, camera, new org.andengine.opengl.d.e());
		GameResources res = GameResources.getInstance();
		res.googleApiClient = new GoogleApiClient.Builder(this).build();
		// Same 1200 by 704 as the camera in onCreateEngineOptions; change both together.
		res.screenWidth = 1200;
		res.screenHeight = 704;
		callbackManager = new com.facebook.b.f();
		billingHelper = new BillingHelper();
		purchaseListener = new BillingHelper.Listener() {
			@Override
			public void a(String sku, boolean paid) {
				onPurchase(sku, paid);
			}
		};
		// The volumes the options sliders saved, with the defaults the sliders show.
		SharedPreferences sound = getSharedPreferences("sound", MODE_PRIVATE);
		j.c().a(sound.getFloat("sound_effects", 1));
		j.d().a(sound.getFloat("sound_music", .3f));
		// Menu resources load before the loading scene is built, which onCreateScene may return as
		// the first scene.
		SceneManager.getInstance().loadMenuResources();
		SceneManager.getInstance().loadingScene = new LoadingScene();
	}

	@Override
	public org.andengine.c.c.e onCreateScene() {
		// The logo is the intro; once the menu has been shown, a rebuilt activity goes straight to it.
		BaseScene first = SceneManager.getInstance().loadingScene;
		if (MainMenuScene.showIntro) {
			first = GameResources.getInstance().introScene = new BlankScene();
		}
		SceneManager.getInstance().activeScene = first;
		return first;
	}

	@Override
	public void onPopulateScene(org.andengine.c.c.e scene) {
		// The menu loads after 2 s while the logo shows, or after 0.1 s when the intro is skipped.
		j.a(new org.andengine.b.b.b.b(MainMenuScene.showIntro ? 2f : 0.1f, false, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(org.andengine.b.b.b.b timerHandler) {
				j.b(timerHandler);
				SceneManager.getInstance().loadMenuScene(j);
			}
		}));
	}

	/** Back goes to the shown scene: its handleKey first, and its onBackKeyPressed if unhandled. */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Other keys keep the default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// The active scene is read when the runnable runs, so a scene switched in between gets the
		// key; with no active scene the key is dropped.
		j.a(new Runnable() {
			@Override
			public void run() {
				BaseScene scene = SceneManager.getInstance().activeScene;
				if (scene != null && !scene.handleKey(keyCode, event)) {
					scene.onBackKeyPressed();
				}
			}
		});
		// Back is always reported as handled, so the system never finishes the activity on it.
		return true;
	}

	/** Keeps the screen on while a level is being played. */
	public void setGameActive(final boolean active) {
		// Window flags are changed on the UI thread; callers need not be on it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (active) {
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				} else {
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				}
			}
		});
	}

	/** Hides the system bars again, giving the game the whole screen. */
	public void resetScreen() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With IMMERSIVE_STICKY a swipe shows the bars only briefly; calling this again
				// restores the flags if they were cleared.
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			}
		});
	}

	/** The results are up, so the level is no longer being played. */
	public void onLevelCompleteShown() {
		setGameActive(false);
	}

	public void showAlreadyUnlockedDialog() {
		// The dialog is built on the UI thread too; OK only dismisses it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(GameActivity.this).setMessage("This world is already unlocked.")
						.setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}

	/**
	 * Billing result: a paid purchase is recorded where the game reads it and told to the player;
	 * an unpaid one changes nothing.
	 */
	void onPurchase(String sku, boolean paid) {
		if (!paid) {
			return;
		}
		SharedPreferences billing = getSharedPreferences("in_app_billing_prefs", MODE_PRIVATE);
		// substring(13) below drops the 13 characters of "unlock_world_"; a rest that is not a
		// number makes parseInt throw.
		if (sku.startsWith("unlock_world_")) {
			// World select counts worlds from 0, so "unlock_world_2" is world_unlocked1.
			billing.edit().putBoolean("world_unlocked" + (Integer.parseInt(sku.substring(13)) - 1), true).commit();
		} else if (sku.equals("buy_200_coins")) {
			// Coins live in "play_games", not in the billing file; each purchase adds 200 to the
			// stored total, which starts from 0.
			SharedPreferences wallet = getSharedPreferences("play_games", MODE_PRIVATE);
			wallet.edit().putInt("coinsCollectedGP", wallet.getInt("coinsCollectedGP", 0) + 200).commit();
			// The store label is refreshed only while a store scene exists.
			if (GameResources.getInstance().storeScene != null) {
				GameResources.getInstance().storeScene.updateCoinsLabel();
			}
		} else {
			// Any other SKU is kept as a flag under its own name; GameScene reads "mushroom",
			// "flower", "star" and "hidden_block" from this file and removes them once used.
			billing.edit().putBoolean(sku, true).commit();
		}
		Toast.makeText(this, getString(R.string.store_purchase_successfull), Toast.LENGTH_SHORT).show();
	}
}
