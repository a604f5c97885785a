/*
 * Enemy that moves left at 4 once activated. Its body has a five-point hull plus a circular
 * fixture below it. On a hit, a nonzero state knocks it back, and a zero state makes it vanish.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class RollingEnemy extends BaseEnemy {
	
	private float speed = 4f;
	
	public RollingEnemy(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e world,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera) {
		super(x, y, textureRegion, vbom,1, 
				world, 
				bodyType, 
				fixtureDef, 
				camera);
		moveSpeed = speed;
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixtureDef) {
		// With B() at 64, xSize is 0.7; the hull's bottom reaches -1.3*ySize, further than its
		// apex rises at 0.7*ySize.
		float xSize = this.B() * 0.35f / 32;
		float ySize = this.D() * 0.35f / 32;

		body = org.andengine.d.a.a.d.a(world, this,
				new com.badlogic.gdx.a.a_2[] {
						new com.badlogic.gdx.a.a_2(xSize, -ySize * 6.5f / 5),
						new com.badlogic.gdx.a.a_2(xSize, (ySize * 3.5f / 5) * 2.5f / 5),
						new com.badlogic.gdx.a.a_2(0, ySize * 3.5f / 5),
						new com.badlogic.gdx.a.a_2(-xSize, (ySize * 3.5f / 5) * 2.5f / 5),
						new com.badlogic.gdx.a.a_2(-xSize, -ySize * 6.5f / 5) }, BodyDef.BodyType.StaticBody,
						fixtureDef);
		world.a(new org.andengine.d.a.a.b(this, body));
		
		CircleShape wheel = new CircleShape();
	    wheel.setRadius(0.5f);
	    wheel.setPosition(new com.badlogic.gdx.a.a_2(0.0f, -0.3f));
	    // fixtureDef is reused for the second fixture, so the caller's object is left with the
	    // circle as its shape and isSensor false.
	    fixtureDef.shape = wheel;
	    fixtureDef.isSensor = false;
	    body.createFixture(fixtureDef);
	    // Box2D copies the shape into the fixture, so the native circle can be freed right after
	    // createFixture.
	    wheel.dispose();
		
	}

	@Override
	//method that activates the enemy
	public final void activate() {
		body.setLinearVelocity(new com.badlogic.gdx.a.a_2(-speed,0));
		a(150L);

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

}
