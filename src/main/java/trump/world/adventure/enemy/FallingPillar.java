/*
 * Defines a static-bodied enemy whose activate sets falling, plays a three-entry frame sequence
 * and attaches a repeating pair of 1.8-second modifiers between A() and A() + 200. Each update
 * copies z() and A() divided by 32 into the body until dead is set, after which the body is left
 * to the physics world.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class FallingPillar extends BaseEnemy {

	public boolean falling = false;
	private float startX;

	public FallingPillar(final float X, final float Y, final org.andengine.opengl.c.c.c ITR,
			final org.andengine.opengl.d.e VBOM, final org.andengine.d.a.a.e physicsWorld,
			final BodyDef.BodyType BOD, final FixtureDef FIX, final org.andengine.b.a.a_2 CAMERA) {
		super(X, Y, ITR, VBOM, 1, physicsWorld, BOD, FIX, CAMERA);
		this.startX = X;
	}

	@Override
	public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
		// The size is 4/5 of half of B(); for B() = 64 that gives 32 × 0.8 = 25.6.
		this.body = org.andengine.d.a.a.d.a(physicsWorld, z(), A(), (B() / 2) * 4 / 5,
				BodyDef.BodyType.StaticBody, fixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.b(this, this.body, true, true));
	}

	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		if (!this.dead) {
			this.body.setTransform(z() / 32, A() / 32, 0);
		}
	}

	@Override
	public final void activate() {

		this.falling = true;
		a(new long[] { 120, 120, 120 }, null);

		// A() is read once, when activate runs, so both ends of the range stay fixed from then on.
		a(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.l(1.8f,
				A(), A() + 200), new org.andengine.c.a.l(1.8f, A() + 200, A())
				)));

	}

	@Override
	public final void onHurt() {
		super.onHurt();
		R();
		countDown();
		for (int i = 0; i < this.body.getFixtureList().size(); i++) {
			this.body.getFixtureList().get(i).setSensor(true);
		}
		// The body keeps its current first coordinate, and only the second is replaced with A()/32
		// before it turns dynamic.
		this.body.setTransform(this.body.getPosition().a, A() / 32, 0);
		this.body.setType(BodyDef.BodyType.DynamicBody);

		
		if (this.state != 0) {
			knockback(this.state);
		} else {
			vanish();
		}
	}

}
