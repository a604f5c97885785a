/*
 * A bottom-row button that, once released after a press and after owner.animationDone is set,
 * resets the shared camera, points the game at the pack holding the finished level, disposes that
 * level and shows level selection.
 */
package trump.world.adventure.options;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.context.SceneManager;
import trump.world.adventure.level.GameScene;

final class LevelSelectButton extends org.andengine.c.e.c {

	final LevelCompleteScene owner;
	final GameResources res;
	final int levelNumber;
	final GameScene levelScene;
	boolean pressed = false;

	LevelSelectButton(final LevelCompleteScene owner,	float pX, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager,
			final GameResources res, final int levelNumber, final GameScene levelScene) {
		super(pX, -20, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
		this.res = res;
		this.levelNumber = levelNumber;
		this.levelScene = levelScene;
	}

	@Override
	public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

		if (pSceneTouchEvent.e()) {
			if (GameResources.getInstance().clickSound != null) {
				GameResources.getInstance().clickSound.e();
			}
			this.pressed = true;
		} else if (pSceneTouchEvent.f()) {
			// Both flags are needed, so a release before the owner's callback has run does nothing
			// except clear pressed.
			if ((pressed) && (owner.animationDone)) {
				res.camera.a((org.andengine.b.a.a.a_2) null);
				res.camera.a(0.0F, 1200.0F, 704.0F);
				res.camera.p = null;
				res.camera.a(600.0F, 240.0F);
				// Packs hold 20 levels each, so level 23 gives pack 1 and level 20 gives pack 0.
				GameResources.getInstance().currentLevel = ((levelNumber - 1) / 20);
				GameResources.prepare();
				levelScene.disposeLevel();
				GameResources.getInstance().isInputLocked = false;
				SceneManager.getInstance().showLevelSelect(res.engine);
			}
			this.pressed = false;
		}

		return true;
	}
}
