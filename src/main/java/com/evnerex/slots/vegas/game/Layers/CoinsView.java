/*
 * Builds a full-screen coin store overlay with six coin-pack buttons and a Close item, and routes
 * a tap to an in-app purchase. The constructor registers the layer on the activity as buyCoinLayer
 * before creatMainView lays out the scene. A pack tap resets isBuying, starts per-frame update()
 * polling and posts a product purchase to the Android UI thread, choosing the product from the
 * button's tag. update() closes the store once isBuying becomes true. Closing returns to the main
 * menu or the game, depending on the static FROM_WHERE, which must be set before the store is
 * shown.
 */
package com.evnerex.slots.vegas.game.Layers;

import com.evnerex.slots.vegas.game.SessionManager;
import com.evnerex.slots.vegas.game.VegasSlotsActivity;
import com.evnerex.slots.vegas.game.common.Macros;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class CoinsView extends CCLayer
{
	/**
	 * Transparent full-screen container for the backdrop, icons, labels and menu; it is the only
	 * child added directly to this layer.
	 */
	CCColorLayer mainView;

	/**
	 * Set in creatMainView; every position in the store is a fraction of this size.
	 */
	CGSize winSize;

	public static final int FROM_MAIN_MENU = 0;
	public static final int FROM_GAME_PLAY = 1;
	public static boolean g_fFromGame = false;
	/**
	 * Read by actionClose to pick the layer to return to; shared by all instances because it is
	 * static.
	 */
	public static int FROM_WHERE = FROM_MAIN_MENU;

	/**
	 * Price labels are held in fields, unlike the other labels, so they stay reachable after
	 * construction; each starts with fixed price text and is tinted with coinColor.
	 */
	CCLabel cost1000;
	CCLabel cost3200;
	CCLabel cost8000;
	CCLabel cost20000;
	CCLabel cost80000;
	CCLabel cost200000;
	
	/**
	 * Polled each frame by update() after a pack is tapped; purchaseCoins sets it to false, and a
	 * true value closes the store.
	 */
	public boolean isBuying;
	
	public CoinsView()
	{
		// Casts the director's activity, so the store only works when hosted by
		// VegasSlotsActivity; any other activity throws ClassCastException here.
		VegasSlotsActivity activity = (VegasSlotsActivity)CCDirector.sharedDirector().getActivity();
		activity.buyCoinLayer = this;
		
		creatUI();
	}

	void creatUI()
	{
		creatMainView();
	}
	
	void creatMainView()
	{
		winSize = CCDirector.sharedDirector().winSize();

		// Alpha 0 makes this layer invisible, so only the overlay sprite gives the backdrop.
		mainView = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 0), winSize.width, winSize.height);

		CCSprite spBack = CCSprite.sprite("feature_overlay@2x.png");
		spBack.setPosition(winSize.width / 2, winSize.height / 2);

		mainView.addChild(spBack, 0);

		// This sprite is never added to the scene; it only measures the button image height used
		// for the vertical offsets below.
		CCSprite spTemp = CCSprite.sprite("buycoins@2x.png");
		
		// All per-button offsets scale with this height; with fHeight = 200, the icon sits 50
		// above the button centre, "Bag of" 10 above, the coin count 20 below and the price 60
		// below.
		float fHeight = spTemp.getContentSize().height;
		
		ccColor3B coinColor = ccColor3B.ccMAGENTA;
		
		CCLabel lblCaption = CCLabel.makeLabel("STORE", "Helvetica", 30);
		lblCaption.setPosition(winSize.width * 0.5f, winSize.height * 0.9f);
		mainView.addChild(lblCaption, 2);

		// The tag holds the coin count, and purchaseCoins maps it to a product; the selector
		// string must match the public purchaseCoins(Object) method name.
		CCMenuItemImage button1 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		// Buttons form a 3x2 grid: columns at 0.2, 0.5 and 0.8 of the width, rows at 0.7 and 0.35
		// of the height.
		button1.setPosition(winSize.width * 0.2f, winSize.height * 0.7f);
		button1.setTag(1000);

		CCSprite sprBtn1 = CCSprite.sprite("coins_1_icon@2x.png");
		// Decorations are placed relative to the button position, which lines up on screen only
		// because the menu is later placed at (0, 0).
		sprBtn1.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, .25f * fHeight)));
		mainView.addChild(sprBtn1, 2);

		CCLabel lblBtn1 = CCLabel.makeLabel("Bag of", "Helvetica", 20);
		lblBtn1.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, .05f * fHeight)));
		mainView.addChild(lblBtn1, 3);

		CCLabel lblCoinBtn1 = CCLabel.makeLabel("1,000 Coins", "Helvetica", 20);
		lblCoinBtn1.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, -.10f * fHeight)));
		mainView.addChild(lblCoinBtn1, 3);

		cost1000 = CCLabel.makeLabel("0.99", "Helvetica", 20);
		cost1000.setPosition(CGPoint.ccpAdd(button1.getPosition(), CGPoint.ccp(0, -.30f * fHeight)));
		mainView.addChild(cost1000, 3);
		cost1000.setColor(coinColor);
		
		// Set up buy button #2
		CCMenuItemImage button2 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button2.setPosition(winSize.width * 0.5f, winSize.height * 0.7f);
		button2.setTag(3200);

		CCSprite sprBtn2 = CCSprite.sprite("coins_2_icon@2x.png");
		sprBtn2.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, .25f * fHeight)));
		mainView.addChild(sprBtn2, 2);

		CCLabel lblBtn2 = CCLabel.makeLabel("Bag of", "Helvetica", 20);
		lblBtn2.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, .05f * fHeight)));
		mainView.addChild(lblBtn2, 3);

		CCLabel lblCoinBtn2 = CCLabel.makeLabel("3,200 Coins", "Helvetica", 20);
		lblCoinBtn2.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, -.10f * fHeight)));
		mainView.addChild(lblCoinBtn2, 3);

		cost3200 = CCLabel.makeLabel("1.99", "Helvetica", 20);
		cost3200.setPosition(CGPoint.ccpAdd(button2.getPosition(), CGPoint.ccp(0, -.30f * fHeight)));
		mainView.addChild(cost3200, 3);
		cost3200.setColor(coinColor);


		CCMenuItemImage button3 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button3.setPosition(winSize.width * 0.8f, winSize.height * 0.7f);
		button3.setTag(8000);

		CCSprite sprBtn3 = CCSprite.sprite("coins_3_icon@2x.png");
		sprBtn3.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, .25f * fHeight)));
		mainView.addChild(sprBtn3, 2);

		CCLabel lblBtn3 = CCLabel.makeLabel("Bag of", "Helvetica", 20);
		lblBtn3.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, .05f * fHeight)));
		mainView.addChild(lblBtn3, 3);

		CCLabel lblCoinBtn3 = CCLabel.makeLabel("8,000 Coins", "Helvetica", 20);
		lblCoinBtn3.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, -.10f * fHeight)));
		mainView.addChild(lblCoinBtn3, 3);

		cost8000 = CCLabel.makeLabel("2.99", "Helvetica", 20);
		cost8000.setPosition(CGPoint.ccpAdd(button3.getPosition(), CGPoint.ccp(0, -.30f * fHeight)));
		mainView.addChild(cost8000, 3);
		cost8000.setColor(coinColor);

		
		// Set up buy button #4
		CCMenuItemImage button4 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button4.setPosition(winSize.width * 0.2f, winSize.height * 0.35f);
		button4.setTag(20000);

		CCSprite sprBtn4 = CCSprite.sprite("coins_4_icon@2x.png");
		sprBtn4.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, .25f * fHeight)));
		mainView.addChild(sprBtn4, 2);

		CCLabel lblBtn4 = CCLabel.makeLabel("Bag of", "Helvetica", 20);
		lblBtn4.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, .05f * fHeight)));
		mainView.addChild(lblBtn4, 3);

		CCLabel lblCoinBtn4 = CCLabel.makeLabel("20,000 Coins", "Helvetica", 20);
		lblCoinBtn4.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, -.10f * fHeight)));
		mainView.addChild(lblCoinBtn4, 3);

		cost20000 = CCLabel.makeLabel("9.99", "Helvetica", 20);
		cost20000.setPosition(CGPoint.ccpAdd(button4.getPosition(), CGPoint.ccp(0, -.30f * fHeight)));
		mainView.addChild(cost20000, 3);
		cost20000.setColor(coinColor);
		
		// Set up buy button #5
		CCMenuItemImage button5 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button5.setPosition(winSize.width * 0.5f, winSize.height * 0.35f);
		button5.setTag(80000);

		CCSprite sprBtn5 = CCSprite.sprite("coins_5_icon@2x.png");
		sprBtn5.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, .25f * fHeight)));
		mainView.addChild(sprBtn5, 2);

		CCLabel lblBtn5 = CCLabel.makeLabel("Bag of", "Helvetica", 20);
		lblBtn5.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, .05f * fHeight)));
		mainView.addChild(lblBtn5, 3);

		CCLabel lblCoinBtn5 = CCLabel.makeLabel("80,000 Coins", "Helvetica", 20);
		lblCoinBtn5.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, -.10f * fHeight)));
		mainView.addChild(lblCoinBtn5, 3);

		cost80000 = CCLabel.makeLabel("19.99", "Helvetica", 20);
		cost80000.setPosition(CGPoint.ccpAdd(button5.getPosition(), CGPoint.ccp(0, -.30f * fHeight)));
		mainView.addChild(cost80000, 3);
		cost80000.setColor(coinColor);

		// Set up buy button #6
		CCMenuItemImage button6 = CCMenuItemImage.item("buycoins@2x.png", "buycoins@2x.png", this, "purchaseCoins");
		button6.setPosition(winSize.width * 0.8f, winSize.height * 0.35f);
		button6.setTag(200000);

		CCSprite sprBtn6 = CCSprite.sprite("coins_6_icon@2x.png");
		sprBtn6.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, .25f * fHeight)));
		mainView.addChild(sprBtn6, 2);

		CCLabel lblBtn6 = CCLabel.makeLabel("Bag of", "Helvetica", 20);
		lblBtn6.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, .05f * fHeight)));
		mainView.addChild(lblBtn6, 3);

		CCLabel lblCoinBtn6 = CCLabel.makeLabel("200,000 Coins", "Helvetica", 20);
		lblCoinBtn6.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, -.10f * fHeight)));
		mainView.addChild(lblCoinBtn6, 3);

		cost200000 = CCLabel.makeLabel("29.99", "Helvetica", 20);
		cost200000.setPosition(CGPoint.ccpAdd(button6.getPosition(), CGPoint.ccp(0, -.30f * fHeight)));
		mainView.addChild(cost200000, 3);
		cost200000.setColor(coinColor);

		// Text-only menu item that calls actionClose when tapped.
		CCMenuItemLabel btnClose = CCMenuItemLabel.item("Close", this, "actionClose");
		btnClose.setPosition(winSize.width * 0.5f, winSize.height * 0.1f);

		// Menu sits at z 1, above the z 0 backdrop but below the icons (z 2) and text (z 3), so
		// the button images are drawn under their decorations.
		CCMenu menu = CCMenu.menu(button1, button2, button3, button4, button5, button6, btnClose);
		// CCMenu starts centred on screen; moving it to the origin makes the button positions
		// above act as screen coordinates.
		menu.setPosition(0, 0);
		mainView.addChild(menu, 1);

		mainView.setPosition(0, 0);

		addChild(mainView, 0);

	}
	
	void creatLoadingView()
	{

	}

	void creatConnectView()
	{

	}
	/**
	 * Handles taps on all six pack buttons; the sender is the tapped CCMenuItemImage.
	 */
	public void purchaseCoins(Object sender)
	{		
		VegasSlotsActivity activity = (VegasSlotsActivity)CCDirector.sharedDirector().getActivity();

		// Clearing the flag before polling starts keeps a true value left over from an earlier
		// purchase from closing the store at once.
		isBuying = false;
		
		// Makes update(float) run every frame from now on.
		this.scheduleUpdate();
		
		// Final so the anonymous Runnable can capture it.
		final CCMenuItem button = (CCMenuItem)sender;
		
		// The button tag holds the coin amount; map it to the matching product
		activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	int buttonTagValue = button.getTag();
				// Tags map in order: 1000, 3200, 8000, 20000, 80000 and 200000 go to coinpack1
				// through coinpack6; any other tag starts no purchase.
				if (buttonTagValue == 1000) {
					// Starts the purchase and then stores the same product id through
					// SessionManager.setSKUToBePurchased; each branch keeps this order.
					activity.actuallyBuyProduct("com.vegas.free.casino.games.hot.slots777.coinpack1");
					SessionManager.setSKUToBePurchased("com.vegas.free.casino.games.hot.slots777.coinpack1");
				} else if (buttonTagValue == 3200) {
					activity.actuallyBuyProduct("com.vegas.free.casino.games.hot.slots777.coinpack2");
					SessionManager.setSKUToBePurchased("com.vegas.free.casino.games.hot.slots777.coinpack2");
				} else if (buttonTagValue == 8000) {
					activity.actuallyBuyProduct("com.vegas.free.casino.games.hot.slots777.coinpack3");
					SessionManager.setSKUToBePurchased("com.vegas.free.casino.games.hot.slots777.coinpack3");
				} else if (buttonTagValue == 20000) {
					activity.actuallyBuyProduct("com.vegas.free.casino.games.hot.slots777.coinpack4");
					SessionManager.setSKUToBePurchased("com.vegas.free.casino.games.hot.slots777.coinpack4");
				} else if (buttonTagValue == 80000) {
					activity.actuallyBuyProduct("com.vegas.free.casino.games.hot.slots777.coinpack5");
					SessionManager.setSKUToBePurchased("com.vegas.free.casino.games.hot.slots777.coinpack5");
				} else if (buttonTagValue == 200000) {
					activity.actuallyBuyProduct("com.vegas.free.casino.games.hot.slots777.coinpack6");
					SessionManager.setSKUToBePurchased("com.vegas.free.casino.games.hot.slots777.coinpack6");
				}
            }
		});

	}

	/**
	 * Replaces the store with a new instance of the layer it was opened from; the sender is
	 * ignored, so update() can pass null.
	 */
	public void actionClose(Object sender)
	{
		// If FROM_WHERE holds neither constant, no branch runs and the store stays on screen.
		if (FROM_WHERE == FROM_MAIN_MENU)
		{
			Macros.REPLACE_LAYER(this, new MainMenuLayer());
		}
		else if (FROM_WHERE == FROM_GAME_PLAY)
		{
			Macros.REPLACE_LAYER(this, new GameLayer());
		}
	}
	
	/**
	 * Runs every frame only after scheduleUpdate in purchaseCoins; it closes the store on the
	 * first frame that sees isBuying true.
	 */
	public void update(float dt) {
		if (isBuying) {
			actionClose(null);
		}
	}
}
