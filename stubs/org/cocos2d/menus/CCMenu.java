// Stands in for the cocos2d-android engine; draws nothing.
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMenu extends CCLayer
{
	public static CCMenu menu(CCMenuItem... items)
	{
		// Stays at the origin; cocos2d centres new menus.
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items)
		{
			menu.addChild(item, 0);
		}
		return menu;
	}

	/** Activates the first item whose rect, centred on its position, holds the touch. */
	@Override
	public boolean touch(CGPoint p)
	{
		CGPoint origin = getWorldPosition();
		for (CCNode child : children)
		{
			CCMenuItem item = (CCMenuItem) child;
			if (Math.abs(p.x - origin.x - item.getPosition().x) <= item.getContentSize().width / 2
				&& Math.abs(p.y - origin.y - item.getPosition().y) <= item.getContentSize().height / 2)
			{
				item.activate();
				return true;
			}
		}
		return false;
	}
}
