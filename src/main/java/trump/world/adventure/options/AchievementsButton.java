/*
 * A button at height 520 that, once released after a press, opens the Play Games achievements
 * screen through the shared client if that client is connected, and otherwise starts connecting
 * it.
 */
package trump.world.adventure.options;

import com.google.android.gms.games.Games;

import trump.world.adventure.context.GameResources;

final class AchievementsButton extends org.andengine.c.e.c {
	final LevelCompleteScene owner;
	boolean pressed = false;

	AchievementsButton(final LevelCompleteScene owner, final float pX, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, 520.0F, pTextureRegion, pVertexBufferObjectManager);
		this.owner = owner;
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
			// It acts only if an e() event on this button set pressed first. Unlike the retry,
			// level-select and next buttons, it does not wait for owner.animationDone.
			if (pressed) {
				if (GameResources.getInstance().googleApiClient.isConnected())
					GameResources.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(owner.apiClient), 1234567);
				else {
					GameResources.getInstance().googleApiClient.connect();
				}
			}
			this.pressed = false;
		}
		return true;
	}
}
