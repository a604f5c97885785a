/*
 * Timer callback that calls e() on the scene's blockSound, skipped when null; ItemBlockSprite
 * schedules it with .1f on a coin hit.
 */
package trump.world.adventure.level;

final class CoinSoundHandler implements org.andengine.b.b.b.a_2 {

    final ItemBlockSprite itemBlock;

    CoinSoundHandler(ItemBlockSprite itemBlock) {
        this.itemBlock = itemBlock;
    }

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {
        if (itemBlock.levelScene.gameContext.blockSound != null)
            itemBlock.levelScene.gameContext.blockSound.e();
    }
}
