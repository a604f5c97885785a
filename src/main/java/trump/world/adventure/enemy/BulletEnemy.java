/*
 * Single-hit enemy that cannot be killed, whose static bullet body is pinned each frame to z()/32
 * and A()/32 while alive. On waking, activate() runs a 1.5 s modifier from A() to A() - 800 and
 * vanishes at its end. After a 0.1 s delay it also vanishes as soon as the body's velocity .b
 * reads exactly 0. Any hurt counts down its one hit and vanishes.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class BulletEnemy extends BaseEnemy {

	private boolean landed = false;

	public BulletEnemy(float pX, float pY,
			org.andengine.opengl.c.c.c pTiledTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 pCamera) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, 1,
				physicsWorld, bodyType, fixtureDef, pCamera);
		// With killable false, the base knockback() only calls onHurt(), which here counts down
		// and vanishes.
		killable = false;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef) {
		// Size is 4/5 of half of B(); the bullet flag turns on Box2D continuous collision for this
		// body.
		body = org.andengine.d.a.a.d.a(physicsWorld, z(),
				A(), B() / 2 * 4 / 5, BodyDef.BodyType.StaticBody,
				fixtureDef);

		body.setBullet(true);
	}

	@Override
	public final void activate() {
		R();
		Q();
		// Checking for a stop only starts 0.1 s after waking, so the zero starting velocity does not
		// make the bullet vanish at once.
		a(new org.andengine.b.b.b.b(0.1f, new org.andengine.b.b.b.a_2() {

			@Override
			public void a(org.andengine.b.b.b.b pTimerCallbackHandler) {
				landed = true;
			}
		}));
		a(new org.andengine.c.a.l(1.5f, A(), A() - 800,
				new org.andengine.c.a.h.a_2() {

					@Override
					public void a(Object pCaller) {
					}

					@Override
					public void a(org.andengine.g.g.g pModifier, Object pItem) {
						dead = true;
						vanish();
					}
				}));
	}

	@Override
	public final void onHurt() {
		super.onHurt();
		countDown();
		vanish();
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		if (!dead) {
			// The body follows the sprite here rather than the reverse, always with angle 0.
			body.setTransform(z() / 32.0f, A() / 32.0f, 0);
		}

		// landed is set only by the 0.1 s timer in activate(), so this check stays off before
		// then.
		if (landed && body.getLinearVelocity().b == 0) {

			dead = true;
			vanish();
		}
	}

}
