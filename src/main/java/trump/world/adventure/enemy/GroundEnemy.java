/*
 * Stationary ground enemy that keeps the player and level scene it is given and sets
 * activationRange to 800. When activated, it tags its body "ground", turns the body active and
 * schedules die() through two timer handlers. It disappears once its countdown reaches zero.
 */
package trump.world.adventure.enemy;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.player.PlayerCharacter;
import trump.world.adventure.level.GameScene;

public abstract class GroundEnemy extends BaseEnemy {

	private GameScene levelScene;
	Random random = new Random();
	int direction = 1;
	boolean activated = false;
	private PlayerCharacter player;
	
	public GroundEnemy(float x, float y, org.andengine.opengl.c.c.c textureRegion, org.andengine.opengl.d.e vbom,
			org.andengine.d.a.a.e world, 
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera,
			PlayerCharacter p,GameScene l) {
		super(x, y, textureRegion, vbom, 2, 
				world,
				bodyType,fixtureDef,camera);
		levelScene = l;
		player = p;
		isTrigger = false;
		activationRange = 800;
		
		c(A()-4);
	}

	@Override
	public final void createBody(org.andengine.d.a.a.e world, FixtureDef fixtureDef) {
		float xSize = this.B() * 0.5f / 32;
		// The bottom edge sits at -ySize*0.9504 (4.4/5*5.4/5) and the top at ySize*0.8, so the box
		// reaches slightly further below its centre than above.
		float ySize = this.D() * 0.5f / 32;

		body = org.andengine.d.a.a.d.a(world,
				this, new com.badlogic.gdx.a.a_2[] {
						new com.badlogic.gdx.a.a_2(xSize, -ySize*4.4f/5*5.4f/5),
						new com.badlogic.gdx.a.a_2(xSize, ySize*4/5),
						new com.badlogic.gdx.a.a_2(-xSize, ySize*4/5),
						new com.badlogic.gdx.a.a_2(-xSize, -ySize*4.4f/5*5.4f/5) },
				BodyDef.BodyType.StaticBody, fixtureDef);

	}

	@Override
	//method that activates the enemy
	public final void activate() {
		

		body.setUserData("ground");
		body.setActive(true);
		// The first handler is built with 1.0f and false, the second with 4.0f and true; both end
		// in die(), which subclasses implement.
		a(new org.andengine.b.b.b.b(1.0f,false,
				new org.andengine.b.b.b.a_2() {

					@Override
					public void a(org.andengine.b.b.b.b pTimerHandler) {
						die();
					}
				}));
		
	
		a(new org.andengine.b.b.b.b(4.0f,true,
				new org.andengine.b.b.b.a_2() {

					@Override
					public void a(org.andengine.b.b.b.b pTimerHandler) {
						die();
					}
				}));

	}
	
		
public abstract void die();

	@Override
	public final void onHurt() {
		super.onHurt();
		// Sound plays only for a nonzero state and only when the effect is loaded; vanish() waits
		// until countdown drops to zero or below.
		if(state != 0) {
			if(GameResources.getInstance().groundEnemySfx != null)
		GameResources.getInstance().groundEnemySfx.e();	
		}
		countDown();
			if(countdown <= 0) {
			vanish();
			}
	
	} 

}
