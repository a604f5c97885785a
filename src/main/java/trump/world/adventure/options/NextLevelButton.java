/*
 * A bottom-row button that, once released after a press and after owner.animationDone is set,
 * resets the shared camera, prepares resources, disposes the finished level and asks the scene
 * manager to load the level after it.
 */
package trump.world.adventure.options;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.context.SceneManager;
import trump.world.adventure.level.GameScene;

final class NextLevelButton extends org.andengine.c.e.c {
	final LevelCompleteScene owner;
	final GameResources res;
	final GameScene  levelScene;
	final int levelNumber;
	boolean pressed = false;

	NextLevelButton(final LevelCompleteScene owner, final float pX, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager,
			final GameResources res, final GameScene levelScene, final int levelNumber) {
		super(pX, -20.0F, pTextureRegion, pVertexBufferObjectManager);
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
			if ((pressed) && (owner.animationDone)) {
				// Unlike the level-select button, it skips camera.a(null) and uses 600, 352 where
				// that button uses 600, 240.
				res.camera.a(0.0F, 1200.0F, 704.0F);
				res.camera.p = null;
				res.camera.a(600.0F, 352.0F);
				GameResources.prepare();
				levelScene.disposeLevel();
				GameResources.getInstance().isInputLocked = false;
				// After level 20 this asks for level 21, the first level of the next pack of 20.
				SceneManager.getInstance().loadLevel(res.engine, levelNumber+1);
			}
			this.pressed = false;
		}

		return true;
	}
}
