/*
 * Each test opens the store from world select, may set billingHelper.pays or seed shared
 * preferences, and buys one card by dragging the row and tapping its buy button. It then checks
 * the preferences, toast, dialog or world sprite that follow.
 */
package trump.world.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static trump.world.adventure.GameTestSupport.*;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import trump.world.adventure.level.WorldSelectScene;
import trump.world.adventure.level.WorldSelectTest;

/** Billing and invites from the store that world select opens (stand-ins: unpaid billing, no network). */
@RunWith(RobolectricTestRunner.class)
public class StoreServicesTest {

	@Before
	public void openStore() {
		WorldSelectTest.open(null);
		tap(1080, 120);
		assertEquals("StoreScene", scene().getChildScene().getClass().getSimpleName());
	}

	/** Drags the card row so that card i (0-based, 260 apart from x 150) is at x 600, then taps its buy button. */
	private void buy(int card) {
		// For card 10 the offset is 10 * 260 + 150 - 600 = 2150, dragged as 1000, 1000 and 150;
		// cards 0 and 1 give a negative offset and no drag.
		float left = card * 260 + 150 - 600;
		while (left > 0) {
			// Capping each drag at 1000 keeps its end at x 100 or more, since every drag starts at
			// x 1100.
			float step = Math.min(left, 1000);
			touch(MotionEvent.ACTION_DOWN, 1100, 660);
			touch(MotionEvent.ACTION_MOVE, 1100 - step, 660);
			touch(MotionEvent.ACTION_UP, 1100 - step, 660);
			left -= step;
		}
		tap(600, 250);
		advance(0.1);
	}

	@Test
	public void unpaidUnlockWorld2LeavesWorld2Locked() {
		buy(10);
		assertFalse(activity.getSharedPreferences("in_app_billing_prefs", 0).getBoolean("world_unlocked1", false));
		// A new WorldSelectScene is built after the purchase; its second sprite's aL staying 2 is
		// what this test takes as world 2 still locked.
		assertEquals(2, new WorldSelectScene().worldSprites[1].aL);
	}

	@Test
	public void paidUnlockWorld2IsRecordedAndSaid() {
		activity.billingHelper.pays = true;
		buy(10);
		assertTrue(activity.getSharedPreferences("in_app_billing_prefs", 0).getBoolean("world_unlocked1", false));
		assertEquals(activity.getString(R.string.store_purchase_successfull), ShadowToast.getTextOfLatestToast());
		assertTrue(new WorldSelectScene().worldSprites[1].aL != 2);
	}

	@Test
	public void unlockingAnUnlockedWorldShowsTheDialogAndBuysNothing() {
		// The owned flag is seeded in the "levels" preferences, while the billing flag checked
		// below must stay unset.
		activity.getSharedPreferences("levels", 0).edit().putBoolean("world_unlocked1", true).commit();
		activity.billingHelper.pays = true;
		buy(10);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(activity.getSharedPreferences("in_app_billing_prefs", 0).getBoolean("world_unlocked1", false));
	}

	@Test
	public void paidCoinPackAddsToTheWallet() {
		activity.getSharedPreferences("play_games", 0).edit().putInt("coinsCollectedGP", 30).commit();
		activity.billingHelper.pays = true;
		buy(6);
		// 30 coins seeded plus the pack make 230, so card 6 adds 200.
		assertEquals(230, activity.getSharedPreferences("play_games", 0).getInt("coinsCollectedGP", 0));
	}

	@Test
	public void inviteShowsTheInviteErrorToast() {
		buy(5);
		assertEquals("Error while inviting friend", ShadowToast.getTextOfLatestToast());
		// The failed invite leaves the wallet at its default of 0.
		assertEquals(0, activity.getSharedPreferences("play_games", 0).getInt("coinsCollectedGP", 0));
	}
}
