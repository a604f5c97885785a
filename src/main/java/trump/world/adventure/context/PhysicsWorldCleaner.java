/*
 * Runnable that, when run, passes each body from the physics world's e() iterator to a(body), then
 * calls c(), b(), b_() and d() on the world and requests garbage collection.
 */
package trump.world.adventure.context;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Iterator;

import org.andengine.d.a.a.e;

public final class PhysicsWorldCleaner implements Runnable {
  final GameResources resources;
  final e physicsWorld;

  public PhysicsWorldCleaner(GameResources resources, e physicsWorld) {
    this.resources = resources;
    this.physicsWorld = physicsWorld;
  }

  @Override
  public void run() {
    Iterator<Body> bodies = physicsWorld.e();
    while (bodies.hasNext())
    {
      Body body = bodies.next();
      // A failure on one body is caught so the others are still destroyed.
      try {
        physicsWorld.a(body);
      } catch (Exception exception) {
      }
    }
    // These run once, after the body loop has finished, whether or not any body failed.
    physicsWorld.c();
    physicsWorld.b();
    physicsWorld.b_();
    physicsWorld.d();
    System.gc();
  }
}
