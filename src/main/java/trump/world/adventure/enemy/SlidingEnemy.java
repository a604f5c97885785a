/*
 * Sliding enemy with a five-point polygon body. The constructor sets moveSpeed to speed, so the
 * base logic holds it at 3.5 in the X() direction. activate() starts it at -3.5 with a five-step
 * animation. A hurt in state 0 counts down and vanishes; any other state counts down and is
 * knocked back with state as the direction.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SlidingEnemy extends BaseEnemy {
	float speed = 3.5f;

	public SlidingEnemy(float pX, float pY,
			org.andengine.opengl.c.c.c pTiledTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 pCamera) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, 1,
				physicsWorld, bodyType, fixtureDef, pCamera);
		d(true);
		// speed is already 3.5 here, because field initialisers run after super() and before the
		// rest of the constructor.
		moveSpeed = speed;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef) {
		float mult = 0.48f;
		// With B() = 64, halfWidth = 64 * 0.48 / 32 = 0.96, so the sides sit at ±0.576.
		float halfWidth = B() * mult
				/ 32.0f;
		float halfHeight = D() * mult / 32.0f;
		float upperY = -halfHeight * 3.5f / 5.0f;
		float lowerY = 0.0f;
		float upperX = halfWidth * 3.0f / 5.0f;
		float lowerX = -halfWidth * 3.0f / 5.0f;

		// The third point uses lowerY, which is 0, as its x, giving a centred point at 3/5 of
		// halfHeight opposite the two upperY corners.
		com.badlogic.gdx.a.a_2[] vertices = {
				new com.badlogic.gdx.a.a_2(upperX, upperY),
				new com.badlogic.gdx.a.a_2(upperX, lowerY),
				new com.badlogic.gdx.a.a_2(lowerY,
						halfHeight * 3.0f / 5.0f),
				new com.badlogic.gdx.a.a_2(lowerX, lowerY),
				new com.badlogic.gdx.a.a_2(lowerX, upperY) };

		body = org.andengine.d.a.a.d.a(physicsWorld, this, vertices,
				BodyDef.BodyType.StaticBody, fixtureDef);

		physicsWorld.a(new org.andengine.d.a.a.b(this, body));
	}

	@Override
	public final void activate() {
		body.setLinearVelocity(new com.badlogic.gdx.a.a_2(-speed, 0));
		// Five durations in ms, the last 0, with no listener.
		a(new long[] { 100, 100, 100, 100, 0 }, null);
	}

	@Override
	public final void onHurt() {
		super.onHurt();
		// knockback() treats state <= 0 as the (4, 10) impulse and > 0 as (-4, 10); countDown()
		// first drops countdown 1 to 0 and raises killCount.
		if (state != 0)
		{
			countDown();
			knockback(state);
		}
		else
		{

			countDown();
			vanish();
		}
	}

}
