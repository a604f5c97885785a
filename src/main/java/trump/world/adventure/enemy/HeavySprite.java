/*
 * Enemy that moves toward negative x at 4 units, with a static body made of a five-point polygon
 * and a circle fixture. The inherited countdown, state and chasing fields drive onHurt. The first
 * hit that leaves countdown at 1 in state 0 stops the sprite for four seconds. A later such hit
 * either calls onSpawn, which starts chasing with new collision bits, or, if it is already
 * chasing, stops it.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public abstract class HeavySprite extends BaseEnemy
{

	/**
	 * velocityX is the speed activate applies; onHurt saves the live x velocity into it before
	 * stopping, so the timed activate resumes at that speed.
	 */
	private float velocityX, initialVelocityX;
	/**
	 * onSpawn copies these onto every fixture; the mask includes the category 0x0100 itself, so
	 * two sprites carrying these bits collide with each other.
	 */
	short maskBits, categoryBits;

	public HeavySprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType btype, FixtureDef objectFixtureDef, org.andengine.b.a.a_2 camera)
	{
		super(pX, pY, pTextureRegion, vbo, 2, physicsWorld, btype, objectFixtureDef, camera);
		g(1.1f);
		initialVelocityX = -4.0f;
		velocityX = initialVelocityX;
		categoryBits = 0x0100;
		maskBits = (0x0001 | 0x0002 | 0x0008 | 0x0040 | 0x0080 | 0x0100);
		

		// moveSpeed keeps the magnitude, 4 here, while velocityX keeps the sign.
		moveSpeed = -velocityX;
		
		bounces = true;
	}
	
	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef FIXTURE_DEF)
	{
		// Sizes in pixels are divided by 32 to get physics units
		float halfWidth = (B() * 0.48f) / 32f;
		float halfHeight = (D() * 0.48f )/ 32f;
		
		// Example with B() and D() both 100: halfWidth and halfHeight are 1.5, top is 1.02, left
		// is -1.35 and right is 1.2, so the apex sits at (0, 1.02) and the side corners at 0.612.
		float top = halfHeight * 3.4f / 5f;
		float bottom = -halfHeight;
		float left = -halfWidth * 4.5f / 5f;
		float right = halfWidth * 4f / 5f;
		
		// The vertices run counterclockwise, and the body is always static, whatever btype the
		// constructor received.
		body = org.andengine.d.a.a.d.a(physicsWorld, this, new com.badlogic.gdx.a.a_2[] {
				new com.badlogic.gdx.a.a_2(right, bottom), new com.badlogic.gdx.a.a_2(right, top * 3f/5f),
				new com.badlogic.gdx.a.a_2(0, top), new com.badlogic.gdx.a.a_2(left, top * 3f/5f), new com.badlogic.gdx.a.a_2(left, bottom)}, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
				
		
		physicsWorld.a(new org.andengine.d.a.a.b(this, body));
		
		
		// The circle reuses FIXTURE_DEF, so it keeps the polygon's other settings, but the
		// caller's definition is left holding the circle as its shape.
		CircleShape circ= new CircleShape();
		circ.setRadius(0.5f);
		circ.setPosition(new com.badlogic.gdx.a.a_2(0, -0.1f));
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
			    200, 200, 200};
		a(pattern, null);
	}
	
	
	@Override
	public final void onHurt(){
		super.onHurt();
		if (countdown > 1)
			countDown();
		// aL set to ac() - 1 marks that this pause already ran, which sends the next hit that
		// reaches countdown 1 to the else branch.
		if (countdown == 1 && state == 0) {
			if (aL != ac() -1) {
				paused = true;
				// The speed is saved before x is zeroed, and y velocity is kept.
				velocityX = body.getLinearVelocity().a;
				body.setLinearVelocity(0, body.getLinearVelocity().b);
				U = false;
				aL = ac() - 1;
				// Resume moving after four seconds unless dead by then
				a(new org.andengine.b.b.b.b(4, new org.andengine.b.b.b.a_2() {
					@Override
					public final void a(final org.andengine.b.b.b.b pTimerHandler) {
						
						if (!dead){
							// Raising countdown back to 2 lets the next hit lower it to 1 and
							// enter this branch again.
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
					// When already chasing, the sprite stops with zero speed and chasing is
					// cleared, so a further final hit calls onSpawn again.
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
		
		// The filter from fixture 0 is rewritten and set on each fixture, so the polygon and the
		// circle share the new bits.
		Filter filter = (body.getFixtureList().get(0).getFilterData());
		
		filter.maskBits = maskBits;
		filter.categoryBits = categoryBits;
		
		
		for (int i = 0; i < body.getFixtureList().size(); i++)
			body.getFixtureList().get(i).setFilterData(filter);
		
		
		chasing = true;

	}

}
