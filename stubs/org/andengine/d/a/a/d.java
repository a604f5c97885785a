// Stand-in for AndEngine's Box2D extension PhysicsFactory (static body and fixture-def factory); pixels / 32 = metres.
package org.andengine.d.a.a;

import com.badlogic.gdx.a.a_2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public class d {
	public static FixtureDef a(float density, float elasticity, float friction, boolean sensor, short category, short mask) {
		FixtureDef def = new FixtureDef();
		def.density = density;
		def.restitution = elasticity;
		def.friction = friction;
		def.isSensor = sensor;
		def.filter.categoryBits = category;
		def.filter.maskBits = mask;
		return def;
	}

	/**
	 * The pixel-to-metre ratio is fixed at 32 here, whereas AndEngine's factory methods also
	 * accept a caller-given ratio.
	 */
	private static Body body(e world, float x, float y, BodyDef.BodyType type, Shape shape, FixtureDef def) {
		org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
		bd.type = org.jbox2d.dynamics.BodyType.values()[type.ordinal()];
		bd.position.set(x / 32, y / 32);
		Body body = new Body(world.j.createBody(bd));
		def.shape = shape;
		body.createFixture(def);
		return body;
	}

	public static Body a(e world, org.andengine.c.d.a_2 shape, a_2[] vertices, BodyDef.BodyType type, FixtureDef def) {
		PolygonShape polygon = new PolygonShape();
		polygon.set(vertices);
		return body(world, shape.z(), shape.A(), type, polygon, def);
	}

	public static Body a(e world, float x, float y, float radius, BodyDef.BodyType type, FixtureDef def) {
		CircleShape circle = new CircleShape();
		circle.setRadius(radius / 32);
		return body(world, x, y, type, circle, def);
	}

	public static Body a(e world, float x, float y, float width, float height, BodyDef.BodyType type, FixtureDef def) {
		PolygonShape box = new PolygonShape();
		box.setAsBox(width / 2 / 32, height / 2 / 32);
		return body(world, x, y, type, box, def);
	}

	public static Body a(e world, float x1, float y1, float x2, float y2, FixtureDef def) {
		EdgeShape line = new EdgeShape();
		line.set(new a_2(x1 / 32, y1 / 32), new a_2(x2 / 32, y2 / 32));
		return body(world, 0, 0, BodyDef.BodyType.StaticBody, line, def);
	}

	/**
	 * The shape's rotation is not applied to the body here, unlike AndEngine's PhysicsFactory,
	 * which creates the box at the shape's angle.
	 */
	public static Body b(e world, org.andengine.c.d.a_2 shape, BodyDef.BodyType type, FixtureDef def) {
		return a(world, shape.z(), shape.A(), shape.B(), shape.D(), type, def);
	}
}
