/*
 * Base for enemies backed by a Box2D body. Each frame a() first decides whether to wake the enemy,
 * using either z() - camera.m() or, when proximityTriggered is set, the distance to the player's
 * z(). Waking gives the body the stored bodyType, enables it and calls the subclass activate().
 * While it is active and alive, a() turns it around when it stalls, holds its speed at moveSpeed
 * and calls die() once the player is 1300 away. updateActive() then runs while active, and
 * onUpdate() runs on every frame. Hits go through knockback(), onHurt() and countDown().
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import trump.world.adventure.context.GameResources;
import trump.world.adventure.level.GameScene;
import trump.world.adventure.options.SaveRecord;

import java.util.Random;

/**
 * The shared physics enemy. It stays inactive until the camera is in range, then patrols or
 * chases, and dies once countdown reaches 0.
 */
public abstract class BaseEnemy extends org.andengine.c.e.a_2 {
	/**
	 * Assigned by the subclass createBody(), which the constructor calls; the constructor tags and
	 * configures it only when it is non-null.
	 */
	public Body body;
	/**
	 * Hits left: countDown() lowers it and marks the enemy dead when it reaches 0, while
	 * knockback() sets it straight to 0 without counting a kill.
	 */
	public int countdown;
	private org.andengine.b.a.a_2 camera;
	/**
	 * Type the body is switched to on waking; until then it stays as createBody() built it, and
	 * inactive.
	 */
	private BodyDef.BodyType bodyType;
	public boolean active;
	public boolean dead;
	public boolean paused;
	public boolean bounces;
	public boolean chasing;
	public boolean jumpBlocked;
	public boolean sleeping;
	/**
	 * onHurt() plays the hit sound only while this is 0; the sliding and sweeping subclasses pass
	 * a nonzero value to knockback() as the direction.
	 */
	public int state;
	public float moveSpeed;
	/**
	 * Static, so it is shared by all enemies, and each constructor resets it to -19.
	 */
	public static float gravity;
	public int hitCount;
	float rotation;
	private float prevX;
	/**
	 * Last nonzero velocity .a, kept so that an enemy whose velocity has dropped to 0 still knows
	 * which sign to reverse.
	 */
	private float lastVelocityX;
	private Random random = new Random();
	GameScene level = GameResources.getInstance().levelScene;
	private boolean spawned;
	public boolean proximityTriggered;
	/**
	 * Exclusive upper bound on z() - camera.m() for camera-based waking; the constructor sets it
	 * to 704.
	 */
	public float activationRange;
	public boolean playsSound;
	public boolean killable;
	public boolean isTrigger;
	/**
	 * Set by knockback() so that the next dead frame applies rotation to the body once.
	 */
	private boolean resetPending;
	/**
	 * A() from the previous frame; a() compares it with the current A() to spot a rise of more
	 * than 2.
	 */
	private float lastY;

	public BaseEnemy(float pX, float pY, org.andengine.opengl.c.c.c pTiledTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			int countdown, org.andengine.d.a.a.e physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 pCamera) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.countdown = countdown;
		camera = pCamera;
		this.bodyType = bodyType;
		active = false;
		dead = false;
		paused = false;
		state = 0;
		bounces = false;
		chasing = false;
		hitCount = 0;
		gravity = -19.f;
		resetPending = false;
		// Used as the body angle on the first dead frame after knockback().
		rotation = org.andengine.g.f.a_2.b(180.0f);
		jumpBlocked = false;
		sleeping = false;
		spawned = false;
		proximityTriggered = false;
		activationRange = 704f;
		killable = true;
		playsSound = true;
		// This runs before any subclass field initialiser or constructor body, so createBody()
		// overrides must not rely on subclass fields.
		createBody(physicsWorld, fixtureDef);
		v();
		if (body != null)
		{
			// The body stays inactive until a() wakes it, and its rotation stays fixed.
			body.setUserData(new SaveRecord("enemy", this));
			body.setActive(false);
			body.setFixedRotation(true);
		}

		lastY = A();

	}

	/**
	 * Per-frame driver: waking, then movement or the dead fall, then updateActive(), and finally
	 * direction tracking and onUpdate().
	 */
	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		// The window is exclusive on both ends: with activationRange 704, a difference of 703
		// wakes the enemy and 704 does not.
		if (!proximityTriggered && !active) {
			
			// Activates when the camera is between 600 px behind and activationRange ahead on X.
			if (( (z() - camera.m()) < activationRange)
					&& ( (z() - camera.m()) > -600)) {
				active = true;
				body.setType(bodyType);
				body.setActive(true);

				activate();
			}
		} else if (!dead && proximityTriggered && !active) {
			// The proximity branch wakes only enemies that are not dead, once z() is less than 128
			// from the player's z().
			if (Math.abs(z()
					- GameResources.getInstance().levelScene.player.z()) < 128) {
				active = true;
				body.setType(bodyType);
				body.setActive(true);

				activate();
			}
		} else if (active)
		{
			if (!paused && !dead) {

				// Chasing enemies are removed at more than 1300 on either side; others only when
				// z() is more than 1300 below the player's z().
				if ((Math.abs(z()
						- GameResources.getInstance().levelScene.player.z()) > 1300)
						&& chasing) {

					die();
				} else if (!chasing
						&& (z() - GameResources.getInstance().levelScene.player
								.z()) < -1300) {

					die();
				} else {
					// stopped by an obstacle: reverse the last horizontal direction
					if (moveSpeed != 0
							&& body.getLinearVelocity().a == 0
							&& lastVelocityX != 0) {
						if (chasing && !a(camera))
						{
							if (GameResources
									.getInstance().sfxBump != null)
								GameResources.getInstance().sfxBump.e();
						}
						// The sign comes from lastVelocityX: with moveSpeed 3.5 and lastVelocityX
						// -2, the new velocity .a is -3.5 * -2 / 2 = +3.5.
						body.setLinearVelocity(-moveSpeed * lastVelocityX
								/ Math.abs(lastVelocityX),
								body.getLinearVelocity().b);
					}

					// Only non-kinematic, non-static bodies: a rise of more than 2 in A() while
					// velocity .b is not positive and jumpBlocked is false is treated like a hit
					// from direction -1.
					if (body.getType() != BodyDef.BodyType.KinematicBody
							&& body.getType() != BodyDef.BodyType.StaticBody && A() > (lastY + 2)) {
						if (body.getLinearVelocity().b <= 0
								&& !jumpBlocked) {
							knockback(-1);
						}
					}

					if (body.getLinearVelocity().a > 0) {
						d(true);
					} else {
						d(false);
					}
					// X() picks the sign; speed is raised to moveSpeed in that direction but never
					// lowered, so a body already moving faster keeps its speed.
					if (!X()
							&& body.getLinearVelocity().a > -moveSpeed) {
						body.setLinearVelocity(-moveSpeed, body
								.getLinearVelocity().b);
					} else if (X()
							&& body.getLinearVelocity().a < moveSpeed) {

						body.setLinearVelocity(moveSpeed, body
								.getLinearVelocity().b);
					}

					// Velocity .b is scaled by 1.1 each frame while it is negative, compounding;
					// dead enemies get the same scaling below.
					if (chasing && body.getLinearVelocity().b < 0) {
						body.setLinearVelocity(
								body.getLinearVelocity().a,
								body.getLinearVelocity().b * 1.1f);
					}
				}
			} else if (dead)
			{
				if (resetPending) {

					body.setTransform(body.getPosition(), rotation);
					resetPending = false;
				}

				com.badlogic.gdx.a.a_2 vel = body.getLinearVelocity();
				if (vel.b < 0) {
					body.setLinearVelocity(vel.a, vel.b * 1.1f);
				}

			}

			updateActive();
		}

		// Recorded after all velocity changes and only when nonzero, so a stalled frame does not
		// erase the last direction.
		if (body != null && body.getLinearVelocity().a != 0) {
			lastVelocityX = body.getLinearVelocity().a;
		}

		onUpdate();
		lastY = A();
		prevX = z();

	}

	/**
	 * Stops the body, copies the first fixture's filter with category 512 and mask 139 onto every
	 * fixture, and after 2 s runs fadeOut, whose finish disables the body and calls b(false) and
	 * c(true). It leaves dead unchanged.
	 */
	public final void vanish() {
		body.setLinearVelocity(0, 0);
		U = false;
		aL = ac() - 1;
		Filter filter;
		filter = body.getFixtureList().get(0).getFilterData();
		filter.maskBits = 139;
		filter.categoryBits = 512;

		for (int i = 0; i < body.getFixtureList().size(); i++) {
			body.getFixtureList().get(i).setFilterData(filter);
		}
		final org.andengine.c.a.a_2 fadeOut = new org.andengine.c.a.a_2(1f, new org.andengine.c.a.h.a_2() {

			@Override
			public void a(Object pCaller) {
			}

			@Override
			public void a(org.andengine.g.g.g pModifier, Object pItem) {
				body.setActive(false);
				b(false);
				c(true);
			}
		});

		// fade out after a short delay
		a(new org.andengine.b.b.b.b(2.0f, new org.andengine.b.b.b.a_2() {

			@Override
			public void a(org.andengine.b.b.b.b pTimerCallbackHandler) {
				BaseEnemy.this.a(fadeOut);

			}
		}));
	}

	/**
	 * Used for enemies left far behind: unlike knockback() it adds no score and plays no sound,
	 * and unlike countDown() it does not raise killCount.
	 */
	private void die() {
		dead = true;
		body.setLinearVelocity(0, 0);
		U = false;
		b(false);
		c(true);
		body.setActive(false);
	}

	/**
	 * For killable enemies a hit is fatal: countdown goes to 0, the body becomes a dynamic body
	 * whose fixtures are all sensors, it gets an impulse of (4, 10) for xDir <= 0 or (-4, 10)
	 * otherwise, and 100 score is added. Non-killable enemies only get onHurt().
	 */
	public void knockback(int xDir) {

		if (killable) {
			if (!a(camera)) {
				if (GameResources.getInstance().sfxEnemyKill != null)
					GameResources.getInstance().sfxEnemyKill.e();
			}
			resetPending = true;
			countdown = 0;
			dead = true;
			body.setActive(true);
			body.setType(BodyDef.BodyType.DynamicBody);
			body.setLinearVelocity(0, 0);
			R();
			Q();
			U = false;
			if (bounces) {
				aL = ac() - 1;
			} else {
				aL = 0;
			}

			for (int i = 0; i < body.getFixtureList().size(); i++) {
				body.getFixtureList().get(i).setSensor(true);
			}

			if (xDir <= 0) {
				body.applyLinearImpulse(new com.badlogic.gdx.a.a_2(4, 10), body.getWorldCenter());
			}

			else if (xDir > 0) {

				body.applyLinearImpulse(new com.badlogic.gdx.a.a_2(-4, 10), body.getWorldCenter());
			}
			GameResources.getInstance().levelScene.addScore(100);
		}
		else {
			onHurt();
		}
	}

	public void onUpdate() {

	};

	public void onSpawn() {

	};

	/**
	 * Plays the hit sound only for state 0 enemies that are both sound-playing and killable;
	 * subclasses call it first, then count down or vanish.
	 */
	public void onHurt() {
		if (state == 0) {
			if (playsSound && killable)
			{
				if (GameResources.getInstance().sfxEnemyHit != null)
					GameResources.getInstance().sfxEnemyHit.e();
			}
		}

	}

	/**
	 * Does nothing once countdown is 0 or below; with countdown 1, the first call drops it to 0,
	 * adds one to the level's killCount and sets dead.
	 */
	public final void countDown() {

		if (countdown > 0) {
			countdown--;
			if (countdown <= 0)
			{
				level.killCount = level.killCount + 1;
				dead = true;
			}
		}
	}

	/**
	 * Must assign body; it is called from the constructor, before subclass fields exist.
	 */
	public abstract void createBody(org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef);

	/**
	 * Called on each waking, after the body has been given bodyType and enabled.
	 */
	public abstract void activate();

	/**
	 * Called every frame while active, whether alive or dead.
	 */
	public abstract void updateActive();

}
