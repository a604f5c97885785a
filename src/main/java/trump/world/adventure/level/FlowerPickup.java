package trump.world.adventure.level;

import trump.world.adventure.trap.timed.TriggeredTrap;

/**
 * Static flower for a powered player; the extra checks need the player at or above it and within
 * 10 units of its horizontal span.
 */
final class FlowerPickup extends TriggeredTrap {

    final ItemBlockSprite itemBlock;
    boolean collected = false;

    FlowerPickup(ItemBlockSprite itemBlock, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        this.itemBlock = itemBlock;
    }

    @Override
    public final void onTriggered() {
        // The overlap test comes first; then his centre is at or above its centre and his x is
        // within 10 of its span, e.g. at x 200 and width 32, strictly between 174 and 226.
        if (!collected && itemBlock.levelScene.player.a(FlowerPickup.this) && !itemBlock.levelScene.player.dead &&
                itemBlock.levelScene.player.A() >= A() && itemBlock.levelScene.player.z() + 10 > z() - B() / 2 && itemBlock.levelScene.player.z() - 10 < z() + B() / 2) {

            reset();

            collected = true;

            // changeForm(1) from level 0, changeForm(2) otherwise; a negative power level gets no
            // power-up but still the score.
            if (itemBlock.levelScene.player.form == 0)
                itemBlock.levelScene.player.changeForm(1);
            else if (itemBlock.levelScene.player.form > 0)
                itemBlock.levelScene.player.changeForm(2);

            // Runs after the power change and for every collection.
            itemBlock.levelScene.player.updateAnimation();

            // Skipped silently when the power-up sound is not loaded.
            GameScene.playPowerUpSound();

            itemBlock.levelScene.addScore(100);
        }
    }
}
