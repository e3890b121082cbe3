// Stand-in for CDT's managed-build IManagedBuildInfo.
package org.eclipse.cdt.managedbuilder.core;

public interface IManagedBuildInfo
{
	IConfiguration getDefaultConfiguration();
}
