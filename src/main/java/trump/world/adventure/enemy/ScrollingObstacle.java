/*
 * Obstacle with gravity scale 1 that, once activated, moves left at 3.5 and plays a five-frame
 * animation. It removes itself as soon as z() falls below the shared scrollOffset. Hits knock it
 * back or, with state zero, make it vanish.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import trump.world.adventure.context.GameResources;

public abstract class ScrollingObstacle extends BaseEnemy {
	
	float speed = 3.5f;

	public ScrollingObstacle(float x, float y, org.andengine.opengl.c.c.c textureRegion, 
			org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e world,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera) {
		super(x, y, textureRegion, vbom, 1,
				world,
				bodyType, 
				fixtureDef, 
				camera);
	this.setGravityEnabled(true);
	moveSpeed = speed;

	}

	@Override
	public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixtureDef) {
		
		body = org.andengine.d.a.a.d.b(world, this, BodyDef.BodyType.StaticBody, fixtureDef);
		world.a(new org.andengine.d.a.a.b(this, body));
					
	}

	@Override
	//method that activates the enemy
	public final void activate() {
		//keep scrolling
		body.setLinearVelocity(new com.badlogic.gdx.a.a_2(-speed,0));
		a(new long[]{100,100,100,100,0},null);
		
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
		// Checked every frame: with scrollOffset at 300, an obstacle at z() 299 calls b(false) and
		// vanish().
		if(z() < GameResources.getInstance().scrollOffset) {
			b(false);
			vanish();
		}
	}

	void setGravityEnabled(boolean enabled) {
		// Scale 1 applies full world gravity and 0 ignores it.
		body.setGravityScale(enabled ? 1 : 0);
	}

}
