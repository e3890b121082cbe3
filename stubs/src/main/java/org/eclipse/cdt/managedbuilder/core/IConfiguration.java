// Stand-in for CDT's managed-build IConfiguration.
package org.eclipse.cdt.managedbuilder.core;

public interface IConfiguration
{
	IToolChain getToolChain();
}
