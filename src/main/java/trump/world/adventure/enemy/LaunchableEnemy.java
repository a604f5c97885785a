/*
 * a() tests z() - camera.m() < 704 on each frame until it passes once, then sets launched, calls
 * H() and starts a 0.2 s modifier toward G() plus an offset. updateLaunch() runs on every frame,
 * before and after the launch.
 */
package trump.world.adventure.enemy;

import java.util.Random;

/**
 * A sprite that is not a physics body and launches once, when the camera comes within 704 px ahead
 * of it on X.
 */
public abstract class LaunchableEnemy extends org.andengine.c.e.e {

	private org.andengine.b.a.a_2 camera;
	private boolean launched = false;
	boolean mirrored;

	public LaunchableEnemy(float pX, float pY,
			org.andengine.opengl.c.c.b pTiledTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			org.andengine.b.a.a_2 pCamera, boolean mirror) {
		super(pX, pY, pTiledTextureRegion,
				pVertexBufferObjectManager);
		v();
		mirrored = mirror;
		camera = pCamera;
		// c() receives pY minus half of D().
		c(pY - D() / 2);
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		if (!launched)
		{
			if (z() - camera.m() < 704) {
				launched = true;
				H();
			
				Random rand = new Random();
				String roll = rand.nextInt(2) + "";

				int num = 1;
				// Only mirrored sprites can flip the sign, with a 1 in 2 chance; unmirrored ones
				// always use +11.
				if (mirrored && rand.nextInt(2) == 1) {

					num = -1;
				}

				if (mirrored) {
					// The mirrored offset is 12 to 19 in size: nextInt(8) = 3 with num -1 gives
					// G() - 15.
					float to = G()
							+ ((rand.nextInt(8) + 12) * num);
					a(new org.andengine.c.a.i(new org.andengine.c.a.n(0.2f, to)));
				} else {
					float to = G() + 11 * num;
					a(new org.andengine.c.a.i(new org.andengine.c.a.n(0.2f, to)));
				}
			}
		}
		updateLaunch();
	}

	public abstract void updateLaunch();

}
