/*
 * Enemy that moves toward negative x at 3 units, with a static body made of a five-point polygon
 * and a lower circle fixture. Its onHurt uses the inherited countdown, state and chasing fields. A
 * hit that leaves countdown at 1 in state 0 first stops it for four seconds. A later such hit
 * either starts chasing through onSpawn, which sets new collision bits, or stops a sprite that is
 * already chasing.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class ProjectileSprite extends BaseEnemy
{

	/**
	 * velocityX is what activate applies; onHurt stores the live x velocity here before stopping,
	 * so the resume keeps that speed.
	 */
	private float velocityX, initialVelocityX;
	/**
	 * onSpawn writes these to every fixture; 0x0100 is both the category and part of the mask, so
	 * these sprites collide with one another.
	 */
	short maskBits, categoryBits;

	public ProjectileSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType btype, FixtureDef objectFixtureDef, org.andengine.b.a.a_2 camera)
	{
		super(pX, pY, pTextureRegion, vbo, 2, physicsWorld, btype, objectFixtureDef, camera);
		initialVelocityX =  -3.0f;
		velocityX = initialVelocityX;
		// With velocityX at -3, moveSpeed is 3.
		moveSpeed = -velocityX;
		categoryBits = 0x0100;
		maskBits = (0x0001 | 0x0002 | 0x0008 | 0x0040 | 0x0080 | 0x0100);
		
		bounces = true;
	}
	
	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef FIXTURE_DEF)
	{
		// Sizes in pixels are divided by 32 to get physics units
		float halfWidth = (B() * 0.48f) / 32f;
		float halfHeight = (D() * 0.48f )/ 32f;
		
		float top = halfHeight * 3f / 5f;
		// Example with B() and D() both 100: halfHeight is 1.5, top is 0.9 and bottom is -1.14, so
		// the apex is at (0, 0.9) and the side corners are at 0.54.
		float bottom = -halfHeight * 3.8f / 5f;
		float left = -halfWidth * 4.5f / 5f;
		float right = halfWidth * 4f / 5f;
		
		// The vertices run counterclockwise, and the body type is always static, not the btype
		// passed in.
		body = org.andengine.d.a.a.d.a(physicsWorld, this, new com.badlogic.gdx.a.a_2[] {
				new com.badlogic.gdx.a.a_2(right, bottom), new com.badlogic.gdx.a.a_2(right, top * 3f/5f),
				new com.badlogic.gdx.a.a_2(0, top), new com.badlogic.gdx.a.a_2(left, top * 3f/5f), new com.badlogic.gdx.a.a_2(left, bottom)}, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
		
		physicsWorld.a(new org.andengine.d.a.a.b(this, body));
		
		// Placed at -0.34, lower than the polygon centre; reusing FIXTURE_DEF leaves the caller's
		// definition with this circle as its shape.
		CircleShape circ= new CircleShape();
		circ.setRadius(0.5f);
		circ.setPosition(new com.badlogic.gdx.a.a_2(0, -0.34f));
		FIXTURE_DEF.shape = circ;
		FIXTURE_DEF.isSensor = false;
		body.createFixture(FIXTURE_DEF);
		circ.dispose();
				
	}
	
	@Override
	public final void activate()
	{
		
		body.setActive(true);
		
		
		body.setLinearVelocity(new com.badlogic.gdx.a.a_2(velocityX, 0));
		
		long[] pattern = {
			    200, 200, 200, 200};
		a(pattern, null);
	}
	
	
	@Override
	public final void onHurt(){
		super.onHurt();
		if (countdown > 1)
			countDown();
		if (countdown == 1 && state == 0) {
			// The first pass sets aL to ac() - 1; while aL stays there, the next hit that reaches
			// countdown 1 goes to the else branch.
			if (aL != ac() -1) {
				paused = true;
				velocityX = body.getLinearVelocity().a;
				body.setLinearVelocity(0, body.getLinearVelocity().b);
				U = false;
				aL = ac() - 1;
				// Resume moving after four seconds unless dead by then
				a(new org.andengine.b.b.b.b(4, new org.andengine.b.b.b.a_2() {
					@Override
					public final void a(final org.andengine.b.b.b.b pTimerHandler) {
						
						if (!dead){
							// countdown goes back to 2, so one more hit brings it to 1 again.
							countdown += 1;
							activate();
							paused = false;
						}
						
					}
					}));
				
			} else {
				
				if (!chasing)
					onSpawn();
				else {
					// When chasing, the sprite halts and chasing is cleared, so the next final hit
					// respawns it through onSpawn.
					velocityX = 0;
					moveSpeed = velocityX;
					body.setActive(false);
					body.setLinearVelocity(new com.badlogic.gdx.a.a_2(velocityX, 0));
					chasing = false;
					body.setActive(true);
				}
			}
		} else if (state != 0) {
			countDown();
			knockback(state);
		}
		
	}
	
	@Override
	public final void onSpawn() {
		super.onSpawn();
		Q();
		paused = false;
		body.setActive(true);
		// Example: hitCount 2 and gravity -3 give velocityX -6 and moveSpeed 3.
		velocityX = hitCount * gravity;
		moveSpeed = -gravity;
		body.setLinearVelocity(new com.badlogic.gdx.a.a_2(velocityX, 0));
		
		// Fixture 0's filter takes the new bits and is then set on all fixtures.
		Filter filter = (body.getFixtureList().get(0).getFilterData());
		
		filter.maskBits = maskBits;
		filter.categoryBits = categoryBits;
		
		
		for (int i = 0; i < body.getFixtureList().size(); i++)
			body.getFixtureList().get(i).setFilterData(filter);
		
		chasing = true;

	}

}
