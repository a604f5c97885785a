// Stand-in for libGDX Box2D's com.badlogic.gdx.physics.box2d.PolygonShape over JBox2D's PolygonShape.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.a.a_2;
import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	public PolygonShape() {
		super(new org.jbox2d.collision.shapes.PolygonShape());
	}

	public void set(a_2[] vertices) {
		Vec2[] v = new Vec2[vertices.length];
		for (int i = 0; i < v.length; i++) {
			v[i] = Body.v(vertices[i]);
		}
		((org.jbox2d.collision.shapes.PolygonShape) j).set(v, v.length);
	}

	public void setAsBox(float hx, float hy) {
		((org.jbox2d.collision.shapes.PolygonShape) j).setAsBox(hx, hy);
	}

	public void setAsBox(float hx, float hy, a_2 center, float angle) {
		((org.jbox2d.collision.shapes.PolygonShape) j).setAsBox(hx, hy, Body.v(center), angle);
	}
}
