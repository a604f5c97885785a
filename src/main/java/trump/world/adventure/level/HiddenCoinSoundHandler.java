/*
 * Timer callback that calls e() on blockSound of the scene reached through its HiddenBlock,
 * skipping the call when that sound is null.
 */
package trump.world.adventure.level;

final class HiddenCoinSoundHandler implements org.andengine.b.b.b.a_2 {

    final HiddenBlock hiddenBlock;

    HiddenCoinSoundHandler(HiddenBlock hiddenBlock) {
        this.hiddenBlock = hiddenBlock;
    }

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {
        if (hiddenBlock.levelScene.gameContext.blockSound != null)
            hiddenBlock.levelScene.gameContext.blockSound.e();
    }
}
