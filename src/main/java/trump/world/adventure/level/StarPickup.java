/*
 * Star that ItemBlockSprite adds to enemyLayer for a "star" tag; onTriggered, on the first call
 * where the player passes player.a(this) while alive, calls reset(), adds 250 points and starts
 * the player's invincibility.
 */
package trump.world.adventure.level;

import trump.world.adventure.trap.timed.ReboundTrap;

final class StarPickup extends ReboundTrap {

    final ItemBlockSprite itemBlock;
    /**
     * Keeps the reward to one payout per star.
     */
    boolean collected = false;

    StarPickup(ItemBlockSprite itemBlock, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.itemBlock = itemBlock;
    }

    @Override
    public final void onTriggered() {
        if (!collected && itemBlock.levelScene.player.a(StarPickup.this) && !itemBlock.levelScene.player.dead) {

            reset();

            collected = true;

            itemBlock.levelScene.addScore(250);

            itemBlock.levelScene.player.startInvincibility();
        }
    }
}
