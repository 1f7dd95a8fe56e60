// Stand-in for the mobile runtime SDK's module info: takes the eight strings in the app's order
// and keeps the two that are read.
package org.appcelerator.kroll;

public class KrollModuleInfo
{
	private final String id;
	private final String version;

	/**
	 * Drops six arguments; the SDK keeps every field.
	 */
	public KrollModuleInfo(String name, String id, String guid, String version,
		String description, String author, String license, String copyright)
	{
		this.id = id;
		this.version = version;
	}

	public String getId()
	{
		return id;
	}

	public String getVersion()
	{
		return version;
	}
}
