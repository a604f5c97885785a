/*
 * A player shot whose Box2D body is tied to its sprite by a connector. The two-second timer and
 * the per-frame check both end it through remove(), which drops it from the level's bullet list
 * and frees its connector and body.
 */
package trump.world.adventure.player;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.level.GameScene;

/**
 * The player's shot: a bouncing flame with a small body, kept in GameScene.bullets until remove().
 */
public class Bullet extends org.andengine.c.e.a_2 {

	public Body body;
	final GameScene level;
	final org.andengine.d.a.a.b connector;

	public Bullet(float x, float y, boolean right, GameScene level) {
		super(x, y, GameResources.getInstance().flameBulletRegion, level.textureManager);
		this.level = level;
		body = org.andengine.d.a.a.d.a(level.physicsWorld, x, y, 8, BodyType.DynamicBody, GameScene.bulletFixtureDef);
		body.setUserData(this);
		// Bullet mode gives this fast body Box2D's continuous collision checks; a shot starts at
		// 14 across, signed by direction, and -6 vertically.
		body.setBullet(true);
		body.setLinearVelocity(right ? 14 : -14, -6);
		connector = new org.andengine.d.a.a.b(this, body, true, false);
		level.physicsWorld.a(connector);
		a(60L);
		// a shot burns out after two seconds
		a(new org.andengine.b.b.b.b(2f, new org.andengine.b.b.b.a_2() {
			public void a(org.andengine.b.b.b.b t) {
				remove();
			}
		}));
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// a shot leaving the screen is gone
		if (body.isActive() && a(level.camera)) {
			remove();
		}
	}

	public void remove() {
		// An inactive body marks a shot already removed, so a second call from the timer or the
		// frame check returns here.
		if (!body.isActive())
			return;
		body.setActive(false);
		b(false);
		level.bullets.remove(this);
		level.engine.a(new Runnable() {
			public void run() {
				level.physicsWorld.b(connector);
				level.physicsWorld.a(body);
				N();
			}
		});
	}
}
