/*
 * Defines a static-bodied enemy that is set up with g(0.85f) and d(true) and copies speed 3.5 into
 * moveSpeed. Its body has two fixtures: a five-point polygon sized from B() and D(), and a circle
 * of radius 0.5 centred at (0, −0.26). On activate it gets a leftward velocity of 3.5 and a
 * nine-entry frame sequence. onHurt always calls countDown, then knockback or vanish depending on
 * state.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class SpikeBall extends BaseEnemy {

	float speed = 3.5f;
	
	public SpikeBall(final float X, final float Y, final org.andengine.opengl.c.c.c ITR,
			final org.andengine.opengl.d.e VBOM, final org.andengine.d.a.a.e physicsWorld,
			final BodyDef.BodyType BOD, final FixtureDef FIX, final org.andengine.b.a.a_2 CAMERA) {
		super(X, Y, ITR, VBOM, 1, physicsWorld, BOD, FIX, CAMERA);
		g(0.85f);
		d(true);
		this.moveSpeed = this.speed;
	}

	@Override
	public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {

		// With B() = D() = 64, scaleX and scaleY are 0.96. That makes x1 = −0.576, x2 = 0.576, y1
		// = −0.672 and y2 = 0.576.
		final float scaleX = this.B() * 0.48f / 32;
		final float scaleY = this.D() * 0.48f / 32;

		final float x1 = -scaleX * 3 / 5;
		final float x2 = scaleX * 3 / 5;
		final float y1 = -scaleY * 3.5f / 5;
		final float y2 = scaleY * 3 / 5;

		this.body = org.andengine.d.a.a.d.a(physicsWorld, this,
				new com.badlogic.gdx.a.a_2[] { new com.badlogic.gdx.a.a_2(x2, y1), new com.badlogic.gdx.a.a_2(x2, 0),
						new com.badlogic.gdx.a.a_2(0, y2), new com.badlogic.gdx.a.a_2(x1, 0), new com.badlogic.gdx.a.a_2(x1, y1), }, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, fixtureDef);

		physicsWorld.a(new org.andengine.d.a.a.b(this, this.body));

		// The caller's fixtureDef is reused with its shape replaced. isSensor is forced false, so
		// the circle collides even if the definition passed in was a sensor.
		final CircleShape shape = new CircleShape();
		shape.setRadius(0.5f);
		shape.setPosition(new com.badlogic.gdx.a.a_2(0, -0.26f));
		fixtureDef.shape = shape;
		fixtureDef.isSensor = false;
		this.body.createFixture(fixtureDef);

		// createFixture copies the shape into the body, so the local shape can be disposed once
		// the fixture exists.
		shape.dispose();

	}

	@Override
	public final void activate() {

		this.body.setLinearVelocity(new com.badlogic.gdx.a.a_2(-speed, 0));
		a(new long[] { 60, 60, 60, 60, 60, 60, 60, 60, 0 }, null);

	}

	@Override
	public final void onHurt() {
		super.onHurt();

		// countDown runs before the branch in both cases.
		if (this.state != 0) {
			countDown();
			knockback(this.state);
		}

		else {
			countDown();
			vanish();
		}

	}

}
