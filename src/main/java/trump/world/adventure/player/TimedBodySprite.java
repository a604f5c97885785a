package trump.world.adventure.player;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * An animated block with a static Box2D body: its tiles loop except the last, the used face.
 * onHit() checks every frame for a bump from below; update() runs after a handled hit.
 */
public abstract class TimedBodySprite extends org.andengine.c.e.a_2 {

	public Body body;

	public TimedBodySprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, FixtureDef fixtureDef) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.body = org.andengine.d.a.a.d.b(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, fixtureDef);
		// There is one 150 ms duration per looping tile: with ac() of 5, tiles 0 to 3 loop and
		// tile 4 is left out.
		long[] durations = new long[ac() - 1];
		java.util.Arrays.fill(durations, 150);
		a(durations, 0, ac() - 2, true);
	}

	public abstract void onHit();

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// onHit is called every frame with no active flag, unlike PhysicsSprite, so a subclass has
		// to ignore repeat hits itself.
		onHit();
	}

	// True while the block is outside the camera's view.
	public boolean isHidden(org.andengine.b.a.b camera) {
		return a(camera);
	}

	// A block without an active body is also not drawn (a hidden block before it is found).
	public void setBodyActive(boolean active) {
		this.body.setActive(active);
		b(active);
	}

	// After a hit: stop on the used face and bounce 10 px up and back.
	public void update() {
		this.U = false;
		// Holds on the last tile, the one the loop never reaches.
		this.aL = ac() - 1;
		a(new org.andengine.c.a.p(new org.andengine.c.a.l(0.1f, A(), A() + 10), new org.andengine.c.a.l(0.1f, A() + 10, A())));
	}
}
