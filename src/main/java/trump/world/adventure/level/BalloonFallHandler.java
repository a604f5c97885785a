package trump.world.adventure.level;

import org.andengine.c.a.l;

/**
 * Per-frame check on the risen balloon; done keeps the bounce to a single time.
 */
final class BalloonFallHandler implements org.andengine.b.b.c {

    final BalloonMoveHandler balloonMove;
    boolean done = false;

    BalloonFallHandler(BalloonMoveHandler balloonMove) {
        this.balloonMove = balloonMove;
    }

    @Override
    public final void a_(float pSecondsElapsed) {
        if (!done) {
            if (balloonMove.baloon.a(balloonMove.itemBlock.levelScene.player)) {
                // Only counts while the player is above the balloon's lower edge, its centre minus
                // half its height.
                if (balloonMove.itemBlock.levelScene.player.A() > balloonMove.baloon.A() - balloonMove.baloon.D() / 2) {
                    if (!balloonMove.itemBlock.levelScene.player.dead) {
                        done = true;
                        // After the bounce the balloon climbs to y 900 over 2 seconds.
                        balloonMove.baloon.a(new l(2, balloonMove.baloon.A(), 900));
                        balloonMove.itemBlock.levelScene.player.ascendFrom(balloonMove.baloon, balloonMove.itemBlock.levelScene.bounceStrength, balloonMove.itemBlock.levelScene.levelEndX, balloonMove.itemBlock.levelScene.bounceRange);
                    }
                }
            }
        }
    }

    @Override
    public final void b_() {

    }
}
