package trump.world.adventure.player;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A trap sprite whose checkTrigger() runs every frame. The level gives it its body; startY holds the body's
 * starting y once a strike has captured it (-99 until then).
 */
public abstract class TrapSprite extends org.andengine.c.e.a_2 {
	public boolean triggered = false;
	public float startY = -99.0F;
	public Body body;

	public TrapSprite(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo) {
		super(x, y, region, vbo);
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// Runs every frame after the base update, also once triggered is set, so checkTrigger
		// itself decides what to skip.
		checkTrigger();
	}

	public abstract void checkTrigger();
}
