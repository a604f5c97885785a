/*
 * Nothing happens until the level scene's started flag is set. On the first frame where z() -
 * camera.m() is below 1200, it calls a(100L), sets triggered and schedules the lunge after a
 * random delay. The lunge is a 1.3 s move to 600, calling d(0) at its start and d(180) at its end,
 * then a 1.3 s move back and a 1 s wait. updateAttack() runs on every frame.
 */
package trump.world.adventure.enemy;

import java.util.Random;
import trump.world.adventure.context.GameResources;

/**
 * A sprite that lunges once: it starts 150 px above its spawn point and, when the camera is within
 * 1200 px on X, moves to y=600 and back.
 */
public abstract class LungingEnemy extends org.andengine.c.e.a_2 {

	private org.andengine.b.a.a_2 camera;
	private boolean triggered;
	private boolean done = false;
	private boolean armed = false;
	Random random;

	public LungingEnemy(float pX, float pY,
			org.andengine.opengl.c.c.c pTiledTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.b.a.a_2 pCamera) {
		super(pX, pY, pTiledTextureRegion,
				pVertexBufferObjectManager);

		v();
		g(1.1f);

		camera = pCamera;
		// c() receives pY minus 150.
		c(pY - 150);
		triggered = false;
		random = new Random();
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		if (GameResources.getInstance().levelScene.started) {

			if (!triggered) {

				if (z()
						- camera.m() < 1200) {
					a(100L);
					triggered = true;
					// nextFloat() is in [0, 1), so the lunge starts less than a second after
					// triggering.
					float f = GameResources
							.getInstance().random.nextFloat();
					a(new org.andengine.b.b.b.b(f, new org.andengine.b.b.b.a_2() {

						@Override
						public void a(org.andengine.b.b.b.b pTimerCallbackHandler) {
							// A() is read when the timer fires, so the return leg goes back to the
							// height at that moment.
							LungingEnemy.this.a(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.l(1.3f,
									A(), 600, new org.andengine.c.a.h.a_2() {

										@Override
										public void a(
												Object pCaller) {
											d(0.0f);
										}

										@Override
										public void a(
												org.andengine.g.g.g pModifier,
												Object pItem) {
											d(180.0f);
										}
									}), new org.andengine.c.a.l(1.3f, 600,
											A()), new org.andengine.c.a.c(1f))));
						}
					}));
				}
			}

		}
		updateAttack();
	}

	public abstract void updateAttack();

}
