/*
 * Kinematic platform that, once activated, moves 20 up from the A() it had at that moment and
 * back, one second each way. Any hurt plays its effect if one is loaded and starts an animation;
 * the platform vanishes only when that animation's listener fires.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import trump.world.adventure.context.GameResources;

public abstract class MovingPlatform extends BaseEnemy {
	
	float speed = 3.5f;

	public MovingPlatform(float x, float y, org.andengine.opengl.c.c.c textureRegion, 
			org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e world,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera) {
		super(x, y, textureRegion, vbom, 1,
				world,
				bodyType, 
				fixtureDef, 
				camera);
	playsSound = false;

	}

	@Override
	public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixtureDef) {
		this.body = org.andengine.d.a.a.d.b(world, this, BodyDef.BodyType.KinematicBody, fixtureDef);
					
	}

	@Override
	//method that activates the enemy
	public final void activate() {
		//move up and down
		a(new org.andengine.c.a.i(
					new org.andengine.c.a.p(
							new org.andengine.c.a.l(1f, A(), A()+20),	
							new org.andengine.c.a.l(1f, A()+20, A())			
						)));
		
	}

	@Override
	public final void onHurt() {
		super.onHurt();
		countDown();
		// Vanishing is left to the listener's c() callback, which first calls b(false); state is
		// not checked here, unlike the other enemies.
		long[] frames = {0,100,100,100,100};
		if(GameResources.getInstance().platformSfx != null)
		GameResources.getInstance().platformSfx.e();
		b(frames, new org.andengine.c.e.a_2.a_3() {
			
			@Override
			public void a(int pOldFrameIndex) {
				
			}
			
			@Override
			public void c() {
			
				MovingPlatform.this.b(false);
				vanish();	
			}

			@Override
			public void a() {
				
				
			}

			@Override
			public void b() {
				
				
			}
		});
	}
	
	
}
