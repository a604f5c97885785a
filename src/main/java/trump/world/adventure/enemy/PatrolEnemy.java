/*
 * Defines a static-bodied enemy that, on activate, sets patrolling and draws a random leftward
 * speed. It starts a four-entry frame sequence and registers a handler that reverses the body's
 * horizontal velocity at two bounds measured from the construction-time first coordinate. onHurt
 * turns the body into a dynamic sensor at A()/32 and picks knockback or vanish by state.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

public abstract class PatrolEnemy extends BaseEnemy {
	
	public boolean patrolling = false;
	private float startX;

	public PatrolEnemy(final float X, final float Y, final org.andengine.opengl.c.c.c ITR,
			final org.andengine.opengl.d.e VBOM, final org.andengine.d.a.a.e physicsWorld,
			final BodyDef.BodyType BOD, final FixtureDef FIX, final org.andengine.b.a.a_2 CAMERA) {
		super(X, Y, ITR, VBOM, 1, physicsWorld, BOD, FIX, CAMERA);
		this.startX = X;
	}

	@Override
	public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
		// The size is 3/5 of half of B(); for B() = 64 that gives 19.2.
		this.body = org.andengine.d.a.a.d.a(physicsWorld, z(), A(), (B() / 2) * 3 / 5,
				BodyDef.BodyType.StaticBody, fixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.b(this, this.body, true, true));
	}

	@Override
	public final void activate() {

		this.patrolling = true;
		// nextFloat is in [0, 1), so speed lies in (−6, −4]; a draw of 0.5 gives −(1 + 4) = −5.
		final float speed = -(new Random().nextFloat() * 2 + 4);
		this.body.setLinearVelocity(new com.badlogic.gdx.a.a_2(speed, 0));
		a(new long[] { 100, 100, 100, 100 }, null);

		// Walk back and forth over 600 pixels left of the start.
		a(new org.andengine.b.b.c() {
			
			@Override
			public void b_() {
				
				
			}
			
			@Override
			public void a_(final float pSecondsElapsed) {
				
				// With startX = 1000, the velocity is set to +|speed| whenever z() ≤ 400 and back
				// to speed whenever z() ≥ 1000. It is set again on each update while a bound
				// holds.
				if (z() <= PatrolEnemy.this.startX - 600) {
					PatrolEnemy.this.body.setLinearVelocity(new com.badlogic.gdx.a.a_2(-speed, 0));
				}

				else if (z() >= PatrolEnemy.this.startX) {
					PatrolEnemy.this.body.setLinearVelocity(new com.badlogic.gdx.a.a_2(speed, 0));
				}

				
			}
		});

	}

	@Override
	public final void onHurt() {
		super.onHurt();
		countDown();
		for (int i = 0; i<this.body.getFixtureList().size(); i++) {
			this.body.getFixtureList().get(i).setSensor(true);
		}
		// Only the second coordinate is replaced; the first stays where the body already is.
		this.body.setTransform(this.body.getPosition().a, A() / 32, 0);
		this.body.setType(BodyDef.BodyType.DynamicBody);

		
		if (this.state != 0) {
			knockback(this.state);
		} else {
			vanish();
		}
	}

}
