/*
 * Game play screen with one menu item, near the top-right corner, that opens a new store marked as
 * entered from game play.
 */
package com.evnerex.slots.vegas.game.Layers;

import com.evnerex.slots.vegas.game.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

/** Game play: its one item opens the store. */
public class GameLayer extends CCLayer
{
	public GameLayer()
	{
		CGSize winSize = CCDirector.sharedDirector().winSize();

		// Called by name on tap, so actionStore must keep this name, stay public and take one
		// Object.
		CCMenuItemLabel btnStore = CCMenuItemLabel.item("Store", this, "actionStore");
		btnStore.setPosition(winSize.width * 0.9f, winSize.height * 0.9f);

		CCMenu menu = CCMenu.menu(btnStore);
		menu.setPosition(0, 0);
		addChild(menu, 1);
	}

	public void actionStore(Object sender)
	{
		CoinsView.FROM_WHERE = CoinsView.FROM_GAME_PLAY;
		Macros.REPLACE_LAYER(this, new CoinsView());
	}
}
