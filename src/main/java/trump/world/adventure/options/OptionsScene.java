/*
 * Builds an options overlay the size of the screen, with two slider knobs and an exit button all
 * attached to one backdrop rectangle. Each knob position maps linearly onto a 400-unit track
 * centred on centerX, giving a value from 0 to 1. While a drag is active, the value goes to
 * engine.c() for the effects knob or engine.d() for the music knob; on other touch events it is
 * saved under "sound_effects" or "sound_music" in the private "sound" preferences. The exit button
 * posts a Runnable to the engine that clears MainMenuScene.showIntro and calls
 * previousScene.a(nextScene).
 */
package trump.world.adventure.options;

import android.content.SharedPreferences;

import org.andengine.c.f.b_2;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.level.MainMenuScene;

public final class OptionsScene extends org.andengine.c.c.e {

	private org.andengine.c.b.b background;
	private String label = "0";
	private float baseY = 400;
	private float centerX;
	private b_2 musicLabel;
	private b_2 soundLabel;

	private org.andengine.c.c.b.a_2 nextScene;
	SharedPreferences prefs;
	
	/**
	 * These initialisers run before the constructor body, while centerX is still 0, giving -200
	 * and 200; the constructor recomputes both once centerX is known.
	 */
	int minX = (int) (centerX - 400 / 2),
			maxX = (int) (centerX + 400 / 2);
	private org.andengine.c.e.c effectsSlider;
	private org.andengine.c.e.c musicSlider;

	public OptionsScene(org.andengine.opengl.d.e vertexBufferManager, final org.andengine.c.c.e previousScene, final org.andengine.c.c.b.a_2 nextScene) {
		this.aL = false;
		this.nextScene = nextScene;
		
		prefs = GameResources.getInstance().activity.getSharedPreferences("sound",
				GameResources.getInstance().activity.MODE_PRIVATE);

		this.aM = true;

		float width = GameResources.getInstance().screenWidth;
		float height = GameResources.getInstance().screenHeight;

		centerX = width / 2;

		background = new org.andengine.c.b.b(width / 2, height / 2, width, height, vertexBufferManager);
		background.a(org.andengine.g.a.c.a_2.b_3);
		background.h(0.5f);
		c(background);

		// The panel at baseY+280 lies under the effects knob row, and the one at baseY+115 under
		// the music knob row.
		org.andengine.c.e.e musicPanel = new org.andengine.c.e.e(centerX,
				baseY + 280, GameResources.getInstance().optionsPanelRegion,
				vertexBufferManager);
		org.andengine.c.e.e sfxPanel = new org.andengine.c.e.e(centerX, baseY + 115,
				GameResources.getInstance().optionsPanelRegion, vertexBufferManager);

		background.c(musicPanel);
		background.c(sfxPanel);

		final GameResources r = GameResources.getInstance();

		// exit button
		org.andengine.c.e.c exitButton = new org.andengine.c.e.c(centerX, baseY - 130,
				r.bigButtonRegion, r.vertexBufferManager) {
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// super.a runs first for every event; the handler then returns true, so the exit
				// button consumes each touch it receives, unlike the knobs, which return super's
				// result.
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f()) {

					r.engine.a(new Runnable() {
						@Override
						public void run() {
							// showIntro is cleared before previousScene.a(nextScene) runs, inside
							// the Runnable handed to engine.a rather than directly in the touch
							// callback.
							MainMenuScene.showIntro = false;
							previousScene.a(nextScene);
						}
					});

				} else if (pSceneTouchEvent.e()) {
					// prepareLevelResources never assigns sceneLayerBL, so it is null-checked here
					// before e() is called.
					if (GameResources.getInstance().sceneLayerBL != null) {

						GameResources.getInstance().sceneLayerBL.e();

					}
				}
				return true;
			}

		};

		// With the default screenWidth of 620, centerX is 310 and the track runs from minX 110 to
		// maxX 510; 400 / 2 is integer division giving 200.
		minX = (int) (centerX - 400 / 2);
		maxX = (int) (centerX + 400 / 2);

		// A stored value v places the knob at minX + v * 400: the default 1 gives 510, and 0.5
		// gives 310.
		float posX = centerX - 400 / 2
				+ prefs.getFloat("sound_effects", 1) * 400;
		effectsSlider = new org.andengine.c.e.c(posX, baseY + 280,
				GameResources.getInstance().sliderRegion,
				GameResources.getInstance().vertexBufferManager) {
			// Per-knob flag set by an e() event and cleared by any event that is neither e() nor
			// g(); g() events move the knob only while it is set.
			boolean dragging = false;

			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {

				if (pSceneTouchEvent.e()) {
					dragging = true;
				} else if (pSceneTouchEvent.g()) {

					if (dragging) {
						// Movement happens only while z() is inside the track, and each new
						// position is clamped to [minX, maxX]: a touch at x 600 leads to b(510),
						// and one at x 50 to b(110).
						if (this.z() >= minX && this.z() <= maxX) {
							// background is centred on the screen, so its local x is the scene x:
							// the knob takes the touch x, clamped to the track, under the finger.
							if (pSceneTouchEvent.a() < minX) {
								this.b((float) minX);
							} else if (pSceneTouchEvent.a() > maxX) {
								this.b((float) maxX);
							} else {
								this.b(pSceneTouchEvent.a());
							}
							GameResources
									.getInstance()
									.engine
									.c()
									.a((this.z() - minX)
											/ 400);
						}
					}
				} else {
					// A value is committed synchronously on every event that is neither e() nor
					// g(), even if no drag took place; with minX 110, a z() of 310 stores (310 -
					// 110) / 400 = 0.5.
					dragging = false;
					prefs.edit()
							.putFloat("sound_effects",
									(this.z() - minX)
											/ 400)
							.commit();

				}

				return super.a(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};

		// The x position for the music knob, built the same way as the
		// effects one.
		float musicPosX = centerX - 400 / 2
				+ prefs.getFloat("sound_music", 1) * 400;
		// Same handling as the effects knob, except that the live value goes to engine.d() and the
		// saved key is "sound_music".
		musicSlider = new org.andengine.c.e.c(musicPosX, baseY + 115,
				GameResources.getInstance().sliderRegion,
				GameResources.getInstance().vertexBufferManager) {
			boolean dragging = false;

			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {

				if (pSceneTouchEvent.e()) {
					dragging = true;
				} else if (pSceneTouchEvent.g()) {

					if (dragging) {
						if (this.z() >= minX && this.z() <= maxX) {
							if (pSceneTouchEvent.a() < minX) {
								this.b((float) minX);
							} else if (pSceneTouchEvent.a() > maxX) {
								this.b((float) maxX);
							} else {
								this.b(pSceneTouchEvent.a());
							}
							GameResources
									.getInstance()
									.engine
									.d()
									.a((this.z() - minX)
											/ 400);
						}
					}
				} else {
					dragging = false;
					prefs.edit()
							.putFloat("sound_music",
									(this.z() - minX)
											/ 400).commit();

				}

				return super.a(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};

		background.c(effectsSlider);
		background.c(musicSlider);

		// Only these three touch areas are registered here; both knobs and the exit button are
		// also children of background.
		a((org.andengine.c.c.d) effectsSlider);
		a((org.andengine.c.c.d) musicSlider);

		background.c(exitButton);

		a((org.andengine.c.c.d) exitButton);

		org.andengine.b.a.b camera = (org.andengine.b.a.b) GameResources.getInstance().camera;

		this.nextScene = nextScene;

		// Both knobs are placed again here; for the music knob with no saved value, this call's
		// default of .3f wins over the 1 used at construction, so it ends at 110 + 0.3 * 400 = 230
		// on a 620-wide screen.
		musicSlider.b(centerX - 400 / 2
				+ prefs.getFloat("sound_music", .3f) * 400);
		effectsSlider.b(centerX - 400 / 2
				+ prefs.getFloat("sound_effects", 1) * 400);

		previousScene.aM = true;
		camera.a((org.andengine.b.a.a.a_2) null);
		camera.p = null;

		// The left-aligned "Music" label sits 57 units above the music knob row at baseY+115, and
		// "Sound" 56 units above the effects knob row at baseY+280.
		musicLabel = new b_2(centerX - 160, baseY + 172,
				GameResources.getInstance().fontAtlas, "Music",
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
				GameResources.getInstance().vertexBufferManager);
		musicLabel.g(.55f);
		background.c(musicLabel);

		soundLabel = new b_2(centerX - 160, baseY + 336,
				GameResources.getInstance().fontAtlas, "Sound",
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
				GameResources.getInstance().vertexBufferManager);
		soundLabel.g(.55f);
		background.c(soundLabel);

		camera.b(camera.m(),
				camera.n() + 20);

	}

}
