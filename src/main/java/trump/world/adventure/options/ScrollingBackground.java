/*
 * Draws sprite tiles, each repeated along one axis until the view is covered and shifted by an
 * offset that the update step advances. The update moves offsetY by a fraction of any change in
 * the followed camera size, and moves offsetX by speed times elapsed seconds. The static useWidth,
 * shared by all instances and by ScrollTile, picks width or height as that axis.
 */
package trump.world.adventure.options;

import android.annotation.SuppressLint;

import java.util.ArrayList;

@SuppressLint("WrongCall")
public final class ScrollingBackground extends org.andengine.c.a_2 {
	private final ArrayList<ScrollTile> parts = new ArrayList<ScrollTile>();
	private int partCount;

	protected float offsetX;
	protected float offsetY;

	protected float smoothing = 0.2F;
	protected float speed;

	private static boolean useWidth = true;

	private float length = 0.0F;

	private float delta;

	private float lastSize;

	private boolean followsSize = false;

	private org.andengine.b.a.b camera;

	public ScrollingBackground() {
	}

	public ScrollingBackground(org.andengine.b.a.b camera, int length) {
		this.camera = camera;
		this.followsSize = true;
		this.length = length;
		useWidth = true;
		lastSize = camera.m();
	}

	@Override
	@SuppressLint("WrongCall")
	public final void a_(org.andengine.opengl.util.c cgl, org.andengine.b.a.b camera) {
		super.b(cgl, camera);

		float x = offsetX;
		float y = offsetY;

		ArrayList<ScrollTile> p = parts;

		// Tiles made by the ScrollTile constructor always have horizontal set, so they are drawn
		// with offsetY.
		for (int i = 0; i < partCount; i++)
			if (p.get(i).horizontal)
				p.get(i).draw(cgl, camera, y, length, useWidth);
			else
				p.get(i).draw(cgl, camera, x, length, useWidth);
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		float t = 0.0F;
		// Without a camera (the no-argument constructor) the size is not followed.
		if (!followsSize)
			t = lastSize;
		else if (useWidth)
			t = camera.m();
		else
			t = camera.n();

		// Shift the layers by part of the camera movement since the last update
		if ((followsSize) && (lastSize != t)) {
			// With smoothing 0.2, a size change from 600 to 640 gives delta -40 and moves offsetY
			// by -8.
			delta = (lastSize - t);
			lastSize = t;

			offsetY += delta * smoothing;
			delta = 0.0F;
		}

		offsetX += speed * pSecondsElapsed;

		super.a(pSecondsElapsed);
	}

	public final void addTile(ScrollTile part) {
		parts.add(part);
		partCount += 1;
	}

	public static final class ScrollTile {
		final float position;
		final org.andengine.c.d.a_2 sprite;
		final boolean horizontal;
		final float tileSize;

		public ScrollTile(float position, org.andengine.c.d.a_2 sprite) {
			this.position = position;
			this.sprite = sprite;
			this.horizontal = true;
			this.tileSize = (useWidth ? sprite.C() * 1.0F : sprite
					.E() * 1.0F);
		}

		public final void draw(org.andengine.opengl.util.c cgl, org.andengine.b.a.b camera, float offset, float contentSize, boolean useWidth) {
			cgl.v.b();

			// A length of 0, the no-argument default, falls back to camera.i() or camera.j().
			if (contentSize == 0.0F) {
				if (useWidth)
					contentSize = camera.i();
				else {
					contentSize = camera.j();
				}
			}

			// Start at or before the visible edge, then repeat the tile until the view is covered
			float x = position * offset % tileSize;
			while (x > 0.0F) {
				x -= tileSize;
			}

			if (useWidth)
				cgl.a(x, 0.0F);
			else {
				cgl.a(0.0F, x);
			}
			// x advances by a full tileSize while the origin moves by tileSize - 1. Starting at
			// -75 with tileSize 100 and contentSize 300, the sprite is drawn four times.
			do {
				sprite.a(cgl, camera);
				if (useWidth)
					cgl.a(tileSize - 1.0F, 0.0F);
				else
					cgl.a(0.0F, tileSize - 1.0F);
				x += tileSize;
			} while (x < contentSize);

			cgl.v.c();
		}
	}
}
