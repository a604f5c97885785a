// Stand-in for libGDX Box2D's com.badlogic.gdx.physics.box2d.EdgeShape over JBox2D's EdgeShape (used by the line body).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.a.a_2;

public class EdgeShape extends Shape {
	public EdgeShape() {
		super(new org.jbox2d.collision.shapes.EdgeShape());
	}

	public void set(a_2 v1, a_2 v2) {
		((org.jbox2d.collision.shapes.EdgeShape) j).set(Body.v(v1), Body.v(v2));
	}
}
