/*
 * First screen the activity runs: Play above Store, centred across the window at 60% and 40% of
 * its height. Play swaps in a new game layer, and Store swaps in a new store marked as entered
 * from the main menu.
 */
package com.evnerex.slots.vegas.game.Layers;

import com.evnerex.slots.vegas.game.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class MainMenuLayer extends CCLayer
{
	public MainMenuLayer()
	{
		CGSize winSize = CCDirector.sharedDirector().winSize();

		CCMenuItemLabel btnPlay = CCMenuItemLabel.item("Play", this, "actionPlay");
		btnPlay.setPosition(winSize.width * 0.5f, winSize.height * 0.6f);

		CCMenuItemLabel btnStore = CCMenuItemLabel.item("Store", this, "actionStore");
		btnStore.setPosition(winSize.width * 0.5f, winSize.height * 0.4f);

		CCMenu menu = CCMenu.menu(btnPlay, btnStore);
		// At zero the menu adds nothing to its items' positions, so those positions stay in window
		// coordinates.
		menu.setPosition(0, 0);
		addChild(menu, 1);
	}

	public void actionPlay(Object sender)
	{
		Macros.REPLACE_LAYER(this, new GameLayer());
	}

	public void actionStore(Object sender)
	{
		CoinsView.FROM_WHERE = CoinsView.FROM_MAIN_MENU;
		Macros.REPLACE_LAYER(this, new CoinsView());
	}
}
