/*
 * A button at height 520 that, once released after a press, opens the Play Games list of all
 * leaderboards through the shared client if that client is connected, and otherwise starts
 * connecting it.
 */
package trump.world.adventure.options;

import com.google.android.gms.games.Games;

import trump.world.adventure.context.GameResources;

final class LeaderboardsButton extends org.andengine.c.e.c {
	final LevelCompleteScene owner;
	boolean pressed = false;

	LeaderboardsButton(final LevelCompleteScene owner, final float pX, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager) {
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
			// Both nested branches belong to this unbraced if, so nothing is opened or connected
			// unless an earlier e() event set pressed. pressed is cleared after every f() event
			// either way.
			if (pressed)
				if (GameResources.getInstance().googleApiClient.isConnected())
					GameResources.getInstance().activity.startActivityForResult(
							Games.Leaderboards.getAllLeaderboardsIntent(GameResources.getInstance().googleApiClient), 123456);
				else
					GameResources.getInstance().googleApiClient.connect();
			this.pressed = false;
		}
		return true;
	}
}
