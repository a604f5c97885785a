/*
 * Block that reacts when the player hits it, sharing the scene's canHit flag with ItemBlockSprite.
 * update() gates on the camera, canHit, hit and the block still being at startY, then reads
 * element 1 of its tag list: one entry means a plain brick, and a second entry names a coin, star,
 * diamond, mushroom or balloon. A coin block with canSpawn runs a Respawn after 3 and can pay
 * again. Other contents, and a plain brick hit with form above 0, set hit or change the block for
 * good. With form 0, a plain brick only runs a Respawn after .2.
 */
package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

import trump.world.adventure.player.PhysicsSprite;
import trump.world.adventure.trap.timed.SequenceTrap;

final class BlockHitSprite extends PhysicsSprite {

    final GameScene levelScene;
    /**
     * Tag list e: size 1 marks a plain brick, and element 1 names the contents.
     */
    final org.andengine.d.b.d bodyData;
    final int col, row;
    /**
     * Once true, update() never passes its outer gate again.
     */
    private boolean hit = false;
    /**
     * Picks the coin path: true pays a coin on each accepted hit, false pays one coin and then
     * shows a used frame.
     */
    boolean canSpawn = true;
    /**
     * Used only on the canSpawn-false coin path, so that path pays a single coin.
     */
    private boolean spawnedCoin = false;
    /**
     * Captured at construction; update() reacts only while A() equals it, so a block away from its
     * start position ignores hits.
     */
    private float startY = A();

    BlockHitSprite(GameScene levelScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld, FixtureDef fixtureDef, org.andengine.d.b.d bodyData, int col, int row) {
        this.levelScene = levelScene;
        this.bodyData = bodyData;
        this.col = col;
        this.row = row;
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pPhysicsWorld, fixtureDef);
    }

    @Override
    public final void update() {
        // The two form clauses reduce to form 0 or more, hit false and A() equal to startY; a
        // negative form never passes.
        if (!isHidden(levelScene.camera) && levelScene.canHit && ((levelScene.player.form > 0 && hit == false
                && A() == startY) || ((levelScene.player.form == 0 && hit == false) && A() == startY))) {

            // Same hit test as ItemBlockSprite: player.a(this), a velocity b of 0 or more, the
            // player's A() less than this A(), a z() gap under half of B(), and a living player.
            if (levelScene.player.a(this) && levelScene.player.body.getLinearVelocity().b >= 0 && levelScene.player.A() < this.A()
                    && (Math.abs(levelScene.player.z() - this.z()) < this.B() / 2) &&
                    !levelScene.player.dead) {

                final org.andengine.d.b.i<org.andengine.d.b.g> userData = bodyData.e;
                // Cleared before any branch, so no other block reacts until canHit is true again.
                levelScene.canHit = false;

                // A plain brick hit with form above 0 stops reacting afterwards.
                if (levelScene.player.form > 0 && userData.size() == 1) {
                    hit = true;
                }

                if (userData.size() > 1) {
                    if (userData.get(1).a.equals("coin")) {
                        // With canSpawn, hit stays false; together with the Respawn after 3 below,
                        // the block can pay another coin.
                        if (canSpawn) {
                            if (levelScene.gameContext.coinSound != null)
                                levelScene.gameContext.coinSound.e();

                            levelScene.coins++;
                            levelScene.updateCoinsLabelWithAnimation();

                            ExplosionEffect explosionEffect = new ExplosionEffect(this);

                            a(new org.andengine.b.b.b.b(.1f, explosionEffect));

                            // Coin placed at A() + D()/2 + 20 + c()/2; with A() 300, D() 32 and a
                            // coin c() of 32 that is 352.
                            levelScene.c(new SequenceTrap(z(), A() + D() / 2 + 20 + levelScene.gameContext.coinRegion.c() / 2, levelScene.gameContext.coinRegion, levelScene.textureManager));

                            levelScene.addScore(50);
                        } else {
                            // Equal to index * 3 + 1, the same frame the non-coin path sets below;
                            // index 0 gives 1, index 2 gives 7.
                            frame = (index + 1) * 3 - 2;
                            hit = true;

                            if (!spawnedCoin) {
                                levelScene.coins++;

                                levelScene.updateCoinsLabelWithAnimation();
                                if (levelScene.gameContext.coinSound != null)
                                    levelScene.gameContext.coinSound.e();

                                SmokeEffect smokeEffect = new SmokeEffect(this);

                                a(new org.andengine.b.b.b.b(.1f, smokeEffect));

                                levelScene.c(new SequenceTrap(z(), A() + D() / 2 + 20 + levelScene.gameContext.coinRegion.c() / 2, levelScene.gameContext.coinRegion, levelScene.textureManager));

                                levelScene.addScore(50);
                                spawnedCoin = true;
                            }
                        }
                    } else {
                        if (levelScene.gameContext.coinSound != null)
                            levelScene.gameContext.coinSound.e();

                        if (userData.get(1).a.equals("star")) {
                            if (levelScene.gameContext.starSound != null)
                                levelScene.gameContext.starSound.e();

                            org.andengine.d.a.a.d.a(0, 1, 0, false, (short) 4, (short) 129);
                            BrickStarPickup starPickup = new BrickStarPickup(BlockHitSprite.this, z() + 1, A() + 11,
                                    levelScene.gameContext.bonusStarRegion, levelScene.textureManager);

                            levelScene.enemyLayer.c(starPickup);

                        } else {
                            if (userData.get(1).a.equals("diamond")) {
                                if (levelScene.gameContext.starSound != null)
                                    levelScene.gameContext.starSound.e();

                                org.andengine.d.a.a.d.a(0, .6f, 0, false, (short) 4, (short) 129);
                                // Unlike the star, mushroom and flower, the diamond is added to
                                // the scene itself, not enemyLayer.
                                BrickDiamondPickup diamondPickup = new BrickDiamondPickup(BlockHitSprite.this, z() + 1, A() + D() / 2 + 20,
                                        levelScene.gameContext.diamondRegion, levelScene.textureManager);

                                levelScene.c(diamondPickup);

                            } else {
                                if (userData.get(1).a.equals("mush")) {
                                    if (levelScene.gameContext.mushroomSound != null)
                                        levelScene.gameContext.mushroomSound.e();

                                    // Form 0 gets a moving mushroom; any other form, negative
                                    // included, gets a flower.
                                    if (levelScene.player.form == 0) {
                                        BrickMushroomPowerUp powerUp = new BrickMushroomPowerUp(BlockHitSprite.this, z(), A() + 10,
                                                levelScene.gameContext.mushroomRegion, levelScene.textureManager, levelScene.physicsWorld,
                                                org.andengine.d.a.a.d.a(0, 0, 0, false, (short) 4, (short) 129));


                                        levelScene.enemyLayer.c(powerUp);

                                    } else {

                                        BrickFlowerPickup pickup = new BrickFlowerPickup(BlockHitSprite.this, z(), A() + 11,
                                                levelScene.gameContext.flowerShotRegion, levelScene.textureManager);

                                        levelScene.enemyLayer.c(pickup);
                                    }
                                } else if (userData.get(1).a.equals("baloon")) {
                                    // Starts at x z(), y 800, then gets an l over 2 from its A()
                                    // to this block's A() + 160, whose TriggerSpawn callback
                                    // receives this block and the balloon.
                                    final org.andengine.c.e.e balloon = new org.andengine.c.e.e(z(), 800, levelScene.gameContext.balloonRegion, levelScene.textureManager);

                                    balloon.J();

                                    if (levelScene.gameContext.balloonSound != null)
                                        levelScene.gameContext.balloonSound.e();

                                    l rise = new l(2, balloon.A(), A() + 160, new TriggerSpawn(this, balloon));

                                    balloon.a(rise);

                                    // Two o steps with mirrored .95 and 1.05 values, chained in p
                                    // and wrapped in i, run alongside the rising l.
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

                // A second test of the same tag decides, after any spawn above, whether the block
                // can react again.
                if (userData.size() > 1) {
                    if (userData.get(1).a.equals("coin")) {
                        // Respawn runs after 3; on the canSpawn path hit is still false, so the
                        // coin block can be hit again.
                        setActive(false);
                        Respawn respawn = new Respawn(BlockHitSprite.this);
                        a(new org.andengine.b.b.b.b(3, respawn));
                    } else {
                        hit = true;
                        setActive(false);
                        frame = (index * 3) + 1;
                    }
                } else if (levelScene.player.form > 0) {
                    levelScene.enemiesKilled++;
                    levelScene.addScore(10);
                    setActive(true);

                    if (levelScene.gameContext.bumpSound != null)
                        levelScene.gameContext.bumpSound.e();

                    levelScene.spawnFromBlock(z(), A(), index);

                    levelScene.updateBlockCollision(this, false);

                    // col > 1 keeps col - 2 in range: col 3 checks blocks[row][1], and col 1 skips
                    // the check. With no block there, a 64 by 32 static body with user data
                    // "enemy_obstacle" is added at z(), A() + B()/2 + 16.
                    if (col > 1) {
                        if (levelScene.blocks[row][col - 2] == null) {
                            org.andengine.d.a.a.d.a(levelScene.physicsWorld,
                                    z(), A() + this.B() / 2 + 16, 64,
                                    32, BodyDef.BodyType.StaticBody, GameScene.obstacleFilter).setUserData("enemy_obstacle");
                        }
                    }
                } else {
                    if (levelScene.gameContext.coinSound != null)
                        levelScene.gameContext.coinSound.e();

                    // a small player only bounces the brick: it is active again after the bounce
                    setActive(false);
                    // hit stays false here, so after this Respawn the brick can take another hit.
                    a(new org.andengine.b.b.b.b(.2f, new Respawn(BlockHitSprite.this)));
                }
            }
        }
    }
}
