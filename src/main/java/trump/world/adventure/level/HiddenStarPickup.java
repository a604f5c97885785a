package trump.world.adventure.level;

import trump.world.adventure.trap.timed.ReboundTrap;

/**
 * Star holding a HiddenBlock to reach the scene; onTriggered, on the first call where the player
 * passes player.a(this) while alive, calls reset(), adds 250 points and calls startInvincibility
 * on the player.
 */
final class HiddenStarPickup extends ReboundTrap {

    final HiddenBlock hiddenBlock;
    /**
     * Once true, later onTriggered calls give no more points or invincibility.
     */
    boolean collected = false;

    HiddenStarPickup(HiddenBlock hiddenBlock, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.hiddenBlock = hiddenBlock;
    }

    @Override
    public final void onTriggered() {
        if (!collected && hiddenBlock.levelScene.player.a(HiddenStarPickup.this) && !hiddenBlock.levelScene.player.dead) {

            reset();

            collected = true;

            hiddenBlock.levelScene.addScore(250);

            hiddenBlock.levelScene.player.startInvincibility();
        }
    }
}
