package trump.world.adventure.trap.timed;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.level.GameScene;

/**
 * Subclasses supply act(), which runs on every update straight after the superclass update.
 */
public abstract class BaseTrap extends org.andengine.c.e.a_2 {

	public GameScene levelScene;

	public BaseTrap(final float X, final float Y, final org.andengine.opengl.c.c.c ITR,
			final org.andengine.opengl.d.e VBOM) {
		super(X, Y, ITR, VBOM);

		v();
		// Eight frame durations: the first four last 100 ms each and the last four 0.
		a(new long[] { 100, 100, 100, 100, 0, 0, 0, 0 }, null);
		// The shared level scene is read once here, so a later change to that field is not seen by
		// this trap.
		this.levelScene = GameResources.getInstance().levelScene;
	}

	// Draws as usual, then makes one more call on the GL state.
	@Override
	protected final void b(final org.andengine.opengl.util.c GL, final org.andengine.b.a.b CAM) {
		super.b(GL, CAM);
		GL.c();
	}

	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		act();
	}

	public abstract void act();

}
