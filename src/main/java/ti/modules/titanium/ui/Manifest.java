package ti.modules.titanium.ui;

/**
 * Holds the same strings as com.galsalia.kokoriko.Manifest; change both together.
 */
public final class Manifest
{
	public final static class permission
	{
		public final static String C2D_MESSAGE = "com.galsalia.kokoriko.permission.C2D_MESSAGE";
		public final static String MAPS_RECEIVE = "com.galsalia.kokoriko.permission.MAPS_RECEIVE";
	}

}
