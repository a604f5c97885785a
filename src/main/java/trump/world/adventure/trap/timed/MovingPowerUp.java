/*
 * Defines a sprite scaled by g(0.8f) that rises with a 0.7-second modifier from A() to A() + 40.
 * When the rise ends it calls b(3) and the level scene's P(), queues onJump and creates a dynamic
 * body of size 18 with fixed rotation. That body starts moving right at maxSpeed 5. After this,
 * each update runs onJump, nudges the body when A() rises more than 3 between updates, and keeps
 * the horizontal speed at magnitude 5. When horizontal motion stops, the direction flips.
 */
package trump.world.adventure.trap.timed;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.h;
import org.andengine.c.a.l;
import trump.world.adventure.context.GameResources;

public abstract class MovingPowerUp extends org.andengine.c.e.e {

	/**
	 * This stays null until the rise ends, so the physics block of the update method is skipped
	 * until then, and reset must not be called before that.
	 */
	private Body body;
	private float speed, maxSpeed = 5;
	private boolean jumpQueued = false;
	boolean movingRight = true;
	private float startX, lastY;

	public MovingPowerUp(final float X, final float Y, final org.andengine.opengl.c.c.b ITR,
			final org.andengine.opengl.d.e VBOM, final org.andengine.d.a.a.e physicsWorld,
			final FixtureDef fixtureDef) {
		super(X, Y, ITR, VBOM);
		g(0.8f);
		a(new l(0.7f, A(), A() + 40, new h.a_2() {
			@Override
			public void a(final Object pItem) {}

			@Override
			public void a(final org.andengine.g.g.g pModifier, final Object pItem) {
				b(3);
				GameResources.getInstance().levelScene.P();
				// Nothing in the code clears this flag, so onJump runs on every update from here
				// on.
				jumpQueued = true;
				body = org.andengine.d.a.a.d.a(physicsWorld, z(), A(), 18.0f,
						BodyDef.BodyType.DynamicBody, fixtureDef);
				body.setFixedRotation(true);
				physicsWorld.a(new org.andengine.d.a.a.b(MovingPowerUp.this, body));
				body.setActive(true);
				body.setLinearVelocity(maxSpeed, 0);

			}
		}));
		this.startX = z();
		this.lastY = A();
	}

	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		if (jumpQueued) {
			onJump();
		}

		if (this.body != null) {

			// lastY is refreshed at the end of each update, so this compares A() against the
			// previous update's A().
			if (A() > this.lastY + 3) {
				// With startX = 100, z() = 150 and B() = 32, (166 − 100) % 64 = 2, which is below
				// 32, so the body gets velocity (−5, 9).
				if (((z() + this.B() / 2) - this.startX) % 64 < 32) {
					if (this.movingRight) {
						body.setLinearVelocity(-maxSpeed, 9);
					} else if (this.movingRight) {
						this.body.setLinearVelocity(maxSpeed, 9);
					}
				}
				movingRight = false;
				// A new one-second handler is registered on every update in which this branch
				// runs.
				a(new org.andengine.b.b.b.b(1, new org.andengine.b.b.b.a_2() {
					@Override
					public void a(final org.andengine.b.b.b.b pTimerHandler) {
						movingRight = true;
					}
				}));
			}

			// speed starts at 0 and only picks up a value from the body's velocity below. A speed
			// of 2 is raised to 5 and −2 to −5.
			if (speed > 0 && speed < this.maxSpeed) {
				speed = this.maxSpeed;
				this.body.setLinearVelocity(speed,
						this.body.getLinearVelocity().b);
			} else if (speed < 0 && speed > -this.maxSpeed) {
				speed = -this.maxSpeed;
				this.body.setLinearVelocity(speed,
						this.body.getLinearVelocity().b);
			}
			// If the body has stopped horizontally, it restarts at the opposite sign; a last speed
			// of 5 gives −5.
			if (this.body.getLinearVelocity().a == 0 && speed != 0) {
				this.body.setLinearVelocity(-maxSpeed
						* speed / Math.abs(speed)
						,
						this.body.getLinearVelocity().b);
			}
			if (this.body.getLinearVelocity().a != 0) {
				speed = this.body.getLinearVelocity().a;
			}

		}
		this.lastY = A();

	}

	public abstract void onJump();

	// Holds the rise for delay seconds (updates are ignored meanwhile); 0 starts it at once.
	public final void setStartDelay(float delay) {
		c(delay > 0);
		if (delay > 0) GameResources.getInstance().levelScene.a(new org.andengine.b.b.b.b(delay, t -> c(false)));
	}

	public final void reset() {
		b(false);
		this.body.setActive(false);
		R();
		Q();
		c(true);
	}

}
