/*
 * Holds one mutable static int id, read and set through the class itself.
 */
package resources;

public abstract class ResourceIds
{
	public static int resourceId = 2131231035;
}
