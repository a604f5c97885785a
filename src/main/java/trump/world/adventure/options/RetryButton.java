/*
 * A bottom-row button that, once released after a press and after owner.animationDone is set,
 * resets the shared camera, disposes the finished level and starts the same level again through
 * the scene manager.
 */
package trump.world.adventure.options;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.context.SceneManager;

final class RetryButton extends org.andengine.c.e.c {
	boolean pressed = false;

	final LevelCompleteScene owner;
	final GameResources res;
	final trump.world.adventure.level.GameScene levelScene;
	final int levelNumber;

	RetryButton(final LevelCompleteScene owner,	final float pX, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager,
			final GameResources res, final trump.world.adventure.level.GameScene levelScene, final int levelNumber) {
		super(pX, -20, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
		this.res = res;
		this.levelScene = levelScene;
		this.levelNumber = levelNumber;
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
			// A release with no earlier e() event on this button, or one before
			// owner.animationDone is set, only clears pressed.
			if ((pressed) && (owner.animationDone)) {
				res.camera.a(0.0F, 1200.0F, 704.0F);
				res.camera.p = null;
				res.camera.a(600.0F, 352.0F);
				// Unlike the level-select and next buttons, it calls no GameResources.prepare()
				// before disposing, and it restarts levelNumber itself.
				levelScene.disposeLevel();
				GameResources.getInstance().isInputLocked = false;
				SceneManager.getInstance().startLevel(res.engine, levelNumber);
			}
			this.pressed = false;
		}

		return true;
	}
}
