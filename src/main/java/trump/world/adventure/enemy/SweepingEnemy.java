/*
 * Proximity-triggered kinematic enemy that sweeps to 650 and back. When the base wakes it within
 * 128 of the player, activate() chains a move from A() to 650 with a sound at its start, a 0.5 s
 * pause, a 3.5 s move back to baseY, and a 1 s timer that clears active so it can be woken again.
 * While active and alive, a() writes A()/32 into the body and keeps its other coordinate. Hurts
 * count down and then either vanish or are knocked back by state.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import trump.world.adventure.context.GameResources;

public abstract class SweepingEnemy extends BaseEnemy {

	short groundMask = 1004 + 2;
	short groundCategory = 1;
	private float baseY;

	public SweepingEnemy(float pX, float pY,
			org.andengine.opengl.c.c.c pTiledTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 pCamera) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, 1,
				physicsWorld, bodyType, fixtureDef, pCamera);
		// Makes the base wake it only when within 128 of the player, not by camera range.
		proximityTriggered = true;
		baseY = pY;
		g(0.85f);
		a(120L);

	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef) {
		body = org.andengine.d.a.a.d.a(physicsWorld, z(),
				A(), B() / 2f * 3.5f / 5, BodyDef.BodyType.KinematicBody, fixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, true));
	}

	@Override
	public final void activate() {
		// move down to y = 650, wait, return to the start height, then allow reactivation
		float time = (650 - A()) / 600 * 1.5f;
		// Duration is 1.5 s per 600 of distance: starting at A() = 50 gives (650 - 50) / 600 * 1.5
		// = 1.5 s.
		a(new org.andengine.c.a.l(time, A(), 650, new org.andengine.c.a.h.a_2() {

			@Override
			public void a(Object pCaller) {
				if (GameResources.getInstance().sfxSweep != null)
					GameResources.getInstance().sfxSweep.e();
			}

			@Override
			public void a(org.andengine.g.g.g pModifier, Object pItem) {

				SweepingEnemy.this.a(new org.andengine.c.a.c(0.5f, new org.andengine.c.a.h.a_2() {

					@Override
					public void a(Object pCaller) {
					}

					@Override
					public void a(org.andengine.g.g.g pModifier, Object pItem) {
						SweepingEnemy.this.a(new org.andengine.c.a.l(3.5f, A(), baseY, new org.andengine.c.a.h.a_2() {

							@Override
							public void a(Object pCaller) {
							}

							@Override
							public void a(org.andengine.g.g.g pModifier, Object pItem) {

								SweepingEnemy.this.a(new org.andengine.b.b.b.b(1f, new org.andengine.b.b.b.a_2() {

									@Override
									public void a(org.andengine.b.b.b.b pTimerCallbackHandler) {
										// Only active is cleared; a dead enemy is not woken again,
										// since the proximity branch also requires dead to be
										// false.
										active = false;

									}
								}));
							}
						}));
					}
				}));
			}
		}));
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		if (active && !dead) {

			// Only while active and alive; between sweeps the body is not moved with the sprite.
			body.setTransform(body.getPosition().a, A() / 32.0f, 0);
		}
	}

	@Override
	public final void knockback(int direction) {
		super.knockback(direction);
	}

	@Override
	public final void onHurt() {
		super.onHurt();

		// countDown() runs first, so with countdown 1 the enemy is already dead with killCount
		// raised before knockback() zeros countdown again and adds 100 score.
		if (state != 0) {
			countDown();
			super.knockback(state);
		} else {

			countDown();
			vanish();
		}
	}

}
