package trump.world.adventure.level;

/**
 * Callback for a balloon that a hidden block spawns. Its two-argument a() attaches a BalloonUpdate
 * to the balloon, and its one-argument a() does nothing.
 */
final class BalloonCallback implements org.andengine.c.a.h.a_2 {
    final HiddenBlock hiddenBlock;
    final org.andengine.c.e.e balloon;

    BalloonCallback(HiddenBlock hiddenBlock, org.andengine.c.e.e balloon) {
        this.hiddenBlock = hiddenBlock;
        this.balloon = balloon;
    }

    @Override
    public final void a(Object item) {
    }

    @Override
    public final void a(org.andengine.g.g.g modifier, Object item) {
        this.balloon.a(new BalloonUpdate(this));
    }
}
