/*
 * Runs the level clock on each timer call and does nothing once the scene is ended. While timeLeft
 * is positive it rewrites timeText with the time label and value. The first time timeLeft is 50 or
 * less, it also wraps two o steps in i on timeText, adds a hurry label to the HUD and calls e() on
 * hurrySound. It then queues a c whose callback gives that label an a_2 after 2.0. At zero or
 * below it calls endLevel(true, true) instead, and timeLeft is decremented in both cases.
 */
package trump.world.adventure.level;

import org.andengine.c.a.o;
import org.andengine.c.a.p;
import org.andengine.c.f.b_2;

import trump.world.adventure.R;

final class CountdownTimerHandler implements org.andengine.b.b.b.a_2 {

    final GameScene levelScene;
    /**
     * Keeps the hurry effects to one start, on the first call with timeLeft at 50 or less.
     */
    boolean hurryShown = false;

    CountdownTimerHandler(GameScene levelScene) {
        this.levelScene = levelScene;
    }

    @Override
    public final void a(org.andengine.b.b.b.b pTimerHandler) {

        if (!levelScene.ended) {
            if (levelScene.timeLeft > 0) {
                if (levelScene.timeLeft <= 50) {
                    if (!hurryShown) {
                        levelScene.timeText.a(new org.andengine.c.a.i(new p(new o(.9f, 1, 1.1f), new o(.9f, 1.1f, 1))));
                        hurryShown = true;

                        final b_2 hurryText = new b_2(600, 450, levelScene.gameContext.fontAtlas,
                                levelScene.gameContext.activity.getString(R.string.hurry_up), levelScene.textureManager);

                        levelScene.hudLayer.c(hurryText);

                        if (levelScene.gameContext.hurrySound != null)
                            levelScene.gameContext.hurrySound.e();

                        levelScene.a(new org.andengine.c.a.c(2.0f, new org.andengine.c.a.h.a_2() {
                            @Override
                            public void a(Object pCaller) {

                            }

                            @Override
                            public void a(org.andengine.g.g.g pItem, Object pDataObject) {
                                hurryText.a(new org.andengine.c.a.a_2(5, 1, 0));
                            }
                        }));
                    }
                }

                levelScene.timeText.a(levelScene.gameContext.activity.getString(R.string.time) + "\n" + levelScene.timeLeft);
            } else {
                levelScene.endLevel(true, true);
            }
            // Runs after the label is written, so the label shows the value before the decrement:
            // a call with 51 shows 51 and leaves 50, and the next call starts the hurry effects.
            levelScene.timeLeft--;
        }
    }
}
