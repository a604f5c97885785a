// Stand-in for libGDX Box2D's com.badlogic.gdx.physics.box2d.Body: adapter over a JBox2D body.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.a.a_2;
import java.util.ArrayList;
import java.util.List;
import org.jbox2d.common.Vec2;

public class Body {
	public final org.jbox2d.dynamics.Body j;
	private final ArrayList<Fixture> fixtures = new ArrayList<Fixture>();
	private Object userData;

	public Body(org.jbox2d.dynamics.Body j) {
		this.j = j;
		j.setUserData(this);
	}

	static Vec2 v(a_2 v) {
		return new Vec2(v.a, v.b);
	}

	static a_2 v(Vec2 v) {
		return new a_2(v.x, v.y);
	}

	public Fixture createFixture(FixtureDef def) {
		Fixture f = new Fixture(this, j.createFixture(def.j()));
		fixtures.add(f);
		return f;
	}

	public void destroyFixture(Fixture f) {
		j.destroyFixture(f.j);
		fixtures.remove(f);
	}

	/**
	 * Returns a fresh copy on each call, unlike libGDX, which hands back the body's own fixture
	 * array.
	 */
	public List<Fixture> getFixtureList() {
		return new ArrayList<Fixture>(fixtures);
	}

	public a_2 getLinearVelocity() {
		return v(j.getLinearVelocity());
	}

	public void setLinearVelocity(a_2 v) {
		j.setLinearVelocity(v(v));
	}

	public void setLinearVelocity(float x, float y) {
		j.setLinearVelocity(new Vec2(x, y));
	}

	/**
	 * A new a_2 on each call, unlike libGDX, which reuses one vector that the next call
	 * overwrites.
	 */
	public a_2 getPosition() {
		return v(j.getPosition());
	}

	public a_2 getWorldCenter() {
		return v(j.getWorldCenter());
	}

	public void setTransform(a_2 p, float angle) {
		j.setTransform(v(p), angle);
	}

	public void setTransform(float x, float y, float angle) {
		j.setTransform(new Vec2(x, y), angle);
	}

	public BodyDef.BodyType getType() {
		return BodyDef.BodyType.values()[j.getType().ordinal()];
	}

	public void setType(BodyDef.BodyType type) {
		j.setType(type.j());
	}

	public void setActive(boolean active) {
		j.setActive(active);
	}

	public boolean isActive() {
		return j.isActive();
	}

	public void setFixedRotation(boolean fixed) {
		j.setFixedRotation(fixed);
	}

	public void setBullet(boolean bullet) {
		j.setBullet(bullet);
	}

	public void setLinearDamping(float damping) {
		j.setLinearDamping(damping);
	}

	public void setGravityScale(float scale) {
		j.setGravityScale(scale);
	}

	public void applyLinearImpulse(a_2 impulse, a_2 point) {
		j.applyLinearImpulse(v(impulse), v(point));
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object data) {
		userData = data;
	}
}
