/*
 * Keeps ResourcePool objects in insertion order and finds them by type with linear scans that
 * return the first match, so a later pool with a repeated type is never returned. getPools hands
 * out the list field itself.
 */
package app.resource;

import java.util.ArrayList;

public class ResourcePoolRegistry {
	private ArrayList pools = new ArrayList();
	
	public ResourcePoolRegistry()
	{
	}
	
	public void addEmptyPool(int type)
	{
		pools.add(new ResourcePool(type, 0));
	}
	
	public void addPool(int type, int value)
	{
		pools.add(new ResourcePool(type, value));
	}
	
	public ResourcePool findFirstTypeOnePool()
	{
		for(int i = 0; i < pools.size(); i++)
		{
			if(((ResourcePool)pools.get(i)).isTypeOne())
			{
				return (ResourcePool) pools.get(i);
			}
		}
		return null;
	}
	
	public ResourcePool findPoolByType(int type)
	{
		for(int i = 0; i < pools.size(); i++)
		{
			if(((ResourcePool)pools.get(i)).getType()==type)
			{
				return (ResourcePool)pools.get(i);
			}
		}
		return null;
	}
	
	public int getPoolValue(int type)
	{
		// Returns 0 both for a missing type and for a pool whose value is 0.
		if(hasPool(type))
		{
			return findPoolByType(type).getValue();
		}
		else
		{
			return 0;
		}
	}
	
	public ArrayList getPools()
	{
		return pools;
	}
	
	public boolean hasPool(int type)
	{
		return findPoolByType(type)==null ? false : true;
	}

	
}
