// Stand-in for the mobile runtime SDK's asset filter. The SDK's decryption is not rebuilt:
// the range is handed back unchanged.
package org.appcelerator.titanium;

import java.util.Arrays;

public final class TiVerify
{
	public static byte[] filterDataInRange(byte[] data, int start, int len)
	{
		return Arrays.copyOfRange(data, start, start + len);
	}
}
