/*
 * Enemy that drops once the player comes near and then becomes ground. proximityTriggered makes
 * the base wake it within 128 of the player, and activate() makes the body dynamic and applies an
 * impulse of (0, -20). When active, alive and with velocity .b exactly 0, a() makes the body
 * static, tags it "ground" and applies the ground filter to every fixture. A hurt plays the kill
 * sound, marks it dead, runs a six-step animation and disables the body.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import trump.world.adventure.context.GameResources;

public abstract class FallingEnemy extends BaseEnemy {

	/**
	 * Mask and category written to every fixture when the body comes to rest.
	 */
	short groundMask = 1004 + 2;
	short groundCategory = 1;

	public FallingEnemy(float pX, float pY,
			org.andengine.opengl.c.c.c pTiledTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 pCamera) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, 1,
				physicsWorld, bodyType, fixtureDef, pCamera);
		proximityTriggered = true;
		aL = 1;
		killable = false;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef) {
		// A 124 by 128 static body until activate() makes it dynamic.
		body = org.andengine.d.a.a.d.a(physicsWorld, z(),
				A(), 124.0f, 128.0f, BodyDef.BodyType.StaticBody, fixtureDef);

		physicsWorld.a(new org.andengine.d.a.a.b(this, body));

	}

	@Override
	public final void activate() {
		body.setType(BodyDef.BodyType.DynamicBody);

		body.applyLinearImpulse(new com.badlogic.gdx.a.a_2(0f, -20f), new com.badlogic.gdx.a.a_2(
				body.getWorldCenter()));
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		// once it has come to rest, it turns into static ground
		if (active && !dead && body.getLinearVelocity().b == 0) {
			// This block runs on every frame where the exact-zero check passes while active and
			// not dead.
			if (GameResources.getInstance().sfxLand != null) {
				GameResources.getInstance().sfxLand.e();
			}

			body.setType(BodyDef.BodyType.StaticBody);

			Filter filter;
			filter = body.getFixtureList().get(0)
					.getFilterData();
			filter.maskBits = groundMask;
			filter.categoryBits = groundCategory;
			aL = 0;
			body.setUserData("ground");
			for (int i = 0; i < body.getFixtureList().size(); i++) {
				body.getFixtureList().get(i)
						.setFilterData(filter);
			}
			R();
			Q();
			c(true);
		}
	}

	@Override
	public final void onHurt() {
		super.onHurt();
		if (GameResources.getInstance().sfxEnemyKill != null)
			GameResources.getInstance().sfxEnemyKill.e();

		// Setting dead stops the landing check in a() and the base movement logic.
		dead = true;

		body.setLinearVelocity(0, 0);
		U = false;
		// Six durations in ms, the first two 0; the finish callback runs b(false) and c(true), the
		// same pair vanish() and die() use.
		b(new long[] { 0, 0, 100, 100, 100,
				100 }, new org.andengine.c.e.a_2.a_3() {

					@Override
					public void c() {
						FallingEnemy.this.b(false);
						FallingEnemy.this.c(true);

					}

					@Override
					public void b() {

					}

					@Override
					public void a(int pRemainingLoopCount) {
					}

					@Override
					public void a() {

					}
				});

		// Disabled at once, while the animation is still running.
		body.setActive(false);
	}

}
