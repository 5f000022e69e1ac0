// Stands in for the cocos2d-android engine; draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCLabel;

public class CCMenuItemLabel extends CCMenuItem
{
	private CCLabel label;

	public static CCMenuItemLabel item(String text, Object target, String selector)
	{
		CCMenuItemLabel item = new CCMenuItemLabel();
		item.label = CCLabel.makeLabel(text, "DroidSans", 32);
		item.contentSize = item.label.getContentSize();
		item.target = target;
		item.selector = selector;
		return item;
	}

	public CCLabel getLabel()
	{
		return label;
	}
}
