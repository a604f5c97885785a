package trump.world.adventure.level;

import trump.world.adventure.trap.timed.TriggeredTrap;

/**
 * HiddenBlock static flower; needs the player at or above it and within 10 units of its width,
 * and pays out only once.
 */
final class HiddenFlowerPickup extends TriggeredTrap {

    final HiddenBlock hiddenBlock;
    boolean collected = false;

    HiddenFlowerPickup(HiddenBlock hiddenBlock, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.hiddenBlock = hiddenBlock;
    }

    @Override
    public final void onTriggered() {
        // The last two tests form a window 10 wider on each side: with z() 100 and B() 40, the
        // player's z() must lie strictly between 70 and 130.
        if (!collected && hiddenBlock.levelScene.player.a(HiddenFlowerPickup.this) && !hiddenBlock.levelScene.player.dead &&
                hiddenBlock.levelScene.player.A() >= A() && hiddenBlock.levelScene.player.z() + 10 > z() - B() / 2 && hiddenBlock.levelScene.player.z() - 10 < z() + B() / 2) {

            reset();

            // collected is never cleared here, so a later onTriggered call while still overlapping
            // pays nothing.
            collected = true;

            // Level 0 calls changeForm(1), above 0 changeForm(2); a negative level gets neither, though
            // the score and sound still happen.
            if (hiddenBlock.levelScene.player.form == 0)
                hiddenBlock.levelScene.player.changeForm(1);
            else if (hiddenBlock.levelScene.player.form > 0)
                hiddenBlock.levelScene.player.changeForm(2);

            // updateAnimation runs whether or not changeForm was called.
            hiddenBlock.levelScene.player.updateAnimation();

            GameScene.playPowerUpSound();

            hiddenBlock.levelScene.addScore(100);
        }
    }
}
