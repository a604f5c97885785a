/*
 * Dynamic enemy that, once activated, leaps diagonally toward the player on a 0.5f timer built
 * with true. On any frame where its b velocity is exactly zero, it settles into a near-still idle,
 * starts a looping two-frame animation and unblocks jumping.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import trump.world.adventure.level.GameScene;

public abstract class LeapingEnemy extends BaseEnemy {
	
	int facing = -1;
	GameScene levelScene;
	boolean stunned;
	
	public LeapingEnemy(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e world,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, GameScene l) {
		super(x, y, textureRegion, vbom,1, 
				world, 
				bodyType, 
				fixtureDef, 
				camera);
		// Uses body, so it relies on the superclass constructor having built the body already.
		setDamping(0.9f);
		moveSpeed = 10;
		levelScene = l;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixtureDef) {
		// The hull is lopsided: with B() at 64, xSize is 1.0, giving a right edge at 0.7 and a
		// left edge at -0.6.
		float xSize = this.B() * 0.5f / 32;
		float ySize = this.D() * 0.5f / 32;

		body = org.andengine.d.a.a.d.a(world,
				this, new com.badlogic.gdx.a.a_2[] {
						new com.badlogic.gdx.a.a_2(xSize * 3.5f / 5,
								-ySize * 3.7f / 5),
						new com.badlogic.gdx.a.a_2(xSize * 3.5f / 5,
								(ySize * 3.5f / 5) * 1.5f / 5),
						new com.badlogic.gdx.a.a_2(0, (ySize * 3.5f / 5) * 2 / 5),
						new com.badlogic.gdx.a.a_2(-xSize * 3.0f / 5,
								(ySize * 3.5f / 5) * 1.5f / 5),
						new com.badlogic.gdx.a.a_2(-xSize * 3.0f / 5,
								-ySize * 3.7f / 5) },
				BodyDef.BodyType.DynamicBody, fixtureDef);
		world.a(new org.andengine.d.a.a.b(
				this, body));
	}

	@Override
	//method that activates the enemy
	public final void activate() {
		a(new org.andengine.b.b.b.b(0.5f,true,
				new org.andengine.b.b.b.a_2() {

					@Override
					public void a(org.andengine.b.b.b.b pTimerHandler) {
						pTimerHandler.a = 2;
						
						if(!dead) {
							
							long[] frames = {0,0,200,200};
									jumpBlocked = true;	
									b(frames, null);
							// Facing is chosen by comparing z() with the player's; a player to the
							// right gives a velocity of (10, 10).
							if(z()<levelScene.player.z()) {
							facing = 1;
							} else { facing = -1;}
							moveSpeed = 10;
									body.setLinearVelocity(new com.badlogic.gdx.a.a_2(facing*moveSpeed,moveSpeed));

						}
						
					}
				}));
		

	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// The exact zero test on b is what ends a leap; stunned keeps this reset from running.
		if(!dead && body.getLinearVelocity().b == 0 && !stunned) {
		  jumpBlocked = false;
		 moveSpeed = 0.001f;
		 if(X()) {
		 body.setLinearVelocity(0.001f,0);
		 } else {
		 body.setLinearVelocity(-0.001f,0);
		 }
		 // Started once on landing; restarting it every frame would hold it on its first frame.
		 if(!U) {
		 a(new long[]{150,150}, null);
		 }
		}
	}

	@Override
	public final void onHurt() {
		super.onHurt();
				
				// With this call and the one in each branch, every hit calls countDown() twice.
				countDown();
				if(state != 0) {
					countDown();
					knockback(state);	
				} else {
					countDown();
					vanish();
				}
				}

	void setDamping(float damping) {
		body.setLinearDamping(damping);
	}

}
