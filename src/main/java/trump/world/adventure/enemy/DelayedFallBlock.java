/*
 * Defines a static-bodied enemy that, once activated, plays a seven-entry frame sequence and then,
 * after a 0.5-second handler, lowers A() by 10 on each update. As it moves, its Box2D body is kept
 * in step with z() and A() divided by 32. When A() drops below the player's A() while the second
 * component of the player's velocity is not negative, triggered is set. A second 0.5-second
 * handler then starts a 4-second modifier from z() to z() − 2000, which plays slideSound and
 * re-syncs the body. The dead flag is checked before each stage is scheduled, so a dead block
 * skips any stage not yet scheduled.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.level.GameScene;

public abstract class DelayedFallBlock extends BaseEnemy {

	private boolean started = false;
	public boolean activated = false;
	/**
	 * Once set, the update handler stops lowering A() and the slide is never scheduled a second
	 * time.
	 */
	boolean triggered = false;

	public GameScene levelScene;

	public DelayedFallBlock(final float X, final float Y, final org.andengine.opengl.c.c.c ITR,
			final org.andengine.opengl.d.e VBOM, final org.andengine.d.a.a.e physicsWorld,
			final BodyDef.BodyType BOD, final FixtureDef FIX, final org.andengine.b.a.a_2 CAMERA,
			final GameScene LEVEL) {
		super(X, Y, ITR, VBOM, 1, physicsWorld, BOD, FIX, CAMERA);
		this.levelScene = LEVEL;
	}

	@Override
	public final void createBody(final org.andengine.d.a.a.e physicsWorld, final FixtureDef fixtureDef) {
		// The size argument is half of B() scaled by 3.5/5; for B() = 64 that is 32 × 0.7 = 22.4.
		this.body = org.andengine.d.a.a.d.a(physicsWorld, z(), A(), (B() / 2) * 3.5f / 5,
				BodyDef.BodyType.StaticBody, fixtureDef);
		physicsWorld.a(new org.andengine.d.a.a.b(this, this.body, true, true));
	}

	@Override
	public final void activate() {

		started = true;
		activated = true;
		a(new long[] { 120, 120, 120, 120, 120, 120, 0 }, null);
		
		if (!this.dead) {
			
			a(new org.andengine.b.b.b.b(0.5f, new org.andengine.b.b.b.a_2() {
				
				@Override
				public void a(final org.andengine.b.b.b.b pTimerHandler) {
					
					// Rise until above the player, then slide away to the left.
					DelayedFallBlock.this.a(new org.andengine.b.b.c() {
						
						@Override
						public void b_() {
							
							
						}
						
						@Override
						public void a_(final float pSecondsElapsed) {
							
							if (!triggered) {
								DelayedFallBlock.this.c(DelayedFallBlock.this.A() - 10);
							}
							// The body is static, so the physics step never moves it; it is placed
							// with setTransform on each update instead.
							DelayedFallBlock.this.body.setTransform(z() / 32, A() / 32, 0);
							
							// All three tests must hold in the same update, and the !triggered
							// term keeps later updates from scheduling the slide again.
							if (DelayedFallBlock.this.A() < DelayedFallBlock.this.levelScene.player.A()
									&& DelayedFallBlock.this.levelScene.player.body.getLinearVelocity().b >= 0
									&& !triggered) {
								if (!dead) {
									
									DelayedFallBlock.this.a(new org.andengine.b.b.b.b(0.5f, new org.andengine.b.b.b.a_2() {
										
										@Override
										public void a(final org.andengine.b.b.b.b pTimerHandler) {
											
											if (!dead) {
												
												DelayedFallBlock.this.a(new org.andengine.c.a.k(4, z(),
														z() - 2000,
														new org.andengine.c.a.h.a_2() {
															@Override
															public void a(final Object pItem) {
																if (GameResources.getInstance().slideSound != null)
																{
																	GameResources.getInstance().slideSound.e();
																}
															}
															
															@Override
															public void a(final org.andengine.g.g.g pSprite, final Object pItem) {
																
																DelayedFallBlock.this.body.setTransform(z() / 32, A() / 32, 0);
															}
														}));
												
											}

										}
									}));
								}
								// This is set outside the dead check, so a dead block also stops
								// rising.
								triggered = true;
							}

						}
					});
					
				}
			}));
		}

	}

	@Override
	public final void onHurt() {

		super.onHurt();
		countDown();
		for (int i = 0; i < this.body.getFixtureList().size(); i++) {
			this.body.getFixtureList().get(i).setSensor(true);
		}
		// The dynamic type lets the physics world move the body, and the sensor fixtures set just
		// above keep it from colliding with anything.
		this.body.setType(BodyDef.BodyType.DynamicBody);

		
		// A nonzero state is passed on as the knockback direction; zero means the block vanishes.
		if (this.state != 0) {
			knockback(this.state);
		} else {
			vanish();
		}
	}

	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		this.body.setTransform(z() / 32, A() / 32, 0);
	}

}
