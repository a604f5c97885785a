/*
 * Defines an enemy with an activation range of 1200 and playsSound off. On activate it attaches a
 * repeating modifier built from 0.1 and −30, plus a repeating 0.03-second handler. On each update
 * the static body is placed at z() − B()/2 and A(), both over 32, and the subclass's updateActive
 * runs. The trap resets once z() drops below camera.m() while a(camera) holds. Hurt and knockback
 * share one ending: R, Q, countDown, a 1.5-second modifier from A() to A() − 800, then vanish.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import trump.world.adventure.context.GameResources;

public abstract class GravityDropTrap extends BaseEnemy {

	private boolean triggered = false;
	private org.andengine.b.a.a_2 camera;
	private org.andengine.d.a.a.e physicsWorld;

	public GravityDropTrap(final float X, final float Y, final org.andengine.opengl.c.c.c ITR,
			final org.andengine.opengl.d.e VBOM, final org.andengine.d.a.a.e physicsWorld,
			final BodyDef.BodyType BOD, final FixtureDef FIX, final org.andengine.b.a.a_2 CAMERA) {
		super(X, Y, ITR, VBOM, 1, physicsWorld, BOD, FIX, CAMERA);
		this.camera = CAMERA;
		this.physicsWorld = physicsWorld;
		this.activationRange = 1200;
		this.playsSound = false;
	}

	@Override
	public final void activate() {

		a(new org.andengine.c.a.i(new org.andengine.c.a.n(0.1f, -30)));

		// Move 10 pixels to the left every 0.03 seconds.
		a(new org.andengine.b.b.b.b(0.03f, true, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(final org.andengine.b.b.b.b pTimerHandler) {
				GravityDropTrap.this.b(GravityDropTrap.this.z() - 10);
			}
		}));
	}

	@Override
	public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
		// The size is 4.5/5 of half of B(); for B() = 64 that gives 28.8. No connector object is
		// registered here, unlike in the other enemies.
		this.body = org.andengine.d.a.a.d.a(physicsWorld, z(), A(), (B() / 2) * 4.5f / 5,
				BodyDef.BodyType.StaticBody, fixtureDef);
	}

	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		// The first coordinate is shifted back by half of B(); for z() = 100 and B() = 64 the body
		// goes to (100 − 32)/32 = 2.125.
		this.body.setTransform((z() - this.B() / 2) / 32, A() / 32, 0);

		updateActive();
		// Passing the camera's m() value while a(camera) holds resets the trap's state.
		if (z() < this.camera.m() && a(this.camera)) {
			R();
			Q();
			c(true);
		}
	}

	@Override
	public abstract void updateActive();

	@Override
	public final void onHurt() {
		// The sound is chosen by state: knockbackSound when it is nonzero, vanishSound when it is
		// zero, and each is skipped if it is null.
		super.onHurt();
		
		if (this.state != 0) {
			if (GameResources.getInstance().knockbackSound != null)
			{
				GameResources.getInstance().knockbackSound.e();
			}
		}
		else {
			if (GameResources.getInstance().vanishSound != null)
			{
				GameResources.getInstance().vanishSound.e();
			}
		}
		R();
		Q();
		countDown();
		a(new org.andengine.c.a.l(1.5f,
				A(), A() - 800));
		vanish();
	}

	@Override
	public final void knockback(final int direction) {
		// The same closing steps as onHurt run after the base knockback, but no sound is played
		// here.
		super.knockback(direction);
		

		
		R();
		Q();
		countDown();
		a(new org.andengine.c.a.l(1.5f,
				A(), A() - 800));
		vanish();
	}

}
