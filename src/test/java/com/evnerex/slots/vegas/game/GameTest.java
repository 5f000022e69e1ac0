/*
 * Drives the app's layers under Robolectric. Each test builds the activity and taps menu items by
 * sending touch events at their window positions. It then lets the main looper run frames and
 * posted purchase answers, and checks which layer the running scene shows. Items are found by
 * label text or, for the store's packs, by tag, and Billing's paid flag decides each purchase's
 * answer.
 */
package com.evnerex.slots.vegas.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import billing.Billing;

import com.evnerex.slots.vegas.game.Layers.CoinsView;
import com.evnerex.slots.vegas.game.Layers.GameLayer;
import com.evnerex.slots.vegas.game.Layers.MainMenuLayer;

import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs the app as it starts, with taps on the engine's view at the items' window positions. */
@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	private VegasSlotsActivity activity;

	@Before
	public void start()
	{
		// setup() runs onCreate, so the main menu scene is already running when each test starts.
		activity = Robolectric.buildActivity(VegasSlotsActivity.class).setup().get();
		// Billing and SessionManager keep these values in statics across tests, so both are
		// cleared here; the unknown-tag test relies on them being null.
		Billing.lastSku = null;
		SessionManager.skuToBePurchased = null;
	}

	@After
	public void unpaid()
	{
		// The paid flag is static too, so it is reset after each test; otherwise packs tapped in
		// later tests would pay.
		Billing.setPaidForTest(false);
	}

	private static CCNode screen()
	{
		// Each scene the app builds holds just one layer, so its first child is the screen on
		// show.
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** The nodes below node, depth first, with the text of each label. */
	private static List<CCNode> nodes(CCNode node, List<CCNode> found, List<String> texts)
	{
		for (CCNode child : node.getChildren())
		{
			found.add(child);
			CCLabel label = child instanceof CCMenuItemLabel ? ((CCMenuItemLabel) child).getLabel() : null;
			// Each node adds one entry at the same index as in found: a label's text, a label
			// item's text, or else its tag as a string. That string is "0" for untagged nodes, so
			// store packs are matched by tags such as "1000".
			texts.add(child instanceof CCLabel ? ((CCLabel) child).getString() : label != null ? label.getString() : "" + child.getTag());
			nodes(child, found, texts);
		}
		return found;
	}

	/** Taps the item that carries the tag or reads the text, then lets the frames run. */
	private void tap(String tagOrText)
	{
		List<String> texts = new ArrayList<String>();
		List<CCNode> nodes = nodes(screen(), new ArrayList<CCNode>(), texts);
		// indexOf takes the first match in depth-first order. An absent text gives -1, and get
		// then throws, failing the test.
		CGPoint p = nodes.get(texts.indexOf(tagOrText)).getWorldPosition();
		// Engine y grows upward and Android's grows downward, and the view flips it back. In a
		// window 800 high, an item at y 720 is touched at 80 and reaches the scene as 720.
		float y = CCDirector.sharedDirector().winSize().height - p.y;
		View view = activity.findViewById(android.R.id.content);
		// The down event comes first so the content view routes the gesture to the engine's view;
		// only the up event triggers the item.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p.x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, y, 0));
		// Half a second runs about thirty frames plus any posted purchase answer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	@Test
	public void startShowsMainMenu()
	{
		assertTrue(screen() instanceof MainMenuLayer);
	}

	@Test
	public void storeFromMainMenuShowsPacksAndClosesBack()
	{
		tap("Store");
		// The store is expected to register itself as the activity's buyCoinLayer, the field the
		// purchase callback flags.
		assertSame(activity.buyCoinLayer, screen());
		List<String> texts = new ArrayList<String>();
		nodes(screen(), new ArrayList<CCNode>(), texts);
		assertEquals("[STORE, Bag of, 1,000 Coins, 0.99, Bag of, 3,200 Coins, 1.99, Bag of, 8,000 Coins, 2.99, "
			+ "Bag of, 20,000 Coins, 9.99, Bag of, 80,000 Coins, 19.99, Bag of, 200,000 Coins, 29.99, Close]",
			texts.stream().filter(t -> t.matches(".*[^0-9].*")).toList().toString());
		tap("Close");
		assertTrue(screen() instanceof MainMenuLayer);
	}

	@Test
	public void storeFromGamePlayClosesBackToGamePlay()
	{
		tap("Play");
		assertTrue(screen() instanceof GameLayer);
		tap("Store");
		assertTrue(screen() instanceof CoinsView);
		tap("Close");
		assertTrue(screen() instanceof GameLayer);
	}

	@Test
	public void eachPackRequestsItsProductAndStaysOpenUnpaid()
	{
		tap("Store");
		// Tags equal the coin amounts, and the product ids follow this order, from coinpack1 to
		// coinpack6.
		String[] tags = { "1000", "3200", "8000", "20000", "80000", "200000" };
		for (int i = 0; i < tags.length; i++)
		{
			tap(tags[i]);
			String sku = "com.vegas.free.casino.games.hot.slots777.coinpack" + (i + 1);
			assertEquals(sku, Billing.lastSku);
			assertEquals(sku, SessionManager.skuToBePurchased);
			// Unpaid, the posted answer arrives during tap's idle time and leaves the store open.
			assertTrue(screen() instanceof CoinsView);
		}
	}

	@Test
	public void paidPackClosesStoreBackToGamePlay()
	{
		tap("Play");
		tap("Store");
		// Set before the tap, because purchase copies the flag when it is called, not when it
		// answers.
		Billing.setPaidForTest(true);
		tap("80000");
		CCNode game = screen();
		assertTrue(game instanceof GameLayer);
		// More frames must not replace the game layer again once the store has closed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertSame(game, screen());
	}

	@Test
	public void unknownTagBuysNothingAndUnknownOriginKeepsStore()
	{
		tap("Store");
		CoinsView store = (CoinsView) screen();
		// Tag 5 matches no pack, so purchaseCoins is expected to request nothing.
		CCMenuItem other = CCMenuItemLabel.item("Other", store, "purchaseCoins");
		other.setTag(5);
		store.purchaseCoins(other);
		// An origin that matches neither constant should leave Close without effect; setting it
		// after the store is built shows that the store reads it at Close.
		CoinsView.FROM_WHERE = 7;
		tap("Close");
		assertNull(Billing.lastSku);
		assertNull(SessionManager.skuToBePurchased);
		assertSame(store, screen());
	}
}
