/*
 * Per-frame handler on a spawned balloon that checks in a_() whether the player stands on it, then
 * launches the balloon and the player together. The launched flag makes this happen at most once
 * per handler, and b_() is empty.
 */
package trump.world.adventure.level;

import org.andengine.c.a.l;

final class BalloonUpdate implements org.andengine.b.b.c {
    final BalloonCallback callback;
    boolean launched;

    BalloonUpdate(BalloonCallback callback) {
        this.callback = callback;
        this.launched = false;
    }

    // Once the player lands on the balloon, it floats away carrying the player.
    @Override
    public final void a_(float secondsElapsed) {
        // The player must pass a(), have an A() above the balloon's A() minus half its D(), and be
        // alive. For example, with a balloon A() of 500 and a D() of 100, the player's A() must
        // exceed 450.
        if (!this.launched && this.callback.balloon.a(this.callback.hiddenBlock.levelScene.player) && this.callback.hiddenBlock.levelScene.player.A() > this.callback.balloon.A() - this.callback.balloon.D() / 2.0F && !this.callback.hiddenBlock.levelScene.player.dead) {
            this.launched = true;
            this.callback.balloon.a(new l(2.0F, this.callback.balloon.A(), 900.0F));
            // The player gets the balloon and three scene values: hiddenBalloonX, levelEndX and
            // hiddenBalloonRoomEnd.
            this.callback.hiddenBlock.levelScene.player.ascendFrom(this.callback.balloon, this.callback.hiddenBlock.levelScene.hiddenBalloonX, this.callback.hiddenBlock.levelScene.levelEndX, this.callback.hiddenBlock.levelScene.hiddenBalloonRoomEnd);
        }

    }

    @Override
    public final void b_() {
    }
}
