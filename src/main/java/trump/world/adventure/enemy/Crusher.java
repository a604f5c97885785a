/*
 * Static enemy whose body is built from z(), A() and B()*4/10 and registered with the world using
 * two false flags. It sets isTrigger to false, and activate() attaches an endlessly repeating
 * modifier built from 0.15f and -20f.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class Crusher extends BaseEnemy {


	public Crusher(float x, float y, org.andengine.opengl.c.c.c textureRegion, 
			org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e world,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera) {
		super(x, y, textureRegion, vbom, 1,
				world,
				bodyType, 
				fixtureDef, 
				camera);
		isTrigger = false;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixtureDef) {
		
		body = org.andengine.d.a.a.d.a(world, this.z(), this.A(), this.B() * 4 / 10, BodyDef.BodyType.StaticBody,
						fixtureDef);
		world.a(new org.andengine.d.a.a.b(
					this, body, false, false));
			
	}

	@Override
	//method that activates the enemy
	public final void activate() {
		//keep rotating
		this.a(new org.andengine.c.a.i(new org.andengine.c.a.n(0.15f, -20f)));
		
		
	}

	@Override
	public final void onHurt() {
		// Getting hurt has no effect here beyond the BaseEnemy behaviour.
		super.onHurt();
		
		
	}
}
