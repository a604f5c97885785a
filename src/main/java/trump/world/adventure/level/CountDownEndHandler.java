/*
 * Timer callback that ends a CountDownScene. Over one second it moves topPanel from A() to A() +
 * D() and bottomPanel from A() to A() - D(). When the bottom move finishes, it handles music if
 * any, calls o() on parentScene, marks the level scene started and, if a star was bought, starts
 * the player's invincibility.
 */
package trump.world.adventure.level;

import org.andengine.c.a.l;

import trump.world.adventure.context.GameResources;

final class CountDownEndHandler implements org.andengine.b.b.b.a_2
{

	final CountDownScene countDownScene;

	CountDownEndHandler(final CountDownScene countDownScene) {
		this.countDownScene = countDownScene;
	}

	@Override
	public void a(final org.andengine.b.b.b.b timerHandler) {

		// Slide the panels out, then resume the game
		this.countDownScene.topPanel.a(new l(1f,
				this.countDownScene.topPanel.A(), this.countDownScene.topPanel.A() + this.countDownScene.topPanel.D()));
		// Only this modifier carries a listener, so the follow-up steps run once, when the bottom
		// slide ends; the top slide has the same 1-second length.
		this.countDownScene.bottomPanel.a(new l(1f,
				this.countDownScene.bottomPanel.A(), this.countDownScene.bottomPanel.A() - this.countDownScene.bottomPanel.D(), new org.andengine.c.a.h.a_2() {

					@Override
					public void a(Object pReason) {
						
					}

					@Override
					public void a(org.andengine.g.g.g pEntity, Object pUserData) {
						// music may be null, and the steps after this check still run.
						if (countDownScene.music != null) {
							countDownScene.music.k();
							countDownScene.music.e();
						}

						countDownScene.parentScene.o();
						GameResources.getInstance().levelScene.started = true;
						if (GameResources.getInstance().levelScene.boughtStar)
							GameResources.getInstance().levelScene.player.startInvincibility();
						GameResources.getInstance().camera.o.c(0);
					}
				}));

	}
}
