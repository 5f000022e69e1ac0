// Stands in for the cocos2d-android engine; draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCMenuItem
{
	public static CCMenuItemImage item(String normal, String selected, Object target, String selector)
	{
		CCMenuItemImage item = new CCMenuItemImage();
		// Ignores selected, unlike the engine, which shows that image while the item is held.
		item.contentSize = CCSprite.sprite(normal).getContentSize();
		item.target = target;
		item.selector = selector;
		return item;
	}
}
