/*
 * Diamond holding a HiddenBlock only to reach the level scene; onTrigger pays out when the player
 * passes player.a(this) while alive, calling reset(), calling e() on starSound if present and
 * adding 350 points.
 */
package trump.world.adventure.level;

import trump.world.adventure.trap.timed.BounceTrap;

final class HiddenDiamondPickup extends BounceTrap {

    final HiddenBlock hiddenBlock;
    /**
     * Stays true after the first payout, so later onTrigger calls add nothing.
     */
    boolean collected = false;

    HiddenDiamondPickup(HiddenBlock hiddenBlock, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.hiddenBlock = hiddenBlock;
    }

    @Override
    public final void onTrigger() {
        if (!collected && hiddenBlock.levelScene.player.a(this) && !hiddenBlock.levelScene.player.dead) {

            reset();

            collected = true;

            if (hiddenBlock.levelScene.gameContext.starSound != null)
                hiddenBlock.levelScene.gameContext.starSound.e();

            hiddenBlock.levelScene.addScore(350);
        }
    }
}
