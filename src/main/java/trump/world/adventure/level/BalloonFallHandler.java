/*
 * Checked on each update once BalloonMoveHandler attaches it to a balloon, it starts the player's
 * ride a single time. That happens when balloon.a(player) holds, the player's A() exceeds the
 * balloon's A() minus half its D(), and the player is alive. The balloon then gets a new l toward
 * 900, and ascendFrom receives the scene's itemBalloonX, levelEndX and itemBalloonRoomEnd.
 */
package trump.world.adventure.level;

import org.andengine.c.a.l;

final class BalloonFallHandler implements org.andengine.b.b.c {

    final BalloonMoveHandler balloonMove;
    /**
     * Set on the first match, so later updates add no second l and make no second ascendFrom call.
     */
    boolean done = false;

    BalloonFallHandler(BalloonMoveHandler balloonMove) {
        this.balloonMove = balloonMove;
    }

    @Override
    public final void a_(float pSecondsElapsed) {
        if (!done) {
            if (balloonMove.balloon.a(balloonMove.itemBlock.levelScene.player)) {
                if (balloonMove.itemBlock.levelScene.player.A() > balloonMove.balloon.A() - balloonMove.balloon.D() / 2) {
                    if (!balloonMove.itemBlock.levelScene.player.dead) {
                        done = true;
                        balloonMove.balloon.a(new l(2, balloonMove.balloon.A(), 900));
                        balloonMove.itemBlock.levelScene.player.ascendFrom(balloonMove.balloon, balloonMove.itemBlock.levelScene.itemBalloonX, balloonMove.itemBlock.levelScene.levelEndX, balloonMove.itemBlock.levelScene.itemBalloonRoomEnd);
                    }
                }
            }
        }
    }

    @Override
    public final void b_() {

    }
}
