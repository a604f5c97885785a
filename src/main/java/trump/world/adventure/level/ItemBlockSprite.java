/*
 * Content block that, on its first accepted hit by the player, reads the first tag in its body
 * data and releases what it names: a coin, star, diamond, mushroom or flower, or a balloon. Each
 * accepted hit clears the scene's canHit flag, which BlockHitSprite also checks, so neither kind
 * reacts again until canHit is true. Spawned pickups keep this block only to reach levelScene, and
 * the balloon continues through BalloonMoveHandler and BalloonFallHandler.
 */
package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

import trump.world.adventure.player.TimedBodySprite;
import trump.world.adventure.trap.timed.SequenceTrap;

final class ItemBlockSprite extends TimedBodySprite {

    final GameScene levelScene;
    /**
     * Its list e holds the content tags; this class reads element 0, while BlockHitSprite reads
     * element 1.
     */
    final org.andengine.d.b.d bodyData;
    /**
     * Set on the first accepted hit whatever the tag, even with an empty list, so each block pays
     * out once.
     */
    private boolean handled = false;

    ItemBlockSprite(GameScene levelScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
                    org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld,
                    FixtureDef fixtureDef, org.andengine.d.b.d bodyData) {
        this.levelScene = levelScene;
        this.bodyData = bodyData;
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pPhysicsWorld, fixtureDef);
    }

    @Override
    public final void onHit() {
        if (!isHidden(levelScene.camera) && levelScene.canHit && !handled) {
            // The hit counts only when player.a(this) holds, the b component of the player's
            // velocity is 0 or more, the player's A() is less than this A(), the z() gap is under
            // half of B(), and the player is alive.
            if (levelScene.player.a(this) && levelScene.player.body.getLinearVelocity().b >= 0 && levelScene.player.A() < this.A()
                    && (Math.abs(levelScene.player.z() - this.z()) < this.B() / 2) &&
                    !levelScene.player.dead) {

            	handled = true;
            	
                levelScene.canHit = false;
                
                final org.andengine.d.b.i<org.andengine.d.b.g> userData = bodyData.e;
                // An empty tag list still uses up handled and canHit, and only update() follows.
                if (userData.size() != 0) {
                    if (userData.get(0).a.equals("coin")) {
                        levelScene.coins++;

                        levelScene.updateCoinsLabelWithAnimation();

                        if (levelScene.gameContext.coinSound != null)
                            levelScene.gameContext.coinSound.e();

                        // CoinSoundHandler, run by an org.andengine.b.b.b.b built with .1f, calls
                        // e() on blockSound after the coinSound call above.
                        CoinSoundHandler soundHandler = new CoinSoundHandler(ItemBlockSprite.this);

                        a(new org.andengine.b.b.b.b(.1f, soundHandler));

                        // Coin placed at A() + D()/2 + 20 + c()/2; with A() 300, D() 32 and a coin
                        // c() of 32 that is 300 + 16 + 20 + 16 = 352.
                        levelScene.c(new SequenceTrap(z(), A() + D() / 2 + 20 + levelScene.gameContext.coinRegion.c() / 2, levelScene.gameContext.coinRegion, levelScene.textureManager));

                        levelScene.addScore(50);
                    } else {
                        // Every non-coin tag gets this coinSound call, including one that matches
                        // no branch below.
                        if (levelScene.gameContext.coinSound != null)
                            levelScene.gameContext.coinSound.e();

                        if (userData.get(0).a.equals("star")) {
                            if (levelScene.gameContext.starSound != null)
                                levelScene.gameContext.starSound.e();

                            org.andengine.d.a.a.d.a(0, 1, 0, false, (short) 4, (short) 129);
                            StarPickup starPickup = new StarPickup(ItemBlockSprite.this, z() + 1, A() + 11,
                                    levelScene.gameContext.bonusStarRegion, levelScene.textureManager);

                            levelScene.enemyLayer.c(starPickup);
                        } else {
                            if (userData.get(0).a.equals("diamond")) {

                                if (levelScene.gameContext.starSound != null)
                                    levelScene.gameContext.starSound.e();

                                org.andengine.d.a.a.d.a(0, .6f, 0, false, (short) 4, (short) 129);
                                DiamondPickup diamondPickup = new DiamondPickup(ItemBlockSprite.this, z() + 1, A() + D() / 2 + 20,
                                        levelScene.gameContext.diamondRegion, levelScene.textureManager);

                                levelScene.c(diamondPickup);

                            } else {
                                if (userData.get(0).a.equals("mush")) {

                                    if (levelScene.gameContext.mushroomSound != null)
                                        levelScene.gameContext.mushroomSound.e();

                                    // Form 0 gets a MushroomPowerUp; any other form value,
                                    // negative included, gets a FlowerPickup.
                                    if (levelScene.player.form == 0) {
                                        MushroomPowerUp powerUp = new MushroomPowerUp(ItemBlockSprite.this, z(), A() + 10,
                                                levelScene.gameContext.mushroomRegion, levelScene.textureManager, levelScene.physicsWorld,
                                                org.andengine.d.a.a.d.a(0, 0, 0, false, (short) 4, (short) 129));
                                        // Unlike the flower, the mushroom has a start delay of 0
                                        // and goes onto the scene itself rather than enemyLayer.
                                        powerUp.setStartDelay(0);
                                        levelScene.c(powerUp);
                                        
                                        levelScene.refreshPowerUpState();
                                    } else {

                                        FlowerPickup pickup = new FlowerPickup(ItemBlockSprite.this, z(), A() + 11,
                                                levelScene.gameContext.flowerShotRegion, levelScene.textureManager);

                                        levelScene.enemyLayer.c(pickup);
                                    }
                                } else if (userData.get(0).a.equals("baloon")) {
                                    // Starts at x z(), y 800 and gets an l over 2 from its own A()
                                    // to this block's A() + 160; the BalloonMoveHandler in that l
                                    // adds the ride check when it calls back.
                                    final org.andengine.c.e.e balloon = new org.andengine.c.e.e(z(), 800, levelScene.gameContext.balloonRegion, levelScene.textureManager);

                                    balloon.J();

                                    if (levelScene.gameContext.balloonSound != null)
                                        levelScene.gameContext.balloonSound.e();

                                    l rise = new l(2, balloon.A(), A() + 160, new BalloonMoveHandler(this, balloon));

                                    balloon.a(rise);

                                    // Two o steps with mirrored .95 and 1.05 values, chained in p
                                    // and wrapped in i, attached alongside the rising l.
                                    org.andengine.c.a.h[] wobble = {new o(1, .95f, 1.05f), new o(1f, 1.05f, .95f)};
                                    final p wobbleSequence = new p(wobble);
                                    final org.andengine.c.a.i wobbleLoop = new org.andengine.c.a.i(wobbleSequence);

                                    balloon.a(wobbleLoop);

                                    levelScene.c(balloon);
                                }
                            }
                        }
                    }
                }
            	
            	update();
            }
        }
    }
}
