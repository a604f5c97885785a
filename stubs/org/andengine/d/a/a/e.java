// Stand-in for AndEngine's Box2D extension PhysicsWorld (org.andengine.extension.physics.box2d.PhysicsWorld) over a JBox2D World.
package org.andengine.d.a.a;

import com.badlogic.gdx.a.a_2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import java.util.ArrayList;
import java.util.Iterator;
import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;

public class e implements org.andengine.b.b.c {
	public final World j;
	private final ArrayList<b> connectors = new ArrayList<b>();
	private final ArrayList<Object[]> contacts = new ArrayList<Object[]>();
	private ContactListener listener;

	public e(a_2 gravity, boolean allowSleep) {
		j = new World(new Vec2(gravity.a, gravity.b));
		j.setAllowSleep(allowSleep);
		// JBox2D reports contacts inside step(); they are passed on after it, when bodies may be created and destroyed.
		j.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
				contact(true, new Contact(c));
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
				contact(false, new Contact(c));
			}

			public void preSolve(org.jbox2d.dynamics.contacts.Contact c, Manifold m) {
			}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact c, ContactImpulse i) {
			}
		});
	}

	/**
	 * Unlike AndEngine's PhysicsWorld, which hands the listener straight to the Box2D world so its
	 * callbacks run inside step(), this stub queues each contact while the world is locked and
	 * forwards it to the listener afterwards.
	 */
	private void contact(boolean begin, Contact c) {
		if (j.isLocked()) {
			contacts.add(new Object[] { begin, c });
		} else if (listener != null) {
			if (begin) {
				listener.beginContact(c);
			} else {
				listener.endContact(c);
			}
		}
	}

	public void setContactListener(ContactListener l) {
		listener = l;
	}

	@Override
	public void a_(float secondsElapsed) {
		j.step(secondsElapsed, 8, 8);
		ArrayList<Object[]> done = new ArrayList<Object[]>(contacts);
		contacts.clear();
		for (Object[] c : done) {
			contact((Boolean) c[0], (Contact) c[1]);
		}
		for (b connector : new ArrayList<b>(connectors)) {
			connector.a_(secondsElapsed);
		}
	}

	@Override
	public void b_() {
		for (b connector : connectors) {
			connector.b_();
		}
	}

	public void a(b connector) {
		connectors.add(connector);
	}

	public void b(b connector) {
		connectors.remove(connector);
	}

	public void a(Body body) {
		j.destroyBody(body.j);
	}

	public Iterator<Body> e() {
		ArrayList<Body> bodies = new ArrayList<Body>();
		for (org.jbox2d.dynamics.Body body = j.getBodyList(); body != null; body = body.getNext()) {
			bodies.add((Body) body.getUserData());
		}
		return bodies.iterator();
	}

	public void c() {
		connectors.clear();
	}

	public void b() {
		j.clearForces();
	}

	public void d() {
		listener = null;
		contacts.clear();
	}
}
