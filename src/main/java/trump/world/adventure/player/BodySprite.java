/*
 * A Box2D-backed sprite whose body is kept from rotating, tagged with a collision category and the
 * user data "ground", and bound to it by a physics connector; the subclass's update() runs each
 * frame until release() sets the released flag.
 */
package trump.world.adventure.player;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A sprite on a body filling the lower half of it (the player stands in its upper half), whose update() runs every
 * frame until release() is called.
 */
public abstract class BodySprite extends org.andengine.c.e.a_2 {
	public Body body;
	boolean released = false;

	public BodySprite(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera,
			int hits, PlayerCharacter player, float offset, int category) {
		super(x, y, region, vbo);
		// The box spans -B()/64 to B()/64 across and -D()/64 to 0 up, so a B() of 128 and a D() of
		// 64 give x from -2 to 2 and y from -1 to 0.
		body = org.andengine.d.a.a.d.a(physicsWorld, this, new com.badlogic.gdx.a.a_2[] { new com.badlogic.gdx.a.a_2(-B() / 64, -D() / 64),
				new com.badlogic.gdx.a.a_2(B() / 64, -D() / 64), new com.badlogic.gdx.a.a_2(B() / 64, 0), new com.badlogic.gdx.a.a_2(-B() / 64, 0) }, type, fixtureDef);
		Filter filter = body.getFixtureList().get(0).getFilterData();
		filter.categoryBits = (short) category;
		// The changed filter copy is set back on the fixture; the short cast keeps only the low 16
		// bits of category.
		body.getFixtureList().get(0).setFilterData(filter);
		body.setUserData("ground");
		body.setFixedRotation(true);
		physicsWorld.a(new org.andengine.d.a.a.b(this, body, true, false));
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if (!released)
			update();
	}

	public abstract void update();

	public void release() {
		released = true;
	}
}
