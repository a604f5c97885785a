/*
 * Enemy that, once activated, keeps leaping at the player. A launch sets jumpPhase to 1 and clears
 * canJump. The first frame after that with a negative b velocity stores A() in fallStartY. A drop
 * of more than 50 from that point sets canJump again for the next launch.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.player.PlayerCharacter;

public abstract class ChasingEnemy extends BaseEnemy {
	
	PlayerCharacter player;
	float speed = 3.5f;
	float fallStartY;
	/**
	 * Set only by activate(); until then each frame does nothing beyond fetching the player.
	 */
	boolean activated;
	boolean canJump = true;
	int jumpPhase;

	public ChasingEnemy(float x, float y, org.andengine.opengl.c.c.c textureRegion, 
			org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e world,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera) {
		super(x, y, textureRegion, vbom, 1,
				world,
				bodyType, 
				fixtureDef, 
				camera);

	}

	@Override
	public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixtureDef) {
		// With B() at 64, xSize is 0.96, so the five-point hull spans ±0.576 and peaks at (0,
		// ySize).
		float xSize = this.B() * 0.48f / 32;
		float ySize = this.D() * 0.48f / 32;

		body = org.andengine.d.a.a.d.a(world,
				this, new com.badlogic.gdx.a.a_2[] {
						new com.badlogic.gdx.a.a_2(xSize * 3 / 5, -ySize * 1.5f / 5),
						new com.badlogic.gdx.a.a_2(xSize * 3 / 5,
									0),
						new com.badlogic.gdx.a.a_2(0, ySize),
						new com.badlogic.gdx.a.a_2(-xSize * 3 / 5,
									0),
						new com.badlogic.gdx.a.a_2(-xSize * 3 / 5, -ySize * 1.5f / 5) }, BodyDef.BodyType.StaticBody,
							fixtureDef);
		world.a(new org.andengine.d.a.a.b(
					this, body));
	}

	@Override
	//method that activates the enemy
	public final void activate() {
		activated = true;

	}

	@Override
	public final void onHurt() {
		super.onHurt();
		if(state != 0) {
			countDown();
			knockback(state);	
		} else {
			countDown();
			vanish();
		}
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		
		if(!dead) {
			
		// Looked up once from the shared GameResources scene and cached in the field for later
		// frames.
		if(player == null) {
		player = GameResources.getInstance().levelScene.player;}
		if(activated) {
			
		//while falling, brake and note how far the enemy has dropped since the jump
		if(body.getLinearVelocity().b < 0) {

			if(jumpPhase == 1) {
				// The height where the fall began, used to measure the
				// drop.
				fallStartY = A();
				jumpPhase = 0;
			}

				// Horizontal speed stays at a near-zero value whose sign follows X(), while the b
				// component shrinks by 10% a frame, e.g. -10, -9, -8.1.
				if(X()) {
				body.setLinearVelocity(0.000001f, body.getLinearVelocity().b*0.9f);
				} else {
				body.setLinearVelocity(-0.000001f, body.getLinearVelocity().b*0.9f);
				}
			if(fallStartY-A()>50) {
				canJump = true;
			}
		}
				// The second clause, A() below 64 plus half of D(), launches even while canJump is
				// false; both paths need the player alive.
				if(((A() < player.A()-128 && A() < 400 && canJump)
						|| A() < 64+D()/2)
							&& !GameResources.getInstance().levelScene.player.dead) { 
				//launch the enemy towards the player, faster the farther away it is
					double distance = Math.abs(player.z()-z());
					// Speed scales linearly with horizontal distance up to 250: a gap of 100 gives
					// 100*11/250 = 4.4, and any gap of 250 or more gives 11.
					if(distance > 250) { distance = 250; }
					double speed = 11;
					speed = (distance*speed)/250;
					
					if(z() < player.z()) {
						body.setLinearVelocity((float) speed,21);
						jumpPhase = 1;
					} else {
						body.setLinearVelocity((float) -speed,21);	
						jumpPhase = 1;
					}
					canJump = false;
					
				}
			}
			
		}
	}

}
