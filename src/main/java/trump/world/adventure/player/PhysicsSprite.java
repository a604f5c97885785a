package trump.world.adventure.player;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A block with a static Box2D body that update() checks every frame for a bump from below. Each
 * index owns three tiles of the region (index * 3 the block, + 1 its used face); frame is the tile
 * shown while the block is active.
 */
public abstract class PhysicsSprite extends org.andengine.c.e.a_2 {

	public Body body;
	public int index, frame;
	private boolean active = true;

	public PhysicsSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.d.a.a.e pPhysicsWorld, FixtureDef fixtureDef) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.body = org.andengine.d.a.a.d.b(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, fixtureDef);
	}

	public abstract void update();

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// An inactive block shows tile index * 3 + 1, so index 2 shows tile 7.
		this.aL = this.active ? this.frame : this.index * 3 + 1;
		// an inactive block is not bumped until run() makes it active again
		if (this.active)
			update();
	}

	// True while the block is outside the camera's view.
	public boolean isHidden(org.andengine.b.a.b camera) {
		return a(camera);
	}

	// Inactive blocks show the bumped face; deactivating bounces the block 10 px up and back.
	public void setActive(boolean active) {
		// The bounce plays only on a change from active to inactive, so repeated setActive(false)
		// calls do not restart it.
		if (this.active && !active)
			a(new org.andengine.c.a.p(new org.andengine.c.a.l(0.1f, A(), A() + 10), new org.andengine.c.a.l(0.1f, A() + 10, A())));
		this.active = active;
	}

	// Respawn: the block is active again after its pause.
	public void run() {
		setActive(true);
	}
}
