// Stand-in for AndEngine's Box2D extension PhysicsConnector: copies its body's position (and rotation) to its shape each update.
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;

public class b implements org.andengine.b.b.c {
	private final org.andengine.c.d.a_2 shape;
	private final Body body;
	private final boolean position;
	private final boolean rotation;

	public b(org.andengine.c.d.a_2 shape, Body body) {
		this(shape, body, true, true);
	}

	public b(org.andengine.c.d.a_2 shape, Body body, boolean updatePosition, boolean updateRotation) {
		this.shape = shape;
		this.body = body;
		this.position = updatePosition;
		this.rotation = updateRotation;
	}

	// Entity position is its centre in pixels with y up (anchor centre), so body metres * 32 map straight to it.
	@Override
	public void a_(float secondsElapsed) {
		if (position) {
			org.jbox2d.common.Vec2 p = body.j.getPosition();
			// The ratio is fixed at 32, while AndEngine's connector takes a pixel-to-metre ratio.
			shape.b(p.x * 32, p.y * 32);
		}
		if (rotation) {
			shape.d((float) -Math.toDegrees(body.j.getAngle()));
		}
	}

	@Override
	public void b_() {
	}
}
