// Stand-in for CDT's managed-build IOption.
package org.eclipse.cdt.managedbuilder.core;

public interface IOption
{
	Object getValue();
}
