/*
 * Enemy that rises and returns on a timer. activate() waits a random 0 to 0.5 s, then starts a
 * repeating 1.5 s timer. On each tick where the player's z() is more than 86 from z(), it clears
 * modifiers and runs a path from startY to startY + 105, a 2 s pause and back. a() writes A()/32
 * into the body while keeping its other coordinate, so the body follows the sprite. Hurts count
 * down, disable the body and start a 0.2 s modifier from 1 to 0.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import trump.world.adventure.context.GameResources;
import trump.world.adventure.level.GameScene;

public abstract class PlatformPatrolEnemy extends BaseEnemy {

	/**
	 * The latest rise-and-return path, replaced on each tick that moves.
	 */
	private org.andengine.c.a.p pathModifier = null;
	private org.andengine.b.b.b.b delayTimer = null;
	private float startY;
	/**
	 * Passed in and used for the player lookup, separate from the base's level field.
	 */
	GameScene scene;

	public PlatformPatrolEnemy(float pX, float pY,
			org.andengine.opengl.c.c.c pTiledTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef,
			org.andengine.b.a.a_2 pCamera, GameScene scene) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, 1, physicsWorld,
				bodyType, fixtureDef, pCamera);
		g(0.9f);
		this.startY = pY;
		this.scene = scene;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld,
			FixtureDef fixtureDef) {
		// Size is 3/10 of B(); registered through org.andengine.d.a.a.b with both flags false.
		body = org.andengine.d.a.a.d.a(physicsWorld, z(), A(),
				B() * 3 / 10, BodyDef.BodyType.StaticBody,
				fixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body,
				false, false));
	}

	@Override
	public final void activate() {

		a(150L);
		a(new org.andengine.b.b.b.b(GameResources
				.getInstance().random.nextFloat() / 2, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(org.andengine.b.b.b.b pTimerCallbackHandler) {

				// every 1.5 s, bob up and down while the player is not close
				PlatformPatrolEnemy.this.a(new org.andengine.b.b.b.b(1.5f, true, new org.andengine.b.b.b.a_2() {

					@Override
					public void a(org.andengine.b.b.b.b pTimerCallbackHandler) {

						// The tick does nothing while the player is within 86 of the enemy, so it
						// never starts a move with the player close.
						if (Math.abs(scene.player.z()
								- z()) > 86)
						{
							R();
							Q();
							pathModifier = new org.andengine.c.a.p(
									new org.andengine.c.a.l(1f, startY, startY
											+ 105), new org.andengine.c.a.c(2f),
									new org.andengine.c.a.l(1f, startY + 105, startY));

							PlatformPatrolEnemy.this.a(pathModifier);
							pTimerCallbackHandler.a = 6;
						}
					}
				}));
			}

		}));
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		if (!dead) {
			// Only while alive; after death the body stays where it was.
			body.setTransform(
					new com.badlogic.gdx.a.a_2(body.getPosition().a, A() / 32.0f),
					0);
		}

	}

	@Override
	public final void onHurt() {
		super.onHurt();
		countDown();
		d(0);
		body.setActive(false);
		R();
		Q();
		a(new org.andengine.c.a.a_2(0.2f, 1, 0));
	}

	@Override
	public final void knockback(int direction) {
		super.knockback(direction);
		// killable stays true here, so the base kills and scores first; with countdown already 0,
		// the countDown() inside onHurt() then adds nothing to killCount.
		onHurt();
	}
}
