/*
 * MovingPowerUp whose onJump hands the power-up to the player when the player passes
 * player.a(this) and is not dead. It calls reset() first, then changes the form and calls the
 * static GameScene.playPowerUpSound(). The HiddenBlock field is only the route to the level scene
 * and its player.
 */
package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import trump.world.adventure.trap.timed.MovingPowerUp;

/**
 * HiddenBlock mushroom; it always calls changeForm(1), whatever the current level, and gives 100
 * points once thanks to the collected flag.
 */
final class HiddenMushroomPowerUp extends MovingPowerUp {

    final HiddenBlock hiddenBlock;
    /**
     * Checked first in onJump; once set, later calls skip the whole payout.
     */
    boolean collected = false;

    HiddenMushroomPowerUp(HiddenBlock hiddenBlock, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld, FixtureDef fixtureDef) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pPhysicsWorld, fixtureDef);
        this.hiddenBlock = hiddenBlock;
    }

    @Override
    public final void onJump() {
        if (!collected && this.hiddenBlock.levelScene.player.a(this) && !hiddenBlock.levelScene.player.dead) {

            reset();

            collected = true;

            hiddenBlock.levelScene.player.changeForm(1);

            GameScene.playPowerUpSound();

            hiddenBlock.levelScene.addScore(100);
        }
    }
}
