package trump.world.adventure.level;

/**
 * Plays the block sound after a HiddenBlock coin; does nothing when that sound is null.
 */
final class CoinSoundHandler2 implements org.andengine.b.b.b.a_2 {

    final HiddenBlock hiddenBlock;

    CoinSoundHandler2(HiddenBlock hiddenBlock) {
        this.hiddenBlock = hiddenBlock;
    }

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {
        if (hiddenBlock.levelScene.gameContext.blockSound != null)
            hiddenBlock.levelScene.gameContext.blockSound.e();
    }
}
