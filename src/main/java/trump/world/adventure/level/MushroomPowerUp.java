/*
 * MovingPowerUp that ItemBlockSprite puts onto the scene for a "mush" tag with a start delay of 0,
 * calling refreshPowerUpState() afterwards. onJump gives the reward when the player passes
 * player.a(this) and is not dead, calling the static GameScene.playPowerUpSound() after the form
 * change.
 */
package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import trump.world.adventure.trap.timed.MovingPowerUp;

/**
 * Mushroom spawned only for an unpowered player; it always raises power with changeForm(1), whatever
 * the current level, and gives 100 points once.
 */
final class MushroomPowerUp extends MovingPowerUp {

    final ItemBlockSprite itemBlock;
    boolean collected = false;

    MushroomPowerUp(ItemBlockSprite itemBlock, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld, FixtureDef fixtureDef) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pPhysicsWorld, fixtureDef);
        this.itemBlock = itemBlock;
    }

    @Override
    public final void onJump() {
        if (!collected && itemBlock.levelScene.player.a(MushroomPowerUp.this) && !itemBlock.levelScene.player.dead) {

            // reset() runs before collected is set; collected is what stops a second payout on
            // later onJump calls.
            reset();

            collected = true;

            itemBlock.levelScene.player.changeForm(1);

            GameScene.playPowerUpSound();

            itemBlock.levelScene.addScore(100);
        }
    }
}
