/*
 * Callback given to the balloon's rising l in ItemBlockSprite; only its two-argument a does
 * anything, attaching a BalloonFallHandler, so the ride check starts from that callback on.
 */
package trump.world.adventure.level;

final class BalloonMoveHandler implements org.andengine.c.a.h.a_2 {

    final ItemBlockSprite itemBlock;
    final org.andengine.c.e.e balloon;

    BalloonMoveHandler(ItemBlockSprite itemBlock, org.andengine.c.e.e balloon) {
        this.itemBlock = itemBlock;
        this.balloon = balloon;
    }

    @Override
    public final void a(Object pObject) {

    }

    @Override
    public final void a(org.andengine.g.g.g pItem, Object pObject) {
        balloon.a(new BalloonFallHandler(BalloonMoveHandler.this));
    }
}
