// Stand-in for the mobile runtime SDK's app info interface: the getters that are called.
package org.appcelerator.titanium;

public interface ITiAppInfo
{
	String getDeployType();
	String getId();
	String getName();
	String getVersion();
}
