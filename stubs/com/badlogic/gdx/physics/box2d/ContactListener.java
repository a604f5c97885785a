// Stand-in for libGDX Box2D's com.badlogic.gdx.physics.box2d.ContactListener (begin/end only).
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
	void beginContact(Contact contact);

	void endContact(Contact contact);
}
