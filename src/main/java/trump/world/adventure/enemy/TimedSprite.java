package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

/**
 * Enemy that bobs up and down on a vertical trail; its first hit drops it off the trail as a
 * falling body.
 */
public abstract class TimedSprite extends BaseEnemy
{

	private boolean triggered = false;
	short maskBits, categoryBits;
	public org.andengine.c.b.a_2 trail;

	public TimedSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType btype, FixtureDef objectFixtureDef, org.andengine.b.a.a_2 camera, boolean afraid)
	{
		super(pX, pY, pTextureRegion, vbo, 2, physicsWorld, btype, objectFixtureDef, camera);
		categoryBits = 0x0100;
		maskBits = (0x0001 | 0x0002 | 0x0008 | 0x0040 | 0x0080 | 0x0100);
		
		// Line from the sprite's lower part up to 700 pixels past its height; it moves with the
		// sprite as a child.
		trail = new org.andengine.c.b.a_2(B() / 2, D() * 0.85f, B() / 2, D() + 700, 2f, vbo);
		
		if (afraid)
			trail.a(0.7647059f,0.7647059f,0.7647059f);
		else
			trail.a(org.andengine.g.a.c.a_2.b_3);
		
		c(trail);
	}
	
	@Override
	public final void createBody(org.andengine.d.a.a.e physicsWorld, FixtureDef FIXTURE_DEF)
	{
		// Sizes in pixels are divided by 32 to get physics units
		float halfWidth = (B() * 0.7f) / 32f;
		float halfHeight = (D() * 0.48f )/ 32f;
		
		float top = halfHeight * 4f / 5f;
		float bottom = -halfHeight * 3.5f / 5f;
		float left = -halfWidth * 3.5f / 5f;
		float right = halfWidth * 3.5f / 5f;
		
		body = org.andengine.d.a.a.d.a(physicsWorld, this, new com.badlogic.gdx.a.a_2[] {
				new com.badlogic.gdx.a.a_2(right, bottom * 4.5f/5f),
				new com.badlogic.gdx.a.a_2(right, top),
				new com.badlogic.gdx.a.a_2(left, top), new com.badlogic.gdx.a.a_2(left, bottom* 4.5f/5f)}, BodyDef.BodyType.StaticBody, FIXTURE_DEF);
				
		
		// Body follows sprite position and rotation; a() also pushes the transform each frame
		// while alive.
		physicsWorld.a( new org.andengine.d.a.a.b(this, body, true, true));
		
	}
	
	@Override
	public final void activate()
	{
		long[] pattern = { 150, 150, 0 };
		a(pattern, null);
		Random rand = new Random();
		// Move up and down by a random distance that stays below 704 pixels; the random bound is
		// kept at 1 or more, as a sprite placed above 664 leaves no room for one.
		int distance = rand.nextInt(Math.max(1, (int) (704f - A()) - 40));
		final int min = 240;
		if (distance < min)
			distance = min;
		// Keeps the top of the sprite at or below 704; with A() 500 and D() 64 the distance is
		// capped at 172.
		if (A() + D() / 2 + distance> 704f)
			distance = (int) (704f - A() - D() / 2);
		// One leg lasts between 1.5 and 2.5 seconds, and the same duration is used up and down.
		float duration = rand.nextFloat() + 1.5f;
		// Moves up by distance and back, then repeats, starting from the current y.
		a(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.l(duration, A(), A() + distance), new org.andengine.c.a.l(duration, A() + distance, A()))));
		
	}
	
	@Override
	protected final void a(float pSecondsElapsed) {
		
		super.a(pSecondsElapsed);
		if (!dead)
			body.setTransform(z() / 32f, A() / 32f, 0);
	}
	
	
	@Override
	public final void onHurt(){
		super.onHurt();
		countDown();
		// At one remaining hit it leaves the trail, takes the enemy filter and becomes dynamic so
		// it falls.
		if (countdown == 1) {
			Filter filter = (body.getFixtureList().get(0).getFilterData());
			
			filter.maskBits = maskBits;
			filter.categoryBits = categoryBits;
			
			for (int i = 0; i < body.getFixtureList().size(); i++)
				body.getFixtureList().get(i).setFilterData(filter);
			
			trail.b(false);
			trail.a(0,0,0,0);
			trail.R();
			trail.Q();
			R();
			// Sync the body to the sprite before making it dynamic, so it starts from where it is
			// drawn.
			body.setTransform(z() / 32f, A() / 32f, 0);
			body.setType(BodyDef.BodyType.DynamicBody);
			state = 0;
		} else if (countdown <= 0) {
			if (state != 0)
				knockback(state);
			else
				vanish();
		}
	}

	@Override
	public final void knockback(int STATE) {

		super.knockback(STATE);
		// The trail is hidden when knocked back.
		trail.h(0);

	}

}
