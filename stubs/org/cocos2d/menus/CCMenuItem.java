// Stands in for the cocos2d-android engine; draws nothing.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode
{
	protected Object target;
	protected String selector;

	/** Calls target.selector(this), as a tap on the item does. */
	public void activate()
	{
		try
		{
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		}
		catch (ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}
}
