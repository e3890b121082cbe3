// Stand-in for CDT's ManagedBuildManager: the build settings of a project are read from its
// project preferences (node org.eclipse.cdt.managedbuilder.core), one value for each option
// superclass id; an option that is not set there is null.
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;

public class ManagedBuildManager
{
	public static final String SETTINGS_NODE = "org.eclipse.cdt.managedbuilder.core";

	public static IManagedBuildInfo getBuildInfo(IProject project)
	{
		IEclipsePreferences settings = new ProjectScope(project).getNode(SETTINGS_NODE);
		IToolChain toolChain = superClassId -> {
			String value = settings.get(superClassId, null);
			return value == null ? null : () -> value;
		};
		return () -> () -> toolChain;
	}
}
