/*
 * Diamond that ItemBlockSprite adds to the scene for a "diamond" tag; onTrigger pays out when the
 * player passes player.a(this) while alive, by calling reset(), calling e() on starSound and
 * adding 350 points.
 */
package trump.world.adventure.level;

import trump.world.adventure.trap.timed.BounceTrap;

final class DiamondPickup extends BounceTrap {

    final ItemBlockSprite itemBlock;
    /**
     * Set on the first payout, so later onTrigger calls add nothing.
     */
    boolean collected = false;

    DiamondPickup(ItemBlockSprite itemBlock, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.itemBlock = itemBlock;
    }

    @Override
    public final void onTrigger() {
        if (!collected && this.itemBlock.levelScene.player.a(this) && !itemBlock.levelScene.player.dead) {

            reset();

            collected = true;

            if (itemBlock.levelScene.gameContext.starSound != null)
                itemBlock.levelScene.gameContext.starSound.e();

            itemBlock.levelScene.addScore(350);
        }
    }
}
